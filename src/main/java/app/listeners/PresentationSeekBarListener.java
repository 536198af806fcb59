/*
 * Turns seek bar moves into a pitch value stored on PresentationActivity; the touch start and stop
 * callbacks do nothing.
 */
package app.listeners;

import android.widget.SeekBar;

import norrovik.bac.oeuvres.PresentationActivity;

public class PresentationSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final PresentationActivity activity;

    public PresentationSeekBarListener(PresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress i maps to (i + 1) / 10, so 0 gives 0.1 and 9 gives 1.0. Dividing by 10.0 keeps
        // the fraction.
        activity.pitch = (i + 1) / 10.0;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
