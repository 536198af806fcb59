/*
 * Click handler that opens ChoixLong for the lexicon course on dictionary use, passing along the
 * connection state of the hosting LexiqueActivity and fixed discipline and course strings as
 * intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.LexiqueActivity;

public class DictionaryClickListener implements View.OnClickListener {
    public final LexiqueActivity activity;

    public DictionaryClickListener(LexiqueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The extra keys match the antonyms handler; only the target screen (ChoixLong instead of
        // ChoixActivity) and course title differ.
        Intent intent = new Intent(activity.getApplicationContext(), ChoixLong.class);
        intent.putExtra("Connected", LexiqueActivity.getConnected(activity));
        intent.putExtra("DISCIPLINE", "LEXIQUE");
        intent.putExtra("COURS", "Utilisation du dictionnaire");
        activity.startActivity(intent);
    }
}
