package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixFragment;
import norrovik.bac.oeuvres.LexiqueActivity;

public class ChoixLexiqueOpener implements View.OnClickListener {
   public final ChoixFragment fragment;
    public ChoixLexiqueOpener(ChoixFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds an intent for LexiqueActivity from fragment.getContext(), with no extras, and passes it to
     * fragment.startActivity().
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), LexiqueActivity.class);
        fragment.startActivity(intent);
    }
}
