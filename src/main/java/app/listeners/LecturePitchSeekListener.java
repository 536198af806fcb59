/*
 * Turns seek bar movement into a rate stored on LectureActivity. LectureSpeakAllListener reads
 * lastSpeechRate and passes it to setPitch, so this bar sets the pitch of the next reading rather
 * than its speed.
 */
package app.listeners;

import android.widget.SeekBar;

import norrovik.bac.oeuvres.LectureActivity;

public class LecturePitchSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final LectureActivity activity;

    public LecturePitchSeekListener(LectureActivity lectureActivity) {
        this.activity = lectureActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is shifted by one and divided by ten, so 0 gives 0.1, 9 gives 1.0 and 19 gives
        // 2.0.
        activity.lastSpeechRate = (1.0 + (double) progress) / 10.0;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
