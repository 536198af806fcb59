package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureMainActivity;

/**
 * Once posted, it reposts itself every 5 seconds with no stop condition, so it runs until its
 * callbacks are removed from the handler.
 */
public class LectureTimerRunnable implements Runnable {

    private final LectureMainActivity activity;

    public LectureTimerRunnable(LectureMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The header is visible only at indices 2–4, 8–9, 12–14 and 18–20. Both branches show the
        // index toast on every tick.
        if (activity.getQuestionIndex() == 2 || activity.getQuestionIndex() == 3 || activity.getQuestionIndex() == 4 || activity.getQuestionIndex() == 8 || activity.getQuestionIndex() == 9 || activity.getQuestionIndex() == 12 || activity.getQuestionIndex() == 13 || activity.getQuestionIndex() == 14 || activity.getQuestionIndex() == 18 || activity.getQuestionIndex() == 19 || activity.getQuestionIndex() == 20) {
            Toast.makeText(activity, "le passe est :     " + activity.getQuestionIndex(), Toast.LENGTH_SHORT).show();
            activity.getHeaderView().setVisibility(View.VISIBLE);
        } else {
            activity.getHeaderView().setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "le passe est :     " + activity.getQuestionIndex(), Toast.LENGTH_SHORT).show();
        }
        // Re-run every 5 seconds
        activity.getHandler().postDelayed(this, 5000);
    }
}
