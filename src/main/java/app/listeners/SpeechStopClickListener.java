/*
 * Stops the explanation speech when it is playing; when nothing is being spoken it shows a short
 * "Silence" toast instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.IndiceActivity;

public class SpeechStopClickListener implements View.OnClickListener {
    public final IndiceActivity activity;

    public SpeechStopClickListener(IndiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.speech.isSpeaking()) {
            activity.speech.stop();
        } else {
            Toast.makeText(activity, "Silence", Toast.LENGTH_SHORT).show();
        }
    }
}
