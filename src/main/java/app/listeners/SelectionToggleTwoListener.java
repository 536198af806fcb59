package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionToggleTwoListener implements View.OnClickListener {
    private final SelectionMultipleActivity activity;

    public SelectionToggleTwoListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // State 0 shades the view off-white and sets 1; state 1 restores white and sets 0. Any
        // other state leaves both the view and the state unchanged.
        if (SelectionMultipleActivity.getToggleTwoState(activity) == 0){
            SelectionMultipleActivity.getToggleTwoView(activity).setBackgroundResource(R.color.colorBlancCasse);
            SelectionMultipleActivity.setToggleTwoState(activity, 1);
        }else if(SelectionMultipleActivity.getToggleTwoState(activity) == 1) {
            SelectionMultipleActivity.getToggleTwoView(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setToggleTwoState(activity, 0);
        }
    }

}
