/*
 * Click handler on LecturePontActivity that opens LectureActivity at the third lecture of the
 * received unit, mapping "Unité N", for N from 2 to 5, to COURS "Lecture N3". The discipline and
 * the unit go along unchanged, and no "Affiche" extra is set.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureUnit3Opener implements View.OnClickListener{
    public final LecturePontActivity activity;
    public LectureUnit3Opener(LecturePontActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), LectureActivity.class);
        // Example: "Unité 5" passes only the last test and yields "Lecture 53". The tests are
        // independent ifs, so a later match would overwrite an earlier COURS.
        if (TextHelper.extraEquals(activity, "Unité", "Unité 2")) {
            intent.putExtra("COURS", "Lecture 23");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 3")) {
            intent.putExtra("COURS", "Lecture 33");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 4")) {
            intent.putExtra("COURS", "Lecture 43");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 5")) {
            intent.putExtra("COURS", "Lecture 53");
        }
        // With no match, COURS is left out. The outgoing "Unité" is the one received, and REQUETE
        // is empty.
        intent.putExtra("Discipline", activity.discipline);
        TextHelper.copyExtra(activity, "Unité", intent, "Unité");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);
    }
}
