/*
 * Handles a click on the next-question control of a ChoixLong screen. It records the shown
 * question as unanswered when needed, then moves the question index forward or wraps it. It then
 * does one of three things: opens the activity for the next question's type, opens a score or
 * information screen, or refills this screen in place. All state lives on the ChoixLong activity
 * (questionIndex, questions, the phase string from getAllAnswered, four unanswered-id lists and
 * the request query), and the listener reads and writes it through static accessors. The miss is
 * recorded before the wrap, so the last question of a round joins the list the next phase replays.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.Myinformations;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

/**
 * Écouteur de l'événement "clic sur le bouton 'question suivante'".
 */
public class NextQuestionListener implements View.OnClickListener {
    /**
     * Receives the question text only on the in-place display path, when the next question's type
     * matches none of the codes that open another activity.
     */
    public final TextView questionView;
    /**
     * The listener reads and rewrites questionIndex and questions on this activity directly and keeps no state
     * of its own.
     */
    public final ChoixLong choixLong;

    /**
     * Both references are stored as given. choixLong is dereferenced on every click path and
     * questionView on the in-place path, so neither may be null when a click arrives.
     */
    public NextQuestionListener(ChoixLong choixLong, TextView questionView){
        this.choixLong = choixLong;
        this.questionView = questionView;
    }

    /**
     * Each path ends in a startActivity call, an in-place refresh, or both. The reset block at the
     * end also runs after startActivity, because starting an activity does not end this method.
     * Only the early empty-list return skips that reset.
     */
    @Override
    public void onClick(View v) {

        // On the third question (questionIndex 2) with Connected equal to "Non", Myinformations opens
        // instead and nothing below runs, so the skipped question is not recorded and the UI is
        // not reset. getConnected must not return null here, since equals is called on it.
        if((choixLong.questionIndex.intValue() == 2 && ChoixLong.getConnected(choixLong).equals("Non")) ||
                (choixLong.questionIndex.intValue() == 2 && ChoixLong.getConnected(choixLong) == "Non")){
            // The information screen receives the incoming COURS, score, encouragement, phase
            // string, wrong-answer data, discipline and connection value. It receives no question
            // index and no unanswered lists, because this path reads no question.
            Intent intent = new Intent(choixLong.getApplicationContext(), Myinformations.class);
            intent.putExtra("PASSE_RANG", " passe.toString()");
            // COURS is copied from the intent that opened this activity, unlike the per-type
            // intents below, which take it from the next question.
            intent.putExtra("COURS", choixLong.getIntent().getStringExtra("COURS"));
            intent.putExtra("Encouragement", choixLong.encouragement.toString());
            intent.putExtra("Score", choixLong.score.toString());
            // TOUT_REPONDU carries the current phase string, so the receiving screen sees which
            // replay phase the quiz is in.
            intent.putExtra("TOUT_REPONDU", ChoixLong.getAllAnswered(choixLong));
            intent.putExtra("fausseRep1", ChoixLong.getWrongAnswer1(choixLong));
            intent.putExtra("fausseRep2", ChoixLong.getWrongAnswer2(choixLong));
            intent.putExtra("condFausseRep", ChoixLong.getWrongAnswerFlag(choixLong));
            intent.putExtra("DISCIPLINE", ChoixLong.getDiscipline(choixLong));
            intent.putExtra("condFausseRep", ChoixLong.getWrongAnswerFlag(choixLong));
            intent.putExtra("Connected", ChoixLong.getConnected(choixLong));
            // Starting the activity does not change questionIndex, the lists or the phase, and the
            // method ends right after this call.
            choixLong.startActivity(intent);
        }
        else{
            // An empty question list at entry opens the score screen and nothing below runs.
            if (choixLong.questions.size()==0){
                /*** pour voire le score ***/
                Intent intent1 = new Intent(choixLong.getApplicationContext(), ScoreActivity.class);
                // The score screen gets the same set of extras as the information screen above.
                // Here they are read before any miss is recorded or the index moves.
                intent1.putExtra("PASSE_RANG", " passe.toString()");
                intent1.putExtra("COURS", choixLong.getIntent().getStringExtra("COURS"));
                intent1.putExtra("Encouragement", choixLong.encouragement.toString());
                intent1.putExtra("Score", choixLong.score.toString());
                intent1.putExtra("TOUT_REPONDU", ChoixLong.getAllAnswered(choixLong));
                intent1.putExtra("fausseRep1", ChoixLong.getWrongAnswer1(choixLong));
                intent1.putExtra("fausseRep2", ChoixLong.getWrongAnswer2(choixLong));
                intent1.putExtra("condFausseRep", ChoixLong.getWrongAnswerFlag(choixLong));
                intent1.putExtra("DISCIPLINE", ChoixLong.getDiscipline(choixLong));
                intent1.putExtra("condFausseRep", ChoixLong.getWrongAnswerFlag(choixLong));
                intent1.putExtra("Connected", ChoixLong.getConnected(choixLong));
                choixLong.startActivity(intent1);
                // This return skips the answered-flag clear and the UI reset at the bottom, so the
                // screen keeps its current colours, ticks and feedback text.
                return;
            }
            // A question left unanswered (flag 0) has its id appended to the list for the current
            // phase: phases "0" and "3" feed list 1, "1" list 2, "2" list 3, "4" list 4. Ids are
            // comma-joined, e.g. "" then "12" then "12,15". questionIndex must be a valid index into questions
            // here.
            if (choixLong.questions.size()>0 && ChoixLong.getAnsweredFlag(choixLong).intValue()==0)
            {
                /* Mémoriser la question restée sans réponse selon la phase en cours */
                if (ChoixLong.getAllAnswered(choixLong).equals("0")) {
                    // The isEmpty test keeps a leading comma out of the list. That matters because
                    // the list is later spliced into an SQL IN clause, where "12,15" is valid but
                    // ",12,15" would not be.
                    if(!ChoixLong.getUnanswered1(choixLong).isEmpty()){
                        ChoixLong.setUnanswered1(choixLong, ChoixLong.getUnanswered1(choixLong) + "," +
                                choixLong.questions.get(choixLong.questionIndex.intValue()).getId() + "");
                    }
                    else{
                        ChoixLong.setUnanswered1(choixLong, choixLong.questions.get(choixLong.questionIndex.intValue()).getId() + "");
                    }
                }
                else if (ChoixLong.getAllAnswered(choixLong).equals("1")) {
                    // Phase "1" writes to list 2. The test is written the other way round from
                    // phase "0", but it still yields "id" for an empty list and "list,id"
                    // otherwise.
                    if (ChoixLong.getUnanswered2(choixLong).isEmpty()){
                        ChoixLong.setUnanswered2(choixLong, choixLong.questions.get(choixLong.questionIndex.intValue()).getId() + "");
                    }else {
                        // Concatenating the id onto a String converts it to text, so no + "" is
                        // needed for the result to be comma-joined.
                        ChoixLong.setUnanswered2(choixLong, ChoixLong.getUnanswered2(choixLong) + "," + choixLong.questions.get(choixLong.questionIndex.intValue()).getId());
                    }
                }
                else if (ChoixLong.getAllAnswered(choixLong).equals("2")) {
                    if (ChoixLong.getUnanswered3(choixLong).isEmpty()){
                        ChoixLong.setUnanswered3(choixLong, choixLong.questions.get(choixLong.questionIndex.intValue()).getId() + "");
                    }
                    else {
                        ChoixLong.setUnanswered3(choixLong, ChoixLong.getUnanswered3(choixLong) + "," + choixLong.questions.get(choixLong.questionIndex.intValue()).getId());
                    }
                }
                else if (ChoixLong.getAllAnswered(choixLong).equals("3")) {
                    {
                        // Phase "3" writes into list 1, the same list phase "0" uses. This works
                        // because the wrap below takes phase "3" to phase "1", which replays list
                        // 1.
                        if (!ChoixLong.getUnanswered1(choixLong).isEmpty()){
                            ChoixLong.setUnanswered1(choixLong, ChoixLong.getUnanswered1(choixLong) + "," + choixLong.questions.get(choixLong.questionIndex.intValue()).getId());
                        }else {
                            ChoixLong.setUnanswered1(choixLong, choixLong.questions.get(choixLong.questionIndex.intValue()).getId() + "");
                        }
                    }
                }
                else if (ChoixLong.getAllAnswered(choixLong).equals("4")) {
                    {
                        // Phase "4" fills list 4, and no wrap branch below reads or clears that
                        // list.
                        if (ChoixLong.getUnanswered4(choixLong).isEmpty()){
                            ChoixLong.setUnanswered4(choixLong, choixLong.questions.get(choixLong.questionIndex.intValue()).getId() + "");
                        }
                        else {
                            ChoixLong.setUnanswered4(choixLong, ChoixLong.getUnanswered4(choixLong) + "," + choixLong.questions.get(choixLong.questionIndex.intValue()).getId());
                        }
                    }
                }
            }
            // After the last question of a round (e.g. size 5, questionIndex 4) questionIndex wraps to 0 and the
            // round is rebuilt from ids collected earlier. Phases cycle 0 → 1 → 2 → 3 → 1. Each
            // new phase replays one list and empties the list its own misses will go into. Phase
            // "4" has no transition here.
            if ((choixLong.questionIndex.intValue() + 1) == choixLong.questions.size()) {
                // The rebuilt round restarts at its first row, so index 0 must be valid for the
                // list loaded at the end of this block.
                choixLong.questionIndex = (0);
                // The query is emptied first so that each branch below produces exactly one list's
                // ids. For example, phase "0" with list 1 "12,15" turns "" into "12,15".
                ChoixLong.setRequestQuery(choixLong, "");
                /* Priorité nonRepondu1 */
                if (ChoixLong.getAllAnswered(choixLong).equals("0")) {
                    // Phase "0" moves to "1". Lists 2 and 3 are emptied because misses in phase
                    // "1" go into list 2, and list 1 is kept as the ids to replay.
                    ChoixLong.setAllAnswered(choixLong, "1");
                    ChoixLong.setUnanswered2(choixLong, "");
                    ChoixLong.setUnanswered3(choixLong, "");
                    // Because the query was just set to "", both branches give list 1's text: ""
                    // when the list is empty, otherwise "" plus the list.
                    if(ChoixLong.getUnanswered1(choixLong).isEmpty()){ ChoixLong.setRequestQuery(choixLong, ChoixLong.getUnanswered1(choixLong)); }
                    else{ ChoixLong.setRequestQuery(choixLong, ChoixLong.getRequestQuery(choixLong) + ChoixLong.getUnanswered1(choixLong)); }
                    // These prints only write to standard output and change no quiz state. The
                    // same holds for the other print blocks in the later branches.
                    System.out.println("***************************************************************************** :");
                    System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + choixLong.questions.size());
                    System.out.println("Requete :" + ChoixLong.getRequestQuery(choixLong));
                    System.out.println("nonRepondu1 :" + ChoixLong.getAllAnswered(choixLong));
                    System.out.println("nonRepondu1 :" + ChoixLong.getUnanswered1(choixLong));
                    System.out.println("nonRepondu2 :" + ChoixLong.getUnanswered2(choixLong));
                    System.out.println("nonRepondu3 :" + ChoixLong.getUnanswered3(choixLong));
                    System.out.println("SIZE :" + choixLong.questions.size());
                    System.out.println("PASSE :" + choixLong.questionIndex);
                    System.out.println("***************************************************************************** :");
                }
                /* Priorité nonRepondu2 */
                else if (ChoixLong.getAllAnswered(choixLong).equals("1")) {
                    // Phase "1" moves to "2". Lists 1 and 3 are emptied, and list 2, filled during
                    // phase "1", becomes the replay set.
                    ChoixLong.setAllAnswered(choixLong, "2");
                    ChoixLong.setUnanswered1(choixLong, "");
                    ChoixLong.setUnanswered3(choixLong, "");
                    // This branch prints the trace only when list 2 has ids. Either way the query
                    // ends up equal to list 2's text.
                    if(!ChoixLong.getUnanswered2(choixLong).isEmpty()){
                        ChoixLong.setRequestQuery(choixLong, ChoixLong.getRequestQuery(choixLong) + ChoixLong.getUnanswered2(choixLong));
                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" + ChoixLong.getRequestQuery(choixLong));
                        System.out.println("nonRepondu1 :" + ChoixLong.getAllAnswered(choixLong));
                        System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + choixLong.questions.size());
                        System.out.println("nonRepondu1 :" + ChoixLong.getUnanswered1(choixLong));
                        System.out.println("nonRepondu2 :" + ChoixLong.getUnanswered2(choixLong));
                        System.out.println("nonRepondu3 :" + ChoixLong.getUnanswered3(choixLong));
                        System.out.println("SIZE :" + choixLong.questions.size());
                        System.out.println("PASSE :" + choixLong.questionIndex);
                        System.out.println("***************************************************************************** :");}
                    else
                        ChoixLong.setRequestQuery(choixLong, ChoixLong.getUnanswered2(choixLong));
                }
                /* Priorité nonRepondu3 */
                else if (ChoixLong.getAllAnswered(choixLong).equals("2")) {
                    // Phase "2" moves to "3". Lists 1 and 2 are emptied and list 3 is replayed.
                    // Misses in phase "3" then go into list 1, which is empty at this point.
                    ChoixLong.setAllAnswered(choixLong, "3");
                    ChoixLong.setUnanswered1(choixLong, "");
                    ChoixLong.setUnanswered2(choixLong, "");
                    if (!ChoixLong.getUnanswered3(choixLong).isEmpty())
                        ChoixLong.setRequestQuery(choixLong, ChoixLong.getRequestQuery(choixLong) + ChoixLong.getUnanswered3(choixLong));
                    else
                        ChoixLong.setRequestQuery(choixLong, ChoixLong.getUnanswered3(choixLong));
                    System.out.println("***************************************************************************** :");
                    System.out.println("Requete :" + ChoixLong.getRequestQuery(choixLong));
                    System.out.println("nonRepondu1 :" + ChoixLong.getAllAnswered(choixLong));
                    System.out.println("nonRepondu1 :" + ChoixLong.getUnanswered1(choixLong));
                    System.out.println("nonRepondu2 :" + ChoixLong.getUnanswered2(choixLong));
                    System.out.println("nonRepondu3 :" + ChoixLong.getUnanswered3(choixLong));
                    System.out.println("SIZE :" + choixLong.questions.size());
                    System.out.println("PASSE :" + choixLong.questionIndex);
                    System.out.println("SIZZZZZZZZZZZZe   APPPPPPPPRES :" + choixLong.questions.size());
                    System.out.println("***************************************************************************** :");
                }
                /* Retour à nonRepondu1 */
                else if (ChoixLong.getAllAnswered(choixLong).equals("3")) {
                    {
                        // Phase "3" moves back to "1" with the same clearing as the step from "0".
                        // The phases keep cycling 1, 2, 3 and back to 1 for as long as each round
                        // has misses.
                        ChoixLong.setAllAnswered(choixLong, "1");
                        ChoixLong.setUnanswered2(choixLong, "");
                        ChoixLong.setUnanswered3(choixLong, "");
                        if (ChoixLong.getUnanswered1(choixLong).isEmpty())
                            ChoixLong.setRequestQuery(choixLong, ChoixLong.getUnanswered1(choixLong));
                        else
                            ChoixLong.setRequestQuery(choixLong, ChoixLong.getRequestQuery(choixLong) + ChoixLong.getUnanswered1(choixLong));
                    }
                }
                // The id string is spliced as is into the IN clause, for example "12,15" gives
                // "... where id in(12,15)". The result replaces questions, and index 0 then points
                // at its first row.
                choixLong.questions = choixLong.database.getQuestionsBySql("select * from lesquestions where id in(" + ChoixLong.getRequestQuery(choixLong) + ")");
            } else {
                // This is not the last question of the round, so the index moves by one. For
                // example, size 5 and index 2 gives 3.
                choixLong.questionIndex = choixLong.questionIndex + 1;
            }
            // Only a rebuild can make the list empty at this point, because the check at the top
            // already returned on an empty list. Unlike that earlier check, this one falls through
            // to the reset below.
            if (choixLong.questions.size()==0){
                /*** pour voire le score ***/
                Intent intent1 = new Intent(choixLong.getApplicationContext(), ScoreActivity.class);
                // The score screen receives the state as it stands after the wrap, so TOUT_REPONDU
                // already holds the new phase.
                intent1.putExtra("PASSE_RANG", " passe.toString()");
                intent1.putExtra("COURS", choixLong.getIntent().getStringExtra("COURS"));
                intent1.putExtra("Encouragement", choixLong.encouragement.toString());
                intent1.putExtra("Score", choixLong.score.toString());
                intent1.putExtra("TOUT_REPONDU", ChoixLong.getAllAnswered(choixLong));
                intent1.putExtra("fausseRep1", ChoixLong.getWrongAnswer1(choixLong));
                intent1.putExtra("fausseRep2", ChoixLong.getWrongAnswer2(choixLong));
                intent1.putExtra("condFausseRep", ChoixLong.getWrongAnswerFlag(choixLong));
                intent1.putExtra("DISCIPLINE", ChoixLong.getDiscipline(choixLong));
                intent1.putExtra("Connected", ChoixLong.getConnected(choixLong));
                choixLong.startActivity(intent1);
            }
            else if (choixLong.questions.size()>0) {
                // The intent stays null when the type string matches none of the codes below. In
                // that case the question is drawn on this screen and no activity is started.
                Intent intent = null;
                // The next question's type string chooses the target screen. Type "11" opens a
                // fresh ChoixLong, the same kind of screen this listener serves.
                if (choixLong.questions.get(choixLong.questionIndex).getType().equals("0")) {
                    intent = new Intent(choixLong.getApplicationContext(), MainActivity.class);
                    // Only this branch puts PASSE_RANG as an Integer; the other branches put its
                    // String form. A receiver has to read it with the getter that matches the type
                    // it was given.
                    intent.putExtra("PASSE_RANG", choixLong.questionIndex);
                    // COURS comes from the next question, so the opened screen gets that
                    // question's course.
                    intent.putExtra("COURS", choixLong.questions.get(choixLong.questionIndex.intValue()).getCourse());
                    intent.putExtra("Encouragement", choixLong.encouragement.toString());
                    intent.putExtra("Score", choixLong.score.toString());
                }
                else if (choixLong.questions.get(choixLong.questionIndex).getType().equals("1")) {
                    intent = new Intent(choixLong.getApplicationContext(), ChoixActivity.class);
                    intent.putExtra("PASSE_RANG", choixLong.questionIndex.toString());
                    intent.putExtra("COURS", choixLong.questions.get(choixLong.questionIndex.intValue()).getCourse());
                    intent.putExtra("Encouragement", choixLong.encouragement.toString());
                    intent.putExtra("Score", choixLong.score.toString());
                }
                else if (choixLong.questions.get(choixLong.questionIndex).getType().equals("11")) {
                    intent = new Intent(choixLong.getApplicationContext(), ChoixLong.class);
                    intent.putExtra("PASSE_RANG", choixLong.questionIndex.toString());
                    intent.putExtra("COURS", choixLong.questions.get(choixLong.questionIndex.intValue()).getCourse());
                    intent.putExtra("Encouragement", choixLong.encouragement.toString());
                    intent.putExtra("Score", choixLong.score.toString());
                }

                else if (choixLong.questions.get(choixLong.questionIndex).getType().equals("2")) {
                    intent = new Intent(choixLong.getApplicationContext(), SelectionActivity.class);
                    intent.putExtra("PASSE_RANG", choixLong.questionIndex.toString());
                    intent.putExtra("COURS", choixLong.questions.get(choixLong.questionIndex.intValue()).getCourse());
                    intent.putExtra("Encouragement", choixLong.encouragement.toString());
                    intent.putExtra("Score", choixLong.score.toString());
                }
                else if (choixLong.questions.get(choixLong.questionIndex).getType().equals("3")) {
                    intent = new Intent(choixLong.getApplicationContext(), SelectionMultipleActivity.class);
                    intent.putExtra("PASSE_RANG", choixLong.questionIndex.toString());
                    intent.putExtra("COURS", choixLong.questions.get(choixLong.questionIndex.intValue()).getCourse());
                    intent.putExtra("Encouragement", choixLong.encouragement.toString());
                    intent.putExtra("Score", choixLong.score.toString());
                }
                else if (choixLong.questions.get(choixLong.questionIndex).getType().equals("4")) {
                    intent = new Intent(choixLong.getApplicationContext(), Voice_QuestionActivity.class);
                    intent.putExtra("PASSE_RANG", choixLong.questionIndex.toString());
                    intent.putExtra("Score", choixLong.score.toString());
                    intent.putExtra("COURS", choixLong.questions.get(choixLong.questionIndex.intValue()).getCourse());
                    intent.putExtra("Encouragement", choixLong.encouragement.toString());
                }
                else{
                    // After the step above, questionIndex is below questions.size(), so the first test holds
                    // and the second is not evaluated.
                    if(choixLong.questionIndex.intValue() < choixLong.questions.size() || choixLong.questions.get(choixLong.questionIndex).getType().equals("1"))
                    {
                    // Ces questions ont un texte affiché en HTML
                    if(choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1251
                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1252
                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1253
                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1254
                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1255
                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1256
                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1257

                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1266
                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1267
                        ||choixLong.questions.get(choixLong.questionIndex.intValue()).getId()==1268
                        ||(choixLong.questions.get(choixLong.questionIndex).getCourse().equals("\u0627\u0644\u0645\u0648\u0634\u0648\u0631 \u0627\u0644\u0642\u0627\u0626\u0645 \u0648 \u0627\u0644\u0623\u0633\u0637\u0648\u0627\u0646\u0629 \u0627\u0644\u0642\u0627\u0626\u0645\u0629: \u0627\u0644\u062d\u062c\u0645"))
                        ||(choixLong.questions.get(choixLong.questionIndex).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a"))
                        ||( choixLong.questions.get(choixLong.questionIndex).getCourse().equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629")))
                    {
                        // For the listed ids and the three course titles matched above, the text
                        // is parsed with Html.fromHtml, so its markup is rendered rather than
                        // shown literally.
                        questionView.setText(Html.fromHtml(choixLong.questions.get(choixLong.questionIndex.intValue()).getText()));
                    }
                    else {
                        // All other questions are shown as plain text with a trailing newline
                        // added.
                        questionView.setText(choixLong.questions.get(choixLong.questionIndex).getText() + "\n");
                    }

                    // Each choice has "xx" removed before display, so a stored "Parisxx" shows as
                    // "Paris".
                    ChoixLong.getOption1View(choixLong).setText(choixLong.questions.get(choixLong.questionIndex.intValue()).getChoice1().replace("xx", ""));
                    ChoixLong.getOption2View(choixLong).setText(choixLong.questions.get(choixLong.questionIndex.intValue()).getChoice2().replace("xx", ""));
                    ChoixLong.getOption3View(choixLong).setText(choixLong.questions.get(choixLong.questionIndex.intValue()).getChoice3().replace("xx", ""));

                        if (choixLong.questions.get(choixLong.questionIndex).content != null) {
                            choixLong.questions.get(choixLong.questionIndex).content.trim().equals("");
                        }
                    }
                }
                // Only the typed branches build an intent. The extras below give the opened screen
                // the full quiz state (phase, unanswered lists, the current REQUETE id list, wrong
                // answers, discipline and connection value) so it can carry on the same cycle.
                if (intent != null) {
                /* Informations partagées à chaque activité commune */
                intent.putExtra("TOUT_REPONDU",ChoixLong.getAllAnswered(choixLong));
                // The four id lists are read after the wrap, so on a phase change they already
                // hold their cleared or replay values.
                intent.putExtra("QuestionNonRepondu", ChoixLong.getUnansweredQuestion(choixLong));
                intent.putExtra("NonRepondu1", ChoixLong.getUnanswered1(choixLong));
                intent.putExtra("NonRepondu2", ChoixLong.getUnanswered2(choixLong));
                intent.putExtra("NonRepondu3", ChoixLong.getUnanswered3(choixLong));
                intent.putExtra("REQUETE", ChoixLong.getRequestQuery(choixLong));
                intent.putExtra("fausseRep1", ChoixLong.getWrongAnswer1(choixLong));
                intent.putExtra("fausseRep2", ChoixLong.getWrongAnswer2(choixLong));
                intent.putExtra("condFausseRep", ChoixLong.getWrongAnswerFlag(choixLong));
                intent.putExtra("DISCIPLINE", ChoixLong.getDiscipline(choixLong));
                intent.putExtra("Connected", ChoixLong.getConnected(choixLong));
                choixLong.startActivity(intent);
                }
            }

            /* Réinitialisation UI */

            ChoixLong.getOption1View(choixLong).setBackgroundColor(Color.WHITE);
            // This reset also runs when another activity has just been started, so this screen has
            // white options, empty feedback and hidden ticks if it is shown again.
            ChoixLong.getOption2View(choixLong).setBackgroundColor(Color.WHITE);
            ChoixLong.getOption3View(choixLong).setBackgroundColor(Color.WHITE);
            // Feedback text from the previous answer is removed so it does not carry over to the
            // next question.
            ChoixLong.getFeedbackText(choixLong).setText("");
            // All three ticks are hidden until an answer marks one again.
            ChoixLong.getTick1(choixLong).setVisibility(View.INVISIBLE);
            ChoixLong.getTick2(choixLong).setVisibility(View.INVISIBLE);
            ChoixLong.getTick3(choixLong).setVisibility(View.INVISIBLE);

            // The answered flag goes back to 0, so a later click with no answer records the shown
            // question as unanswered.
            ChoixLong.setAnsweredFlag(choixLong, (0));
            int etat;
            // Option 3 and its container are hidden when its trimmed text is empty, as on a
            // two-choice question, and shown otherwise. On paths that start another activity,
            // option 3 still holds its earlier text, and the test uses that.
            if(ChoixLong.getOption3View(choixLong).getText().toString().trim().isEmpty()){ etat=View.INVISIBLE; }
            else{ etat=View.VISIBLE; }
            ChoixLong.getOption3View(choixLong).setVisibility(etat);
            ChoixLong.getSuggestionContainer3(choixLong).setVisibility(etat);
        }
    }
}
