/*
 * Click handler for option 7 of SelectionMultipleActivity. Each tap switches both the button's
 * background and the activity's stored option 7 state, so the two always change together.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionToggleSevenListener implements View.OnClickListener {
    public final SelectionMultipleActivity activity;

    public SelectionToggleSevenListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    /**
     * Only states 0 and 1 are handled. Any other value leaves both the background and the state
     * untouched, so the toggle needs the state to start at 0 or 1.
     */
    @Override
    public void onClick(View v) {

        // toggles the view's background between the two selection states
        if (SelectionMultipleActivity.getOption7State(activity) == 0) {
            SelectionMultipleActivity.getOption7View(activity).setBackgroundResource(R.color.colorBlancCasse);
            // The state is written right after the repaint, so the next tap takes the other
            // branch. Two taps bring option 7 back to white and 0.
            SelectionMultipleActivity.setOption7State(activity, 1);
        } else if (SelectionMultipleActivity.getOption7State(activity) == 1) {
            SelectionMultipleActivity.getOption7View(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setOption7State(activity, 0);
        }
    }
}
