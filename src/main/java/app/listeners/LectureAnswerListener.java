/*
 * Checks the typed answer on LectureMainActivity against the current question's expected answer
 * and updates that screen's shared state. A match shows the ok image, adds one to the score,
 * speaks an encouragement and removes the question id from the comma-separated wrong-answer list.
 * A miss builds a coloured letter-by-letter correction, speaks a message and appends the question
 * id to one of two wrong-answer lists. All state is read and written through LectureMainActivity's
 * static accessors, so the question index must point at the current question when the click
 * arrives.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureMainActivity;
import norrovik.bac.oeuvres.R;

/**
 * Listen to user answer
 */
public class LectureAnswerListener implements View.OnClickListener {

    private final LectureMainActivity activity;

    public LectureAnswerListener(LectureMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The emptiness test runs on the raw text, so input made only of spaces passes it and is
        // compared after the cleanup below.
        if (LectureMainActivity.getAnswerField(activity).getText().toString().isEmpty()) {
            Toast.makeText(activity, "Veuillez saisir votre réponse ...", Toast.LENGTH_SHORT).show();
            return;
        }
        LectureMainActivity.getCorrectAnswerView(activity).toString().replaceAll("  ", " ");
        LectureMainActivity.getCorrectAnswerView(activity).toString().trim();

        // Each pair of spaces becomes one in a single pass, then the ends are trimmed. For
        // example, "le  chat " becomes "le chat", while three spaces in a row shrink to two.
        String answer = LectureMainActivity.getAnswerField(activity).getText().toString().replaceAll("  ", " ").trim();

        // The comparison ignores case, so "Chat" matches an expected "chat". Inner spacing must
        // still match after the cleanup above.
        if (answer.equalsIgnoreCase(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).answer.toString().toString())) {
                    try {
                        LectureMainActivity.getYesImage(activity).setImageResource(R.drawable.ok1);
                        LectureMainActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                        // The field and the button stay enabled only while the counter is
                        // non-zero; at zero the user can no longer type or validate.
                        LectureMainActivity.getAnswerField(activity).setEnabled((LectureMainActivity.getCounter(activity)) != 0);
                        LectureMainActivity.getValidateButton(activity).setEnabled((LectureMainActivity.getCounter(activity)) != 0);
                        // When the level has reached the last encouragement index, it is pulled
                        // back to 2 before speaking, keeping the array index in range. For
                        // example, with 5 encouragements, level 4 becomes 2.
                        if(LectureMainActivity.getEncouragementLevel(activity) == LectureMainActivity.getEncouragements(activity).length-1)
                        {
                            LectureMainActivity.setEncouragementLevel(activity, 2);
                        }
                        LectureMainActivity.setScore(activity, LectureMainActivity.getScore(activity)+1);
                        try {
                            // If the array lookup or speak throws, the level is reset to 2 and the
                            // third message is spoken instead.
                            activity.tts.speak(LectureMainActivity.getEncouragements(activity)[LectureMainActivity.getEncouragementLevel(activity)], TextToSpeech.QUEUE_FLUSH, null);
                        } catch (Exception e) {
                            LectureMainActivity.setEncouragementLevel(activity, 2);
                            activity.tts.speak(LectureMainActivity.getEncouragements(activity)[LectureMainActivity.getEncouragementLevel(activity)], TextToSpeech.QUEUE_FLUSH, null);
                        }
                        // The id is stripped in three forms: "id," where it leads or sits inside
                        // the list, ",id" where it ends the list, and the bare id when no comma is
                        // left. For example, with id 7, "3,7,9" becomes "3,9".
                        if (LectureMainActivity.getWrongAnswer(activity).contains(String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id)+",")) {
                            LectureMainActivity.setWrongAnswer(activity, LectureMainActivity.getWrongAnswer(activity).replace(String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id)+",", ""));
                        }
                        if (LectureMainActivity.getWrongAnswer(activity).contains(","+String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id))) {
                            LectureMainActivity.setWrongAnswer(activity, LectureMainActivity.getWrongAnswer(activity).replace("," + String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id), ""));
                        }
                        // Without a comma the list holds at most one id, so a bare replace empties
                        // it; "7" becomes "".
                        if (!LectureMainActivity.getWrongAnswer(activity).contains(",")) {
                            LectureMainActivity.setWrongAnswer(activity, LectureMainActivity.getWrongAnswer(activity).replace(String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id), ""));
                        }
                        // The level advances after each success, so the next correct answer speaks
                        // the following encouragement, cycling from 2 to the last index.
                        LectureMainActivity.setEncouragementLevel(activity, LectureMainActivity.getEncouragementLevel(activity) + 1);
                    } catch (Exception e) {
                    }

        } else {
            // The expected answer is placed in this view as plain text first because the loop
            // below reads it from here, character by character.
            LectureMainActivity.getCorrectAnswerView(activity).setText(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).answer.toString());
            LectureMainActivity.getMessageView(activity).setText("");
            LectureMainActivity.getMessageView(activity).setText("<font color='red'>La réponse est incorrecte.</font><br/><br/>");
            LectureMainActivity.getMessageView(activity).append("La bonne réponse est : ");
            // Build the correction as raw HTML, rendered once after the loop
            for (int i = 0; i < LectureMainActivity.getCorrectAnswerView(activity).length(); i++) {
                // Positions beyond the typed length count as wrong. For example, with expected
                // "chat" and typed "cot", "c" is green, "h" and "a" are red, and "t" is red
                // because no fourth letter was typed.
                if (i < LectureMainActivity.getAnswerField(activity).length()) {
                    // Both texts are lowercased, so an expected "a" matches a typed "A".
                    if (LectureMainActivity.getCorrectAnswerView(activity).getText().toString().toLowerCase().charAt(i) == LectureMainActivity.getAnswerField(activity).getText().toString().toLowerCase().charAt(i)) {
                        // The appended letter comes from the expected answer in its original case,
                        // even though the test compared lowercase copies.
                        LectureMainActivity.getMessageView(activity).append("<font color='#85C441'><b>"+LectureMainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</b></font>");
                    } else {
                        LectureMainActivity.getMessageView(activity).append("<font color='red'><u><b>" + LectureMainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</b></u></font>");
                    }
                } else {
                    LectureMainActivity.getMessageView(activity).append("<font color='red'><u><b>" + LectureMainActivity.getCorrectAnswerView(activity).getText().charAt(i) + "</b></u></font>");
                }
            }
            // Concatenating with "" turns the accumulated text into a String, so the literal tags
            // are parsed into styled text.
            LectureMainActivity.getMessageView(activity).setText(Html.fromHtml(LectureMainActivity.getMessageView(activity).getText() + ""));
            // The correct-answer view gets styled text and is hidden on the next line, so the
            // visible correction is the one in the message view.
            LectureMainActivity.getCorrectAnswerView(activity).setText(Html.fromHtml("<span style='text-decoration: underline;'>La bonne réponse est </span><span> :<b>  <font color='red'>" + activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).answer.toString() + "</font></b>"));
            LectureMainActivity.getCorrectAnswerView(activity).setVisibility(View.GONE);
            // The attempt count picks the spoken message and toggles between 0 and 1, so wrong
            // answers only ever use the first two encouragements.
            activity.tts.speak(LectureMainActivity.getEncouragements(activity)[LectureMainActivity.getAttemptCount(activity)], TextToSpeech.QUEUE_FLUSH, null);
            LectureMainActivity.setAttemptCount(activity, LectureMainActivity.getAttemptCount(activity)+1);
            if(LectureMainActivity.getAttemptCount(activity) == 2)
            {
                LectureMainActivity.setAttemptCount(activity, 0);
            }
            // Condition "0" records into the first list and "1" into the second; any other value
            // records nothing. Ids are joined with commas, so ids 4 then 9 give "4,9".
            if (LectureMainActivity.getWrongAnswerCond(activity).equals("0")) {
                if (LectureMainActivity.getWrongAnswer1(activity).isEmpty()) {
                    LectureMainActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id));
                    System.out.println("Reponse Fausse1 :"+LectureMainActivity.getWrongAnswer1(activity));
                    System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                    System.out.println("SCORE :"+LectureMainActivity.getScore(activity));
                    System.out.println("Reponse Fausse 2 :"+LectureMainActivity.getWrongAnswer2(activity));


                } else {
                    LectureMainActivity.setWrongAnswer1(activity, LectureMainActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id));
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    System.out.println("SCORE :"+LectureMainActivity.getScore(activity));
                    System.out.println("Reponse Fausse1 :"+LectureMainActivity.getWrongAnswer1(activity));
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :"+LectureMainActivity.getWrongAnswer2(activity));
                }
            } else if (LectureMainActivity.getWrongAnswerCond(activity).equals("1")) {
                if (LectureMainActivity.getWrongAnswer2(activity).isEmpty()) {
                    LectureMainActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id));

                } else {
                    LectureMainActivity.setWrongAnswer2(activity, LectureMainActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(LectureMainActivity.getQuestionIndex(activity)).id));
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    System.out.println("SCORE :"+LectureMainActivity.getScore(activity));
                    System.out.println("Reponse Fausse1 :"+LectureMainActivity.getWrongAnswer1(activity));
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :"+LectureMainActivity.getWrongAnswer2(activity));
                }
            }

                    // The same counter rule as for a success applies: a zero counter locks both
                    // the field and the button.
                    LectureMainActivity.getAnswerField(activity).setEnabled((LectureMainActivity.getCounter(activity)) != 0);
                    LectureMainActivity.getValidateButton(activity).setEnabled((LectureMainActivity.getCounter(activity)) != 0);
                    try {
                        // The failure image is shown in the same view as the success image,
                        // replacing it.
                        LectureMainActivity.getYesImage(activity).setImageResource(R.drawable.nnon1);
                        LectureMainActivity.getYesImage(activity).setVisibility(View.VISIBLE);
                        LectureMainActivity.getAnswerField(activity).setEnabled((LectureMainActivity.getCounter(activity)) != 0);
                        LectureMainActivity.getValidateButton(activity).setEnabled((LectureMainActivity.getCounter(activity)) != 0);
                    } catch (Exception e) {
                    }

        }
    }
}
