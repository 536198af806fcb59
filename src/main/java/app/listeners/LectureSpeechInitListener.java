package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureIndexActivity;

import java.util.Locale;

public class LectureSpeechInitListener implements TextToSpeech.OnInitListener {

    public final LectureIndexActivity activity;

    public LectureSpeechInitListener(LectureIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {

        // Any init status other than ERROR counts as ready. The French locale is then set on the
        // engine returned by getTts.
        if (status != TextToSpeech.ERROR) {

            // je doit entrer la langue qui va etre lu par le tts
            LectureIndexActivity.getTts(activity).setLanguage(Locale.FRENCH);

        } else {
            // affichier le message donné à l'ution du tts
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }
}
