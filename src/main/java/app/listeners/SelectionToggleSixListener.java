/*
 * Flips option 6 of SelectionMultipleActivity each time it is tapped. The chosen state and its
 * view are held on the activity and reached through static accessors.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionToggleSixListener implements View.OnClickListener {
    /**
     * The activity is held only to pass to those accessors. Because the listener adds no state,
     * any other change to the option 6 state is seen on the next tap.
     */
    public final SelectionMultipleActivity activity;

    public SelectionToggleSixListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The state toggles between 0 and 1 together with the background, and 1 goes with
        // colorBlancCasse. Any other state value leaves both unchanged.
        if (SelectionMultipleActivity.getOption6State(activity) == 0) {
            SelectionMultipleActivity.getOption6View(activity).setBackgroundResource(R.color.colorBlancCasse);
            SelectionMultipleActivity.setOption6State(activity, 1);
        } else if (SelectionMultipleActivity.getOption6State(activity) == 1) {
            SelectionMultipleActivity.getOption6View(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setOption6State(activity, 0);
        }
    }
}
