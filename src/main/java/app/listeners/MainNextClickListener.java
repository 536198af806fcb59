/*
 * Drives the question loop behind MainActivity's validate button. Each click reads the typed
 * answer and compares it with the current question, then appends that question's id to the
 * wrong-id string and the blank-id strings. It then either advances the index or, at the end of a
 * pass, reloads the list from the database. All state lives in MainActivity and is read and
 * written through its static getters and setters, while the question list is the public questions
 * field filled through dbHelper. Order matters inside onClick: the answer checks use the index
 * before it moves, the screen launch uses the index after it moves, and the views are reset last.
 */
package app.listeners;

import android.content.Intent;
import android.text.Html;
import android.view.View;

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
 * Validation click handler for MainActivity. It records wrong and blank answers by question id and
 * steps through the loaded questions. Blank questions are replayed in further passes. It then
 * opens the screen that matches the next question's type, or the score screen when no questions
 * remain.
 */
public class MainNextClickListener implements View.OnClickListener {
    // On declare une variable pour l'activite actuelle
    public final MainActivity activity;
    // Constructeur qui reçoit l'activite actuelle
    public MainNextClickListener(MainActivity activity) {this.activity = activity;}


    /**
     * There are three possible outcomes: the Myinformations detour, an early score exit when the
     * list is already empty, or the full step. The full step records the answer against the
     * current question, then moves the index or reloads the list. It then launches the screen for
     * the question now under the index and finally clears this screen's views. Every branch reads
     * the state afresh through MainActivity's accessors, so a value set earlier in the click is
     * the one the later extras carry.
     */
    @Override

    public void onClick(View v)
    {
        // On question index 2 with Connected equal to "Non", the click only opens Myinformations
        // with the current state. The answer is not checked, and no list, index or pass value
        // changes.
        if ((MainActivity.getQuestionIndex(activity) == 2 && MainActivity.getConnected(activity).equals("Non"))
                || (MainActivity.getQuestionIndex(activity) == 2 && MainActivity.getConnected(activity) == "Non"))
        {
            // All other work sits in the else branch, so this launch leaves the answer field,
            // images, question text and hint button as they were. Another click on index 2 repeats
            // this same detour for as long as Connected stays "Non".
            Intent intent = new Intent(activity.getApplicationContext(), Myinformations.class);
            intent.putExtra("PASSE_RANG", " passe.toString()");
            intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
            // Encouragement and Score are sent as strings through toString, so their getters must
            // return non-null objects here and in every launch below.
            intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
            intent.putExtra("Score", MainActivity.getScore(activity).toString());
            intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
            intent.putExtra("fausseRep1",MainActivity.getWrongAnswer1(activity));
            intent.putExtra("fausseRep2", MainActivity.getWrongAnswer2(activity));
            intent.putExtra("condFausseRep", MainActivity.getWrongAnswerFlag(activity));
            intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(activity));
            intent.putExtra("condFausseRep", MainActivity.getWrongAnswerFlag(activity));
            intent.putExtra("Connected", MainActivity.getConnected(activity));

            // On lance l'intention depuis l'activite actuelle
            activity.startActivity(intent);

        }
        else
        {   // On rend invisible l'image qui affiche une phrase d'encouragement
            // The image is hidden before any other step, so it stays hidden even when the early
            // empty-list exit returns without reaching the view reset at the end.
            MainActivity.getEncourageImage(activity).setVisibility(View.INVISIBLE);
            // ****************************************************************************
            // Partie reservee a la sauvegarde des fautes de l'apprenant pour les reprendre
            // a la fin du questionnaire
            System.out.println("********************* RequeteRequete  Requete Requete Requete  ****************************************** :");
            // The query printed here is the id list from the last reload, not yet changed by this
            // click.
            System.out.println("********************* Requete  ****************************************** :   " + MainActivity.getRequestQuery(activity));

            // At the last encouragement level, the level goes back to 2, never to 0. With six
            // entries, level 5 becomes 2. The value is read again for every activity launched
            // below.
            if (MainActivity.getEncouragementLevel(activity) == (MainActivity.getEncouragements(activity).length)-1) MainActivity.setEncouragementLevel(activity,2);
            // Si la liste de questions est vide, on va vers ScoreActivity
            if (activity.questions.size() == 0) {
                // This launch carries score, encouragement, pass value and discipline, but not
                // fausseRep, unlike the score launch further down.
                Intent intent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
                // This exit comes before the answer is read. A click on an empty list therefore
                // records no wrong or blank id and does not clear the field, the correct-answer
                // text or the yes image.
                intent.putExtra("PASSE_RANG", " passe.toString()");
                intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
                intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
                intent.putExtra("Score", MainActivity.getScore(activity).toString());
                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
                intent.putExtra("fausseRep1",MainActivity.getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", MainActivity.getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerFlag(activity));
                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(activity));
                intent.putExtra("Connected", MainActivity.getConnected(activity));
                activity.startActivity(intent);
                // Returning here stops the second empty-list check further down from starting
                // ScoreActivity a second time in the same click.
                return;
            }

            // After the early return the list always has at least one element here, so this block
            // always runs. The current index must point inside the list, for example 0 to 4 for
            // five questions.
            if (activity.questions.size() > 0) {

                // Each pair of spaces becomes one, so a run of three or four spaces ends up as
                // two. Trim removes only leading and trailing spaces, and case is ignored in the
                // comparison.
                String temp = MainActivity.getAnswerField(activity).getText().toString().replaceAll("  ", " ").trim();
                // This comparison runs before the blank check, so a blank answer is also added to
                // fausseRep unless the expected answer is itself empty. The id string grows like
                // the blank lists: "12", then "12,30".
                if (!temp.equalsIgnoreCase(activity.questions.get(MainActivity.getQuestionIndex(activity)).getAnswer().toString().toString())) {

                    // The first id is stored without a comma so the string never starts with a
                    // separator.
                    if(MainActivity.getWrongAnswer(activity).isEmpty()) {

                        // The id comes from the question under the index before the index moves,
                        // so it names the question just answered: id 12 gives "12".
                        MainActivity.setWrongAnswer(activity, String.valueOf(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId()));


                    } else {
                        // Ids are appended without a duplicate check. A question missed in two
                        // passes therefore appears twice, e.g. "12,30" and then "12,30,12".
                        MainActivity.setWrongAnswer(activity, MainActivity.getWrongAnswer(activity) + "," + String.valueOf(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId()));

                        // These prints run only for the second and later wrong ids. The first one
                        // is stored without any output.
                        System.out.println("*********************************** Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("SCORE :" + MainActivity.getScore(activity));

                        System.out.println("Reponse Fausse :" + MainActivity.getWrongAnswer(activity));
                    }

                }

                // ICI ON VERIFIE SI LE CHAMP DE SAISIE EST VIDE OU NON

                if (MainActivity.getAnswerField(activity).getText().toString().trim().equals(""))
                {


                    // Blank answers are filed by pass. "0" and "3" append to NonRepondu1, "1" to
                    // NonRepondu2, "2" to NonRepondu3, and "4" to NonRepondu5. Any other pass
                    // value records nothing. Each list is a comma-separated string of ids: ""
                    // becomes "41", then "41,57".
                    if (MainActivity.getAllAnswered(activity).equals("0"))
                    {
                        // This arm tests for non-empty first, while the "1", "2" and "4" arms test
                        // for empty first. Both orders give the same string, since a comma is
                        // added only between two ids.
                        if(!MainActivity.getNotAnswered1(activity).isEmpty())

                            MainActivity.setNotAnswered1(activity,MainActivity.getNotAnswered1(activity) + "," + activity.questions.get(MainActivity.getQuestionIndex(activity)).getId());
                        else
                            MainActivity.setNotAnswered1(activity,String.valueOf(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId()));
                    }




                    else if (MainActivity.getAllAnswered(activity).equals("1"))
                    {
                        // During pass "1", blanks collect in NonRepondu2, which the "1" to "2"
                        // transition then replays. NonRepondu1, the list this pass is replaying,
                        // is left as it is.
                        if(MainActivity.getNotAnswered2(activity).isEmpty())
                            MainActivity.setNotAnswered2(activity,String.valueOf(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId()));
                        else
                            MainActivity.setNotAnswered2(activity,MainActivity.getNotAnswered2(activity) + "," + activity.questions.get(MainActivity.getQuestionIndex(activity)).getId());
                    }

                    else if (MainActivity.getAllAnswered(activity).equals("2"))
                    {
                        // During pass "2", blanks collect in NonRepondu3, the list that the "2" to
                        // "3" transition turns into the next query.
                        if(MainActivity.getNotAnswered3(activity).isEmpty())
                            MainActivity.setNotAnswered3(activity,String.valueOf(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId()));
                        else
                            MainActivity.setNotAnswered3(activity,MainActivity.getNotAnswered3(activity) + "," + activity.questions.get(MainActivity.getQuestionIndex(activity)).getId());
                    }

                    else if (MainActivity.getAllAnswered(activity).equals("3"))
                    {

                        // Pass "3" shares NonRepondu1 with pass "0". The "3" to "1" transition
                        // clears NonRepondu2 and NonRepondu3 but keeps this list, which becomes
                        // the query for the new pass "1".
                        if(!MainActivity.getNotAnswered1(activity).isEmpty())

                            MainActivity.setNotAnswered1(activity,MainActivity.getNotAnswered1(activity) + "," + activity.questions.get(MainActivity.getQuestionIndex(activity)).getId());
                        else
                            MainActivity.setNotAnswered1(activity,String.valueOf(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId()));

                    }

                    else if (MainActivity.getAllAnswered(activity).equals("4"))
                    {
                        // Pass "4" has a list of its own, NonRepondu5, which only the "4" to "5"
                        // transition reads. This listener never empties it.
                        if(MainActivity.getNotAnswered5(activity).isEmpty())
                            MainActivity.setNotAnswered5(activity,String.valueOf(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId()));
                        else
                            MainActivity.setNotAnswered5(activity,MainActivity.getNotAnswered5(activity) + "," + activity.questions.get(MainActivity.getQuestionIndex(activity)).getId());
                    }


                }

                // Reaching the last question ends a pass. The pass value TOUT_REPONDU moves on,
                // and the question list is rebuilt from the ids left blank during the pass that
                // just finished. Otherwise only the index moves forward.
                if (MainActivity.getQuestionIndex(activity) + 1 == activity.questions.size())
                {
                    // The index must be back at 0 before the list is replaced. It is used right
                    // away to pick the next question and its activity from the reloaded list.
                    MainActivity.setQuestionIndex(activity,0);
                    // The query is emptied first, so both arms of each emptiness test below end
                    // with the list alone: "" + "41,57" gives "41,57".
                    MainActivity.setRequestQuery(activity,"");





                    // Each pass replays the list its predecessor filled. "0" and "3" move to "1"
                    // and replay NonRepondu1. "1" moves to "2" with NonRepondu2, "2" moves to "3"
                    // with NonRepondu3, and "4" moves to "5" with NonRepondu5. Lists not being
                    // replayed are cleared, so the next pass fills them from empty. For "5" or any
                    // other value no branch matches, and the query stays empty.
                    if (!MainActivity.getAllAnswered(activity).equals("0"))
                    {

                        // Worked example: pass "1" ends with NonRepondu2 = "41,57". TOUT_REPONDU
                        // becomes "2", the query becomes "41,57", and the reload returns those two
                        // questions with the index at 0.
                        if (MainActivity.getAllAnswered(activity).equals("1"))
                        {
                            MainActivity.setAllAnswered(activity,"2");
                            // NonRepondu3 is emptied because pass "2" fills it from scratch.
                            // NonRepondu2 is kept because it supplies the query just below.
                            MainActivity.setNotAnswered1(activity,"");
                            MainActivity.setNotAnswered3(activity,"");
                            // The diagnostic prints run only when NonRepondu2 holds ids. With an
                            // empty list the query stays empty and nothing is printed.
                            if(!MainActivity.getNotAnswered2(activity).isEmpty())
                            {
                                MainActivity.setRequestQuery(activity,MainActivity.getRequestQuery(activity) + MainActivity.getNotAnswered2(activity));
                                System.out.println("***************************************************************************** :");
                                System.out.println("Requete :" + MainActivity.getRequestQuery(activity));
                                System.out.println("nonRepondu1 :" + MainActivity.getAllAnswered(activity));
                                System.out.println("nonRepondu1 :" + MainActivity.getNotAnswered1(activity));
                                System.out.println("nonRepondu2 :" + MainActivity.getNotAnswered2(activity));
                                System.out.println("nonRepondu3 :" + MainActivity.getNotAnswered3(activity));
                                System.out.println("SIZE :" + activity.questions.size());
                                System.out.println("PASSE :" + MainActivity.getQuestionIndex(activity));
                                System.out.println("***************************************************************************** :");
                            }
                            else
                                MainActivity.setRequestQuery(activity,MainActivity.getNotAnswered2(activity));


                        }

                        else if (MainActivity.getAllAnswered(activity).equals("2"))
                        {
                            // NonRepondu1 is emptied because the coming pass "3" files its blanks
                            // there. NonRepondu2 has served its replay and is emptied as well.
                            MainActivity.setAllAnswered(activity,"3");
                            MainActivity.setNotAnswered1(activity,"");
                            MainActivity.setNotAnswered2(activity,"");
                            // When NonRepondu3 is empty the query stays empty, so the reload runs
                            // with an empty id list. The size check after the reload then decides
                            // whether the score screen follows.
                            if(MainActivity.getNotAnswered3(activity).isEmpty())
                                MainActivity.setRequestQuery(activity,MainActivity.getNotAnswered3(activity));
                            else
                                MainActivity.setRequestQuery(activity,MainActivity.getRequestQuery(activity) + MainActivity.getNotAnswered3(activity));

                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + MainActivity.getRequestQuery(activity));
                            System.out.println("nonRepondu1 :" + MainActivity.getAllAnswered(activity));
                            System.out.println("nonRepondu1 :" + MainActivity.getNotAnswered1(activity));
                            System.out.println("nonRepondu2 :" + MainActivity.getNotAnswered2(activity));
                            System.out.println("nonRepondu3 :" + MainActivity.getNotAnswered3(activity));
                            System.out.println("SIZE :" + activity.questions.size());
                            // SIZE shows the list from the pass that just finished, since the
                            // reload comes only after these prints.
                            System.out.println("PASSE :" + MainActivity.getQuestionIndex(activity));
                            System.out.println("***************************************************************************** :");
                        }

                        else if (MainActivity.getAllAnswered(activity).equals("3"))
                        {
                            // "3" wraps back to "1", so passes 1, 2 and 3 repeat in a cycle.
                            MainActivity.setAllAnswered(activity,"1");
                            // NonRepondu2 is emptied because the coming pass "1" files its blanks
                            // there, and NonRepondu3 has already been replayed.
                            MainActivity.setNotAnswered2(activity,"");
                            MainActivity.setNotAnswered3(activity,"");


                            if(MainActivity.getNotAnswered1(activity).isEmpty())
                                MainActivity.setRequestQuery(activity,MainActivity.getNotAnswered1(activity));
                            else
                                MainActivity.setRequestQuery(activity,MainActivity.getRequestQuery(activity) + MainActivity.getNotAnswered1(activity));

                        }

                        else if (MainActivity.getAllAnswered(activity).equals("4"))
                        {
                            // Pass "4" leads to "5", which has no transition of its own here.
                            MainActivity.setAllAnswered(activity,"5");
                            // All three shared lists are emptied because the coming pass "5" files
                            // no blanks in any list. Only NonRepondu5 is kept, to build the query.
                            MainActivity.setNotAnswered2(activity,"");
                            MainActivity.setNotAnswered3(activity,"");
                            MainActivity.setNotAnswered1(activity,"");
                            // With NonRepondu5 = "8,9", the query becomes "8,9" and pass "5"
                            // replays those two questions, starting at index 0.
                            if(MainActivity.getNotAnswered5(activity).isEmpty())
                                MainActivity.setRequestQuery(activity,MainActivity.getNotAnswered5(activity));
                            else
                                MainActivity.setRequestQuery(activity,MainActivity.getRequestQuery(activity) + MainActivity.getNotAnswered5(activity));


                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + MainActivity.getRequestQuery(activity));
                            System.out.println("nonRepondu1 :" + MainActivity.getAllAnswered(activity));
                            System.out.println("nonRepondu1 :" + MainActivity.getNotAnswered1(activity));
                            System.out.println("nonRepondu2 :" + MainActivity.getNotAnswered2(activity));
                            System.out.println("nonRepondu3 :" + MainActivity.getNotAnswered3(activity));
                            System.out.println("nonRepondu4 :" + MainActivity.getNotAnswered4(activity));
                            System.out.println("nonRepondu5 :" + MainActivity.getNotAnswered5(activity));
                            System.out.println("SIZE :" + activity.questions.size());
                            System.out.println("PASSE :" + MainActivity.getQuestionIndex(activity));
                            System.out.println("***************************************************************************** :");

                        }
                    }
                    else
                    {
                        // The first pass "0" leads to "1", which replays the blanks it stored in
                        // NonRepondu1.
                        MainActivity.setAllAnswered(activity,"1");
                        // NonRepondu2 is emptied because the coming pass "1" files its blanks
                        // there. NonRepondu1 is kept because it holds the blanks of pass "0" that
                        // are about to be replayed.
                        MainActivity.setNotAnswered2(activity,"");
                        MainActivity.setNotAnswered3(activity,"");
                        // Example: pass "0" over five questions leaves NonRepondu1 = "41,57", so
                        // pass "1" reloads only questions 41 and 57 and starts at index 0.
                        if(MainActivity.getNotAnswered1(activity).isEmpty())
                            MainActivity.setRequestQuery(activity,MainActivity.getNotAnswered1(activity));
                        else
                            MainActivity.setRequestQuery(activity,MainActivity.getRequestQuery(activity) + MainActivity.getNotAnswered1(activity));

                        // These prints show the old list size and the index already set to 0, both
                        // taken before the reload below.
                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" + MainActivity.getRequestQuery(activity));
                        System.out.println("nonRepondu1 :" + MainActivity.getAllAnswered(activity));
                        System.out.println("nonRepondu1 :" + MainActivity.getNotAnswered1(activity));
                        System.out.println("nonRepondu2 :" + MainActivity.getNotAnswered2(activity));
                        System.out.println("nonRepondu3 :" + MainActivity.getNotAnswered3(activity));
                        System.out.println("SIZE :" + activity.questions.size());
                        System.out.println("PASSE :" + MainActivity.getQuestionIndex(activity));
                        System.out.println("***************************************************************************** :");
                    }


                    // Emptying the old list before the field is reassigned also empties it for
                    // anything else that holds the same list object.
                    activity.questions.clear();
                    // The saved ids are placed into the IN clause as they are, so the query must
                    // hold only comma-separated ids. With no ids the clause reads "in()", and the
                    // size check below decides whether the score screen follows.
                    activity.questions = activity.dbHelper.getQuestionsBySql("select * from lesquestions where id in(" + MainActivity.getRequestQuery(activity) + ")");



                } else
                {
                    // The index advances only when it is not on the last question, so it stays
                    // below the list size.
                    MainActivity.setQuestionIndex(activity,MainActivity.getQuestionIndex(activity)+1);
                }
            }

            // Checked again after a possible reload at the end of a pass. A replay with no ids
            // gives no questions, which ends on ScoreActivity with the collected wrong ids in
            // fausseRep.
            if (activity.questions.size() == 0) {
                // Unlike the early exit, this launch does not return, so the field, the messages
                // and the yes image are still reset below.
                Intent intent = new Intent(activity.getApplicationContext(), ScoreActivity.class);
                intent.putExtra("PASSE_RANG", " passe.toString()");
                intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
                intent.putExtra("fausseRep", MainActivity.getWrongAnswer(activity));
                intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
                intent.putExtra("Score", MainActivity.getScore(activity).toString());
                // TOUT_REPONDU already holds the value set by the transition here, e.g. "1" when
                // pass "0" has just ended.
                intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
                intent.putExtra("fausseRep1",MainActivity.getWrongAnswer1(activity));
                intent.putExtra("fausseRep2", MainActivity.getWrongAnswer2(activity));
                intent.putExtra("condFausseRep", MainActivity.getWrongAnswerFlag(activity));
                intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(activity));
                intent.putExtra("Connected", MainActivity.getConnected(activity));
                // Si la liste de questions est vide, on va vers l'activité, ScoreActivity
                activity.startActivity(intent);
            }
            else if (activity.questions.size() > 0) {

                // The intent stays null only for an unrecognised type. In that case no activity
                // starts, but the screen is still reset below.
                Intent intent;

                // On vérifie le type de la question actuelle
                switch (activity.questions.get(MainActivity.getQuestionIndex(activity)).getType()) {
                    // Si la question actuelle est une question directe
                    case "0":
                        // On marque l'intention de démarrer l'activité principale, I.E. MainActivity
                        intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                        // PASSE_RANG carries the index after it has advanced, or 0 after a reload,
                        // so the next screen opens on the question to answer next.
                        intent.putExtra("PASSE_RANG", MainActivity.getQuestionIndex(activity).toString());
                        // COURS is forwarded unchanged from the intent that started this activity,
                        // so the course value moves on to the next screen.
                        intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
                        intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
                        intent.putExtra("Score", MainActivity.getScore(activity).toString());
                        intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
                        // QuestionNonRepondu, NonRepondu1 to NonRepondu3 and REQUETE carry the
                        // replay state. NonRepondu5 is not sent to any screen from this listener.
                        intent.putExtra("QuestionNonRepondu", MainActivity.getUnansweredQuestion(activity));
                        intent.putExtra("NonRepondu1", MainActivity.getNotAnswered1(activity));
                        intent.putExtra("NonRepondu2", MainActivity.getNotAnswered2(activity));
                        intent.putExtra("NonRepondu3", MainActivity.getNotAnswered3(activity));
                        // REQUETE holds the id list behind the current questions after a reload,
                        // e.g. "41,57", so the next screen receives the same ids.
                        intent.putExtra("REQUETE",MainActivity.getRequestQuery(activity));
                        // Only types "0" and "4" receive the wrong-answer ids as fausseRep. The
                        // other screens get only the shared extras.
                        intent.putExtra("fausseRep", MainActivity.getWrongAnswer(activity));

                        break;
                    // Si la question actuelle est un choix multiple
                    case "1":
                        // On marque l'intention de démarrer l'activité de choix, ChoixActivity
                        intent = new Intent(activity.getApplicationContext(), ChoixActivity.class);
                        // Types "1", "2", "11" and "3" get the same extras as type "0" except
                        // fausseRep; only the target class differs.
                        intent.putExtra("PASSE_RANG", MainActivity.getQuestionIndex(activity).toString());
                        intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
                        intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
                        intent.putExtra("Score", MainActivity.getScore(activity).toString());
                        intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
                        intent.putExtra("QuestionNonRepondu", MainActivity.getUnansweredQuestion(activity));
                        intent.putExtra("NonRepondu1", MainActivity.getNotAnswered1(activity));
                        intent.putExtra("NonRepondu2", MainActivity.getNotAnswered2(activity));
                        intent.putExtra("NonRepondu3", MainActivity.getNotAnswered3(activity));
                        intent.putExtra("REQUETE",MainActivity.getRequestQuery(activity));

                        break;

                    // Si la question actuelle est une question à menu déroulant
                    case "2":
                        // On marque l'intention de démarrer l'activité de sélection, Selection Activity
                        intent = new Intent(activity.getApplicationContext(), SelectionActivity.class);
                        intent.putExtra("PASSE_RANG", MainActivity.getQuestionIndex(activity).toString());
                        intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
                        intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
                        intent.putExtra("Score", MainActivity.getScore(activity).toString());
                        intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
                        intent.putExtra("QuestionNonRepondu", MainActivity.getUnansweredQuestion(activity));
                        intent.putExtra("NonRepondu1", MainActivity.getNotAnswered1(activity));
                        intent.putExtra("NonRepondu2", MainActivity.getNotAnswered2(activity));
                        intent.putExtra("NonRepondu3", MainActivity.getNotAnswered3(activity));
                        intent.putExtra("REQUETE",MainActivity.getRequestQuery(activity));
                        break;

                    // The switch compares whole strings, so "11" selects ChoixLong and never
                    // ChoixActivity.
                    case "11":
                        // On marque l'intention de démarrer l'activité de choix long, ChoixLong
                        intent = new Intent(activity.getApplicationContext(), ChoixLong.class);
                        intent.putExtra("PASSE_RANG", MainActivity.getQuestionIndex(activity).toString());
                        intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
                        intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
                        intent.putExtra("Score", MainActivity.getScore(activity).toString());
                        intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
                        intent.putExtra("QuestionNonRepondu", MainActivity.getUnansweredQuestion(activity));
                        intent.putExtra("NonRepondu1", MainActivity.getNotAnswered1(activity));
                        intent.putExtra("NonRepondu2", MainActivity.getNotAnswered2(activity));
                        intent.putExtra("NonRepondu3", MainActivity.getNotAnswered3(activity));
                        intent.putExtra("REQUETE",MainActivity.getRequestQuery(activity));

                        break;


                    // Si la question actuelle est une question à verites multiple
                    case "3":
                        // On marque l'intention de démarrer l'activité de sélection multiple, SelectionMultipleActivity
                        intent = new Intent(activity.getApplicationContext(), SelectionMultipleActivity.class);
                        intent.putExtra("PASSE_RANG", MainActivity.getQuestionIndex(activity).toString());
                        intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
                        intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
                        intent.putExtra("Score", MainActivity.getScore(activity).toString());
                        intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
                        intent.putExtra("QuestionNonRepondu", MainActivity.getUnansweredQuestion(activity));
                        intent.putExtra("NonRepondu1", MainActivity.getNotAnswered1(activity));
                        intent.putExtra("NonRepondu2", MainActivity.getNotAnswered2(activity));
                        intent.putExtra("NonRepondu3", MainActivity.getNotAnswered3(activity));
                        intent.putExtra("REQUETE",MainActivity.getRequestQuery(activity));

                        break;
                    // Si la question actuelle est une question vocale, ou "5" une question à image
                    case "4":
                    case "5":
                        // On marque l'intention de démarrer l'activité vocale, Voice_QuestionActivity (ImgMainActivity pour "5")
                        intent = new Intent(activity.getApplicationContext(), activity.questions.get(MainActivity.getQuestionIndex(activity)).getType().equals("5") ? ImgMainActivity.class : Voice_QuestionActivity.class);
                        // The target class comes from a ternary that reads the type again from the
                        // same question, so "5" goes to ImgMainActivity and "4" to
                        // Voice_QuestionActivity.
                        intent.putExtra("PASSE_RANG", MainActivity.getQuestionIndex(activity).toString());
                        intent.putExtra("COURS", activity.getIntent().getStringExtra("COURS"));
                        intent.putExtra("Encouragement", MainActivity.getEncouragementLevel(activity).toString());
                        intent.putExtra("Score", MainActivity.getScore(activity).toString());
                        intent.putExtra("TOUT_REPONDU", MainActivity.getAllAnswered(activity));
                        intent.putExtra("QuestionNonRepondu", MainActivity.getUnansweredQuestion(activity));
                        intent.putExtra("NonRepondu1", MainActivity.getNotAnswered1(activity));
                        intent.putExtra("NonRepondu2", MainActivity.getNotAnswered2(activity));
                        intent.putExtra("NonRepondu3", MainActivity.getNotAnswered3(activity));
                        intent.putExtra("REQUETE",MainActivity.getRequestQuery(activity));
                        // Both "4" and "5" reach this line, so image questions also receive
                        // fausseRep.
                        intent.putExtra("fausseRep", MainActivity.getWrongAnswer(activity));
                        break;
                    // Type de question inconnu : aucune activité n'est lancée
                    default:
                        // Any unlisted type, e.g. "6", lands here. The null intent skips the
                        // common extras and the launch, but not the view reset that follows.
                        intent = null;
                        break;
                }
                // Extras common to every type are added here, after the switch, so a new case
                // needs only its own target and its type-specific extras.
                if (intent != null) {
                    // Quel que le type de la question, il y a des informations à transmettre
                    intent.putExtra("fausseRep1",MainActivity.getWrongAnswer1(activity));
                    // fausseRep1, fausseRep2 and condFausseRep are passed on unchanged. This
                    // listener reads them but never sets them.
                    intent.putExtra("fausseRep2", MainActivity.getWrongAnswer2(activity));
                    intent.putExtra("condFausseRep", MainActivity.getWrongAnswerFlag(activity));
                    intent.putExtra("DISCIPLINE", MainActivity.getDiscipline(activity));
                    intent.putExtra("Connected", MainActivity.getConnected(activity));
                    // On lance l'intention depuis l'activité actuelle
                    activity.startActivity(intent);
                }
            }


            // On réactive le bouton de validation, et le champ de saisie si le compteur est égal à 0
            MainActivity.getAnswerField(activity).setEnabled(MainActivity.getPendingCount(activity) == 0);
            // Both controls follow the same rule: a pending count of 0 enables them, and any other
            // value, such as 1, disables them.
            MainActivity.getValidateButton(activity).setEnabled(MainActivity.getPendingCount(activity) == 0);


            // Clearing comes after the next screen is started, so it affects only this activity's
            // views. The typed answer has already been compared and recorded above.
            MainActivity.getAnswerField(activity).setText(""); // On vide le champ de saisie
            MainActivity.getCorrectAnswerView(activity).setText(""); // On vide le message de bonne réponse
            MainActivity.getMessageView(activity).setText(""); // On vide le message d'encouragement
            // The refresh below runs only when the index is inside the list. After a reload that
            // returns no questions, 0 < 0 is false, so the old question text and hint button stay
            // as they were.
            MainActivity.getYesImage(activity).setVisibility(View.INVISIBLE); // On rend invisible l'image de confirmation de réponse

            // Si l'indice de la question est inférieur à la taille de la liste des questions

            if (MainActivity.getQuestionIndex(activity) < activity.questions.size()) {
                //On concatène l'énoncé de la prochaine question à un caractère de saut de ligne à la fin
                MainActivity.getQuestionView(activity).setText(activity.questions.get(MainActivity.getQuestionIndex(activity)).getText() + "\n");
                // Certaines questions contiennent du HTML : on les affiche formatées
                if(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1251 ||activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1252 ||
                   activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1253 ||activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1254 ||
                   activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1255 ||activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1256 ||
                   activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1257 ||activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1266 ||
                   activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1267 ||activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() == 1268 ||
                   activity.questions.get(MainActivity.getQuestionIndex(activity)).getText().contains("<br/>") || activity.questions.get(MainActivity.getQuestionIndex(activity)).getText().contains("<u>") ||
                   activity.questions.get(MainActivity.getQuestionIndex(activity)).getText().contains("<b>")   || activity.questions.get(MainActivity.getQuestionIndex(activity)).getText().contains("<sup>"))


                    MainActivity.getQuestionView(activity).setText(Html.fromHtml(activity.questions.get(MainActivity.getQuestionIndex(activity)).getText()));
                else
                    MainActivity.getQuestionView(activity).setText(activity.questions.get(MainActivity.getQuestionIndex(activity)).getText());

                // On rend visible le bouton pour les informations supplementaires (votre indice) s'il y en a
                if(activity.questions.get(MainActivity.getQuestionIndex(activity)).getHint() != null)
                {
                    // The hint button shows only when the hint is non-null and has at least one
                    // non-space character.
                    if (activity.questions.get(MainActivity.getQuestionIndex(activity)).getHint().trim().equals("") || activity.questions.get(MainActivity.getQuestionIndex(activity)).getHint().trim().isEmpty())
                        MainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);
                    else
                        MainActivity.getIndiceButton(activity).setVisibility(View.VISIBLE);

                }
                else
                    MainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);
            }

        }
    }
}
