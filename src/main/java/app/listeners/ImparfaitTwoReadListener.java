/*
 * Opens the reading screen for the second imparfait lesson on click. It matches the first
 * imparfait listener except for the COURS value "Imparfait(2)". The conjugation table screen's
 * connection flag is forwarded as well.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class ImparfaitTwoReadListener implements View.OnClickListener {
    private final TableauConjugaisonActivity activity;
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        intent.putExtra("COURS", "Imparfait(2)");
        intent.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        activity.startActivity(intent);
    }


    public ImparfaitTwoReadListener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }
}
