/*
 * Seek bar listener that stores a value derived from the bar's progress in
 * Voice_QuestionActivity.pitchRate. The touch start and stop callbacks do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import norrovik.bac.oeuvres.Voice_QuestionActivity;

public class VoiceQuestionRateListener implements SeekBar.OnSeekBarChangeListener {
    public final Voice_QuestionActivity activity;
    public VoiceQuestionRateListener(Voice_QuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Uses the same (p + 1) / 10 mapping, so progress 4 gives 0.5. VoiceQuestionSpeakListener
        // passes pitchRate to tts.setSpeechRate.
        activity.pitchRate = ((double)progress + 1)/10;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
