package app.listeners;

import android.speech.tts.TextToSpeech;

import norrovik.bac.oeuvres.LecturePontActivity;

import java.util.Locale;

/**
 * Sets the speech engine to French after initialisation.
 */
public class LecturePontTtsInitListener implements TextToSpeech.OnInitListener {
    private final LecturePontActivity activity;
    public void onInit(int status) {
        // On failure the language is left unset and no message is shown.
        if( status != TextToSpeech.ERROR ) {
            LecturePontActivity.getTts(activity).setLanguage(Locale.FRENCH);
        }
    }

    public LecturePontTtsInitListener(LecturePontActivity activity) {
        this.activity = activity;
    }
}
