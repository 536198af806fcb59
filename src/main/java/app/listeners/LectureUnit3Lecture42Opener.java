/*
 * Click handler that opens LectureActivity with fixed extras, unit "Unité 3" and course "Lecture
 * 42", taking only the discipline from the LecturePontActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureUnit3Lecture42Opener implements View.OnClickListener {
    public final LecturePontActivity activity;
    public LectureUnit3Lecture42Opener(LecturePontActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), LectureActivity.class);
        intent.putExtra("Discipline", activity.discipline);
        // Neither value depends on the received "Unité" extra, and REQUETE is sent empty.
        intent.putExtra("Unité", "Unité 3");
        intent.putExtra("COURS", "Lecture 42");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);
    }
}
