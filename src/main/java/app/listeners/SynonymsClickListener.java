/*
 * On click, starts ChoixActivity from a LexiqueActivity with three extras: the connection flag
 * read from the activity, and fixed discipline and course values for synonyms.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.LexiqueActivity;

public class SynonymsClickListener implements View.OnClickListener {

    public final LexiqueActivity activity;

    public SynonymsClickListener(LexiqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The application context builds the intent, but the launch goes through the activity
        // itself.
        Intent intent = new Intent(activity.getApplicationContext(), ChoixActivity.class);
        // The flag is read when the click happens, so it reflects the activity's current state.
        intent.putExtra("Connected", LexiqueActivity.getConnected(activity));
        intent.putExtra("DISCIPLINE", "LEXIQUE");
        intent.putExtra("COURS", "Les synonymes");
        activity.startActivity(intent);
    }
}
