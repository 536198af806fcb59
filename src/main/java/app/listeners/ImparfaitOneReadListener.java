/*
 * Opens the reading screen for the first imparfait lesson on click. The COURS value "Imparfait(1)"
 * is what tells it apart from the second imparfait listener, which differs only in that string.
 * The table screen's connection flag is passed along.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class ImparfaitOneReadListener implements View.OnClickListener {
    private final TableauConjugaisonActivity activity;
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        intent.putExtra("COURS", "Imparfait(1)");
        intent.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        activity.startActivity(intent);
    }

    public ImparfaitOneReadListener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }
}
