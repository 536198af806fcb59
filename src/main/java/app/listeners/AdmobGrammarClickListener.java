/*
 * Opens the Grammaire activity when the view this listener is attached to is clicked. The held
 * fragment supplies the context for the intent and also performs the launch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AdmobFragment;
import norrovik.bac.oeuvres.Grammaire;

public class AdmobGrammarClickListener implements View.OnClickListener {
    public final AdmobFragment fragment;

    public AdmobGrammarClickListener(AdmobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), Grammaire.class);
        fragment.startActivity(intent);
    }
}
