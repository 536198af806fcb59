/*
 * Handles the next button of SelectionActivity by reading and rewriting that activity's public
 * round fields, then passing them to the next screen as intent extras. The steps run in a fixed
 * order. The shown question is recorded as skipped before questionIndex moves, then the index or
 * the question list is advanced, then the target screen is chosen from the new current question,
 * and the click count is reset last.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

/**
 * Moves past the current question of SelectionActivity, as ChoixNextClickListener does for
 * ChoixActivity: a question left without a tap is kept for the next round, then the screen of the
 * next question's type opens, or the score screen when no question is left.
 */
public class SelectionNextListener implements View.OnClickListener {

    public final SelectionActivity activity;

    public SelectionNextListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Round "0" and "3" fill list 1, "1" list 2, "2" list 3, "4" list 5 (comma-separated ids)
        if (activity.questions.size() > 0 && SelectionActivity.getClickCount(activity) == 0) {
            // The id comes from the question still on screen, which is why it is recorded before
            // the index changes below. A click count of 0 means no option was tapped.
            String id = String.valueOf(activity.questions.get(activity.questionIndex).getId());
            if (activity.allAnswered.equals("0") || activity.allAnswered.equals("3")) {
                // A comma is added only when the list already holds an id. An empty list and id 7
                // give "7", then id 12 gives "7,12".
                activity.unanswered1 = activity.unanswered1.isEmpty() ? id : activity.unanswered1 + "," + id;
            } else if (activity.allAnswered.equals("1")) {
                activity.unanswered2 = activity.unanswered2.isEmpty() ? id : activity.unanswered2 + "," + id;
            } else if (activity.allAnswered.equals("2")) {
                activity.unanswered3 = activity.unanswered3.isEmpty() ? id : activity.unanswered3 + "," + id;
            } else if (activity.allAnswered.equals("4")) {
                activity.unanswered5 = activity.unanswered5.isEmpty() ? id : activity.unanswered5 + "," + id;
            }
        }

        // End of the list: the next round replays the list filled in this one (0 -> 1 -> 2 -> 3 -> 1)
        if (activity.questionIndex + 1 >= activity.questions.size()) {
            // The new list is played from its first question.
            activity.questionIndex = 0;
            if (activity.allAnswered.equals("1")) {
                activity.allAnswered = "2";
                activity.unanswered1 = "";
                activity.unanswered3 = "";
                activity.query = activity.unanswered2;
            } else if (activity.allAnswered.equals("2")) {
                activity.allAnswered = "3";
                activity.unanswered1 = "";
                activity.unanswered2 = "";
                activity.query = activity.unanswered3;
            } else {
                activity.allAnswered = "1";
                activity.unanswered2 = "";
                activity.unanswered3 = "";
                activity.query = activity.unanswered1;
            }
            // The comma list becomes the IN set, so "7,12" reloads exactly questions 7 and 12 for
            // the next round.
            activity.questions = activity.dbHelper.getQuestionsBySql(
                    "select * from lesquestions where id in(" + activity.query + ")");
        } else {
            activity.questionIndex += 1;
        }

        Intent intent = null;
        // When no question is loaded for the new round, nothing is left to replay, so the score
        // screen opens with the course taken from the incoming intent.
        if (activity.questions.size() == 0) {
            intent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
        } else {
            Question next = activity.questions.get(activity.questionIndex);
            // A type outside the six handled codes leaves screen null, so no intent is built and
            // no screen opens, though the click count is still reset.
            Class<?> screen = null;
            if (next.getType().equals("0")) {
                screen = MainActivity.class;
            } else if (next.getType().equals("1")) {
                screen = ChoixActivity.class;
            } else if (next.getType().equals("2")) {
                screen = SelectionActivity.class;
            } else if (next.getType().equals("3")) {
                screen = SelectionMultipleActivity.class;
            } else if (next.getType().equals("11")) {
                screen = ChoixLong.class;
            } else if (next.getType().equals("4")) {
                screen = Voice_QuestionActivity.class;
            }
            if (screen != null) {
                intent = new Intent(activity.getApplicationContext(), screen);
                // The index is sent as text, so a receiver gets "0" right after a round change.
                intent.putExtra("PASSE_RANG", activity.questionIndex.toString());
                intent.putExtra("COURS", next.getCourse());
                intent.putExtra("QuestionNonRepondu", activity.unansweredQuestion);
                intent.putExtra("NonRepondu1", activity.unanswered1);
                intent.putExtra("NonRepondu2", activity.unanswered2);
                intent.putExtra("NonRepondu3", activity.unanswered3);
                intent.putExtra("REQUETE", activity.query);
            }
        }
        if (intent != null) {
            // These extras go on the score intent and on the question intent alike, so the score
            // and round value travel onward whenever a screen opens.
            intent.putExtra("Encouragement", activity.encouragement.toString());
            intent.putExtra("Score", activity.score.toString());
            intent.putExtra("TOUT_REPONDU", activity.allAnswered);
            intent.putExtra("fausseRep1", SelectionActivity.getWrongAnswer1(activity));
            intent.putExtra("fausseRep2", SelectionActivity.getWrongAnswer2(activity));
            intent.putExtra("condFausseRep", SelectionActivity.getFausseRepCondition(activity));
            intent.putExtra("DISCIPLINE", activity.discipline);
            intent.putExtra("Connected", activity.connected);
            activity.startActivity(intent);
        }
        // Clearing the count after every click means the next press records its question as
        // skipped unless an option is tapped first.
        SelectionActivity.setClickCount(activity, 0);
    }
}
