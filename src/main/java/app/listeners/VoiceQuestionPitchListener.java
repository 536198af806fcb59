/*
 * Seek bar listener that turns the bar's progress into a value stored in
 * Voice_QuestionActivity.speechRate. The touch start and stop callbacks do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import norrovik.bac.oeuvres.Voice_QuestionActivity;

public class VoiceQuestionPitchListener implements SeekBar.OnSeekBarChangeListener {
    public final Voice_QuestionActivity activity;
    public VoiceQuestionPitchListener(Voice_QuestionActivity activity) {this.activity = activity;}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Maps progress p to (p + 1) / 10, so 0 gives 0.1 and 9 gives 1.0.
        // VoiceQuestionSpeakListener passes this field to tts.setPitch.
        activity.speechRate = ((double)progress + 1)/10;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
