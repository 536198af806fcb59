/*
 * Click handler that opens ReadTextActivity for the "Présent (2)" course from
 * TableauConjugaisonActivity, passing on the same "Connected" value that screen holds.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class TableauPresent2Listener implements View.OnClickListener {

    private final TableauConjugaisonActivity activity;

    public TableauPresent2Listener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        // COURS is the only extra that differs from the "Présent (1)" and "Passé Composé"
        // listeners.
        intent.putExtra("COURS", "Présent (2)");
        intent.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        activity.startActivity(intent);
    }
}
