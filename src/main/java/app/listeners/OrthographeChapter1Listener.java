/*
 * On click, opens the presentation screen for spelling course "Chapitre  1" with reminder
 * "Chapitre  1-1" and the screen's connected flag, without checking for an ad. The titles have two
 * spaces after "Chapitre", as chapter 2 does, so any lookup by these exact strings must keep both
 * spaces.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter1Listener implements View.OnClickListener {
    private final OrthographeActivity activity;

    public OrthographeChapter1Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre  1");
            intent.putExtra("RAPPEL", "Chapitre  1-1");
            intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
            intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(intent);

    }

}
