/*
 * Click handler that flips option 4 of SelectionMultipleActivity between chosen and not chosen,
 * reading and writing its state and view through the activity's static accessors.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionToggleFourListener implements View.OnClickListener {

    /**
     * The listener is tied to one activity and keeps no state, so all taps share the activity's
     * single option 4 value.
     */
    public final SelectionMultipleActivity activity;

    public SelectionToggleFourListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap toggles the highlight. State 0 paints the off-white color and moves to 1, and
        // state 1 restores white and moves to 0. Any other state is left unchanged.
        if (SelectionMultipleActivity.getOption4State(activity) == 0) {
            SelectionMultipleActivity.getOption4View(activity).setBackgroundResource(R.color.colorBlancCasse);
            SelectionMultipleActivity.setOption4State(activity, 1);
        } else if (SelectionMultipleActivity.getOption4State(activity) == 1) {
            SelectionMultipleActivity.getOption4View(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setOption4State(activity, 0);
        }
    }
}
