/*
 * On click, opens the reading bridge screen on "Unité 3" with course "Lecture 31", the index
 * screen's discipline and an empty query.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureIndexActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureIndexUnit3Listener implements View.OnClickListener {

    public final LectureIndexActivity activity;

    public LectureIndexUnit3Listener(LectureIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), LecturePontActivity.class);
        // The key here is spelled "Discipline", not the "DISCIPLINE" used by the other listeners,
        // so the bridge screen must read this exact spelling.
        intent.putExtra("Discipline", activity.discipline);
        intent.putExtra("Unité", "Unité 3");
        intent.putExtra("COURS", "Lecture 31");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);
    }
}
