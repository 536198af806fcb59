/*
 * Advances the voice quiz using state kept on Voice_QuestionActivity through its static accessors:
 * the current index, the attempts, the pass marker and several comma-separated lists of question
 * ids. A click first files the current question in the wrong and blank lists. It then moves the
 * index or, at the end of the list, switches pass and reloads the questions from the ids left
 * blank. The next screen's intent is built only after that, so every extra it carries holds the
 * updated state.
 */
package app.quiz.core;

import android.content.Intent;
import android.view.View;

import app.listeners.Question;
import app.util.TextHelper;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.Myinformations;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

/**
 * Next button of Voice_QuestionActivity. It records a question left blank in the list of the
 * current pass, steps to the next question (or reloads the blanks of the pass at the end of the
 * list) and opens the screen that matches the next question's type, or the score screen when no
 * questions remain.
 */
public class NextButtonClickListener implements View.OnClickListener {
    /**
     * The quiz screen whose fields and question list this listener reads and replaces.
     */
    public final Voice_QuestionActivity activity;

    public NextButtonClickListener(Voice_QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A guest at question index 2 is sent to Myinformations with the current state.
        if (Voice_QuestionActivity.getCurrentIndex(activity) == 2 && Voice_QuestionActivity.getConnected(activity).equals("Non")) {
            // This branch returns before the answer is recorded or the index moves, so the guest
            // leaves with the state unchanged. COURS is copied from the incoming intent.
            Intent intent = new Intent(activity.getApplicationContext(), Myinformations.class);
            intent.putExtra("PASSE_RANG", " passe.toString()");
            putState(intent);
            intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
            activity.startActivity(intent);
            return;
        }
        // With an empty list nothing is recorded, and the score screen opens below.
        if (activity.questions.size() > 0) {
            // The index must lie within the list, since list.get throws otherwise.
            Question question = (Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity));
            String id = String.valueOf(question.getId());
            // A wrong answer (attempts 2) goes to the fausseRep list, as MainActivity's next does,
            // and to the retry list that condFausseRep names ("0": fausseRep1, "1": fausseRep2).
            if (Voice_QuestionActivity.getAttempts(activity) == 2) {
                // Ids are joined with commas. An empty list and id 7 give "7", and a later id 12
                // gives "7,12".
                Voice_QuestionActivity.setWrongAnswer(activity, Voice_QuestionActivity.getWrongAnswer(activity).isEmpty() ? id : Voice_QuestionActivity.getWrongAnswer(activity) + "," + id);
                // Any other condFausseRep value adds the id to fausseRep only.
                if (Voice_QuestionActivity.getWrongCondition(activity).equals("0")) {
                    Voice_QuestionActivity.setWrongAnswer1(activity, Voice_QuestionActivity.getWrongAnswer1(activity).isEmpty() ? id : Voice_QuestionActivity.getWrongAnswer1(activity) + "," + id);
                } else if (Voice_QuestionActivity.getWrongCondition(activity).equals("1")) {
                    Voice_QuestionActivity.setWrongAnswer2(activity, Voice_QuestionActivity.getWrongAnswer2(activity).isEmpty() ? id : Voice_QuestionActivity.getWrongAnswer2(activity) + "," + id);
                }
            }
            // A question left blank is filed by pass: "0" and "3" in NonRepondu1, "1" in
            // NonRepondu2, "2" in NonRepondu3, "4" in NonRepondu5.
            if (Voice_QuestionActivity.getAttempts(activity) == 0 || Voice_QuestionActivity.getAnswerInput(activity).getText().toString().trim().isEmpty()) {
                // The pass is read before it changes below, so a blank question lands in the list
                // of the pass that is still running.
                String pass = Voice_QuestionActivity.getAllAnswered(activity);
                if (pass.equals("0") || pass.equals("3")) {
                    Voice_QuestionActivity.setUnanswered1(activity, Voice_QuestionActivity.getUnanswered1(activity).isEmpty() ? id : Voice_QuestionActivity.getUnanswered1(activity) + "," + id);
                } else if (pass.equals("1")) {
                    Voice_QuestionActivity.setUnanswered2(activity, Voice_QuestionActivity.getUnanswered2(activity).isEmpty() ? id : Voice_QuestionActivity.getUnanswered2(activity) + "," + id);
                } else if (pass.equals("2")) {
                    Voice_QuestionActivity.setUnanswered3(activity, Voice_QuestionActivity.getUnanswered3(activity).isEmpty() ? id : Voice_QuestionActivity.getUnanswered3(activity) + "," + id);
                } else if (pass.equals("4")) {
                    Voice_QuestionActivity.setUnanswered5(activity, Voice_QuestionActivity.getUnanswered5(activity).isEmpty() ? id : Voice_QuestionActivity.getUnanswered5(activity) + "," + id);
                }
            }
            // The last question ends the pass: the pass moves 0->1->2->3->1 (4->5) and the
            // questions left blank in the pass that ends become the next list.
            if (Voice_QuestionActivity.getCurrentIndex(activity) + 1 == activity.questions.size()) {
                // Worked case: with five questions, the tap at index 4 ends pass "0". The index
                // goes back to 0, the pass becomes "1", NonRepondu2 and NonRepondu3 are emptied,
                // and the query takes NonRepondu1, such as "3,5".
                Voice_QuestionActivity.setCurrentIndex(activity, 0);
                String pass = Voice_QuestionActivity.getAllAnswered(activity);
                if (pass.equals("0") || pass.equals("3")) {
                    Voice_QuestionActivity.setAllAnswered(activity, "1");
                    Voice_QuestionActivity.setUnanswered2(activity, "");
                    Voice_QuestionActivity.setUnanswered3(activity, "");
                    Voice_QuestionActivity.setQuery(activity, Voice_QuestionActivity.getUnanswered1(activity));
                } else if (pass.equals("1")) {
                    Voice_QuestionActivity.setAllAnswered(activity, "2");
                    Voice_QuestionActivity.setUnanswered1(activity, "");
                    Voice_QuestionActivity.setUnanswered3(activity, "");
                    Voice_QuestionActivity.setQuery(activity, Voice_QuestionActivity.getUnanswered2(activity));
                } else if (pass.equals("2")) {
                    Voice_QuestionActivity.setAllAnswered(activity, "3");
                    Voice_QuestionActivity.setUnanswered1(activity, "");
                    Voice_QuestionActivity.setUnanswered2(activity, "");
                    Voice_QuestionActivity.setQuery(activity, Voice_QuestionActivity.getUnanswered3(activity));
                } else if (pass.equals("4")) {
                    Voice_QuestionActivity.setAllAnswered(activity, "5");
                    Voice_QuestionActivity.setUnanswered1(activity, "");
                    Voice_QuestionActivity.setUnanswered2(activity, "");
                    // Pass "4" empties all three lists before it takes NonRepondu5 as the query.
                    Voice_QuestionActivity.setUnanswered3(activity, "");
                    Voice_QuestionActivity.setQuery(activity, Voice_QuestionActivity.getUnanswered5(activity));
                } else {
                    // Any other pass marker, such as "5", leaves the query empty.
                    Voice_QuestionActivity.setQuery(activity, "");
                }
                // The question list is replaced by the rows whose ids are in the query, and the
                // next screen starts at index 0 of the new list.
                activity.questions = activity.helper.getQuestionsBySql("select * from lesquestions where id in(" + Voice_QuestionActivity.getQuery(activity) + ")");
            } else {
                // Within a pass the list stays the same and only the index moves on.
                Voice_QuestionActivity.setCurrentIndex(activity, Voice_QuestionActivity.getCurrentIndex(activity) + 1);
            }
        }

        Intent intent;
        // An empty list, whether it came in empty or was just reloaded, ends the quiz at the score
        // screen. That screen gets COURS and the shared state but no id lists.
        if (activity.questions.size() == 0) {
            intent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            intent.putExtra("PASSE_RANG", " passe.toString()");
            intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
        } else {
            // The question at the updated index decides which screen opens. Its type is a text
            // code, such as "4" for this same voice screen.
            Question next = (Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity));
            switch (next.getType()) {
                case "0":
                    intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    break;
                case "1":
                    intent = new Intent(activity.getApplicationContext(), ChoixActivity.class);
                    break;
                case "2":
                    intent = new Intent(activity.getApplicationContext(), SelectionActivity.class);
                    break;
                case "3":
                    intent = new Intent(activity.getApplicationContext(), SelectionMultipleActivity.class);
                    break;
                case "4":
                    intent = new Intent(activity.getApplicationContext(), Voice_QuestionActivity.class);
                    break;
                case "5":
                case "6":
                    intent = new Intent(activity.getApplicationContext(), ImgMainActivity.class);
                    break;
                case "11":
                    intent = new Intent(activity.getApplicationContext(), ChoixLong.class);
                    break;
                // Unknown type: no screen is opened
                default:
                    return;
            }
            // The receiving screen rebuilds the same list. ChoixLong, for one, parses PASSE_RANG
            // as its question index and reruns REQUETE as an id query when it is not empty.
            intent.putExtra("PASSE_RANG", Voice_QuestionActivity.getCurrentIndex(activity).toString());
            intent.putExtra("COURS", next.getCourse());
            // QuestionNonRepondu passes through unchanged, while the three numbered lists carry
            // this pass's blank questions on.
            intent.putExtra("QuestionNonRepondu", Voice_QuestionActivity.getUnansweredQuestion(activity));
            intent.putExtra("NonRepondu1", Voice_QuestionActivity.getUnanswered1(activity));
            intent.putExtra("NonRepondu2", Voice_QuestionActivity.getUnanswered2(activity));
            intent.putExtra("NonRepondu3", Voice_QuestionActivity.getUnanswered3(activity));
            intent.putExtra("REQUETE", Voice_QuestionActivity.getQuery(activity));
        }
        // Added last, so TOUT_REPONDU and the id lists reflect the pass switch made above.
        putState(intent);
        activity.startActivity(intent);
    }

    /** The extras every screen of the quiz carries on. */
    private void putState(Intent intent) {
        // Integers travel as text. ChoixLong parses Encouragement and Score back, falling to 2 and
        // 0 when the extra is missing or is not a number.
        intent.putExtra("Encouragement", Voice_QuestionActivity.getEncouragement(activity).toString());
        intent.putExtra("Score", Voice_QuestionActivity.getScore(activity).toString());
        intent.putExtra("TOUT_REPONDU", Voice_QuestionActivity.getAllAnswered(activity));
        intent.putExtra("fausseRep", Voice_QuestionActivity.getWrongAnswer(activity));
        intent.putExtra("fausseRep1", Voice_QuestionActivity.getWrongAnswer1(activity));
        intent.putExtra("fausseRep2", Voice_QuestionActivity.getWrongAnswer2(activity));
        intent.putExtra("condFausseRep", Voice_QuestionActivity.getWrongCondition(activity));
        intent.putExtra("DISCIPLINE", Voice_QuestionActivity.getDiscipline(activity));
        intent.putExtra("Connected", Voice_QuestionActivity.getConnected(activity));
    }
}
