/*
 * Start-up callback for the speech engine of SelectionMultipleActivity, which switches that engine
 * to French once it reports a usable status.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.SelectionMultipleActivity;

import java.util.Locale;

public class SelectionMultipleTtsInitListener implements TextToSpeech.OnInitListener {
    public final SelectionMultipleActivity activity;

    public SelectionMultipleTtsInitListener(SelectionMultipleActivity multipleActivity) {
        activity = multipleActivity;
    }

    public void onInit(int status) {
        // Any status other than ERROR sets French, and failure only shows a toast.
        if (status != TextToSpeech.ERROR) {
            // Reads activity.textToSpeech at callback time, so the activity must have stored its
            // engine in that field before init completes.
            activity.textToSpeech.setLanguage(Locale.FRENCH);
        }else {
           Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }

    }
}
