/*
 * Opens the hint screen from the reading question screen. It passes the current question index as
 * text under three keys and the course taken unchanged from the intent that started the reading
 * screen. It also passes two wrong answers with their condition, then the discipline and query.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndiceActivity;
import norrovik.bac.oeuvres.LectureMainActivity;

public class LectureMainIndiceListener implements View.OnClickListener {
    private final LectureMainActivity activity;

    public LectureMainIndiceListener(LectureMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), IndiceActivity.class);
        // The index getter is called once per key; for example, index 4 puts "4" under EXTRA_TEXT,
        // PASSE_RANG and RANG_TEXT.
        intent.putExtra("EXTRA_TEXT", LectureMainActivity.getQuestionIndex(activity).toString());
        intent.putExtra("PASSE_RANG", LectureMainActivity.getQuestionIndex(activity).toString());
        intent.putExtra("RANG_TEXT", LectureMainActivity.getQuestionIndex(activity).toString());
        // If the reading screen was started without a COURS extra, getStringExtra returns null and
        // that null is forwarded.
        intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
        intent.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
        intent.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
        intent.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));
        intent.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));
        intent.putExtra("REQUETE", LectureMainActivity.getQuery(activity));
        activity.startActivity(intent);
    }
}
