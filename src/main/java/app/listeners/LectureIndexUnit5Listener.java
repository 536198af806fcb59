/*
 * On click, opens the reading bridge screen on "Unité 5" with course "Lecture 51", the index
 * screen's discipline and an empty query.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureIndexActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureIndexUnit5Listener implements View.OnClickListener {
    private final LectureIndexActivity activity;

    public LectureIndexUnit5Listener(LectureIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), LecturePontActivity.class);
        // The key here is spelled "Discipline", not the "DISCIPLINE" used by the other listeners,
        // so the bridge screen must read this exact spelling.
        intent.putExtra("Discipline", activity.discipline);
        intent.putExtra("Unité", "Unité 5");
        intent.putExtra("COURS", "Lecture 51");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);

    }
}
