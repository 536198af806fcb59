/*
 * Shares a fixed promotional text, ending with the app's store page address, as plain text with a
 * fixed subject through the system chooser titled "Partager ...".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.TableauConjugaisonActivity;

public class TableauShareListener implements View.OnClickListener {
    private final TableauConjugaisonActivity activity;

    public TableauShareListener(TableauConjugaisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "Une application de soutien... \n\n"
                + "https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Une application intéressante");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // createChooser makes Android show the app picker each time instead of a remembered
        // default target.
        activity.startActivity(Intent.createChooser(shareIntent, "Partager ..."));
    }
}
