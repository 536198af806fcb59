/*
 * Click handler on the lecture index that opens LectureActivity for unit 1, course "Lecture 11",
 * with the index screen's current discipline and an empty request.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class LectureIndexUnit1Listener implements View.OnClickListener {

    public final LectureIndexActivity activity;

    public LectureIndexUnit1Listener(final LectureIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {

        final Intent intent = new Intent(activity.getApplicationContext(), LectureActivity.class);

        intent.putExtra("Discipline", activity.discipline );
        intent.putExtra("Unit\u00e9", "" + "Unit\u00e9 1");
        intent.putExtra("COURS", "" + "Lecture 11");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);


    }
}
