/*
 * Handles the text-to-speech engine's start-up result for the reading screen. A failure shows an
 * "ERROR" toast, and any other status sets the activity's tts engine to French.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureMainActivity;

import java.util.Locale;

public class LectureMainTtsInitListener implements TextToSpeech.OnInitListener {
    private final LectureMainActivity activity;

    public LectureMainTtsInitListener(LectureMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.ERROR){
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }else{
            // activity.tts must already be assigned when onInit fires, because the language is set
            // through that field.
            activity.tts.setLanguage(Locale.FRENCH);
        }
    }
}
