/*
 * Validates the answer from the keyboard using the same comparison, per-character colouring,
 * encouragement rotation and scoring as the validate button. It works only through
 * Voice_QuestionActivity's static accessors and the activity's tts and question list.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.util.TextHelper;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.Voice_QuestionActivity;

import java.util.Locale;

/**
 * Runs the same check as the validate button, but from the keyboard's Go action. Unlike the
 * button, it makes no setAttempts call, and a wrong answer leaves the field's enabled state alone.
 */
public class AnswerEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * Activity whose views, counters and speech engine each Go action reads and updates.
     */
    public final Voice_QuestionActivity activity;

    public AnswerEditorActionListener(Voice_QuestionActivity voice_question) {
        this.activity = voice_question;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any other editor action, such as Done or Next, falls straight through to return false
        // with nothing checked.
        if(actionId == EditorInfo.IME_ACTION_GO){
            // An empty field only shows a toast; the score, views and speech stay untouched.
            if(Voice_QuestionActivity.getAnswerInput(activity).getText().toString().isEmpty()){
                Toast.makeText(activity,"Veuillez saisir votre réponse ...",Toast.LENGTH_SHORT).show();
            }else {
                // A single pass that turns each pair of spaces into one: "a  b" becomes "a b", but
                // four spaces become two, not one.
                String s = Voice_QuestionActivity.getAnswerInput(activity).getText().toString().replaceAll("  ", " ");
                // Exact, case-sensitive match against the current question's answer; any
                // difference in accents, case or punctuation takes the wrong branch.
                if (!(s.equals(((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer))) {
                    // Reads back what was typed, unmodified, cutting off any speech in progress.
                    activity.tts.speak(TextHelper.newBuilder("Non, Le text est faux. Vous avez écrit ").append((Voice_QuestionActivity.getAnswerInput(activity).getText()).toString()).toString(), TextToSpeech.QUEUE_FLUSH, null);
                    Voice_QuestionActivity.getCorrectAnswerView(activity).setText(((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.toString());
                    Voice_QuestionActivity.getCorrectAnswerView(activity).setText(Html.fromHtml(" Le texte à écrire est : "));
                    // Colours each expected character by position. Example: answer "le chat" and
                    // input "le chien" give l, e, the space, c and h in green, a and t red and
                    // underlined, and the typed "en" beyond the answer is not shown.
                    for (int i = 0; i < ((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.length(); i++) {
                        //each character checked
                        if (i < Voice_QuestionActivity.getAnswerInput(activity).length()) {
                            // Indexes the raw field text rather than the collapsed string s.
                            if ((((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.charAt(i)) == Voice_QuestionActivity.getAnswerInput(activity).getText().charAt(i)) {
                                Voice_QuestionActivity.getCorrectAnswerView(activity).append(TextHelper.newBuilder("<font color='#85C441'>").append((((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.charAt(i))).append("</font>").toString());
                            } else {
                                Voice_QuestionActivity.getCorrectAnswerView(activity).append(TextHelper.newBuilder("<font color='red'><u>").append((((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.charAt(i))).append("</u></font>").toString());
                            }
                        } else {
                            Voice_QuestionActivity.getCorrectAnswerView(activity).append(TextHelper.newBuilder("<font color='red'><u>").append((((Question) TextHelper.currentItem(activity.questions, Voice_QuestionActivity.getCurrentIndex(activity))).answer.charAt(i))).append("</u></font>").toString());
                        }
                    }
                    // Re-parses the accumulated literal tags in one Html.fromHtml call so they
                    // render as colours and underlines.
                    Voice_QuestionActivity.getCorrectAnswerView(activity).setText(Html.fromHtml("" + Voice_QuestionActivity.getCorrectAnswerView(activity).getText()));
                    // Exceptions while changing the image and buttons are swallowed.
                    try {
                        Voice_QuestionActivity.getYesImage(activity).setImageResource(R.drawable.nnon1);
                        Voice_QuestionActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                        Voice_QuestionActivity.getCorrectAnswerView(activity).setVisibility(View.VISIBLE);
                        Voice_QuestionActivity.getNextButton(activity).setEnabled(true);

                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        Voice_QuestionActivity.getYesImage(activity).setImageResource(R.drawable.ok1);
                        Voice_QuestionActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                        // The field stays editable only while the attempts counter is nonzero.
                        Voice_QuestionActivity.getAnswerInput(activity).setEnabled(Voice_QuestionActivity.getAttempts(activity) != 0);
                        Voice_QuestionActivity.getNextButton(activity).setEnabled(true);
                        activity.tts.setLanguage(Locale.FRENCH);
                        // Same wraparound as the button listener: the last message index is
                        // replaced by 2, so spoken indices cycle from 2 to length minus 2.
                        if (Voice_QuestionActivity.getEncouragement(activity) == Voice_QuestionActivity.getFeedbackMessages(activity).length - 1) {
                            Voice_QuestionActivity.setEncouragement(activity, 2);
                        }

                        // The score rises before the encouragement is spoken, so a speech failure
                        // keeps the point.
                        Voice_QuestionActivity.setScore(activity, Voice_QuestionActivity.getScore(activity) + 1);
                        Voice_QuestionActivity.getCorrectAnswerView(activity).setVisibility(View.VISIBLE);
                        Voice_QuestionActivity.getCorrectAnswerView(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));

                        if (Voice_QuestionActivity.getEncouragement(activity) == Voice_QuestionActivity.getFeedbackMessages(activity).length - 1) {
                            Voice_QuestionActivity.setEncouragement(activity, 2);
                        }
                        try {
                            // An out-of-range index throws; the catch resets it to 2 and speaks
                            // again, and a second failure reaches the outer catch.
                            activity.tts.speak(Voice_QuestionActivity.getFeedbackMessages(activity)[Voice_QuestionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
                        } catch (Exception e) {
                            Voice_QuestionActivity.setEncouragement(activity, 2);
                            activity.tts.speak(Voice_QuestionActivity.getFeedbackMessages(activity)[Voice_QuestionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
                        }
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :" + Voice_QuestionActivity.getScore(activity));
                        Voice_QuestionActivity.setEncouragement(activity, Voice_QuestionActivity.getEncouragement(activity) + 1);
                        // Disabling validate comes last here, so an exception earlier in this
                        // block leaves the button enabled.
                        Voice_QuestionActivity.getValidateButton(activity).setEnabled(false);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Reports the action as not consumed, so the TextView's default handling for it still
        // runs.
        return false;
    }
}
