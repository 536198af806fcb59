/*
 * Handles the validate button of the dictation screen. It reads the typed text and compares it
 * with the current question's answer, then updates the activity's views, counters and speech
 * engine through the static accessors of Voice_QuestionActivity. A wrong answer is spoken back and
 * the expected text is shown with each character coloured by whether the input matches it at that
 * position. A right answer raises the score and speaks a rotating encouragement message. All state
 * lives in the activity; the listener keeps only the reference given to its constructor.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.util.TextHelper;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

import java.util.Locale;

public class AnswerCheckClickListener implements View.OnClickListener{

    /**
     * Activity whose views, question list, score and tts engine every click reads and writes; set
     * once at construction.
     */
    public final Voice_QuestionActivity activity;

    public AnswerCheckClickListener(Voice_QuestionActivity voice_question) {
        this.activity = voice_question;
    }

    @Override
    public void onClick(View view) {
        // An empty field stops here with a toast, so no counter, view or speech changes until
        // something is typed.
        if(Voice_QuestionActivity.getAnswerInput(activity).getText().toString().isEmpty()){
            Toast.makeText(activity,"Veuillez saisir votre réponse ...",Toast.LENGTH_SHORT).show();
        }else {
            // Collapses each pair of spaces to one in a single pass, so runs are halved rather
            // than fully collapsed: three spaces become two, and four become two. The test below
            // is an exact, case-sensitive String.equals against the current question's answer.
            String answer = Voice_QuestionActivity.getAnswerInput(activity).getText().toString().replaceAll("  "," ");
            //validate
            if (!(answer.equals(((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer))) {
                // Marks this question as failed; the right-answer branch sets the same counter to
                // 1 instead.
                Voice_QuestionActivity.setAttempts(activity, 2);

                // QUEUE_FLUSH drops anything still being spoken, and the raw field text is read
                // back, not the space-collapsed copy.
                activity.tts.speak(TextHelper.newBuilder("Non, Le text est faux. Vous avez écrit ").append((Voice_QuestionActivity.getAnswerInput(activity).getText()).toString()).toString(), TextToSpeech.QUEUE_FLUSH, null);
                Voice_QuestionActivity.getCorrectAnswerView(activity).setText(((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.toString());
                // Starts the view's text with the label; the loop then appends raw markup strings
                // after it.
                Voice_QuestionActivity.getCorrectAnswerView(activity).setText(Html.fromHtml(" le texte à écrire est : "));
                // Walks the expected answer, not the input, so typed characters past its end are
                // never shown. Example: answer "chat" and input "cha" give c, h and a in green,
                // and t red and underlined, because position 3 lies past the input length.
                for (int i = 0; i < ((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.length(); i++) {
                    //each character checked
                    if (i < Voice_QuestionActivity.getAnswerInput(activity).length()) {
                        // Compares with the raw field text, so after typed double spaces the
                        // positions can differ from the collapsed string used in the equality
                        // test.
                        if ((((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.charAt(i)) == Voice_QuestionActivity.getAnswerInput(activity).getText().charAt(i)) {
                            Voice_QuestionActivity.getCorrectAnswerView(activity).append(TextHelper.newBuilder("<font color='#85C441'>").append((((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.charAt(i))).append("</font>").toString());
                        } else {
                            Voice_QuestionActivity.getCorrectAnswerView(activity).append(TextHelper.newBuilder("<font color='red'><u>").append((((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.charAt(i))).append("</u></font>").toString());
                        }
                    } else {
                        Voice_QuestionActivity.getCorrectAnswerView(activity).append(TextHelper.newBuilder("<font color='red'><u>").append((((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.charAt(i))).append("</u></font>").toString());
                    }
                }
                // The appended tags sit in the view as literal characters. Concatenating with ""
                // makes the text a plain String, and Html.fromHtml then parses it once, so the
                // font and underline tags become colours and underlines.
                Voice_QuestionActivity.getCorrectAnswerView(activity).setText(Html.fromHtml("" + Voice_QuestionActivity.getCorrectAnswerView(activity).getText()));
                // Any exception while updating the image, buttons or field is swallowed, and the
                // views stay as far as they got.
                try {
                    Voice_QuestionActivity.getYesImage(activity).setImageResource(R.drawable.nnon1);
                    Voice_QuestionActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                    Voice_QuestionActivity.getCorrectAnswerView(activity).setVisibility(View.VISIBLE);
                    // Next is enabled in both branches, so the learner can move on after any
                    // attempt.
                    Voice_QuestionActivity.getNextButton(activity).setEnabled(true);
                    Voice_QuestionActivity.getAnswerInput(activity).setEnabled(Voice_QuestionActivity.getAttempts(activity) != 0);
                    Voice_QuestionActivity.getAnswerInput(activity).setEnabled(Voice_QuestionActivity.getAttempts(activity) == 0);
                }catch (Exception ignored){}
            } else {
                try {
                    Voice_QuestionActivity.getYesImage(activity).setImageResource(R.drawable.ok1);
                    Voice_QuestionActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                    Voice_QuestionActivity.getAnswerInput(activity).setEnabled(Voice_QuestionActivity.getAttempts(activity) != 0);
                    Voice_QuestionActivity.getNextButton(activity).setEnabled(true);
                    activity.tts.setLanguage(Locale.FRENCH);
                    // When the encouragement index sits on the last message it goes back to 2;
                    // with the increment at the end, an index starting in that range cycles from 2
                    // up to length minus 2. Example: with six messages, successive correct answers
                    // speak indices 2, 3, 4, 2, 3, 4.
                    if (Voice_QuestionActivity.getEncouragement(activity) == Voice_QuestionActivity.getFeedbackMessages(activity).length - 1) {
                        Voice_QuestionActivity.setEncouragement(activity, 2);
                    }
                    // The point is counted before anything is spoken, so a speech failure does not
                    // lose it.
                    Voice_QuestionActivity.setScore(activity, Voice_QuestionActivity.getScore(activity) + 1);
                    // With validate disabled, the button cannot add a second point for this
                    // question.
                    Voice_QuestionActivity.getValidateButton(activity).setEnabled(false);
                    if (Voice_QuestionActivity.getEncouragement(activity) == Voice_QuestionActivity.getFeedbackMessages(activity).length - 1) {
                        Voice_QuestionActivity.setEncouragement(activity, 2);
                    }
                    Voice_QuestionActivity.getCorrectAnswerView(activity).setVisibility(View.VISIBLE);
                    Voice_QuestionActivity.getCorrectAnswerView(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));

                    Voice_QuestionActivity.setAttempts(activity, 1);

                    try {
                        // An index outside the array throws here. The catch resets it to 2 and
                        // retries; if that also throws, the outer catch discards it and the
                        // increment below is skipped.
                        activity.tts.speak(Voice_QuestionActivity.getFeedbackMessages(activity)[Voice_QuestionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
                    } catch (Exception e) {
                        Voice_QuestionActivity.setEncouragement(activity, 2);
                        activity.tts.speak(Voice_QuestionActivity.getFeedbackMessages(activity)[Voice_QuestionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
                    }

                    System.out.println("********************* SCORE  ****************************************** :");
                    System.out.println("SCORE :" + Voice_QuestionActivity.getScore(activity));
                    // Advances to the next message for the following correct answer.
                    Voice_QuestionActivity.setEncouragement(activity, Voice_QuestionActivity.getEncouragement(activity) + 1);
                }catch (Exception ignored){}
            }
        }
    }
}
