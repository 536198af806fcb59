/*
 * On click, opens the text reading screen for the "Impératif" course and forwards the conjugation
 * table screen's connected flag. No discipline extra is sent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ReadTextActivity;
import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class TableauReadTextListener implements View.OnClickListener {
    private final TableauConjugaisonActivity activity;

    public TableauReadTextListener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        intent.putExtra("COURS", "Impératif");
        intent.putExtra("Connected", TableauConjugaisonActivity.getConnected(activity));
        activity.startActivity(intent);

    }
}
