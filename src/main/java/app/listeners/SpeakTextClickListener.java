/*
 * Reads the presentation screen's question text aloud with that screen's text-to-speech engine.
 * Blank input only shows a toast prompt. Otherwise the engine's pitch and rate are set from the
 * screen's numeric fields, a few words are respelled, and the result is spoken.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.PresentationActivity;

public class SpeakTextClickListener implements View.OnClickListener {
    private final PresentationActivity activity;
    public void onClick(View view) {
        String editText = activity.questionText.getText().toString().trim();
        // Trimming first means a field holding only spaces or newlines also counts as empty.
        if (editText.equals("")) {
            Toast.makeText(activity, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();
        } else {
            activity.tts.setPitch((float) activity.speechRate);
            activity.tts.setSpeechRate((float) activity.pitch);

            // Respell words the French speech engine would mispronounce
            editText = editText
                    .replace(" y ", " i ")
                    .replace("Msid", " mais sid")
                    .replace("msid", " mais sid")
                    .replace("Fqih", " Fé quihe")
                    .replace("fqih"," Fé quihe");

            // QUEUE_FLUSH drops any utterance still playing or queued, so a repeated tap restarts
            // the reading instead of adding to it.
            activity.tts.speak(editText, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    public SpeakTextClickListener(PresentationActivity activity) {
        this.activity = activity;
    }
}
