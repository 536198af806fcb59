/*
 * Grades the typed answer to the current question of the reading quiz, records wrong and blank
 * answers as comma-separated id lists kept on LectureMainActivity, and moves the quiz to the next
 * question. When the last question of the list is passed, the round marker sent as TOUT_REPONDU
 * moves forward. The ids left blank in the round just ended are then reloaded from the database as
 * the next list. The type of the next question then picks the screen to open, or ScoreActivity
 * when no questions remain, and the quiz state goes along as intent extras. Last, the answer views
 * on the activity are cleared and the next question's text and hint button are shown.
 */
package app.listeners;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.LectureChoixActivity;
import norrovik.bac.oeuvres.LectureMainActivity;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

/**
 * Each click grades one question and moves the quiz on; the listener holds nothing but the
 * activity, so what a click does depends on the activity's state at that moment.
 */
public class SubmitClickListener implements View.OnClickListener {
    /**
     * All quiz state this listener reads and writes lives on this activity, reached through static
     * accessors on LectureMainActivity plus its public questions and database fields.
     */
    public final LectureMainActivity activity;

    public SubmitClickListener(LectureMainActivity activity) {
        this.activity = activity;
    }

    /**
     * The order of steps matters: the answer is graded against the question at the current index
     * before the index moves, and the next screen and displayed question are chosen only after the
     * advance or reload. An empty list at click time skips all of this through the early return.
     */
    @Override
    public void onClick(View v) {
        // Console logging of the current query only; no state changes here.
        System.out.println("********************* RequeteRequete  Requete Requete Requete  ****************************************** :");
        System.out.println(TextHelper.newBuilder("********************* Requete  ****************************************** :   ").append(LectureMainActivity.getQuery(activity)).toString());

        // When the encouragement level sits on the last index of the encouragements array it is
        // pulled back to 2; with a five-entry array, level 4 becomes 2 before it is sent on in the
        // Encouragement extra.
        if (LectureMainActivity.getEncouragementLevel(activity) == LectureMainActivity.getEncouragements(activity).length - 1) {
            LectureMainActivity.setEncouragementLevel(activity, 2);
        }

        // An empty question list at click time leaves nothing to grade: ScoreActivity is opened
        // with the score, round marker and wrong-answer fields, and the method returns before
        // grading, advancing or resetting any view.
        if (activity.questions.size() == 0) {
            Intent intent1 = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            intent1.putExtra("PASSE_RANG", " passe.toString()");
            TextHelper.copyExtra(activity, "COURS", intent1, "COURS");
            intent1.putExtra("Encouragement", LectureMainActivity.getEncouragementLevel(activity).toString());
            intent1.putExtra("Score", LectureMainActivity.getScore(activity).toString());
            // TOUT_REPONDU carries the round marker string that the wrap-around block below moves
            // forward each time a list of questions is finished.
            intent1.putExtra("TOUT_REPONDU", LectureMainActivity.getAllAnswered(activity));
            intent1.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
            intent1.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
            intent1.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));
            intent1.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));
            intent1.putExtra("Lecture", "Lecture");

            activity.startActivity(intent1);
            return;
        }
        if (activity.questions.size() > 0) {
            // Runs of two spaces are collapsed before trimming; replaceAll works left to right on
            // non-overlapping pairs, so "Paris  France" becomes "Paris France" while a run of four
            // spaces only shrinks to two.
            String typedAnswer = LectureMainActivity.getAnswerField(activity).getText().toString().replaceAll("  ", " ").trim();
            // The normalised text is compared with the current question's answer ignoring case, so
            // "paris" matches "Paris". A blank field does not match a non-empty answer, so a
            // skipped question is recorded here as wrong and, below, also in the blank list of the
            // current round.
            if (!typedAnswer.equalsIgnoreCase(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getAnswer().toString().toString())) {
                // wrongAnswer is a comma-separated id list: a first wrong question with id 7 gives
                // "7", a later one with id 9 gives "7,9".
                if (LectureMainActivity.getWrongAnswer(activity).isEmpty())
                    LectureMainActivity.setWrongAnswer(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId()));
                else {
                    // Only this append branch logs; the println calls print to the console and
                    // change nothing.
                    LectureMainActivity.setWrongAnswer(activity, LectureMainActivity.getWrongAnswer(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId()));
                    System.out.println("*********************************** Reponse  FAAAAAAUUUUUSE****************************************** :");
                    System.out.println(TextHelper.newBuilder("SCORE :").append(LectureMainActivity.getScore(activity)).toString());
                    System.out.println(TextHelper.newBuilder("Reponse Fausse :").append(LectureMainActivity.getWrongAnswer(activity)).toString());
                }
            }
            // Blank answers are tracked apart from wrong ones, in a list chosen by the round
            // marker; the raw field text is tested here, and it is blank exactly when the
            // normalised text above is empty.
            if (LectureMainActivity.getAnswerField(activity).getText().toString().trim().equals("")) {

                // Round "0" collects blank question ids into list one, which the wrap-around below
                // turns into the question set of the next round.
                if (LectureMainActivity.getAllAnswered(activity).equals("0")) {

                    if (!LectureMainActivity.getUnanswered1(activity).isEmpty()) {

                        // The existing list plus a trailing comma is passed with the current
                        // question to TextHelper.appendId, and the returned string replaces list
                        // one; an empty list is instead set to the bare id, so the list never
                        // starts with a comma.
                        LectureMainActivity.setUnanswered1(activity, TextHelper.appendId((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity)), new StringBuilder().append(LectureMainActivity.getUnanswered1(activity)).append(",")));

                    } else {

                        LectureMainActivity.setUnanswered1(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId()));

                    }
                } else if (LectureMainActivity.getAllAnswered(activity).equals("1")) {
                    // Round "1" collects into list two with the same first-id or append pattern.
                    if (LectureMainActivity.getUnanswered2(activity).isEmpty())
                        LectureMainActivity.setUnanswered2(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId()));
                    else
                        LectureMainActivity.setUnanswered2(activity, TextHelper.appendId((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity)), new StringBuilder().append(LectureMainActivity.getUnanswered2(activity)).append(",")));

                } else if (LectureMainActivity.getAllAnswered(activity).equals("2")) {
                    // Round "2" collects into list three.
                    if (LectureMainActivity.getUnanswered3(activity).isEmpty())
                        LectureMainActivity.setUnanswered3(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId()));
                    else
                        LectureMainActivity.setUnanswered3(activity, TextHelper.appendId((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity)), new StringBuilder().append(LectureMainActivity.getUnanswered3(activity)).append(",")));
                } else if (!LectureMainActivity.getAllAnswered(activity).equals("3")) {
                    // Round "4" collects into list five; a marker that is none of "0" to "4", such
                    // as "5", records nothing, so a blank answer then leaves no trace in these
                    // lists.
                    if (LectureMainActivity.getAllAnswered(activity).equals("4")) {
                        if (LectureMainActivity.getUnanswered5(activity).isEmpty())
                            LectureMainActivity.setUnanswered5(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId()));
                        else
                            LectureMainActivity.setUnanswered5(activity, TextHelper.appendId((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity)), new StringBuilder().append(LectureMainActivity.getUnanswered5(activity)).append(",")));
                    }
                } else {
                    // Round "3" writes back into list one, matching the wrap-around below that
                    // turns round "3" into round "1".
                    if (!LectureMainActivity.getUnanswered1(activity).isEmpty()) {

                        LectureMainActivity.setUnanswered1(activity, TextHelper.appendId((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity)), new StringBuilder().append(LectureMainActivity.getUnanswered1(activity)).append(",")));
                    } else {
                        LectureMainActivity.setUnanswered1(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId()));
                    }
                }
            }
            // True only on the last question of the current list: with four questions, index 3
            // triggers the wrap-around, while indexes 0 to 2 just move up by one.
            if (LectureMainActivity.getQuestionIndex(activity) + 1 == activity.questions.size()) {
                // The index goes back to 0 so the reloaded list is read from its first entry.
                LectureMainActivity.setQuestionIndex(activity, 0);

                // The query is emptied first so it ends up holding only the id list that feeds the
                // next round.
                LectureMainActivity.setQuery(activity, "");

                // Round transitions: "0" to "1" reloads list one, "1" to "2" list two, "2" to "3"
                // list three, "4" to "5" list five, and "3" back to "1" list one; any other
                // marker, such as "5", changes nothing and leaves the query empty.
                if (LectureMainActivity.getAllAnswered(activity).equals("0")) {
                    LectureMainActivity.setAllAnswered(activity, "1");
                    // Lists two and three are cleared so round "1" collects into an empty list
                    // two; list one is kept because it feeds the query and is still passed on as
                    // NonRepondu1.
                    LectureMainActivity.setUnanswered2(activity, "");
                    LectureMainActivity.setUnanswered3(activity, "");

                    // The query was just set to the empty string, so both branches leave it equal
                    // to list one.
                    if (LectureMainActivity.getUnanswered1(activity).isEmpty()) {
                        LectureMainActivity.setQuery(activity, LectureMainActivity.getUnanswered1(activity));
                    } else {
                        LectureMainActivity.setQuery(activity, LectureMainActivity.getQuery(activity) + LectureMainActivity.getUnanswered1(activity));
                    }
                    // Console output only; these lines do not change any state.
                    System.out.println("***************************************************************************** :");
                    System.out.println(TextHelper.newBuilder("Requete :").append(LectureMainActivity.getQuery(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureMainActivity.getAllAnswered(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureMainActivity.getUnanswered1(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(LectureMainActivity.getUnanswered2(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(LectureMainActivity.getUnanswered3(activity)).toString());
                    TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                    System.out.println("PASSE :" + LectureMainActivity.getQuestionIndex(activity));
                    System.out.println("***************************************************************************** :");

                } else if (LectureMainActivity.getAllAnswered(activity).equals("1")) {
                    // Round "1" ends: lists one and three are cleared, and list two, filled during
                    // round "1", becomes the query.
                    LectureMainActivity.setAllAnswered(activity, "2");
                    LectureMainActivity.setUnanswered1(activity, "");
                    LectureMainActivity.setUnanswered3(activity, "");
                    // Both branches set the query to list two because it was emptied above; only
                    // the non-empty case logs.
                    if (!LectureMainActivity.getUnanswered2(activity).isEmpty()) {
                        LectureMainActivity.setQuery(activity, LectureMainActivity.getQuery(activity) + LectureMainActivity.getUnanswered2(activity));
                        System.out.println("***************************************************************************** :");
                        System.out.println(TextHelper.newBuilder("Requete :").append(LectureMainActivity.getQuery(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureMainActivity.getAllAnswered(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureMainActivity.getUnanswered1(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(LectureMainActivity.getUnanswered2(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(LectureMainActivity.getUnanswered3(activity)).toString());
                        TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                        System.out.println("PASSE :" + LectureMainActivity.getQuestionIndex(activity));
                        System.out.println("***************************************************************************** :");
                    } else
                        LectureMainActivity.setQuery(activity, LectureMainActivity.getUnanswered2(activity));
                } else if (LectureMainActivity.getAllAnswered(activity).equals("2")) {
                    // Round "2" ends: lists one and two are cleared and list three becomes the
                    // query, the two branches below agreeing since the query is empty.
                    LectureMainActivity.setAllAnswered(activity, "3");
                    LectureMainActivity.setUnanswered1(activity, "");
                    LectureMainActivity.setUnanswered2(activity, "");

                    if (LectureMainActivity.getUnanswered3(activity).isEmpty()) {
                        LectureMainActivity.setQuery(activity, LectureMainActivity.getUnanswered3(activity));
                    } else {
                        LectureMainActivity.setQuery(activity, LectureMainActivity.getQuery(activity) + LectureMainActivity.getUnanswered3(activity));
                    }
                    System.out.println("***************************************************************************** :");
                    System.out.println(TextHelper.newBuilder("Requete :").append(LectureMainActivity.getQuery(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureMainActivity.getAllAnswered(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureMainActivity.getUnanswered1(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(LectureMainActivity.getUnanswered2(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(LectureMainActivity.getUnanswered3(activity)).toString());
                    TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                    System.out.println("PASSE :" + LectureMainActivity.getQuestionIndex(activity));
                    System.out.println("***************************************************************************** :");

                } else if (!LectureMainActivity.getAllAnswered(activity).equals("3")) {
                    // Round "4" ends: lists one to three are cleared, list five becomes the query
                    // and list four is left as it is.
                    if (LectureMainActivity.getAllAnswered(activity).equals("4")) {
                        LectureMainActivity.setAllAnswered(activity, "5");
                        LectureMainActivity.setUnanswered2(activity, "");
                        LectureMainActivity.setUnanswered3(activity, "");
                        LectureMainActivity.setUnanswered1(activity, "");
                        if (LectureMainActivity.getUnanswered5(activity).isEmpty()) {
                            LectureMainActivity.setQuery(activity, LectureMainActivity.getUnanswered5(activity));
                        } else {
                            LectureMainActivity.setQuery(activity, LectureMainActivity.getQuery(activity) + LectureMainActivity.getUnanswered5(activity));
                        }
                        System.out.println("***************************************************************************** :");
                        System.out.println(TextHelper.newBuilder("Requete :").append(LectureMainActivity.getQuery(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureMainActivity.getAllAnswered(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureMainActivity.getUnanswered1(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(LectureMainActivity.getUnanswered2(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(LectureMainActivity.getUnanswered3(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu4 :").append(LectureMainActivity.getUnanswered4(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu5 :").append(LectureMainActivity.getUnanswered5(activity)).toString());
                        TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                        System.out.println("PASSE :" + LectureMainActivity.getQuestionIndex(activity));
                        System.out.println("***************************************************************************** :");
                    }
                } else {
                    // Round "3" ends the same way as round "0": the marker goes to "1", lists two
                    // and three are cleared and list one becomes the query.
                    LectureMainActivity.setAllAnswered(activity, "1");
                    LectureMainActivity.setUnanswered2(activity, "");
                    LectureMainActivity.setUnanswered3(activity, "");

                    if (LectureMainActivity.getUnanswered1(activity).isEmpty()) {
                        LectureMainActivity.setQuery(activity, LectureMainActivity.getUnanswered1(activity));
                    } else {
                        LectureMainActivity.setQuery(activity, LectureMainActivity.getQuery(activity) + LectureMainActivity.getUnanswered1(activity));
                    }
                }
                // The current list is emptied and replaced by the rows whose ids are in the query,
                // so the next round holds only the questions left blank in the round just
                // finished.
                activity.questions.clear();
                // The id list is pasted into the SQL text: a query of "12,15" produces select *
                // from lesquestions where id in(12,15).
                activity.questions = activity.database.getQuestionsBySql(TextHelper.newBuilder("select * from lesquestions where id in(").append(LectureMainActivity.getQuery(activity)).append(")").toString());

            } else
                LectureMainActivity.setQuestionIndex(activity, LectureMainActivity.getQuestionIndex(activity) + 1);
        }


        // intent stays null unless the list state after advancing selects a screen.
        Intent intent = null;

        // An empty list here, for example after a reload with an empty blank list, ends the quiz
        // on ScoreActivity.
        if (activity.questions.size() == 0) {
            intent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            intent.putExtra("PASSE_RANG", " passe.toString()");
            TextHelper.copyExtra(activity, "COURS", intent, "COURS");
            // Unlike the early-exit path, this one also passes fausseRep and does not return, so
            // the views below are still reset after ScoreActivity is started.
            intent.putExtra("fausseRep", LectureMainActivity.getWrongAnswer(activity));
            intent.putExtra("Lecture", "Lecture");
            intent.putExtra("Encouragement", LectureMainActivity.getEncouragementLevel(activity).toString());
            intent.putExtra("Score", LectureMainActivity.getScore(activity).toString());
            intent.putExtra("TOUT_REPONDU", LectureMainActivity.getAllAnswered(activity));
            intent.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
            intent.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
            intent.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));
            intent.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));

        }
        if (activity.questions.size() > 0) {
            // The screen is chosen by the type of the question now at the index, which after the
            // advance or reload is the next one to ask; types "1" and "23" share
            // LectureChoixActivity.
            if (((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getType().equals("1") || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getType().equals("23")) {
                intent = new Intent(activity.getApplicationContext(), LectureChoixActivity.class);
                // PASSE_RANG carries the advanced index as text, for example "0" right after a
                // reload.
                intent.putExtra("PASSE_RANG", LectureMainActivity.getQuestionIndex(activity).toString());
                TextHelper.copyExtra(activity, "COURS", intent, "COURS");
                intent.putExtra("Encouragement", LectureMainActivity.getEncouragementLevel(activity).toString());
                intent.putExtra("Score", LectureMainActivity.getScore(activity).toString());
                intent.putExtra("TOUT_REPONDU", LectureMainActivity.getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", LectureMainActivity.getPendingText(activity));
                intent.putExtra("NonRepondu1", LectureMainActivity.getUnanswered1(activity));
                intent.putExtra("NonRepondu2", LectureMainActivity.getUnanswered2(activity));
                intent.putExtra("NonRepondu3", LectureMainActivity.getUnanswered3(activity));
                // REQUETE passes the id list that built the current list, alongside the three
                // blank lists, so the next screen receives the round state.
                intent.putExtra("REQUETE", LectureMainActivity.getQuery(activity));
                intent.putExtra("fausseRep", LectureMainActivity.getWrongAnswer(activity));
                intent.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));

            } else if (((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getType().equals("2")) {
                // The type "2", "6", "11" and "3" routes pass fausseRep1, fausseRep2 and
                // condFausseRep but not fausseRep; only the "1"/"23" and "4" routes include it.
                intent = new Intent(activity.getApplicationContext(), SelectionActivity.class);
                intent.putExtra("PASSE_RANG", LectureMainActivity.getQuestionIndex(activity).toString());
                // The launching intent must carry a COURS extra. getExtras() returning null or a
                // missing key ends in a NullPointerException here, unlike the copyExtra path.
                intent.putExtra("COURS", activity.getIntent().getExtras().get("COURS").toString());
                intent.putExtra("Encouragement", LectureMainActivity.getEncouragementLevel(activity).toString());
                intent.putExtra("Score", LectureMainActivity.getScore(activity).toString());
                intent.putExtra("TOUT_REPONDU", LectureMainActivity.getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", LectureMainActivity.getPendingText(activity));
                intent.putExtra("NonRepondu1", LectureMainActivity.getUnanswered1(activity));
                intent.putExtra("NonRepondu2", LectureMainActivity.getUnanswered2(activity));
                intent.putExtra("NonRepondu3", LectureMainActivity.getUnanswered3(activity));
                intent.putExtra("REQUETE", LectureMainActivity.getQuery(activity));
                intent.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));
            } else if (((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getType().equals("6")) {
                intent = new Intent(activity.getApplicationContext(), ImgMainActivity.class);
                intent.putExtra("PASSE_RANG", LectureMainActivity.getQuestionIndex(activity).toString());
                // The image screen takes COURS from the question's own course instead of from the
                // launching intent.
                intent.putExtra("COURS", ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getCourse());
                intent.putExtra("Encouragement", LectureMainActivity.getEncouragementLevel(activity).toString());
                intent.putExtra("Score", LectureMainActivity.getScore(activity).toString());
                intent.putExtra("TOUT_REPONDU", LectureMainActivity.getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", LectureMainActivity.getPendingText(activity));
                intent.putExtra("NonRepondu1", LectureMainActivity.getUnanswered1(activity));
                intent.putExtra("NonRepondu2", LectureMainActivity.getUnanswered2(activity));
                intent.putExtra("NonRepondu3", LectureMainActivity.getUnanswered3(activity));
                intent.putExtra("REQUETE", LectureMainActivity.getQuery(activity));
                intent.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));
            } else if (((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getType().equals("11")) {
                intent = new Intent(activity.getApplicationContext(), ChoixLong.class);
                intent.putExtra("PASSE_RANG", LectureMainActivity.getQuestionIndex(activity).toString());
                // As in the type "2" route, COURS is read straight from the launching intent's
                // extras.
                intent.putExtra("COURS", activity.getIntent().getExtras().get("COURS").toString());
                intent.putExtra("Encouragement", LectureMainActivity.getEncouragementLevel(activity).toString());
                intent.putExtra("Score", LectureMainActivity.getScore(activity).toString());
                intent.putExtra("TOUT_REPONDU", LectureMainActivity.getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", LectureMainActivity.getPendingText(activity));
                intent.putExtra("NonRepondu1", LectureMainActivity.getUnanswered1(activity));
                intent.putExtra("NonRepondu2", LectureMainActivity.getUnanswered2(activity));
                intent.putExtra("NonRepondu3", LectureMainActivity.getUnanswered3(activity));
                intent.putExtra("REQUETE", LectureMainActivity.getQuery(activity));
                intent.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));
                intent.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));

            } else if (((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getType().equals("3")) {
                intent = new Intent(activity.getApplicationContext(), SelectionMultipleActivity.class);
                intent.putExtra("PASSE_RANG", LectureMainActivity.getQuestionIndex(activity).toString());
                intent.putExtra("COURS", activity.getIntent().getExtras().get("COURS").toString());
                intent.putExtra("Encouragement", LectureMainActivity.getEncouragementLevel(activity).toString());
                intent.putExtra("Score", LectureMainActivity.getScore(activity).toString());
                intent.putExtra("TOUT_REPONDU", LectureMainActivity.getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", LectureMainActivity.getPendingText(activity));
                intent.putExtra("NonRepondu1", LectureMainActivity.getUnanswered1(activity));
                intent.putExtra("NonRepondu2", LectureMainActivity.getUnanswered2(activity));
                intent.putExtra("NonRepondu3", LectureMainActivity.getUnanswered3(activity));
                intent.putExtra("REQUETE", LectureMainActivity.getQuery(activity));
                intent.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));

                intent.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));
            } else if (((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getType().equals("4")) {
                // Type "4" opens Voice_QuestionActivity with the same set of extras as the type
                // "1" route.
                intent = new Intent(activity.getApplicationContext(), Voice_QuestionActivity.class);
                intent.putExtra("PASSE_RANG", LectureMainActivity.getQuestionIndex(activity).toString());
                TextHelper.copyExtra(activity, "COURS", intent, "COURS");
                intent.putExtra("Encouragement", LectureMainActivity.getEncouragementLevel(activity).toString());
                intent.putExtra("Score", LectureMainActivity.getScore(activity).toString());
                intent.putExtra("TOUT_REPONDU", LectureMainActivity.getAllAnswered(activity));
                intent.putExtra("QuestionNonRepondu", LectureMainActivity.getPendingText(activity));
                intent.putExtra("NonRepondu1", LectureMainActivity.getUnanswered1(activity));
                intent.putExtra("NonRepondu2", LectureMainActivity.getUnanswered2(activity));
                intent.putExtra("NonRepondu3", LectureMainActivity.getUnanswered3(activity));
                intent.putExtra("REQUETE", LectureMainActivity.getQuery(activity));
                intent.putExtra("fausseRep", LectureMainActivity.getWrongAnswer(activity));
                intent.putExtra("fausseRep1", LectureMainActivity.getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", LectureMainActivity.getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", LectureMainActivity.getWrongAnswerCond(activity));

                intent.putExtra("DISCIPLINE", LectureMainActivity.getDiscipline(activity));
            }

        }
        // Nothing is started for an unknown question type.
        if (intent != null)
            activity.startActivity(intent);


// RÉINITIALISER LES VUES
        // Input is re-enabled only when the lock state is 0. Any other value leaves the field and
        // the check button disabled for the next question.
        LectureMainActivity.getAnswerField(activity).setEnabled(LectureMainActivity.getCounter(activity) == 0);
        LectureMainActivity.getValidateButton(activity).setEnabled(LectureMainActivity.getCounter(activity) == 0);
        // The answer field, correct-answer view and message are emptied so nothing from the graded
        // question carries over to the one shown next.
        LectureMainActivity.getAnswerField(activity).setText("");
        LectureMainActivity.getCorrectAnswerView(activity).setText("");
        LectureMainActivity.getMessageView(activity).setText("");
        // The yes image is hidden again before the next question is shown.
        LectureMainActivity.getYesImage(activity).setVisibility(View.INVISIBLE);

        // DÉFINIR LE TEXTE ET L'ÉTAT DE PRÉSENCE POUR BTN_hint
        if (LectureMainActivity.getQuestionIndex(activity) < activity.questions.size()) {

            // Only when the index points inside the list is the next question shown; an empty list
            // after a reload skips this block and leaves the question view and hint button as they
            // were.
            LectureMainActivity.getQuestionView(activity).setText(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getText() + "\n");
            // Questions with ids 1251 to 1257 or 1266 to 1268, or belonging to one of three fixed
            // course titles, have their text rendered as HTML, and all others show it as plain
            // text; either branch replaces the text set just above.
            if (((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1251
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1252
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1253
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1254
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1255
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1256
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1257

                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1266
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1267
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getId() == 1268

                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getCourse().equals("الموشور القائم و الأسطوانة القائمة: الحجم")
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getCourse().equals("وحدات قياس الحجوم و السعات")
                    || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getCourse().equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")) {

                // Html.fromHtml turns the stored markup into styled text, so tags in these
                // questions are rendered rather than shown literally.
                LectureMainActivity.getQuestionView(activity).setText(Html.fromHtml(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getText()));
            } else {

                LectureMainActivity.getQuestionView(activity).setText(((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getText());
            }


            // The hint button is hidden when the hint is null or blank; the null test comes first,
            // so the trim calls are never reached on a null hint.
            if (((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getHint() == null || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getHint().trim().equals("") || ((Question) TextHelper.currentItem(activity.questions, LectureMainActivity.getQuestionIndex(activity))).getHint().trim().isEmpty())

                LectureMainActivity.getHintButton(activity).setVisibility(View.INVISIBLE);
            else
                LectureMainActivity.getHintButton(activity).setVisibility(View.VISIBLE);

        }

    }
}
