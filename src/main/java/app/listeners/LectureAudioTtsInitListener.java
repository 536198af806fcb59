/*
 * Sets the French locale on the activity's tts engine once initialization reports anything other
 * than ERROR, and shows a short ERROR toast otherwise. The activity's tts field must already be
 * assigned when this callback runs.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureAudioActivity;

import java.util.Locale;

public class LectureAudioTtsInitListener implements TextToSpeech.OnInitListener {
    public final LectureAudioActivity activity;

    public LectureAudioTtsInitListener(LectureAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {

        if (status != TextToSpeech.ERROR) {

            // Only the exact ERROR code leads to the toast; every other status is treated as
            // success and the locale is applied.
            activity.tts.setLanguage(Locale.FRENCH);

        } else {
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }

    }
}
