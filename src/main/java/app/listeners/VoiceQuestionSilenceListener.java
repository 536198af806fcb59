/*
 * Click handler that stops Voice_QuestionActivity's text-to-speech while it is talking, and
 * otherwise shows a short "Silence" toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.Voice_QuestionActivity;

public class VoiceQuestionSilenceListener implements View.OnClickListener {
    public final Voice_QuestionActivity activity;
    public VoiceQuestionSilenceListener(Voice_QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.tts.isSpeaking()) {
            activity.tts.stop();
        } else {
            Toast.makeText(activity, "Silence", Toast.LENGTH_SHORT).show();
        }
    }
}
