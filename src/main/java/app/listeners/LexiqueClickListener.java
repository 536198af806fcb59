/*
 * Opens the lexicon screen on click and starts it through the hosting fragment, so it launches
 * from that fragment's context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AdmobFragment;
import norrovik.bac.oeuvres.LexiqueActivity;

public class LexiqueClickListener implements View.OnClickListener {

    /**
     * Kept to supply the context and start the activity on each click.
     */
    public final AdmobFragment fragment;

    public LexiqueClickListener(AdmobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Builds an intent for LexiqueActivity from fragment.getContext() and passes it to fragment.startActivity.
        Intent intent = new Intent(fragment.getContext(), LexiqueActivity.class);
        fragment.startActivity(intent);
    }
}
