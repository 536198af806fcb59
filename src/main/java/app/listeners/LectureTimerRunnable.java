/*
 * Periodic task on LectureMainActivity that shows or hides the header view according to the
 * current question index, and toasts that index. Each run reposts itself on the activity's
 * handler, so one start keeps it repeating for as long as it stays queued.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureMainActivity;

public class LectureTimerRunnable implements Runnable {

    private final LectureMainActivity activity;

    public LectureTimerRunnable(LectureMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The header is visible only for indices 2-4, 8-9, 12-14 and 18-20. Index 5, for example,
        // sets it INVISIBLE, which still keeps its layout space.
        if (LectureMainActivity.getQuestionIndex(activity) == 2 || LectureMainActivity.getQuestionIndex(activity) == 3 || LectureMainActivity.getQuestionIndex(activity) == 4 || LectureMainActivity.getQuestionIndex(activity) == 8 || LectureMainActivity.getQuestionIndex(activity) == 9 || LectureMainActivity.getQuestionIndex(activity) == 12 || LectureMainActivity.getQuestionIndex(activity) == 13 || LectureMainActivity.getQuestionIndex(activity) == 14 || LectureMainActivity.getQuestionIndex(activity) == 18 || LectureMainActivity.getQuestionIndex(activity) == 19 || LectureMainActivity.getQuestionIndex(activity) == 20) {
            Toast.makeText(activity, "le passe est :     " + LectureMainActivity.getQuestionIndex(activity), Toast.LENGTH_SHORT).show();
            LectureMainActivity.getHeaderView(activity).setVisibility(View.VISIBLE);
        } else {
            LectureMainActivity.getHeaderView(activity).setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "le passe est :     " + LectureMainActivity.getQuestionIndex(activity), Toast.LENGTH_SHORT).show();
        }
        // Re-run every 5 seconds
        LectureMainActivity.getHandler(activity).postDelayed(this, 5000);
    }
}
