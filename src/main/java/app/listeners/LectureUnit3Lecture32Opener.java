/*
 * Click handler that opens LectureActivity at a fixed place, "Unité 3" and "Lecture 32", whatever
 * unit the LecturePontActivity received. Only the discipline comes from the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureUnit3Lecture32Opener implements View.OnClickListener {
    public final LecturePontActivity activity;
    public LectureUnit3Lecture32Opener(LecturePontActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), LectureActivity.class);
        intent.putExtra("Discipline", activity.discipline);
        intent.putExtra("Unité", "Unité 3");
        intent.putExtra("COURS", "Lecture 32");
        // Unlike the other lecture openers, this one sends the course name as REQUETE instead of
        // an empty string.
        intent.putExtra("REQUETE", "Lecture 32");
        activity.startActivity(intent);
    }
}
