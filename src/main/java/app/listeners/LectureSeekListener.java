package app.listeners;

import android.widget.SeekBar;

import norrovik.bac.oeuvres.LectureActivity;

/**
 * Écouteur de l'événement 'changement de position du SeekBar'.
 */
public class LectureSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final LectureActivity lectureActivity;

    public LectureSeekListener(LectureActivity lectureActivity){
        this.lectureActivity = lectureActivity;
    }

    /**
     * Maps position to pitch rate as (position + 1) / 10, e.g. 0 gives 0.1 and 9 gives 1.0, for
     * user and programmatic changes alike.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        // Nous indiquons le ratio associé à la position
        lectureActivity.lastPitchRate = (position + 1) / 10.;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // L'utilisateur commence à toucher le SeekBar, donc on ne fait rien
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
