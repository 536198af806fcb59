/*
 * Completes text-to-speech setup for LectureActivity: the engine's init callback either sets the
 * activity's tts to French or shows a short error toast and leaves the language unchanged.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureActivity;

import java.util.Locale;

public class LectureGoogleTtsInitListener implements TextToSpeech.OnInitListener {
    /**
     * The activity whose tts field is configured; it is also the toast context.
     */
    public final LectureActivity activity;

    public LectureGoogleTtsInitListener(LectureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // On failure only a toast appears and tts is left unconfigured.
        if (status == TextToSpeech.ERROR) {
            Toast.makeText(this.activity, "ERROR", Toast.LENGTH_SHORT).show();
            return;
        }
        // The engine was chosen when tts was created, so only French is set here.
        this.activity.tts.setLanguage(Locale.FRENCH);
    }
}
