/*
 * Click handler on LecturePontActivity that opens LectureActivity at the first lecture of the unit
 * received in the "Unité" extra. It maps "Unité N", for N from 2 to 5, to COURS "Lecture N1". It
 * then forwards the discipline and the unit, sends an empty REQUETE and sets "Affiche" to "OK".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureUnit1Opener implements View.OnClickListener{
    public final LecturePontActivity activity;
    public LectureUnit1Opener(LecturePontActivity activity){ this.activity = activity;}

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), LectureActivity.class);
        // These are separate ifs, not else-if, so every test runs, and a later match would replace
        // COURS because putExtra overwrites the key. Example: "Unité 3" gives "Lecture 31".
        if (TextHelper.extraEquals(activity, "Unité", "Unité 2")) {
            intent.putExtra("COURS", "Lecture 21");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 3")) {
            intent.putExtra("COURS", "Lecture 31");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 4")) {
            intent.putExtra("COURS", "Lecture 41");
        }
        if (TextHelper.extraEquals(activity, "Unité", "Unité 5")) {
            intent.putExtra("COURS", "Lecture 51");
        }
        // If no unit above matched, COURS is left out. The outgoing "Unité" is the one received.
        intent.putExtra("Discipline", activity.discipline);
        TextHelper.copyExtra(activity, "Unité", intent, "Unité");
        intent.putExtra("REQUETE", "");
        intent.putExtra("Affiche", "OK");
        activity.startActivity(intent);

    }
}
