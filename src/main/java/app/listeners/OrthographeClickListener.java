/*
 * Opens OrthographeActivity on click, using the stored fragment as both the Intent context and the
 * caller of startActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AdmobFragment;
import norrovik.bac.oeuvres.OrthographeActivity;

/**
 * Écouteur du clic qui ouvre OrthographeActivity.
 */
public class OrthographeClickListener implements View.OnClickListener {
    public final AdmobFragment fragment;

    public OrthographeClickListener(AdmobFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fragment.getContext and Fragment.startActivity both need the fragment to be attached
        // when the click arrives.
        Intent intent = new Intent(fragment.getContext(), OrthographeActivity.class);
        fragment.startActivity(intent);
    }
}
