/*
 * Toggles the first option of the multiple-selection screen on each click. In state 0 its view
 * takes the colorBlancCasse resource and the state becomes 1. In state 1 the view turns white and
 * the state returns to 0.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionToggleOneListener implements View.OnClickListener {
    private final SelectionMultipleActivity activity;

    public SelectionToggleOneListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A state other than 0 or 1 matches neither branch, so the click changes nothing.
        if (SelectionMultipleActivity.getOption1State(activity) == 0){
            SelectionMultipleActivity.getOption1View(activity).setBackgroundResource(R.color.colorBlancCasse);
            SelectionMultipleActivity.setOption1State(activity, 1);
        }else if(SelectionMultipleActivity.getOption1State(activity) == 1) {
            SelectionMultipleActivity.getOption1View(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setOption1State(activity, 0);
        }


    }

}
