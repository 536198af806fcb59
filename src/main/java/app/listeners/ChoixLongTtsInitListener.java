/*
 * Sets the shared ChoixLong speech engine to French once the engine reports it is ready, or shows
 * a short "ERROR" toast if start-up failed.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.ChoixLong;

import java.util.Locale;

public class ChoixLongTtsInitListener implements TextToSpeech.OnInitListener {
    public final ChoixLong activity;

    public ChoixLongTtsInitListener(ChoixLong activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onInit(int i) {
        // Any status other than ERROR is treated as success.
        if (i != TextToSpeech.ERROR) {
            // The language is set through the screen's tts field, so that field must already hold
            // the engine when this callback runs.
            activity.tts.setLanguage(Locale.FRENCH);
        } else {
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }
}
