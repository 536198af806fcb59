/*
 * Runs one step of a quiz cycle whose state lives in fields of LectureChoixActivity: the rank
 * passeRang, the question list, a String round counter, the id lists and the request ids. Each
 * click runs in a fixed order. It records the current question's id while passeRang still points
 * at it. It then steps the rank or, at the end of the list, rotates the round and reloads the
 * questions from the database. Next it picks a screen from the question's type, and it resets the
 * choice views last. Opened screens get the same state as extras, so the cycle carries on across
 * activities.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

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
 * Handles the "next" click of the reading choice quiz. It stores the current question's id in
 * the list for the current round. On the last question it rebuilds the question list from
 * the ids gathered in that round. It then opens the screen for the next question's type, or the
 * score screen when no questions remain.
 */
public class LectureChoixNextClickListener implements View.OnClickListener {

    /**
     * The activity whose shared fields (rank, question list, round counter, id lists) this
     * listener reads and rewrites on every click.
     */
    public final LectureChoixActivity activity;
    /**
     * Title view written to only when the next question's type has no screen of its own and is
     * drawn in place.
     */
    public final TextView questionView;

    public LectureChoixNextClickListener(LectureChoixActivity activity,
                                     TextView questionView) {
        this.activity = activity;
        this.questionView = questionView;
    }

    /**
     * Entered with passeRang pointing at the question just shown, and every get(passeRang) below
     * relies on it being inside the list.
     */
    @Override
    public void onClick(View v) {
        /******************************* Page aprreciation****************************************/
        if (activity.questions.size() == 0) {

            // An empty list on entry starts the score screen and nothing below runs.
            Intent reponseIntent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            reponseIntent.putExtra("PASSE_RANG", " passe.toString()");
            // Unlike the later score branch, which sends fixed text, COURS here is passed on
            // through TextHelper.copyExtra from the activity's side.
            TextHelper.copyExtra(activity, "COURS", reponseIntent, "COURS");

            // Encouragement and score are turned into Strings with toString, so both must be
            // non-null when a click reaches this branch.
            reponseIntent.putExtra("Encouragement", activity.encouragement.toString());
            reponseIntent.putExtra("Score", activity.score.toString());
            // The round counter is sent as it stands, since no round change has run before this
            // return.
            reponseIntent.putExtra("TOUT_REPONDU", LectureChoixActivity.getAllAnswered(activity));
            reponseIntent.putExtra("fausseRep1", LectureChoixActivity.getWrongAnswer1(activity));
            reponseIntent.putExtra("fausseRep2", LectureChoixActivity.getWrongAnswer2(activity));
            reponseIntent.putExtra("condFausseRep", LectureChoixActivity.getWrongAnswerCondition(activity));

            reponseIntent.putExtra("DISCIPLINE", LectureChoixActivity.getDiscipline(activity));
            reponseIntent.putExtra("condFausseRep", LectureChoixActivity.getWrongAnswerCondition(activity));
            reponseIntent.putExtra("Lecture", "Lecture");
            activity.startActivity(reponseIntent);
            return;
        }
/****************************nombre de rep possible + n mauvaise réponses********************************************/
        if (activity.questions.size() > 0) {

            // Recording happens only while the question index is 0. The index is reset to 0 at the
            // end of every click, so the current question is recorded at most once per click.
            if (LectureChoixActivity.getQuestionIndex(activity) == 0) {
                // The round counter is a String. "0" and "3" fill list 1, "1" fills list 2, "2"
                // fills list 3 and "4" fills list 5. An empty list takes the bare id.
                // Otherwise the list plus a comma goes to TextHelper.appendId, so values build up
                // comma-separated, as the id in(...) query below needs.
                if (LectureChoixActivity.getAllAnswered(activity).equals("0")) {

                    // passeRang still points at the question just answered because it only moves
                    // further down, so moving this recording block below the rank change would
                    // store the wrong id.
                    if (!LectureChoixActivity.getUnanswered1(activity).isEmpty()) {
                        LectureChoixActivity.setUnanswered1(activity, TextHelper.appendId(activity.questions.get(activity.passeRang), new StringBuilder().append(LectureChoixActivity.getUnanswered1(activity)).append(",")));
                    } else {
                        // An empty list takes just the id, for example "7", so the list never
                        // starts with a comma, and the next id goes through appendId with the
                        // builder "7,".
                        LectureChoixActivity.setUnanswered1(activity, String.valueOf(activity.questions.get(activity.passeRang).getId()));
                    }
                } else if (LectureChoixActivity.getAllAnswered(activity).equals("1")) {

                    // Here the empty case is tested first, the reverse of the list 1 branch, with
                    // the same outcome.
                    if (LectureChoixActivity.getUnanswered2(activity).isEmpty()) {

                        LectureChoixActivity.setUnanswered2(activity, String.valueOf(activity.questions.get(activity.passeRang).getId()));
                    } else {
                        LectureChoixActivity.setUnanswered2(activity, TextHelper.appendId(activity.questions.get(activity.passeRang), new StringBuilder().append(LectureChoixActivity.getUnanswered2(activity)).append(",")));
                    }
                } else if (LectureChoixActivity.getAllAnswered(activity).equals("2")) {

                    if (LectureChoixActivity.getUnanswered3(activity).isEmpty()) {

                        LectureChoixActivity.setUnanswered3(activity, String.valueOf(activity.questions.get(activity.passeRang).getId()));
                    } else   {
                        LectureChoixActivity.setUnanswered3(activity, TextHelper.appendId(activity.questions.get(activity.passeRang), new StringBuilder().append(LectureChoixActivity.getUnanswered3(activity)).append(",")));
                    }

                } else if (LectureChoixActivity.getAllAnswered(activity).equals("3")) {
                    // List 1 is emptied on the move into round "3", so ids written during round
                    // "3" never mix with those kept from round "0".
                    if (!LectureChoixActivity.getUnanswered1(activity).isEmpty()) {
                        LectureChoixActivity.setUnanswered1(activity, TextHelper.appendId(activity.questions.get(activity.passeRang), new StringBuilder().append(LectureChoixActivity.getUnanswered1(activity)).append(",")));
                    } else {
                        LectureChoixActivity.setUnanswered1(activity, String.valueOf(activity.questions.get(activity.passeRang).getId()));
                    }
                } else if (LectureChoixActivity.getAllAnswered(activity).equals("4")) {
                    // No branch below ever sets the counter to "4", so list 5 fills only when the
                    // counter already held "4" as the click came in.
                    if (LectureChoixActivity.getUnanswered5(activity).isEmpty()) {
                        LectureChoixActivity.setUnanswered5(activity, String.valueOf(activity.questions.get(activity.passeRang).getId()));
                    } else {
                        LectureChoixActivity.setUnanswered5(activity, TextHelper.appendId(activity.questions.get(activity.passeRang), new StringBuilder().append(LectureChoixActivity.getUnanswered5(activity)).append(",")));
                    }
                }
            }
        }
/****************************QUAND ON ATTEINT LE DERNIER ELEMENT DE LA LISTE LE RANG PASSE==0*****************************************/
        if (activity.passeRang + 1 == activity.questions.size()) {
            // On the last question the rank wraps to 0. The request ids are then rebuilt from the
            // list of the round just ended, before the question list is reloaded from them.
            activity.passeRang = 0;
            // Cleared first so the reload query holds ids from one list only.
            LectureChoixActivity.setRequestIds(activity, "");
            // Rounds rotate "0" → "1", "1" → "2", "2" → "3", "3" → "1". Each move clears the other
            // lists and takes its ids from the list filled during the round that just ended. A
            // counter of "4" matches no branch, so the ids stay empty.
            if (!LectureChoixActivity.getAllAnswered(activity).equals("0")) {
                // Whichever branch runs, the request ids are then spliced into "select * from
                // lesquestions where id in(...)", so they must be comma-separated numeric ids.
                // List 2 holding "4,9" gives in(4,9). The result replaces the question list, and
                // because passeRang is already 0 the next question is its first row.
                if (LectureChoixActivity.getAllAnswered(activity).equals("1")) {
                    // Moving to round "2": lists 1 and 3 are emptied for the new pass, and list 2
                    // supplies the ids.
                    LectureChoixActivity.setAllAnswered(activity, "2");
                    LectureChoixActivity.setUnanswered1(activity, "");

                    LectureChoixActivity.setUnanswered3(activity, "");
                    // The request ids were cleared just before, so appending list 2 here and
                    // copying the empty list 2 in the else both leave the ids equal to list 2.
                    if (!LectureChoixActivity.getUnanswered2(activity).isEmpty()) {

                        LectureChoixActivity.setRequestIds(activity, LectureChoixActivity.getRequestIds(activity) + LectureChoixActivity.getUnanswered2(activity));

                        // Diagnostic output only. It prints the ids, the counter and the lists
                        // before the reload, so the sizes shown are those of the round that just
                        // ended.
                        System.out.println("***************************************************************************** :");
                        System.out.println(TextHelper.newBuilder("Requete :").append(LectureChoixActivity.getRequestIds(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureChoixActivity.getAllAnswered(activity)).toString());
                        TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :"), System.out);
                        System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureChoixActivity.getUnanswered1(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(LectureChoixActivity.getUnanswered2(activity)).toString());
                        System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(LectureChoixActivity.getUnanswered3(activity)).toString());
                        TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                        System.out.println("PASSE :" + activity.passeRang);

                        System.out.println("***************************************************************************** :");
                    } else {
                        LectureChoixActivity.setRequestIds(activity, LectureChoixActivity.getUnanswered2(activity));
                    }
                } else if (LectureChoixActivity.getAllAnswered(activity).equals("2")) {
                    // Moving to round "3": lists 1 and 2 are emptied, and list 3 supplies the ids.
                    LectureChoixActivity.setAllAnswered(activity, "3");
                    LectureChoixActivity.setUnanswered1(activity, "");
                    LectureChoixActivity.setUnanswered2(activity, "");

                    // Same pattern as the move to round "2": with the ids cleared beforehand, both
                    // branches leave them equal to list 3.
                    if (LectureChoixActivity.getUnanswered3(activity).isEmpty()) {
                        LectureChoixActivity.setRequestIds(activity, LectureChoixActivity.getUnanswered3(activity));
                    } else {
                        LectureChoixActivity.setRequestIds(activity, LectureChoixActivity.getRequestIds(activity) + LectureChoixActivity.getUnanswered3(activity));
                    }
                    // Printed before the reload, so the size lines report the list of the round
                    // that just ended, not the one about to load.
                    System.out.println("***************************************************************************** :");
                    System.out.println(TextHelper.newBuilder("Requete :").append(LectureChoixActivity.getRequestIds(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureChoixActivity.getAllAnswered(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureChoixActivity.getUnanswered1(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(LectureChoixActivity.getUnanswered2(activity)).toString());
                    System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(LectureChoixActivity.getUnanswered3(activity)).toString());
                    TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                    TextHelper.printValue(TextHelper.newBuilder("PASSE :"), activity.passeRang, System.out);
                    System.out.println(TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :").append(activity.questions.size()).toString());
                    System.out.println("***************************************************************************** :");
                } else if (LectureChoixActivity.getAllAnswered(activity).equals("3")) {
                    // Moving back to round "1": lists 2 and 3 are emptied, and list 1, filled
                    // during round "3", supplies the ids.
                    LectureChoixActivity.setAllAnswered(activity, "1");
                    // List 1 is kept because it holds the ids gathered during round "3" and is
                    // about to supply the reload.
                    LectureChoixActivity.setUnanswered2(activity, "");

                    LectureChoixActivity.setUnanswered3(activity, "");
                    // As in the other moves, the ids were cleared above, so both branches leave
                    // them equal to list 1.
                    if (LectureChoixActivity.getUnanswered1(activity).isEmpty()) {
                        LectureChoixActivity.setRequestIds(activity, LectureChoixActivity.getUnanswered1(activity));
                    } else {
                        LectureChoixActivity.setRequestIds(activity, LectureChoixActivity.getRequestIds(activity) + LectureChoixActivity.getUnanswered1(activity));
                    }
                }


            } else {
                // Round "0" is followed by round "1". List 1, filled during round "0", is kept and
                // supplies the ids, while lists 2 and 3 are emptied for the new pass.
                LectureChoixActivity.setAllAnswered(activity, "1");//c'est la compteur des fausses réponses
                LectureChoixActivity.setUnanswered2(activity, "");
                LectureChoixActivity.setUnanswered3(activity, "");
                // Both branches again leave the request ids equal to list 1, because they were
                // cleared before this choice.
                if (LectureChoixActivity.getUnanswered1(activity).isEmpty()) {
                    LectureChoixActivity.setRequestIds(activity, LectureChoixActivity.getUnanswered1(activity));

                } else {
                    LectureChoixActivity.setRequestIds(activity, LectureChoixActivity.getRequestIds(activity) + LectureChoixActivity.getUnanswered1(activity));
                }

                // Diagnostic printing only, done before the reload, so sizes refer to the old
                // list.
                System.out.println("***************************************************************************** :");
                TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :"), System.out);
                System.out.println(TextHelper.newBuilder("Requete :").append(LectureChoixActivity.getRequestIds(activity)).toString());
                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureChoixActivity.getAllAnswered(activity)).toString());
                System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(LectureChoixActivity.getUnanswered1(activity)).toString());
                System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(LectureChoixActivity.getUnanswered2(activity)).toString());
                System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(LectureChoixActivity.getUnanswered3(activity)).toString());
                TextHelper.printSize(activity.questions, TextHelper.newBuilder("SIZE :"), System.out);
                System.out.println("PASSE :" + activity.passeRang);
                System.out.println("***************************************************************************** :");
            }
// récupérer les questions non repondues, à partir des ids enregistrés
            activity.questions = activity.questionRepository.getQuestionsBySql(TextHelper.newBuilder("select * from lesquestions where id in(").append(LectureChoixActivity.getRequestIds(activity)).append(")").toString());
        } else {
            // Not the last question, so step to the next one in the same list.
            activity.passeRang = TextHelper.add(activity.passeRang, 1);
        }

        // After a plain step the list is unchanged and was already non-empty, so this branch fires
        // only when the reload at the end of a round found no rows.
        if (activity.questions.size() == 0) {

            // No questions left, so the score screen gets the session totals and the round
            // counter.
            Intent reponseIntent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
            reponseIntent.putExtra("PASSE_RANG", " passe.toString()");
            // COURS is fixed text here, because there is no question left to take a course from.
            reponseIntent.putExtra("COURS", "Prudence, prudence !!");
            reponseIntent.putExtra("Encouragement", activity.encouragement.toString());
            reponseIntent.putExtra("Score", activity.score.toString());
            // When the last question was reached, this counter already holds the rotated value,
            // for example "2" after round "1" ended with nothing left to reload.
            reponseIntent.putExtra("TOUT_REPONDU", LectureChoixActivity.getAllAnswered(activity));
            reponseIntent.putExtra("fausseRep1", LectureChoixActivity.getWrongAnswer1(activity));
            reponseIntent.putExtra("fausseRep2", LectureChoixActivity.getWrongAnswer2(activity));
            reponseIntent.putExtra("condFausseRep", LectureChoixActivity.getWrongAnswerCondition(activity));

            reponseIntent.putExtra("DISCIPLINE", LectureChoixActivity.getDiscipline(activity));

            reponseIntent.putExtra("Lecture", "Lecture");
            activity.startActivity(reponseIntent);


        } else {

            // Always true in this else, since the empty case was handled just above.
            if (activity.questions.size() > 0) {
                // stays null when the question is shown in place instead of opening a screen
                Intent i = null;
                // The question type String picks the screen, and types "1" and "23" both reopen
                // this activity. Any other type leaves the intent null and is drawn in place.
                if (activity.questions.get(activity.passeRang).getType().equals("0")) {

                    i = new Intent(activity.getApplicationContext(), LectureMainActivity.class);
                    // Only here the rank goes as passeRang itself rather than as its String, so
                    // the receiving screen has to read it with the matching type.
                    i.putExtra("PASSE_RANG", activity.passeRang);

                } else if (activity.questions.get(activity.passeRang).getType().equals("1")) {

                    // A new instance of this activity is started with a fresh intent. This click
                    // still goes on to reset the current instance's views below.
                    i = new Intent(activity.getApplicationContext(), LectureChoixActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("2")) {

                    i = new Intent(activity.getApplicationContext(), SelectionActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("11")) {

                    // Types are compared as whole Strings, so "11" and "23" never match the "1" or
                    // "2" branches, and the order of these branches does not change which one is
                    // taken.
                    i = new Intent(activity.getApplicationContext(), ChoixLong.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("3")) {

                    i = new Intent(activity.getApplicationContext(), SelectionMultipleActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("4")) {

                    i = new Intent(activity.getApplicationContext(), Voice_QuestionActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("6")) {

                    i = new Intent(activity.getApplicationContext(), ImgMainActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else if (activity.questions.get(activity.passeRang).getType().equals("23")) {

                    // "23" sends the same extras to this activity as type "1" does.
                    i = new Intent(activity.getApplicationContext(), LectureChoixActivity.class);
                    i.putExtra("PASSE_RANG", activity.passeRang.toString());

                } else {
                    // Unlisted types reuse this activity's own title and choice views instead of
                    // opening a screen.
                    if (activity.passeRang < activity.questions.size() || activity.questions.get(activity.passeRang).getType().equals("1")) {

                        // The question text gets a trailing newline, and this block writes into
                        // the current activity's views, which the resets below then adjust.
                        questionView.setText(activity.questions.get(activity.passeRang).getText() + "\n");

                        // Choices are shown with every "xx" removed.
                        LectureChoixActivity.getChoice1Text(activity).setText(activity.questions.get(activity.passeRang).getChoice1().replace("xx", ""));
                        LectureChoixActivity.getChoice2Text(activity).setText(activity.questions.get(activity.passeRang).getChoice2().replace("xx", ""));
                        LectureChoixActivity.getChoice3Text(activity).setText(activity.questions.get(activity.passeRang).getChoice3().replace("xx", ""));

                        if (activity.questions.get(activity.passeRang).getHint() != null) {
                            activity.questions.get(activity.passeRang).getHint().trim().equals("");
                        }
                    }
                }
                // Every opened screen gets the round state (counter, the three lists and the
                // request ids) so the same cycle can continue there.
                if (i != null) {
                    // COURS comes from the question being opened, and the other extras come from
                    // the activity.
                    i.putExtra("COURS", activity.questions.get(activity.passeRang).getCourse());
                    i.putExtra("Encouragement", activity.encouragement.toString());
                    i.putExtra("Score", activity.score.toString());

                    i.putExtra("TOUT_REPONDU", LectureChoixActivity.getAllAnswered(activity));
                    i.putExtra("QuestionNonRepondu", LectureChoixActivity.getPendingText(activity));
                    // Lists 1 to 3 go along with the intent, but list 5 is not sent.
                    i.putExtra("NonRepondu1", LectureChoixActivity.getUnanswered1(activity));
                    i.putExtra("NonRepondu2", LectureChoixActivity.getUnanswered2(activity));
                    i.putExtra("NonRepondu3", LectureChoixActivity.getUnanswered3(activity));
                    // The ids used for the last reload, for example "4,9", travel with the round
                    // so the next screen holds the same request ids.
                    i.putExtra("REQUETE", LectureChoixActivity.getRequestIds(activity));

                    i.putExtra("fausseRep1", LectureChoixActivity.getWrongAnswer1(activity));
                    i.putExtra("fausseRep2", LectureChoixActivity.getWrongAnswer2(activity));
                    i.putExtra("condFausseRep", LectureChoixActivity.getWrongAnswerCondition(activity));

                    i.putExtra("DISCIPLINE", LectureChoixActivity.getDiscipline(activity));

                    // startActivity returns at once, so the view resets after this block still run
                    // on the current activity.
                    activity.startActivity(i);
                }
            }

        }


/********************************************************************************************/
/**************************Remettre all back a zero et choice3 en Invisible**************/
/******************************************************************************************/
        LectureChoixActivity.getChoice1Text(activity).setBackgroundColor(Color.WHITE);
        LectureChoixActivity.getChoice2Text(activity).setBackgroundColor(Color.WHITE);
        LectureChoixActivity.getChoice3Text(activity).setBackgroundColor(Color.WHITE);
        // The answer feedback is cleared and the three choice marks hidden. These resets run on
        // every path past the early return, even after another screen or the score screen was
        // started.
        LectureChoixActivity.getCorrectAnswerText(activity).setText("");

        // INVISIBLE keeps each mark's layout space, so the choices do not shift when a mark is
        // later shown.
        LectureChoixActivity.getImageChoice1(activity).setVisibility(View.INVISIBLE);
        LectureChoixActivity.getImageChoice2(activity).setVisibility(View.INVISIBLE);
        LectureChoixActivity.getImageChoice3(activity).setVisibility(View.INVISIBLE);

        // Resetting to 0 turns recording back on at the top of the next click.
        LectureChoixActivity.setQuestionIndex(activity, 0);
        // This reads the third choice's current text. The in-place drawing above may have just set
        // it, but after a new screen was started it still holds the previous question's choice.
        // The third choice and the choice-2 label are always hidden or shown together.
        if (LectureChoixActivity.getChoice3Text(activity).getText().toString().trim().isEmpty()) {

            LectureChoixActivity.getChoice3Text(activity).setVisibility(View.INVISIBLE);
            LectureChoixActivity.getChoice2Label(activity).setVisibility(View.INVISIBLE);

        } else {
            LectureChoixActivity.getChoice3Text(activity).setVisibility(View.VISIBLE);
            LectureChoixActivity.getChoice2Label(activity).setVisibility(View.VISIBLE);
        }
        // This check runs after the one above, so an empty third choice always ends up GONE rather
        // than INVISIBLE and gives up its layout space.
        if (LectureChoixActivity.getChoice3Text(activity).getText().toString().trim().isEmpty()) {

            // GONE is applied to the label together with the third choice, so both drop out of the
            // layout instead of only turning blank.
            LectureChoixActivity.getChoice3Text(activity).setVisibility(View.GONE);
            LectureChoixActivity.getChoice2Label(activity).setVisibility(View.GONE);
        } else {
            LectureChoixActivity.getChoice3Text(activity).setVisibility(View.VISIBLE);
            LectureChoixActivity.getChoice2Label(activity).setVisibility(View.VISIBLE);
        }

    }
}
