/*
 * Opens the reading screen for the conditional present lesson on click, passing the lesson title
 * under COURS and the conjugation table screen's connection flag. Unlike the chapter listeners, no
 * DISCIPLINE or RAPPEL extra is set, so only these two values reach the reading screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class ConditionnelPresentReadListener implements View.OnClickListener {
    private final TableauConjugaisonActivity activity;
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        intent.putExtra("COURS", "Le conditionnel présent");
        intent.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        activity.startActivity(intent);
    }
    public ConditionnelPresentReadListener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }
}
