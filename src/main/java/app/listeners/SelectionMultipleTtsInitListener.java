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
        // -1 is TextToSpeech.ERROR. Any other status sets French, and failure only shows a toast.
        if (status != -1) {
            activity.textToSpeech.setLanguage(Locale.FRENCH);
        }else {
           Toast.makeText(activity, "ERROR", Toast.LENGTH_SHORT).show();
        }

    }
}
