/*
 * Handles the Next button of SelectionMultipleActivity. It records the current question as
 * unanswered when no option is selected, advances the question index and starts the screen that
 * fits the next question's type, carrying score, encouragement, round marker and id lists along as
 * Intent extras. Questions are replayed in rounds: once the last question of a round is passed,
 * the round marker TOUT_REPONDU moves to its next value and the unanswered ids of the round just
 * ended become an SQL id list that reloads the questions. All state is read and written through
 * static accessors on the activity. An empty question list ends in ScoreActivity, and a user whose
 * Connected value is "Non" is sent to Myinformations at question index 2.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.Myinformations;
import norrovik.bac.oeuvres.ScoreActivity;
import norrovik.bac.oeuvres.SelectionActivity;
import norrovik.bac.oeuvres.SelectionMultipleActivity;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

/**
 * Holds only the activity reference; what a click does depends entirely on the option states,
 * index, round marker and lists the activity holds when Next is pressed.
 */
public class SelectionMultipleNextListener implements View.OnClickListener {

    /**
     * Provides the questions, the dbHelper used to reload them and the static accessors for all
     * state, and serves as the Context for building and starting Intents.
     */
    public final SelectionMultipleActivity activity;

    /**
     * The reference is final, so every click acts on the activity that created the listener.
     */
    public SelectionMultipleNextListener(final SelectionMultipleActivity activity) {
        this.activity = activity;
    }

    /**
     * There are three exits: Myinformations, ScoreActivity when no questions are left, or the
     * screen chosen by the next question's type. Only the last path resets the click count to 0.
     */
    @Override
    public void onClick(View v) {
        // Checked before anything else, so at question index 2 a user whose Connected value is
        // "Non" leaves for Myinformations without the current question being recorded, the index
        // moving or the click count being reset.
        if ((SelectionMultipleActivity.getQuestionIndex(activity) == 2 && SelectionMultipleActivity.getConnected(activity).equals("Non"))
                || (SelectionMultipleActivity.getQuestionIndex(activity) == 2 && SelectionMultipleActivity.getConnected(activity) == "Non")) {
            // The extras hand on the score, encouragement level, round marker, wrong-answer lists,
            // discipline and Connected value. PASSE_RANG holds a fixed text here, not the index.
            Intent next = new Intent(activity.getApplicationContext(), Myinformations.class);
            next.putExtra("PASSE_RANG", " passe.toString()");
            TextHelper.copyExtra(activity, "COURS", next, "COURS");
            next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
            next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
            // TOUT_REPONDU is the round marker as a string, passed unchanged because nothing has
            // been recorded on this path.
            next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
            next.putExtra("fausseRep1", SelectionMultipleActivity.getFausseRep1(activity));
            next.putExtra("fausseRep2", SelectionMultipleActivity.getFausseRep2(activity));
            next.putExtra("condFausseRep", SelectionMultipleActivity.getCondFausseRep(activity));
            next.putExtra("DISCIPLINE", SelectionMultipleActivity.getDiscipline(activity));
            next.putExtra("condFausseRep", SelectionMultipleActivity.getCondFausseRep(activity));
            next.putExtra("Connected", SelectionMultipleActivity.getConnected(activity));
            activity.startActivity(next);
        } else {
            // An empty list means there is nothing left to ask, so ScoreActivity starts at once.
            // The return skips recording, rerouting and the click-count reset.
            if (activity.questions.size() == 0) {
                Intent next = new Intent(activity.getApplicationContext(), ScoreActivity.class);
                next.putExtra("PASSE_RANG", " passe.toString()");
                TextHelper.copyExtra(activity, "COURS", next, "COURS");
                next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
                next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
                next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
                next.putExtra("fausseRep1", SelectionMultipleActivity.getFausseRep1(activity));
                next.putExtra("fausseRep2", SelectionMultipleActivity.getFausseRep2(activity));
                next.putExtra("condFausseRep", SelectionMultipleActivity.getCondFausseRep(activity));
                next.putExtra("DISCIPLINE", SelectionMultipleActivity.getDiscipline(activity));
                next.putExtra("Connected", SelectionMultipleActivity.getConnected(activity));
                activity.startActivity(next);
                return;
            }

            if (activity.questions.size() > 0) {
                // No option selected: the current question is kept as unanswered for this round
                if (SelectionMultipleActivity.getOption1State(activity) == 0
                        && SelectionMultipleActivity.getOption2State(activity) == 0
                        && SelectionMultipleActivity.getOption3State(activity) == 0
                        && SelectionMultipleActivity.getOption4State(activity) == 0
                        && SelectionMultipleActivity.getOption5State(activity) == 0
                        && SelectionMultipleActivity.getOption6State(activity) == 0
                        && SelectionMultipleActivity.getOption7State(activity) == 0
                        && SelectionMultipleActivity.getOption8State(activity) == 0
                        && SelectionMultipleActivity.getOption9State(activity) == 0
                        && SelectionMultipleActivity.getOption10State(activity) == 0) {
                    // The round marker picks the list: rounds "0" and "3" collect into
                    // nonRepondu1, "1" into nonRepondu2, "2" into nonRepondu3 and "4" into
                    // nonRepondu5. Any other value, including "5", records nothing.
                    if (SelectionMultipleActivity.getToutRepondu(activity).equals("0")) {
                        // A non-empty list is followed by a comma before being handed to appendId
                        // with the current question, which keeps the ids comma-separated for the
                        // SQL id list built when the round ends.
                        if (!SelectionMultipleActivity.getNonRepondu1(activity).isEmpty()) {
                            SelectionMultipleActivity.setNonRepondu1(activity, TextHelper.appendId(
                                    (Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity)),
                                    new StringBuilder().append(SelectionMultipleActivity.getNonRepondu1(activity)).append(",")));
                        } else {
                            // An empty list takes the bare id, so the first unanswered question of
                            // a round, for example id 7, gives "7" with no leading comma.
                            SelectionMultipleActivity.setNonRepondu1(activity, String.valueOf(
                                    ((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getId()));
                        }
                    } else if (SelectionMultipleActivity.getToutRepondu(activity).equals("1")) {
                        // Follows the same rule as round "0", but builds the text in a local and
                        // stores it once.
                        String ids;
                        if (!SelectionMultipleActivity.getNonRepondu2(activity).isEmpty()) {
                            ids = TextHelper.appendId(
                                    (Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity)),
                                    new StringBuilder().append(SelectionMultipleActivity.getNonRepondu2(activity)).append(","));
                        } else {
                            ids = String.valueOf(
                                    ((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getId());
                        }
                        // Storing after the if/else means nonRepondu2 is written exactly once per
                        // unanswered question.
                        SelectionMultipleActivity.setNonRepondu2(activity, ids);
                    } else if (SelectionMultipleActivity.getToutRepondu(activity).equals("2")) {
                        String ids;

                        // The empty test comes first here, unlike rounds "0" and "1", but it
                        // yields the same comma-separated result.
                        if (SelectionMultipleActivity.getNonRepondu3(activity).isEmpty()) {
                            ids = String.valueOf(
                                    ((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getId());
                        } else {
                            ids = TextHelper.appendId(
                                    (Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity)),
                                    new StringBuilder().append(SelectionMultipleActivity.getNonRepondu3(activity)).append(","));
                        }
                        // nonRepondu3 was emptied when round "1" ended, so it holds only the ids
                        // skipped in round "2".
                        SelectionMultipleActivity.setNonRepondu3(activity, ids);
                    } else if (SelectionMultipleActivity.getToutRepondu(activity).equals("3")) {
                        // Round "3" shares nonRepondu1 with round "0"; that list was emptied when
                        // round "2" ended, so it holds only this round's ids.
                        if (!SelectionMultipleActivity.getNonRepondu1(activity).isEmpty()) {
                            SelectionMultipleActivity.setNonRepondu1(activity, TextHelper.appendId(
                                    (Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity)),
                                    new StringBuilder().append(SelectionMultipleActivity.getNonRepondu1(activity)).append(",")));
                        } else {
                            SelectionMultipleActivity.setNonRepondu1(activity, String.valueOf(
                                    ((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getId()));
                        }
                    } else if (SelectionMultipleActivity.getToutRepondu(activity).equals("4")) {
                        // Round "4" writes to nonRepondu5, which none of the round transitions
                        // below ever empties.
                        String ids;
                        if (SelectionMultipleActivity.getNonRepondu5(activity).isEmpty()) {
                            ids = String.valueOf(
                                    ((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getId());
                        } else {
                            ids = TextHelper.appendId(
                                    (Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity)),
                                    new StringBuilder().append(SelectionMultipleActivity.getNonRepondu5(activity)).append(","));
                        }
                        // The id text is stored once after it has been built.
                        SelectionMultipleActivity.setNonRepondu5(activity, ids);
                    }
                }
                // Highlights are cleared and the selection count zeroed on every pass, whether or
                // not an option was chosen, before the index moves. The option state values read
                // above are not reset here.
                SelectionMultipleActivity.getOption1View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption2View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption3View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption4View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption5View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption6View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption7View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption8View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption9View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getOption10View(activity).setBackgroundColor(Color.WHITE);
                SelectionMultipleActivity.getResultView(activity).setText("");
                SelectionMultipleActivity.setSelectedCount(activity, 0);

                // Last question of the round: start the next round with the unanswered question ids
                if (SelectionMultipleActivity.getQuestionIndex(activity) + 1 == activity.questions.size()) {
                    // The index returns to 0 before the reload, so routing below starts from the
                    // first reloaded question.
                    SelectionMultipleActivity.setQuestionIndex(activity, 0);
                    // Because requete is emptied here, each branch below that appends a list to it
                    // ends with requete equal to that list alone, the same as a branch that
                    // assigns it directly.
                    SelectionMultipleActivity.setRequete(activity, "");
                    // Round "0" becomes "1". The lists for the coming rounds are emptied, while
                    // nonRepondu1 is kept to choose the questions to replay.
                    if (SelectionMultipleActivity.getToutRepondu(activity).equals("0")) {
                        SelectionMultipleActivity.setToutRepondu(activity, "1");
                        SelectionMultipleActivity.setNonRepondu2(activity, "");
                        SelectionMultipleActivity.setNonRepondu3(activity, "");
                        if (SelectionMultipleActivity.getNonRepondu1(activity).isEmpty()) {
                            SelectionMultipleActivity.setRequete(activity, SelectionMultipleActivity.getNonRepondu1(activity));
                        } else {
                            SelectionMultipleActivity.setRequete(activity,
                                    SelectionMultipleActivity.getRequete(activity) + SelectionMultipleActivity.getNonRepondu1(activity));
                        }
                        // Debug output to standard output only; it changes no state.
                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" + SelectionMultipleActivity.getRequete(activity));
                        System.out.println("nonRepondu1 :" + SelectionMultipleActivity.getToutRepondu(activity));
                        System.out.println("nonRepondu1 :" + SelectionMultipleActivity.getNonRepondu1(activity));
                        System.out.println("nonRepondu2 :" + SelectionMultipleActivity.getNonRepondu2(activity));
                        System.out.println("nonRepondu3 :" + SelectionMultipleActivity.getNonRepondu3(activity));
                        TextHelper.printSize(activity.questions, new StringBuilder("SIZE :"), System.out);
                        System.out.println("PASSE :" + SelectionMultipleActivity.getQuestionIndex(activity));
                        System.out.println("***************************************************************************** :");
                    } else if (SelectionMultipleActivity.getToutRepondu(activity).equals("1")) {
                        // Round "1" becomes "2" and replays nonRepondu2; nonRepondu1 and
                        // nonRepondu3 are emptied for later rounds.
                        SelectionMultipleActivity.setToutRepondu(activity, "2");
                        SelectionMultipleActivity.setNonRepondu1(activity, "");
                        SelectionMultipleActivity.setNonRepondu3(activity, "");
                        // Either branch leaves requete equal to nonRepondu2, because requete was
                        // emptied above.
                        if (!SelectionMultipleActivity.getNonRepondu2(activity).isEmpty()) {
                            SelectionMultipleActivity.setRequete(activity,
                                    SelectionMultipleActivity.getRequete(activity) + SelectionMultipleActivity.getNonRepondu2(activity));
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :" + SelectionMultipleActivity.getRequete(activity));
                            System.out.println("nonRepondu1 :" + SelectionMultipleActivity.getToutRepondu(activity));
                            System.out.println("nonRepondu1 :" + SelectionMultipleActivity.getNonRepondu1(activity));
                            System.out.println("nonRepondu2 :" + SelectionMultipleActivity.getNonRepondu2(activity));
                            System.out.println("nonRepondu3 :" + SelectionMultipleActivity.getNonRepondu3(activity));
                            TextHelper.printSize(activity.questions, new StringBuilder("SIZE :"), System.out);
                            System.out.println("PASSE :" + SelectionMultipleActivity.getQuestionIndex(activity));
                            System.out.println("***************************************************************************** :");
                        } else {
                            SelectionMultipleActivity.setRequete(activity, SelectionMultipleActivity.getNonRepondu2(activity));
                        }
                    } else if (SelectionMultipleActivity.getToutRepondu(activity).equals("2")) {
                        // Round "2" becomes "3" and replays nonRepondu3; nonRepondu1 is emptied so
                        // that round "3" can fill it again.
                        SelectionMultipleActivity.setToutRepondu(activity, "3");
                        SelectionMultipleActivity.setNonRepondu1(activity, "");
                        SelectionMultipleActivity.setNonRepondu2(activity, "");
                        if (SelectionMultipleActivity.getNonRepondu3(activity).isEmpty()) {
                            SelectionMultipleActivity.setRequete(activity, SelectionMultipleActivity.getNonRepondu3(activity));
                        } else {
                            SelectionMultipleActivity.setRequete(activity,
                                    SelectionMultipleActivity.getRequete(activity) + SelectionMultipleActivity.getNonRepondu3(activity));
                        }

                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" + SelectionMultipleActivity.getRequete(activity));
                        System.out.println("nonRepondu1 :" + SelectionMultipleActivity.getToutRepondu(activity));
                        System.out.println("nonRepondu1 :" + SelectionMultipleActivity.getNonRepondu1(activity));
                        System.out.println("nonRepondu2 :" + SelectionMultipleActivity.getNonRepondu2(activity));
                        System.out.println("nonRepondu3 :" + SelectionMultipleActivity.getNonRepondu3(activity));
                        TextHelper.printSize(activity.questions, new StringBuilder("SIZE :"), System.out);
                        System.out.println("PASSE :" + SelectionMultipleActivity.getQuestionIndex(activity));
                        System.out.println("***************************************************************************** :");

                    } else if (SelectionMultipleActivity.getToutRepondu(activity).equals("3")) {
                        // Round "3" returns to "1", so after the first round the marker cycles 1,
                        // 2, 3, 1 for as long as unanswered questions remain.
                        SelectionMultipleActivity.setToutRepondu(activity, "1");
                        SelectionMultipleActivity.setNonRepondu2(activity, "");
                        SelectionMultipleActivity.setNonRepondu3(activity, "");

                        // nonRepondu1 was filled during round "3", so its ids become the next
                        // replay set.
                        if (SelectionMultipleActivity.getNonRepondu1(activity).isEmpty()) {
                            SelectionMultipleActivity.setRequete(activity, SelectionMultipleActivity.getNonRepondu1(activity));
                        } else {
                            SelectionMultipleActivity.setRequete(activity,
                                    SelectionMultipleActivity.getRequete(activity) + SelectionMultipleActivity.getNonRepondu1(activity));
                        }
                    } else if (SelectionMultipleActivity.getToutRepondu(activity).equals("4")) {
                        // Round "4" becomes "5" and replays nonRepondu5, emptying the other three
                        // lists. No transition branch matches "5", so a round ending with that
                        // marker leaves requete empty.
                        SelectionMultipleActivity.setToutRepondu(activity, "5");
                        SelectionMultipleActivity.setNonRepondu2(activity, "");
                        SelectionMultipleActivity.setNonRepondu3(activity, "");
                        SelectionMultipleActivity.setNonRepondu1(activity, "");
                        if (SelectionMultipleActivity.getNonRepondu5(activity).isEmpty()) {
                            SelectionMultipleActivity.setRequete(activity, SelectionMultipleActivity.getNonRepondu5(activity));
                        } else {
                            SelectionMultipleActivity.setRequete(activity,
                                    SelectionMultipleActivity.getRequete(activity) + SelectionMultipleActivity.getNonRepondu5(activity));
                        }

                        // Debug output to standard output, which also prints nonRepondu4 and
                        // nonRepondu5; it changes no state.
                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :" + SelectionMultipleActivity.getRequete(activity));
                        System.out.println("nonRepondu1 :" + SelectionMultipleActivity.getToutRepondu(activity));
                        System.out.println("nonRepondu1 :" + SelectionMultipleActivity.getNonRepondu1(activity));
                        System.out.println("nonRepondu2 :" + SelectionMultipleActivity.getNonRepondu2(activity));
                        System.out.println("nonRepondu3 :" + SelectionMultipleActivity.getNonRepondu3(activity));
                        System.out.println("nonRepondu4 :" + SelectionMultipleActivity.getNonRepondu4(activity));
                        System.out.println("nonRepondu5 :" + SelectionMultipleActivity.getNonRepondu5(activity));
                        TextHelper.printSize(activity.questions, new StringBuilder("SIZE :"), System.out);
                        System.out.println("PASSE :" + SelectionMultipleActivity.getQuestionIndex(activity));
                        System.out.println("***************************************************************************** :");
                    }
                    // The current list is cleared and then replaced by what dbHelper returns for
                    // the id list. For example, a requete of "3,8" runs "select * from
                    // lesquestions where id in(3,8)".
                    activity.questions.clear();
                    activity.questions = activity.dbHelper.getQuestionsBySql(
                            "select * from lesquestions where id in(" + SelectionMultipleActivity.getRequete(activity) + ")");
                } else {
                    // Not the last question, so move to the next one in the same list; the routing
                    // below uses this new index.
                    SelectionMultipleActivity.setQuestionIndex(activity, SelectionMultipleActivity.getQuestionIndex(activity) + 1);
                }

            }
            // next stays null when the question type is none of the six handled below. In that
            // case no screen starts, but the click count is still reset.
            Intent next = null;
            // Reached when the reload returned no rows. The score screen receives only the score
            // extras here, plus the shared ones added further down.
            if (activity.questions.size() == 0) {
                next = new Intent(activity.getApplicationContext(), ScoreActivity.class);
                next.putExtra("PASSE_RANG", " passe.toString()");
                TextHelper.copyExtra(activity, "COURS", next, "COURS");
                next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
                next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
                next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
            } else if (activity.questions.size() > 0) {
                // Type codes pick the screen: "0" MainActivity, "1" ChoixActivity, "11" ChoixLong,
                // "2" SelectionActivity, "3" SelectionMultipleActivity and "4"
                // Voice_QuestionActivity.
                if (((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getType().equals("0")) {
                    next = new Intent(activity.getApplicationContext(), MainActivity.class);
                    // PASSE_RANG carries the index after advancing or resetting, as text; for
                    // example "0" at the start of a new round and "2" after leaving index 1.
                    next.putExtra("PASSE_RANG", SelectionMultipleActivity.getQuestionIndex(activity).toString());
                    TextHelper.copyExtra(activity, "COURS", next, "COURS");
                    next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
                    next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
                    next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
                    // Each question screen receives QuestionNonRepondu, the round marker,
                    // nonRepondu1 to nonRepondu3 and REQUETE, so these values travel from screen
                    // to screen through the round.
                    next.putExtra("QuestionNonRepondu", SelectionMultipleActivity.getQuestionNonRepondu(activity));
                    next.putExtra("NonRepondu1", SelectionMultipleActivity.getNonRepondu1(activity));
                    next.putExtra("NonRepondu2", SelectionMultipleActivity.getNonRepondu2(activity));
                    next.putExtra("NonRepondu3", SelectionMultipleActivity.getNonRepondu3(activity));
                    next.putExtra("REQUETE", SelectionMultipleActivity.getRequete(activity));
                } else if (((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getType().equals("1")) {
                    // Only the type "1", "11" and "4" screens also receive fausseRep.
                    next = new Intent(activity.getApplicationContext(), ChoixActivity.class);
                    next.putExtra("PASSE_RANG", SelectionMultipleActivity.getQuestionIndex(activity).toString());
                    TextHelper.copyExtra(activity, "COURS", next, "COURS");
                    next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
                    next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
                    next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
                    next.putExtra("QuestionNonRepondu", SelectionMultipleActivity.getQuestionNonRepondu(activity));
                    next.putExtra("NonRepondu1", SelectionMultipleActivity.getNonRepondu1(activity));
                    next.putExtra("NonRepondu2", SelectionMultipleActivity.getNonRepondu2(activity));
                    next.putExtra("NonRepondu3", SelectionMultipleActivity.getNonRepondu3(activity));
                    next.putExtra("REQUETE", SelectionMultipleActivity.getRequete(activity));
                    next.putExtra("fausseRep", SelectionMultipleActivity.getFausseRep(activity));
                } else if (((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getType().equals("11")) {
                    next = new Intent(activity.getApplicationContext(), ChoixLong.class);
                    next.putExtra("PASSE_RANG", SelectionMultipleActivity.getQuestionIndex(activity).toString());
                    TextHelper.copyExtra(activity, "COURS", next, "COURS");
                    next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
                    next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
                    next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
                    next.putExtra("QuestionNonRepondu", SelectionMultipleActivity.getQuestionNonRepondu(activity));
                    next.putExtra("NonRepondu1", SelectionMultipleActivity.getNonRepondu1(activity));
                    next.putExtra("NonRepondu2", SelectionMultipleActivity.getNonRepondu2(activity));
                    next.putExtra("NonRepondu3", SelectionMultipleActivity.getNonRepondu3(activity));
                    next.putExtra("REQUETE", SelectionMultipleActivity.getRequete(activity));
                    next.putExtra("fausseRep", SelectionMultipleActivity.getFausseRep(activity));
                } else if (((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getType().equals("2")) {
                    // A type "2" question opens SelectionActivity, whose ninth option is graded by
                    // SelectionChoice9ClickListener.
                    next = new Intent(activity.getApplicationContext(), SelectionActivity.class);
                    next.putExtra("PASSE_RANG", SelectionMultipleActivity.getQuestionIndex(activity).toString());
                    TextHelper.copyExtra(activity, "COURS", next, "COURS");
                    next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
                    next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
                    next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
                    next.putExtra("QuestionNonRepondu", SelectionMultipleActivity.getQuestionNonRepondu(activity));
                    next.putExtra("NonRepondu1", SelectionMultipleActivity.getNonRepondu1(activity));
                    next.putExtra("NonRepondu2", SelectionMultipleActivity.getNonRepondu2(activity));
                    next.putExtra("NonRepondu3", SelectionMultipleActivity.getNonRepondu3(activity));
                    next.putExtra("REQUETE", SelectionMultipleActivity.getRequete(activity));
                } else if (((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getType().equals("3")) {
                    // A type "3" question starts SelectionMultipleActivity again, with the same
                    // extras, rather than reusing the current screen.
                    next = new Intent(activity.getApplicationContext(), SelectionMultipleActivity.class);
                    next.putExtra("PASSE_RANG", SelectionMultipleActivity.getQuestionIndex(activity).toString());
                    TextHelper.copyExtra(activity, "COURS", next, "COURS");
                    next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
                    next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
                    next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
                    next.putExtra("QuestionNonRepondu", SelectionMultipleActivity.getQuestionNonRepondu(activity));
                    next.putExtra("NonRepondu1", SelectionMultipleActivity.getNonRepondu1(activity));
                    next.putExtra("NonRepondu2", SelectionMultipleActivity.getNonRepondu2(activity));
                    next.putExtra("NonRepondu3", SelectionMultipleActivity.getNonRepondu3(activity));
                    next.putExtra("REQUETE", SelectionMultipleActivity.getRequete(activity));
                } else if (((Question) TextHelper.currentItem(activity.questions, SelectionMultipleActivity.getQuestionIndex(activity))).getType().equals("4")) {
                    next = new Intent(activity.getApplicationContext(), Voice_QuestionActivity.class);
                    next.putExtra("PASSE_RANG", SelectionMultipleActivity.getQuestionIndex(activity).toString());
                    TextHelper.copyExtra(activity, "COURS", next, "COURS");
                    next.putExtra("Encouragement", SelectionMultipleActivity.getEncouragement(activity).toString());
                    next.putExtra("Score", SelectionMultipleActivity.getScore(activity).toString());
                    next.putExtra("TOUT_REPONDU", SelectionMultipleActivity.getToutRepondu(activity));
                    next.putExtra("QuestionNonRepondu", SelectionMultipleActivity.getQuestionNonRepondu(activity));
                    next.putExtra("NonRepondu1", SelectionMultipleActivity.getNonRepondu1(activity));
                    next.putExtra("NonRepondu2", SelectionMultipleActivity.getNonRepondu2(activity));
                    next.putExtra("NonRepondu3", SelectionMultipleActivity.getNonRepondu3(activity));
                    next.putExtra("REQUETE", SelectionMultipleActivity.getRequete(activity));
                    next.putExtra("fausseRep", SelectionMultipleActivity.getFausseRep(activity));
                }

            }
            // The shared extras go onto whichever Intent was built, including the ScoreActivity
            // one, so every route out of this branch carries the wrong-answer lists, their flag,
            // the discipline and the Connected value.
            if (next != null) {
                next.putExtra("fausseRep1", SelectionMultipleActivity.getFausseRep1(activity));
                next.putExtra("fausseRep2", SelectionMultipleActivity.getFausseRep2(activity));
                next.putExtra("condFausseRep", SelectionMultipleActivity.getCondFausseRep(activity));
                next.putExtra("DISCIPLINE", SelectionMultipleActivity.getDiscipline(activity));
                next.putExtra("Connected", SelectionMultipleActivity.getConnected(activity));
                activity.startActivity(next);
            }
            // Reset on every path through this branch, even when no screen was started; the
            // Myinformations route and the early ScoreActivity return leave the count unchanged.
            SelectionMultipleActivity.setClickCount(activity, 0);
        }
    }
}
