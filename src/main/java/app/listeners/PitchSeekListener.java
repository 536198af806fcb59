/*
 * Turns the seek bar position into the presentation screen's speechRate field. Touch start and
 * stop events are ignored.
 */
package app.listeners;

import android.widget.SeekBar;

import norrovik.bac.oeuvres.PresentationActivity;

public class PitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final PresentationActivity activity;
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value is (progress + 1) / 10, so position 0 gives 0.1 and position 9 gives 1.0. The
        // +1 keeps the value above zero at the lowest position.
        activity.speechRate = ((double)( progress + 1 ) ) / 10;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {}

    public void onStopTrackingTouch(SeekBar seekBar) {}

    public PitchSeekListener(PresentationActivity activity) {
        this.activity = activity;
    }
}
