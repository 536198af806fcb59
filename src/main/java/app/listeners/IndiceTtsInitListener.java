/*
 * Init callback for the IndiceActivity's TextToSpeech engine: on success it sets French as the
 * speech language, and otherwise it shows a short "ERROR" toast.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.IndiceActivity;

import java.util.Locale;

public class IndiceTtsInitListener implements TextToSpeech.OnInitListener {
    public final IndiceActivity activity;
    public IndiceTtsInitListener(IndiceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            // This uses activity.speech, so that field must hold the engine before the callback
            // fires.
            activity.speech.setLanguage(Locale.FRENCH);
        } else {
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }
}
