package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionToggleThreeListener implements View.OnClickListener {
    private final SelectionMultipleActivity activity;

    public SelectionToggleThreeListener(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // State 0 shades the view off-white and sets 1; state 1 restores white and sets 0. Any
        // other state leaves both the view and the state unchanged.
        if (SelectionMultipleActivity.getToggleThreeState(activity) == 0){
            SelectionMultipleActivity.getToggleThreeView(activity).setBackgroundResource(R.color.colorBlancCasse);
            SelectionMultipleActivity.setToggleThreeState(activity, 1);
        }else if(SelectionMultipleActivity.getToggleThreeState(activity) == 1) {
            SelectionMultipleActivity.getToggleThreeView(activity).setBackgroundColor(Color.WHITE);
            SelectionMultipleActivity.setToggleThreeState(activity, 0);
        }

    }

}
