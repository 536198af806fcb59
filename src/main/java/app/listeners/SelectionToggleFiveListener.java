/*
 * Selection toggle for option 5 of SelectionMultipleActivity that keeps the view's background and
 * the activity's option 5 state in step on every tap.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

/**
 * Toggles the background of radio button 5 on each click.
 */
public class SelectionToggleFiveListener implements View.OnClickListener {

    public final SelectionMultipleActivity activity;

    public SelectionToggleFiveListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    /**
     * The state is an Integer unboxed with intValue, so a null state would throw instead of
     * reaching either branch.
     */
    @Override
    public void onClick(View view) {
        // Only states 0 and 1 are handled. Any other value leaves both the button and the state
        // unchanged.
        if (activity.getOption5State(activity).intValue() == 0) {
            activity.getOption5View(activity).setBackgroundResource(R.color.colorBlancCasse);
            // State 1 marks option 5 as chosen. The listener stores nothing itself, so the
            // activity's value is the only record.
            activity.setOption5State(activity, 1);
        } else if (activity.getOption5State(activity).intValue() == 1) {
            activity.getOption5View(activity).setBackgroundColor(Color.WHITE);
            activity.setOption5State(activity, 0);
        }


    }
}
