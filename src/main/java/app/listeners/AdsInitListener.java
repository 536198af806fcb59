package app.listeners;

import c.b.b.a.a.e.b_2;
import c.b.b.a.a.e.c_2;

import norrovik.bac.oeuvres.LectureAudioActivity;

/**
 * Ignores both the activity and the status passed to a().
 */
public class AdsInitListener implements c_2 {
    public AdsInitListener(LectureAudioActivity activity) {
    }

    @Override
    public void a(b_2 status) {
    }
}
