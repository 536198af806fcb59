/*
 * Click handler for option 8 of SelectionMultipleActivity that flips its selection mark. The state
 * lives on the activity and is reached through static accessors, so the listener holds no state of
 * its own.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionToggleEightListener implements View.OnClickListener {

    public final SelectionMultipleActivity activity;
    @Override
    public void onClick(View v) {

        // Toggles state between 0 and 1 and switches the button between off-white and white. Any
        // other state leaves both unchanged.
        if (SelectionMultipleActivity.getOption8State(activity) == 0)
        {
            // A color resource id has to go through setBackgroundResource, while the reset below
            // uses a literal color value.
            SelectionMultipleActivity.getOption8View(activity).setBackgroundResource(R.color.colorBlancCasse);
            SelectionMultipleActivity.setOption8State(activity, 1);

        } else
            if (SelectionMultipleActivity.getOption8State(activity) == 1)
        {
            SelectionMultipleActivity.getOption8View(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setOption8State(activity, 0);


        }
    }

    public SelectionToggleEightListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }
}
