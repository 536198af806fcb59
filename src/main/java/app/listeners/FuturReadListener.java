/*
 * Opens the reading screen for the future tense lesson on click, passing the title under COURS and
 * the table screen's connection flag. No other extras are added, so the reading screen gets only
 * these two values.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class FuturReadListener implements View.OnClickListener {
    private final TableauConjugaisonActivity activity;
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        intent.putExtra("COURS", "Futur");
        intent.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        activity.startActivity(intent);
    }
    public FuturReadListener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }
}
