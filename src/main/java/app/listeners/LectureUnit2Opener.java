/*
 * Click handler on LecturePontActivity that opens LectureActivity at the second lecture of the
 * received unit: "Unité N", for N from 2 to 5, becomes COURS "Lecture N2". It also forwards the
 * discipline and the unit and sends an empty REQUETE, but unlike the first-lecture opener it sets
 * no "Affiche" extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureUnit2Opener implements View.OnClickListener{
    public final LecturePontActivity activity;
    public LectureUnit2Opener(LecturePontActivity activity) {this.activity = activity;}
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), LectureActivity.class);
        // Example: "Unité 4" matches the third test only and yields "Lecture 42".
        if (TextHelper.extraEquals(activity, "Unité", "Unité 2")) {
            intent.putExtra("COURS", "Lecture 22");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 3")) {
            intent.putExtra("COURS", "Lecture 32");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 4")) {
            intent.putExtra("COURS", "Lecture 42");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 5")) {
            intent.putExtra("COURS", "Lecture 52");
        }
        // With no match, COURS is left out. The outgoing "Unité" is the one received.
        intent.putExtra("Discipline", activity.discipline);
        TextHelper.copyExtra(activity, "Unité", intent, "Unité");
        intent.putExtra("REQUETE", "");
        activity.startActivity(intent);
    }
}
