/*
 * A single click handler that interrupts the reading spoken through LectureActivity's shared tts.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureActivity;

/**
 * Clicking only stops speech that is playing. When nothing is speaking it shows "Silence" and
 * never starts speech.
 */
public class LectureSilenceListener implements View.OnClickListener {

    public final LectureActivity activity;

    public LectureSilenceListener(LectureActivity activity) {

        this.activity = activity;
    }

    @Override

    public void onClick(View v) {

        if (activity.tts.isSpeaking()) {
            // stop() interrupts the current utterance and discards any still queued, so a later
            // speak starts fresh.
            activity.tts.stop();
        }

        else {
             Toast.makeText(activity,"Silence",Toast.LENGTH_SHORT).show();
               }

    }
}
