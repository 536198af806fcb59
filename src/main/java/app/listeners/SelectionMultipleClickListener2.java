package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

public class SelectionMultipleClickListener2 implements View.OnClickListener {
    public final SelectionMultipleActivity activity;

    public SelectionMultipleClickListener2(SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The state toggles between 0 and 1 together with the background, and 1 goes with
        // colorBlancCasse. Any other state value leaves both unchanged.
        if (activity.getState() == 0) {
            activity.getSelectionView().setBackgroundResource(R.color.colorBlancCasse);
            activity.setState(1);
        } else if (activity.getState() == 1) {
            activity.getSelectionView().setBackgroundColor(Color.WHITE);
            activity.setState(0);
        }
    }
}
