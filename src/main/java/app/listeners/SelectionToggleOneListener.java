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
        // State 0 shades the view off-white and sets 1; state 1 restores white and sets 0. Any
        // other state leaves both the view and the state unchanged.
        if (SelectionMultipleActivity.getToggleOneState(activity) == 0){
            SelectionMultipleActivity.getToggleOneView(activity).setBackgroundResource(R.color.colorBlancCasse);
            SelectionMultipleActivity.setToggleOneState(activity, 1);
        }else if(SelectionMultipleActivity.getToggleOneState(activity) == 1) {
            SelectionMultipleActivity.getToggleOneView(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setToggleOneState(activity, 0);
        }


    }

}
