/*
 * Opens IndexActivity when the view this listener is attached to is clicked. The held fragment
 * both builds the intent from its context and starts the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AdmobFragment;
import norrovik.bac.oeuvres.IndexActivity;

public class AdmobIndexClickListener implements View.OnClickListener {
    public final AdmobFragment fragment;

    public AdmobIndexClickListener(AdmobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), IndexActivity.class);
        fragment.startActivity(intent);
    }
}
