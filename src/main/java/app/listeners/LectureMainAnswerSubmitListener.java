/*
 * Grades an answer typed on LectureMainActivity when the keyboard's Go action fires, and reads and
 * writes that activity's state only through its static accessors. A correct answer shows the ok1
 * image, adds one to the score, speaks the encouragement at the current level and removes the
 * question's id from the wrong-answer list. A wrong answer spells out the expected answer with
 * each character coloured by match, speaks one of the first two encouragements and appends the id
 * to one of two lists chosen by the condition string. Both paths leave input enabled only while
 * the activity's counter is non-zero.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureMainActivity;
import norrovik.bac.oeuvres.R;

/**
 * Handles the editor action on the answer field: checks the typed answer, gives spoken and visual
 * feedback, and records wrong answers by question id.
 */
public class LectureMainAnswerSubmitListener implements TextView.OnEditorActionListener {
    /**
     * The screen being graded; all of its state except questions and tts is reached through
     * LectureMainActivity's static accessors.
     */
    private final LectureMainActivity activity;
    /**
     * Returns false on every path, so the action is never reported as consumed.
     */
    public boolean onEditorAction(TextView view, int id, KeyEvent event) {
        // Any action other than IME_ACTION_GO falls through to the return without
        // doing anything.
        if (id == EditorInfo.IME_ACTION_GO) {
            // Only a truly empty field is rejected; a field holding only spaces goes on to
            // grading.
            if (LectureMainActivity.getAnswerField(activity).getText().toString().isEmpty())
                Toast.makeText(activity, "Veuillez saisir votre réponse ...", Toast.LENGTH_SHORT).show();
            else {
                LectureMainActivity.getCorrectAnswerView(activity).toString().replace("  ", " ");
                LectureMainActivity.getCorrectAnswerView(activity).toString().trim();
                // Only the ends are trimmed, and inner spaces stay as typed, so "a  b" with two
                // spaces does not match "a b".
                String l_User_Answer = LectureMainActivity.getAnswerField(activity).getText().toString().trim();
                // The typed text is trimmed and compared case-insensitively, so " Allé" matches
                // "allé". The stored answer itself is not trimmed.
                if (l_User_Answer.equalsIgnoreCase(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).answer.toString().toString())) {
                    // An exception anywhere in this block lands in the empty catch at its end, so
                    // the steps after the one that failed are skipped without notice.
                    try {
                        // ok1 marks success; the same yes-image view shows nnon1 after a wrong
                        // answer.
                        LectureMainActivity.getYesImage(activity).setImageResource(R.drawable.ok1);
                        LectureMainActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                        // The field and button stay usable only while the counter is non-zero.
                        LectureMainActivity.getAnswerField(activity).setEnabled(LectureMainActivity.getCounter(activity) != 0);
                        LectureMainActivity.getValidateButton(activity).setEnabled(LectureMainActivity.getCounter(activity) != 0);
                        // With five encouragements, a level of 4 drops to 2 before speaking;
                        // together with the increment at the end, the spoken levels run 0, 1, 2,
                        // 3, then 2, 3 repeating.
                        if (LectureMainActivity.getEncouragementLevel(activity) == LectureMainActivity.getEncouragements(activity).length - 1) {
                            LectureMainActivity.setEncouragementLevel(activity, 2);
                        }

                        // The score rises before the speech, so the point stays even if the spoken
                        // retry fails.
                        LectureMainActivity.setScore(activity, LectureMainActivity.getScore(activity) + 1);
                        // If speaking at the current level throws, the level is forced to 2 and
                        // the phrase is spoken again once.
                        try {
                            // QUEUE_FLUSH drops any phrase still playing, so quick answers never
                            // stack their feedback.
                            activity.tts.speak(LectureMainActivity.getEncouragements(activity)[LectureMainActivity.getEncouragementLevel(activity)], TextToSpeech.QUEUE_FLUSH, null);
                        } catch (Exception exception) {
                            LectureMainActivity.setEncouragementLevel(activity, 2);
                            activity.tts.speak(LectureMainActivity.getEncouragements(activity)[LectureMainActivity.getEncouragementLevel(activity)], TextToSpeech.QUEUE_FLUSH, null);
                        }

                        // These three steps strip the question's id from the comma-joined
                        // wrong-answer list. For list "3,7" and id 7, "7," is absent, ",7" is
                        // removed leaving "3", and the last step finds no comma and no "7", so "3"
                        // stays. For the list "7" alone, only the last step applies and leaves "".
                        if (LectureMainActivity.getWrongAnswer(activity).contains(String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id) + ",")) {
                            LectureMainActivity.setWrongAnswer(activity, LectureMainActivity.getWrongAnswer(activity).replace(String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id) + ",", ""));
                        }
                        if (LectureMainActivity.getWrongAnswer(activity).contains("," + String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id))) {
                            LectureMainActivity.setWrongAnswer(activity, LectureMainActivity.getWrongAnswer(activity).replace("," + String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id), ""));
                        }
                        if (!LectureMainActivity.getWrongAnswer(activity).contains(",")) {
                            LectureMainActivity.setWrongAnswer(activity, LectureMainActivity.getWrongAnswer(activity).replace(String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id), ""));
                        }
                        // The level moves up only after a successful answer has been spoken.
                        LectureMainActivity.setEncouragementLevel(activity, LectureMainActivity.getEncouragementLevel(activity) + 1);

                    } catch (Exception exception) {

                    }
                } else {
                    // The plain expected answer goes into this view first because the loop below
                    // takes its length and characters from it; the styled label replaces it only
                    // after the loop.
                    LectureMainActivity.getCorrectAnswerView(activity).setText(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).answer.toString());
                    // The line-break tag stays literal text until the whole message is parsed once
                    // by Html.fromHtml after the loop.
                    LectureMainActivity.getMessageView(activity).setText("Vous avez écrit  :   " + LectureMainActivity.getAnswerField(activity).getText().toString() + "<br/>");
                    LectureMainActivity.getMessageView(activity).append("La bonne réponse est :");
                    // Highlights each character of the expected answer: green when typed correctly, red otherwise
                    for (int i = 0; i < LectureMainActivity.getCorrectAnswerView(activity).length(); i++) {
                        // This test keeps charAt within the typed text's length while the expected
                        // characters are walked one by one.
                        if (i < LectureMainActivity.getAnswerField(activity).length()) {
                            // Characters are compared by position, ignoring case. For expected
                            // "allé" and typed "Ale", the result is a, l green and l, é red.
                            if (LectureMainActivity.getCorrectAnswerView(activity).getText().toString().toLowerCase().charAt(i) == LectureMainActivity.getAnswerField(activity).getText().toString().toLowerCase().charAt(i)) {
                                LectureMainActivity.getMessageView(activity).append("<font color='#85C441'>" + LectureMainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</font>");
                            } else {
                                LectureMainActivity.getMessageView(activity).append("<font color='red'><u>" + LectureMainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</u></font>");
                            }

                        } else {
                            // Expected characters beyond the end of the typed text are always
                            // marked red.
                            LectureMainActivity.getMessageView(activity).append("<font color='red'><u>" + LectureMainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</u></font>");
                        }
                    }
                    // This must follow every append so that the whole accumulated markup is parsed
                    // in one go.
                    LectureMainActivity.getMessageView(activity).setText(Html.fromHtml(LectureMainActivity.getMessageView(activity).getText() + ""));

                    LectureMainActivity.getCorrectAnswerView(activity).setText(Html.fromHtml("<span style='text-decoration: underline;'> La bonne réponse est </span><span> :<b>  <font color='red'>" + activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).answer.toString() + "</font></b>"));
                    // The attempt count picks the spoken phrase, so wrong answers alternate
                    // between encouragements 0 and 1: the count goes 0, 1, then back to 0 when it
                    // reaches 2.
                    activity.tts.speak(LectureMainActivity.getEncouragements(activity)[LectureMainActivity.getAttemptCount(activity)], TextToSpeech.QUEUE_FLUSH, null);

                    LectureMainActivity.setAttemptCount(activity, LectureMainActivity.getAttemptCount(activity) + 1);
                    if (LectureMainActivity.getAttemptCount(activity) == 2) {
                        LectureMainActivity.setAttemptCount(activity, 0);
                    }
                    // Condition "0" records into the first list and "1" into the second; any other
                    // value records nothing. Ids are comma-joined, for example "3" then "3,7". A
                    // repeated id is appended again.
                    if (LectureMainActivity.getWrongAnswerCond(activity).equals("0")) {
                        // An empty list takes the bare id, so no leading comma is ever written;
                        // later ids follow a comma.
                        if (LectureMainActivity.getWrongAnswer1(activity).isEmpty()) {
                            LectureMainActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id));
                            // These println calls only log the lists and score to standard output
                            // and change no state.
                            System.out.println("Reponse Fausse1 :" + LectureMainActivity.getWrongAnswer1(activity));
                            System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                            System.out.println("SCORE :" + LectureMainActivity.getScore(activity));
                            System.out.println("Reponse Fausse 2 :" + LectureMainActivity.getWrongAnswer2(activity));
                        } else {
                            LectureMainActivity.setWrongAnswer1(activity, LectureMainActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            System.out.println("SCORE :" + LectureMainActivity.getScore(activity));
                            System.out.println("Reponse Fausse1 :" + LectureMainActivity.getWrongAnswer1(activity));
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + LectureMainActivity.getWrongAnswer2(activity));
                        }
                    } else if (LectureMainActivity.getWrongAnswerCond(activity).equals("1")) {
                        if (LectureMainActivity.getWrongAnswer2(activity).isEmpty()) {
                            LectureMainActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id));

                        } else {
                            LectureMainActivity.setWrongAnswer2(activity, LectureMainActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");

                            System.out.println("SCORE :" + LectureMainActivity.getScore(activity));
                            System.out.println("Reponse Fausse1 :" + LectureMainActivity.getWrongAnswer1(activity));
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");

                            System.out.println("Reponse Fausse 2 :" + LectureMainActivity.getWrongAnswer2(activity));
                        }

                    }
                    // Same rule as for a correct answer: input stays enabled only while the
                    // counter is non-zero.
                    LectureMainActivity.getAnswerField(activity).setEnabled(LectureMainActivity.getCounter(activity) != 0);
                    LectureMainActivity.getValidateButton(activity).setEnabled(LectureMainActivity.getCounter(activity) != 0);
                    // Shows the nnon1 image and applies the counter rule a second time with the
                    // same values.
                    try {

                        LectureMainActivity.getYesImage(activity).setImageResource(R.drawable.nnon1);
                        LectureMainActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                        LectureMainActivity.getAnswerField(activity).setEnabled(LectureMainActivity.getCounter(activity) != 0);
                        LectureMainActivity.getValidateButton(activity).setEnabled(LectureMainActivity.getCounter(activity) != 0);

                    } catch (Exception exception) {
                    }

                }

            }
        }
        return false;
    }

    /**
     * The listener is bound to one activity for its whole lifetime.
     */
    public LectureMainAnswerSubmitListener(LectureMainActivity activity) {
        this.activity = activity;
    }
}
