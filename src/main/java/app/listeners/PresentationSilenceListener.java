/*
 * Click handler that stops PresentationActivity's text-to-speech if it is talking. When nothing is
 * being spoken, it shows a short "Silence" toast instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.PresentationActivity;

public class PresentationSilenceListener implements View.OnClickListener {
    public final PresentationActivity activity;
    public PresentationSilenceListener(PresentationActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        if (activity.tts.isSpeaking()) {

            activity.tts.stop();
        } else {
            Toast.makeText(activity, "Silence", Toast.LENGTH_SHORT).show();
        }
    }
}
