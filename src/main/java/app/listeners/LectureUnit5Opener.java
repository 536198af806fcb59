/*
 * Click handler that opens LectureActivity with fixed extras, unit "Unité 5" and course "Lecture
 * 52", plus the LecturePontActivity's discipline and an empty REQUETE.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureUnit5Opener implements View.OnClickListener {
    public final LecturePontActivity activity;
    public LectureUnit5Opener(LecturePontActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), LectureActivity.class);
        intent.putExtra("Discipline", activity.discipline);
        // These values are fixed, so the received "Unité" extra plays no part, unlike in the
        // mapping openers.
        intent.putExtra("Unité", "Unité 5");
        intent.putExtra("COURS", "Lecture 52");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);
    }
}
