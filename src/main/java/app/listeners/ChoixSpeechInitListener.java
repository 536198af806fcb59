package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.ChoixActivity;

import java.util.Locale;

public class ChoixSpeechInitListener implements TextToSpeech.OnInitListener {

    public final ChoixActivity activity;

    public ChoixSpeechInitListener(ChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {

        // Any init status other than ERROR counts as ready, and only then is the French locale set
        // on the activity's engine.
        if (status != TextToSpeech.ERROR) {

            // je doit entrer la langue qui va etre lu par le tts
            activity.tts.setLanguage(Locale.FRENCH);

        } else {
            // affichier le message donné à l'ution du tts
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }
}
