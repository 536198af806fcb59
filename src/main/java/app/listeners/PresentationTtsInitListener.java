package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.PresentationActivity;

import java.util.Locale;

/**
 * Sets the shared speech engine to French once it has initialised.
 */
public class PresentationTtsInitListener implements TextToSpeech.OnInitListener {
    private final PresentationActivity activity;
    public void onInit(int status) {
        // Any status other than ERROR is taken as success and the language is set.
        if( status != TextToSpeech.ERROR ) {
            activity.tts.setLanguage(Locale.FRENCH);
        }else{
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }

    }

    public PresentationTtsInitListener(PresentationActivity activity) {
        this.activity = activity;
    }
}
