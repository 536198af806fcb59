/*
 * Opens the hint screen for the question the reading choice activity currently shows. The listener
 * holds the activity and reads its rank, question list, discipline and request ids only at click
 * time, so those must be set before the view is pressed.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndiceActivity;
import norrovik.bac.oeuvres.LectureChoixActivity;

public class LectureChoixIndiceListener implements View.OnClickListener {
    public final LectureChoixActivity activity;

    public LectureChoixIndiceListener(LectureChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent indiceIntent = new Intent(activity.getApplicationContext(), IndiceActivity.class);
        // The same rank is sent as a String under three keys.
        indiceIntent.putExtra("EXTRA_TEXT", activity.passeRang.toString());
        indiceIntent.putExtra("PASSE_RANG", activity.passeRang.toString());
        indiceIntent.putExtra("RANG_TEXT", activity.passeRang.toString());
        // passeRang must index an existing question, or get() throws before the screen opens.
        indiceIntent.putExtra("COURS", (activity.questions.get(activity.passeRang)).course);
        // Discipline and request ids are read when the click happens, so they reflect the round
        // state as of that moment.
        indiceIntent.putExtra("DISCIPLINE", LectureChoixActivity.getDiscipline(activity));
        // The current round's request ids go along with the rank.
        indiceIntent.putExtra("REQUETE", LectureChoixActivity.getRequestIds(activity));
        activity.startActivity(indiceIntent);
    }
}
