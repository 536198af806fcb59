/*
 * Finishes text-to-speech setup for a LectureActivity once the engine reports its init status. On
 * success it sets French on the activity's tts field; on failure it shows a short "ERROR" toast.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureActivity;

import java.util.Locale;

public class LectureTtsInitListener implements TextToSpeech.OnInitListener {
    public final LectureActivity activity;

    public LectureTtsInitListener(LectureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        // Any status other than ERROR counts as ready, not only an exact SUCCESS match.
        if (status != TextToSpeech.ERROR) {
            activity.tts.setLanguage(Locale.FRENCH);
        } else {
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }
}
