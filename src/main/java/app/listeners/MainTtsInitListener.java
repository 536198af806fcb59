/*
 * Text-to-speech init callback for MainActivity. It sets the activity's tts engine to French when
 * the reported status is not ERROR, and otherwise shows a short "ERROR" toast.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.MainActivity;

import java.util.Locale;

public class MainTtsInitListener implements TextToSpeech.OnInitListener {
    public final MainActivity activity;

    public MainTtsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.ERROR) {
            activity.tts.setLanguage(Locale.FRENCH);
        } else {
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }
}
