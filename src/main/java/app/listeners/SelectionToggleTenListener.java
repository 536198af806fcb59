/*
 * Click handler for option 10 of SelectionMultipleActivity. Its state and view are read and
 * written through the activity's static accessors, so the listener itself keeps no state between
 * taps.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

/**
 * Toggles option 10 between selected (state 1, off-white background) and unselected (state 0,
 * white).
 */
public class SelectionToggleTenListener implements View.OnClickListener {

    public final SelectionMultipleActivity activity;

    public SelectionToggleTenListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any other state is left unchanged, including the 4 set once an answer has been checked,
        // so the option is locked after checking.
        if (SelectionMultipleActivity.getOption10State(activity) == 0) {
            // The state is stored right after the repaint, so two taps in a row return the view to
            // white and the state to 0.
            SelectionMultipleActivity.getOption10View(activity).setBackgroundResource(R.color.colorBlancCasse);
            SelectionMultipleActivity.setOption10State(activity, 1);
        } else if (SelectionMultipleActivity.getOption10State(activity) == 1) {
            SelectionMultipleActivity.getOption10View(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setOption10State(activity, 0);
        }
    }
}
