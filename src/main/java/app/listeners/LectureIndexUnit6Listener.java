/*
 * Click handler on the lecture index that opens LectureActivity for unit 6, passing the index
 * screen's discipline and an empty REQUETE extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class LectureIndexUnit6Listener implements View.OnClickListener {
    /**
     * Private, unlike the public activity field of the other index listeners; only onClick reads
     * it, for the discipline and to start the intent.
     */
    private final LectureIndexActivity activity;

    public LectureIndexUnit6Listener(LectureIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unit 6 opens LectureActivity with course "Lecture 61". The extra keys "Discipline" and
        // "Unité" use this exact casing and accent.
        Intent intent = new Intent(activity.getApplicationContext(), LectureActivity.class);
        intent.putExtra("Discipline", activity.discipline);
        intent.putExtra("Unité", "Unité 6");
        intent.putExtra("COURS", "Lecture 61");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);

    }
}
