package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixFragment;
import norrovik.bac.oeuvres.Grammaire;

public class ChoixGrammarOpener implements View.OnClickListener {
    public final ChoixFragment fragment;
    public ChoixGrammarOpener(ChoixFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds an intent for Grammaire from fragment.getContext(), with no extras, and passes it to
     * fragment.startActivity().
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), Grammaire.class);
        fragment.startActivity(intent);
    }
}
