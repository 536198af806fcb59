/*
 * Click handler that opens ChoixActivity for the lexicon course on antonyms, passing along the
 * connection state of the hosting LexiqueActivity and fixed discipline and course strings as
 * intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.LexiqueActivity;

public class AntonymsClickListener implements View.OnClickListener {
    public final LexiqueActivity activity;

    public AntonymsClickListener(LexiqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent is built from the application context, but startActivity runs on the
        // activity, so no new-task flag is needed.
        Intent intent = new Intent(activity.getApplicationContext(), ChoixActivity.class);
        intent.putExtra("Connected", LexiqueActivity.getConnected(activity));
        intent.putExtra("DISCIPLINE", "LEXIQUE");
        intent.putExtra("COURS", "Les antonymes");
        activity.startActivity(intent);
    }
}
