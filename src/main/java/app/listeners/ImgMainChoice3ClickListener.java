/*
 * Scores a tap on the third answer choice against the current question of the shared
 * ImgMainActivity. It first refreshes the hint button's visibility from the current question.
 * Then, only if attempts is 0 and the third choice shows text, it tests choices 1, 2 and 3 in that
 * order for the "xx" mark. If choice 1 or 2 holds the mark, that choice and the tapped choice are
 * coloured and given icons, a rotating message is spoken, and the question id joins the
 * wrong-answer list picked by wrongAnswerCond. If choice 3 holds it, score and encouragement rise
 * instead. Attempts is then set to 1, which also stops the choice 2 listener, since it checks the
 * same counter, until the activity resets it.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.R;

/**
 * Judges a tap on the third choice. The third choice is shown wrong unless it holds the "xx" mark,
 * and only the first tap per question counts.
 */
public class ImgMainChoice3ClickListener implements View.OnClickListener {
    /**
     * The shared activity. Its rank, questions, score, speech and counters are read and written
     * directly on every tap.
     */
    public final ImgMainActivity activity;

    public ImgMainChoice3ClickListener(ImgMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The hint button shows only for a question whose hint is non-null and not blank. Past the
        // last question its visibility is left as it was.
        if (activity.rank < activity.questions.size()) {
            if (activity.questions.get(activity.rank).hint != null) {
                if (!activity.questions.get(activity.rank).hint.trim().equals("")) {
                    if (!activity.questions.get(activity.rank).hint.trim().isEmpty()) {
                        ImgMainActivity.getIndiceButton(activity).setVisibility(View.VISIBLE);

                    } else {
                        ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);

                    }
                } else {
                    ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);

                }
            } else {
                ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);

            }
        }

        // Runs only while attempts is 0 and the third choice has text, so a blank third option
        // ignores taps. From here on rank must index an existing question, since only the hint
        // step checks the range.
        if (ImgMainActivity.getAttempts(activity) == 0 && !ImgMainActivity.getChoice3(activity).getText().equals("")) {

            // the correct choice is marked with "xx"
            if (activity.questions.get(activity.rank).choice1.contains("xx")) {

                // colorVertMilitaire marks the right choice 1 and colorGrenat the tapped choice 3.
                ImgMainActivity.getChoice1(activity).setBackgroundResource(R.color.colorVertMilitaire);
                ImgMainActivity.getChoice3(activity).setBackgroundResource(R.color.colorGrenat);
                ImgMainActivity.getCorrectAnswer(activity).setText(" الجواب غير صحيح...");
                // ok1 shows beside the right answer and nnon1 beside the tapped wrong one. Both
                // are made visible.
                ImgMainActivity.getChoiceImage1(activity).setImageResource(R.drawable.ok1);
                ImgMainActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                ImgMainActivity.getChoiceImage3(activity).setImageResource(R.drawable.nnon1);
                ImgMainActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);

                // nonAnswered cycles 0, 1, 2 and back to 0, so wrong answers only ever speak
                // messages 0 to 2.
                activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[activity.nonAnswered],
                        TextToSpeech.QUEUE_FLUSH, null);
                // The score is printed but left as it is. Only the choice 3 branch adds to it.
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);
                activity.nonAnswered++;
                if (activity.nonAnswered == 3) {
                    activity.nonAnswered = 0;
                }


                // The question id joins a comma-separated list, e.g. "12" then "12,15". Condition
                // "0" fills list 1, "1" fills list 2, and any other value records nothing. The
                // score is left unchanged.
                if (ImgMainActivity.getWrongAnswerCond(activity).equals("0")) {
                    // The first id is stored without a leading comma. getWrongAnswer1 must return
                    // a non-null string for isEmpty to work.
                    if (ImgMainActivity.getWrongAnswer1(activity).isEmpty()) {
                        ImgMainActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));

                    } else {
                        // String.valueOf gives the same text as plain concatenation would, so ids
                        // look alike in both lists.
                        ImgMainActivity.setWrongAnswer1(activity, ImgMainActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + ImgMainActivity.getWrongAnswer1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + ImgMainActivity.getWrongAnswer2(activity));

                    }
                } else {
                    if (ImgMainActivity.getWrongAnswerCond(activity).equals("1")) {
                        if (ImgMainActivity.getWrongAnswer2(activity).isEmpty()) {

                            ImgMainActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));

                        } else {
                            ImgMainActivity.setWrongAnswer2(activity, ImgMainActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            System.out.println("Reponse Fausse1 :" + ImgMainActivity.getWrongAnswer1(activity));
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + ImgMainActivity.getWrongAnswer2(activity));

                        }
                    }
                }

            } else {
                // Same handling as the choice 1 branch, with choice 2 as the right answer.
                if (activity.questions.get(activity.rank).choice2.contains("xx")) {

                    ImgMainActivity.getChoice2(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    ImgMainActivity.getChoice3(activity).setBackgroundResource(R.color.colorGrenat);
                    // Unlike the choice 1 branch, the message is spoken before the answer text is
                    // set, and the score is not printed.
                    activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[activity.nonAnswered],
                            TextToSpeech.QUEUE_FLUSH, null);
                    activity.nonAnswered++;
                    if (activity.nonAnswered == 3) {
                        activity.nonAnswered = 0;
                    }
                    // This text stays on screen, because nothing after it in the branch changes
                    // correctAnswer.
                    ImgMainActivity.getCorrectAnswer(activity).setText(" الجواب غير صحيح...");
                    if (ImgMainActivity.getWrongAnswerCond(activity).equals("0")) {
                        if (ImgMainActivity.getWrongAnswer1(activity).isEmpty()) {
                            ImgMainActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));

                        } else {
                            ImgMainActivity.setWrongAnswer1(activity, ImgMainActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            System.out.println("Reponse Fausse1 :" + ImgMainActivity.getWrongAnswer1(activity));
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + ImgMainActivity.getWrongAnswer2(activity));

                        }
                    } else {
                        if (ImgMainActivity.getWrongAnswerCond(activity).equals("1")) {
                            if (ImgMainActivity.getWrongAnswer2(activity).isEmpty()) {

                                ImgMainActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));

                            } else {
                                ImgMainActivity.setWrongAnswer2(activity, ImgMainActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("Reponse Fausse1 :" + ImgMainActivity.getWrongAnswer1(activity));
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + ImgMainActivity.getWrongAnswer2(activity));

                            }
                        }
                    }
                    // ok1 goes on the right choice 2 and nnon1 on the tapped choice 3.
                    ImgMainActivity.getChoiceImage2(activity).setImageResource(R.drawable.ok1);
                    ImgMainActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);
                    ImgMainActivity.getChoiceImage3(activity).setImageResource(R.drawable.nnon1);
                    ImgMainActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);

                } else {
                    if (activity.questions.get(activity.rank).choice3.contains("xx")) {
                        ImgMainActivity.getChoice3(activity).setBackgroundResource(R.color.colorVertMilitaire);
                        // Red and size 20 are set before any message. Text set later through the
                        // catch brings its own green font colour.
                        ImgMainActivity.getCorrectAnswer(activity).setTextColor(Color.RED);
                        ImgMainActivity.getCorrectAnswer(activity).setTextSize(20);
                        // encouragement goes up before the message is read and again after, so it
                        // moves by two per right answer. For example, from 0 message 1 is spoken
                        // and it ends at 2.
                        activity.score += 1;
                        activity.encouragement += 1;
                        try {
                            // Only speech is inside the try, so a normal right answer speaks its
                            // message and leaves correctAnswer's text unchanged. The message
                            // appears on screen only through the catch.
                            activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[activity.encouragement],
                                    TextToSpeech.QUEUE_FLUSH, null);
                        } catch (Exception e) {
                            // If reading or speaking the message throws, index 3 is used and its
                            // text is shown on screen instead of spoken.
                            activity.encouragement = 3;
                            ImgMainActivity.getCorrectAnswer(activity).setText(Html.fromHtml("<b>  <font color='#85C441'>" + ImgMainActivity.getEncouragementMessages(activity)[activity.encouragement] + "</font></b>"));

                        }
                        // Printed after the increment, so the logged score includes this answer.
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :" + activity.score);
                        activity.encouragement += 1;
                        // Only choice 3 gets an icon here, since no other choice is marked wrong.
                        ImgMainActivity.getChoiceImage3(activity).setImageResource(R.drawable.ok1);
                        ImgMainActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);
                    }
                }

            }
            // Set whatever branch ran, even when no choice holds "xx", so later taps do nothing
            // until attempts is reset to 0.
            ImgMainActivity.setAttempts(activity, 1);
        }
    }


}
