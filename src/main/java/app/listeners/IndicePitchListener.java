/*
 * Writes each seek bar position into IndiceActivity.speechRate as a value in tenths, and touches
 * nothing else; the touch start and stop callbacks are empty. fromUser is ignored, so progress set
 * from code updates the field too.
 */
package app.listeners;

import android.widget.SeekBar;

import norrovik.bac.oeuvres.IndiceActivity;

public class IndicePitchListener implements SeekBar.OnSeekBarChangeListener {
    public final IndiceActivity activity;
    public IndicePitchListener(IndiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives 0.1 and 9 gives 1.0. Adding 1 before dividing keeps speechRate above
        // zero.
        activity.speechRate = ((double)progress + 1)/10;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
