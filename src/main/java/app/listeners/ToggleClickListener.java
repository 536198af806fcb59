package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

import static norrovik.bac.oeuvres.SelectionMultipleActivity.getToggleState;
import static norrovik.bac.oeuvres.SelectionMultipleActivity.getToggleView;
import static norrovik.bac.oeuvres.SelectionMultipleActivity.setToggleState;

public class ToggleClickListener  implements View.OnClickListener {

    public final SelectionMultipleActivity activity;


    public ToggleClickListener(final SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (getToggleState(activity) == 0) {
            getToggleView(activity).setBackgroundResource(R.color.colorBlancCasse);
            setToggleState(activity, 1);
        }
        else if (getToggleState(activity) == 1) {
            getToggleView(activity).setBackgroundColor(Color.WHITE);
            setToggleState(activity, 0);
        }
    }


}
