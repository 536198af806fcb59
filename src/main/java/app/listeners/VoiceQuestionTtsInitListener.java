/*
 * Init callback for Voice_QuestionActivity's TextToSpeech engine: any status other than ERROR sets
 * French as the language, and ERROR shows a short "ERROR" toast.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.Voice_QuestionActivity;

import java.util.Locale;

public class VoiceQuestionTtsInitListener implements TextToSpeech.OnInitListener {
    public final Voice_QuestionActivity activity;
    public VoiceQuestionTtsInitListener(Voice_QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            // This reads activity.tts, so that field must be assigned before the engine reports
            // back.
            activity.tts.setLanguage(Locale.FRENCH);
        } else {
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }
}
