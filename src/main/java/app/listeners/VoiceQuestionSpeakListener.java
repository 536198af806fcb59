/*
 * Click handler that reads aloud the text typed in Voice_QuestionActivity's toReadView after
 * applying the two seek-bar values to the engine. Empty input gets a toast asking for text.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.Voice_QuestionActivity;

public class VoiceQuestionSpeakListener implements View.OnClickListener {
    public final Voice_QuestionActivity activity;
    public VoiceQuestionSpeakListener(Voice_QuestionActivity activity) { this.activity = activity;}

    @Override
    public void onClick(View v) {

        // The trimmed text is stored on the activity, then read back for both the empty check and
        // speak, so input made only of spaces counts as empty.
        Voice_QuestionActivity.setSpokenText(activity, activity.toReadView.getText().toString()
                .trim());
        if (Voice_QuestionActivity.getSpokenText(activity).equals("")) {
            Toast.makeText(activity, "Veuillez saisir le texte", Toast.LENGTH_SHORT).show();
        } else {
            activity.tts.setPitch(
                    (float) activity.speechRate);
            activity.tts.setSpeechRate( (float) activity.pitchRate);
            // QUEUE_FLUSH drops speech still queued or playing, so each click starts over with the
            // new text.
            activity.tts.speak(Voice_QuestionActivity.getSpokenText(activity), TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
