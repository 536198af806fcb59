/*
 * Click handler that starts ChoixActivity from a LexiqueActivity and passes the caller's
 * connection flag plus fixed discipline and course strings as intent extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.LexiqueActivity;

public class LexiqueOpenListener implements View.OnClickListener {

    public final LexiqueActivity lexiqueActivity;

    public LexiqueOpenListener(LexiqueActivity lexiqueActivity) {
        this.lexiqueActivity = lexiqueActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(lexiqueActivity.getApplicationContext(), ChoixActivity.class);
        // The connection flag is read through the static accessor at click time, not when the
        // listener is built.
        intent.putExtra("Connected", LexiqueActivity.getConnected(lexiqueActivity));
        intent.putExtra("DISCIPLINE", "LEXIQUE");
        intent.putExtra("COURS", "Les préfixes et les suffixes");
        lexiqueActivity.startActivity(intent);
    }
}
