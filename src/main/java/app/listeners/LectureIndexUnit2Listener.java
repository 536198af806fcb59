/*
 * Click handler on the lecture index for unit 2; unlike units 1 and 6, it goes to
 * LecturePontActivity rather than LectureActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureIndexActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

/**
 * Always opens LecturePontActivity on the fixed course "Lecture 22" of "Unité 2", with an empty
 * request.
 */
public class LectureIndexUnit2Listener implements View.OnClickListener {

    /**
     * The index screen supplies the discipline extra and starts the next activity, while the
     * intent itself is built on the application context.
     */
    public final LectureIndexActivity activity;

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity.getApplicationContext(), LecturePontActivity.class);
        // Extra keys match exactly, and these are spelled "Discipline" and "Unité", not the
        // upper-case forms used by other listeners.
        intent.putExtra("Discipline", activity.discipline);
        intent.putExtra("Unité", "Unité 2");
        intent.putExtra("COURS", "Lecture 22");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);
    }

    public LectureIndexUnit2Listener(LectureIndexActivity activity) {
        this.activity = activity;
    }
}
