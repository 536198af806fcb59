/*
 * Click handler that opens ReadTextActivity for the course of the PresentationActivity's first
 * question, passed as the COURS extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.PresentationActivity;
import norrovik.bac.oeuvres.ReadTextActivity;

public class PresentationReadTextOpener implements View.OnClickListener {
    public final PresentationActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), ReadTextActivity.class);
        // Only element 0 is read, so the question list must hold at least one entry when this is
        // clicked.
        intent.putExtra("COURS", activity.questions.get(0).course);
        activity.startActivity(intent);
    }

    public PresentationReadTextOpener(PresentationActivity activity) {
        this.activity = activity;
    }
}
