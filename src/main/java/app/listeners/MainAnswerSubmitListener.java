/*
 * Checks MainActivity's answer when the Go action fires. The activity's state is read and written
 * through its static accessors, and the current question is picked by the activity's question
 * index. Correct answers raise the score, speak encouragements in a cycling order, remove the
 * question id from the wrong-answer list and animate the good image. Wrong answers build a
 * per-character coloured answer as HTML text, parse it once, speak one of two alternating phrases
 * and append the id to list 1 or 2 according to the wrong-answer flag. Both paths then enable
 * input only while the pending count is non-zero.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextHelper;
import norrovik.bac.oeuvres.MainActivity;
import norrovik.bac.oeuvres.R;

/**
 * Grades the answer typed into the MainActivity answer field when the keyboard's Go action fires.
 * It updates score, spoken encouragement and the two wrong-answer lists, and shows feedback
 * images.
 */
public class MainAnswerSubmitListener implements TextView.OnEditorActionListener {
    /**
     * The graded screen; its state is reached through MainActivity's static accessors, while
     * questions and tts are read as fields.
     */
    public final MainActivity activity;


    /**
     * Binds the listener to one MainActivity for its lifetime.
     */
    public MainAnswerSubmitListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_GO is handled. Any other action skips grading and still returns false.
        if (actionId == EditorInfo.IME_ACTION_GO)
        {
            // Only an empty field is rejected. A field holding only spaces counts as non-empty and
            // goes on to grading.
            if(MainActivity.getAnswerField(activity).getText().toString().isEmpty() == true) {
                             // The toast is the only response; score, lists and images are left
                             // untouched.
                             Toast.makeText(activity, "Veuillez saisir votre réponse ...", Toast.LENGTH_SHORT).show();

            }
            else {
                String correct = MainActivity.getCorrectAnswerView(activity).toString().replaceAll("  ", " ");
                correct = MainActivity.getCorrectAnswerView(activity).toString().trim();
                // Each pair of spaces becomes one, in a single pass, then the ends are trimmed.
                // For example, "a   b" (three spaces) becomes "a  b", so runs of three or more
                // spaces are not fully collapsed.
                String answer = MainActivity.getAnswerField(activity).getText().toString().replaceAll("  ", " ").trim();
                // Case is ignored, but the stored answer is used as it is, without trimming or
                // space collapsing.
                boolean questionCorrect = answer.equalsIgnoreCase(((Question) TextHelper.currentItem(activity.questions, MainActivity.getQuestionIndex(activity))).answer.toString());

                    if (questionCorrect) {

                        // An exception anywhere in this branch ends it silently, so later steps
                        // such as the score update or the level increment may not run.
                        try {
                            // ok1 marks success; the wrong branch reuses this view for nnon1.
                            MainActivity.getYesImage(activity).setImageResource(R.drawable.ok1);
                            MainActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                            // The field and validate button stay usable only while the pending
                            // count is non-zero.
                            MainActivity.getAnswerField(activity).setEnabled(MainActivity.getPendingCount(activity) != 0);
                            MainActivity.getValidateButton(activity).setEnabled(MainActivity.getPendingCount(activity) != 0);

                            // The good image is shown, then spun and slid right by the animator
                            // set below.
                            MainActivity.getEncourageImage(activity).setImageResource(R.drawable.good);
                            MainActivity.getEncourageImage(activity).setVisibility(View.VISIBLE);
                            // Each animator is given only an end value, so it starts from the
                            // image's current position; x goes to 720 pixels.
                            final ObjectAnimator moveXAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(activity), "x", 720f);
                            ObjectAnimator moveYAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(activity), "y", 110f);

                            moveXAnim.setDuration(500);
                            moveYAnim.setDuration(500);

                            ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(activity), "rotation", 0f, 360f).setDuration(1500);
                            AnimatorSet animSet = new AnimatorSet();
                            // The set lasts as long as its longest child, 1500 ms of rotation,
                            // while x reaches 720 after 500 ms.
                            animSet.playTogether(rotateAnim, moveXAnim);
                            // start() returns at once, so the rest of the grading runs while the
                            // image is still moving.
                            animSet.start();


                            // At the last encouragement, fall back to level 2
                            if (MainActivity.getEncouragementLevel(activity) == MainActivity.getEncouragements(activity).length - 1) {
                                // This reset and the increment below make the encouragement
                                // indices cycle. With five entries the spoken indices are 0,1,2,3,
                                // then 2,3 repeating, and index 4 is never spoken.
                                MainActivity.setEncouragementLevel(activity, 2);
                            }

                            // The score rises before the speech, so the point stays even if
                            // speaking later fails.
                            MainActivity.setScore(activity, MainActivity.getScore(activity) + 1);
                            try {

                                // If the level is out of range, the catch resets it to 2 and
                                // speaks again. That retry is outside this try, so a second
                                // failure reaches the outer empty catch.
                                activity.tts.speak(MainActivity.getEncouragements(activity)[MainActivity.getEncouragementLevel(activity)], TextToSpeech.QUEUE_FLUSH, null);

                            } catch (Exception e) {

                                MainActivity.setEncouragementLevel(activity, 2);
                                activity.tts.speak(MainActivity.getEncouragements(activity)[MainActivity.getEncouragementLevel(activity)], TextToSpeech.QUEUE_FLUSH, null);

                            }

                            // The same three-step removal of the question id from the comma-joined
                            // wrong-answer list. For "12,17,20" and id 17, "17," is removed,
                            // giving "12,20"; ",17" is then absent, and a comma remains, so the
                            // last step is skipped. For a list of just "17", only the last step
                            // runs and it becomes "".
                            if ((MainActivity.getWrongAnswer(activity)).contains(activity.questions.get(MainActivity.getQuestionIndex(activity)).id + ",")) {
                                MainActivity.setWrongAnswer(activity, MainActivity.getWrongAnswer(activity).replace(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId() + ",", ""));
                            }

                            if ((MainActivity.getWrongAnswer(activity)).contains("," + activity.questions.get(MainActivity.getQuestionIndex(activity)).getId())) {
                                MainActivity.setWrongAnswer(activity, MainActivity.getWrongAnswer(activity).replace("," + activity.questions.get(MainActivity.getQuestionIndex(activity)).getId(), ""));
                            }

                            // With no comma left, every occurrence of the id's digits is removed
                            // from what remains.
                            if (!(MainActivity.getWrongAnswer(activity)).contains(",")) {
                                MainActivity.setWrongAnswer(activity, MainActivity.getWrongAnswer(activity).replace(String.valueOf(activity.questions.get(MainActivity.getQuestionIndex(activity)).getId()), ""));
                            }

                            // The increment comes after speaking, so the level spoken now is the
                            // one read before this line.
                            MainActivity.setEncouragementLevel(activity, MainActivity.getEncouragementLevel(activity) + 1);


                        } catch (Exception e) {
                        }

                    } else {


                        // The answer is written into this view so that its length and characters
                        // drive the comparison loop below.
                        MainActivity.getCorrectAnswerView(activity).setText(((Question) TextHelper.currentItem(activity.questions, MainActivity.getQuestionIndex(activity))).answer.toString());
                        MainActivity.getMessageView(activity).setText("");
                        // The markup is built as plain text and only rendered by Html.fromHtml
                        // further down.
                        MainActivity.getMessageView(activity).setText("<font color='red'>La réponse est incorrecte.</font><br/><br/>");
                        // The label is followed by the expected answer, one coloured character at
                        // a time.
                        MainActivity.getMessageView(activity).append("La bonne réponse est : ");
                        // Each character of the lowercased stored answer is compared with the raw
                        // typed text at the same index. For example, answer "Camus" typed as
                        // "camis" shows C, a, m green, u red and s green. A typed capital letter,
                        // or a leading space that shifts the alignment, marks characters red.
                        for (int i = 0; i < MainActivity.getCorrectAnswerView(activity).length(); i++) {
                            // Typed characters past the expected length are never visited, so
                            // extra typing gets no mark.
                            if (i < MainActivity.getAnswerField(activity).length()) {
                                // Both sides are lowercased before comparing, so typed case does
                                // not change the colour: "Camus" typed as "CAMUS" shows all green.
                                if (MainActivity.getCorrectAnswerView(activity).getText().toString().toLowerCase().charAt(i)  != MainActivity.getAnswerField(activity).getText().toString().toLowerCase().charAt(i)) {
                                    MainActivity.getMessageView(activity).append("<font color='red'><u><b>" + MainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</b></u></font>");
                                } else {
                                    MainActivity.getMessageView(activity).append("<font color='#85C441'><b>" + MainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</b></font>");
                                }
                            } else

                            {
                                MainActivity.getMessageView(activity).append("<font color='red'><u><b>" + MainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</b></u></font>");
                            }
                        }

                        // The accumulated text is converted once, turning the tags appended above
                        // into styled text.
                        MainActivity.getMessageView(activity).setText(Html.fromHtml(MainActivity.getMessageView(activity).getText() + ""));

                        // Html.fromHtml renders the label and the answer in bold red; this
                        // replaces the plain answer that the loop needed.
                        MainActivity.getCorrectAnswerView(activity).setText(Html.fromHtml("<span style='text-decoration: underline;'>La bonne réponse est </span><span> :<b>  <font color='red'>" + ((Question) TextHelper.currentItem(activity.questions, MainActivity.getQuestionIndex(activity))).answer.toString() + "</font></b>"));
                        // The formatted answer is set but the view is hidden, so the feedback is
                        // visible only in the message view.
                        MainActivity.getCorrectAnswerView(activity).setVisibility(View.GONE);


                        // On a wrong answer, the stylo image replaces good and slides to x 720
                        // over 1000 ms; only this animator is played.
                        MainActivity.getEncourageImage(activity).setImageResource(R.drawable.stylo);
                        MainActivity.getEncourageImage(activity).setVisibility(View.VISIBLE);
                        final ObjectAnimator moveXAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(activity), "x", 720f);
                        ObjectAnimator moveYAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(activity), "y", 110f);

                        moveXAnim.setDuration(1000);
                        moveYAnim.setDuration(500);

                        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(MainActivity.getEncourageImage(activity), "rotation", 0f, 360f).setDuration(1500);
                        AnimatorSet animSet = new AnimatorSet();
                        animSet.play(moveXAnim);
                        animSet.start();

                        // Wrong answers speak encouragement entries 0 and 1 alternately. The wrong-message
                        // index wraps back to 0 when it reaches 2.
                        activity.tts.speak(MainActivity.getEncouragements(activity)[MainActivity.getWrongMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);
                        MainActivity.setWrongMessageIndex(activity, MainActivity.getWrongMessageIndex(activity) + 1);

                        if (MainActivity.getWrongMessageIndex(activity) == 2 )
                        {
                            MainActivity.setWrongMessageIndex(activity, 0 );
                        }

                        // Flag "0" records into list 1 and flag "1" into list 2. Any other flag
                        // records nothing. The lists are comma-separated ids with no duplicate
                        // check, for example "12" and then "12,17".
                        if (MainActivity.getWrongAnswerFlag(activity).equals("0")) {

                            // An empty list takes the bare id, so no leading comma is written;
                            // later ids follow a comma.
                            if (MainActivity.getWrongAnswer1(activity).isEmpty()) {
                                MainActivity.setWrongAnswer1(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, MainActivity.getQuestionIndex(activity))).id));
                              // These println calls only log the lists and score to standard
                              // output and change no state.
                              System.out.println("Reponse Fausse1 :" +MainActivity.getWrongAnswer1(activity));
                              System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                              System.out.println("SCORE :" +MainActivity.getScore(activity));
                                System.out.println("Reponse Fausse 2 :" +MainActivity.getWrongAnswer2(activity));

                            } else {
                                MainActivity.setWrongAnswer1(activity, MainActivity.getWrongAnswer1(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, MainActivity.getQuestionIndex(activity))).id));
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" +MainActivity.getScore(activity));
                                System.out.println("Reponse Fausse1 :" +MainActivity.getWrongAnswer1(activity));
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" +MainActivity.getWrongAnswer2(activity));

                            }

                        } else if (MainActivity.getWrongAnswerFlag(activity).equals("1")) {

                            // List 2 follows the same empty-or-append rule as list 1.
                            if (MainActivity.getWrongAnswer2(activity).isEmpty()) {
                                MainActivity.setWrongAnswer2(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, MainActivity.getQuestionIndex(activity))).id));
                            } else {

                                MainActivity.setWrongAnswer2(activity, MainActivity.getWrongAnswer2(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, MainActivity.getQuestionIndex(activity))).id));
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");

                                System.out.println("SCORE :" +MainActivity.getScore(activity));
                                System.out.println("Reponse Fausse1 :" +MainActivity.getWrongAnswer1(activity));
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" +MainActivity.getWrongAnswer2(activity));

                            }

                        }

                        // The same pending-count rule as in the correct branch.
                        MainActivity.getAnswerField(activity).setEnabled(MainActivity.getPendingCount(activity) != 0);
                        MainActivity.getValidateButton(activity).setEnabled(MainActivity.getPendingCount(activity) != 0);
                        // Shows the nnon1 image and applies the pending-count rule again with the
                        // same values.
                        try {
                            MainActivity.getYesImage(activity).setImageResource(R.drawable.nnon1);
                            MainActivity.getYesImage(activity).setVisibility(View.VISIBLE);

                            MainActivity.getAnswerField(activity).setEnabled(MainActivity.getPendingCount(activity) != 0);
                            MainActivity.getValidateButton(activity).setEnabled(MainActivity.getPendingCount(activity) != 0);

                        } catch (Exception e) {

                        }

                    }
            }

        }

        // Returns false even after handling Go, so the event is not reported as consumed.
        return false;

    }
}
