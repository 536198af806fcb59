/*
 * Sends the user from the choice fragment to the index screen on click, building the intent from
 * the fragment's context, starting it through the fragment and adding no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixFragment;
import norrovik.bac.oeuvres.IndexActivity;

public class ChoixToIndexListener implements View.OnClickListener {
    private final ChoixFragment fragment;
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getContext(), IndexActivity.class);
        fragment.startActivity(intent);
    }
    public ChoixToIndexListener(ChoixFragment fragment) {
        this.fragment = fragment;
    }
}
