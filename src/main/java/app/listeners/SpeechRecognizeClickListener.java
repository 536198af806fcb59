/*
 * Starts speech recognition for the current question. It shows the question text, records the
 * expected answer, then launches a free-form recognizer set to French whose result returns to the
 * activity under request code 1.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureAudioActivity;

public class SpeechRecognizeClickListener implements android.view.View.OnClickListener {
    public final LectureAudioActivity activity;

    public SpeechRecognizeClickListener(LectureAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent sttIntent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        sttIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "fr-FR");
        // Both lines index questions by the same current rank, so that rank must be a valid index
        // or get throws. The question is shown even if launching the recognizer fails.
        LectureAudioActivity.getVerificationView(activity).setText(activity.questions.get(LectureAudioActivity.getPasseRang(activity)).text.toString());
        LectureAudioActivity.setExpectedText(activity, activity.questions.get(LectureAudioActivity.getPasseRang(activity)).answer.toString());
        try {
// Starting the intent
            activity.startActivityForResult(sttIntent, 1);
            // The text view is cleared only after a successful launch. On failure the previous
            // text stays and a toast is shown instead.
            LectureAudioActivity.getTextView(activity).setText("");
        } catch (ActivityNotFoundException e) {
// If Speech to Text feature is not found
// then displaying an error message.
            Toast.makeText(activity.getApplicationContext(),
                    "Opps! Your device doesn't support Speech to Text",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
