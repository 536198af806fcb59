/*
 * On click, opens the presentation screen for spelling course "Chapitre 3 à 5" with reminder
 * "Chapitre 3 à 5-1" and the screen's connected flag. No ad is checked and no selection is stored,
 * so the ad-closing launcher has no branch for it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.OrthographeActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class OrthographeChapter3To5Listener implements View.OnClickListener {
    private final OrthographeActivity activity;

    public OrthographeChapter3To5Listener(OrthographeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), PresentationActivity.class);
            intent.putExtra("COURS", "Chapitre 3 à 5");
            intent.putExtra("RAPPEL", "Chapitre 3 à 5-1");
            intent.putExtra("DISCIPLINE", "ORTHOGRAPHE");
            intent.putExtra("Connected", OrthographeActivity.getConnected(activity));
            activity.startActivity(intent);
    }
}
