package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixFragment;
import norrovik.bac.oeuvres.OrthographeActivity;

public class ChoixOrthographeOpener implements View.OnClickListener {
    public final ChoixFragment fragment;
    public ChoixOrthographeOpener(ChoixFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Builds an intent for OrthographeActivity from fragment.getContext(), with no extras, and passes it to
     * fragment.startActivity().
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), OrthographeActivity.class);
        fragment.startActivity(intent);
    }
}
