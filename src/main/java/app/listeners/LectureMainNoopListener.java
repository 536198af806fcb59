package app.listeners;

import c.b.b.a.a.e.b_2;
import c.b.b.a.a.e.c_2;

import norrovik.bac.oeuvres.LectureMainActivity;

/**
 * Ignores both the activity and any error passed to a().
 */
public class LectureMainNoopListener implements c_2 {
        public LectureMainNoopListener(LectureMainActivity activity) {
        }

        @Override
        public void a(b_2 adError) {
        }
    }
