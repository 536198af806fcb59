/*
 * Shows or hides the activity's header text according to its passeRang value and toasts that
 * value. It then posts itself back onto the activity's handler, so once first posted it repeats
 * about every five seconds.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureChoixActivity;

public class AdVisibilityRunnable implements Runnable {

    public final LectureChoixActivity activity;

    public AdVisibilityRunnable(LectureChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The header is visible only for passeRang 2, 3, 4, 8, 9, 12, 13, 14, 18, 19 or 20; for
        // example, 5 hides it and 12 shows it.
        if (activity.passeRang != 2 && activity.passeRang != 3 && activity.passeRang != 4 && activity.passeRang != 8 && activity.passeRang != 9 &&
                activity.passeRang != 12 && activity.passeRang != 13 && activity.passeRang != 14 && activity.passeRang != 18 && activity.passeRang != 19 &&
                activity.passeRang != 20) {
            LectureChoixActivity.getHeaderText(activity).setVisibility(View.INVISIBLE);
            Toast.makeText(activity, "C 'est pour la PUBLICITE    " + activity.passeRang, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "C 'est pour la PUBLICITE    " + activity.passeRang, Toast.LENGTH_SHORT).show();
            LectureChoixActivity.getHeaderText(activity).setVisibility(View.VISIBLE);
        }
        // Re-run every five seconds
        LectureChoixActivity.getHandler(activity).postDelayed(this, 5000);
    }
}
