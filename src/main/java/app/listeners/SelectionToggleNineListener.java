/*
 * Toggles the mark on option 9 of SelectionMultipleActivity through statically imported accessors.
 * Each tap reads the current state, repaints the view and stores the flipped value.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionMultipleActivity;

import static norrovik.bac.oeuvres.SelectionMultipleActivity.getOption9State;
import static norrovik.bac.oeuvres.SelectionMultipleActivity.getOption9View;
import static norrovik.bac.oeuvres.SelectionMultipleActivity.setOption9State;

public class SelectionToggleNineListener  implements View.OnClickListener {

    public final SelectionMultipleActivity activity;


    public SelectionToggleNineListener(final SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // State 0 moves to 1 with the off-white resource, and 1 moves back to 0 with plain white.
        if (getOption9State(activity) == 0) {
            getOption9View(activity).setBackgroundResource(R.color.colorBlancCasse);
            setOption9State(activity, 1);
        }
        else if (getOption9State(activity) == 1) {
            getOption9View(activity).setBackgroundColor(Color.WHITE);
            setOption9State(activity, 0);
        }
    }


}
