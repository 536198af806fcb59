/*
 * Handles the result of starting the activity's text-to-speech engine and sets that engine to
 * French when it comes up. activity.speech must already hold the engine by the time onInit runs,
 * or setLanguage has nothing to act on.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.ImgMainActivity;

import java.util.Locale;

/**
 * Passed to the TextToSpeech engine as its init listener.
 */
public class ImgMainTtsInitListener implements  TextToSpeech.OnInitListener {

    public final ImgMainActivity activity;

    public ImgMainTtsInitListener(ImgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int initStatus) {
        // Any status other than ERROR counts as success and sets French. A failure only shows a
        // toast.
        if(initStatus != TextToSpeech.ERROR) {
            activity.speech.setLanguage(Locale.FRENCH);
        } else {
            Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }
}
