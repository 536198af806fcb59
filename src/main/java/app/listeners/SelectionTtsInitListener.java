/*
 * Start-up callback for the speech engine of SelectionActivity that applies the French locale once
 * the engine reports its status.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.SelectionActivity;

import java.util.Locale;

/**
 * Sets the quiz speech engine to French once it has started.
 */
public class SelectionTtsInitListener implements TextToSpeech.OnInitListener{




    /**
     * The activity is kept so its tts field can be read at callback time and so it can serve as
     * the context of the error toast.
     */
    private final SelectionActivity quizActivity;

    public SelectionTtsInitListener (SelectionActivity quizActivity) {

        this.quizActivity = quizActivity;

    }
    @Override
    public void onInit(int status) {




        // Any status other than ERROR counts as success. The result of setLanguage is not checked,
        // so missing French voice data is not reported.
        if (status != TextToSpeech.ERROR) {
            quizActivity.tts.setLanguage(Locale.FRENCH);
        } else {
            Toast.makeText(quizActivity, "ERROR", Toast.LENGTH_SHORT).show();
        }




    }
}
