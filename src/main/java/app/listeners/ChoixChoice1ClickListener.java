/*
 * Grades a tap on the first answer of a three-choice quiz question held by ChoixActivity, reading
 * and writing that activity's public fields and its static accessors. The current question is
 * questions.get(rank), and whichever choice text contains "xx" decides the outcome. A right answer
 * recolours choice 1, raises score and speaks an encouragement message; a wrong one marks the
 * right choice green and choice 1 red, speaks one of the first two messages and may append the
 * question id to a wrong-answer list chosen by the FausseRepCondition value. The counter shared
 * with the other two choice listeners then locks grading until something resets it to 0.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.R;

/**
 * Judges a tap on the first choice. It is marked right only when it holds "xx"; otherwise the
 * choice that does is shown right and this one wrong.
 */
public class ChoixChoice1ClickListener implements View.OnClickListener {
    /**
     * Every state change of a tap is reached through this activity: its views, score,
     * encouragement, wrongMessageIndex, counter and both wrong-answer lists.
     */
    public final ChoixActivity activity;

    public ChoixChoice1ClickListener(ChoixActivity activity) {
        this.activity = activity;
    }

    /**
     * Re-reads questions.get(rank) at each test instead of keeping a local copy, so rank and
     * questions must not change while the tap is graded.
     */
    @Override
    public void onClick(View v) {

        // Only the first tap per question counts, since counter is set to 1 at the end whatever
        // branch ran, even when no choice holds "xx". rank must index an existing question.
        if (ChoixActivity.getCounter(activity) == 0) {

            // the correct choice is marked with "xx"
            if (activity.questions.get(activity.rank).choice1.contains("xx")) {

                // On a right answer only choice 1's image and background change; choices 2 and 3
                // keep whatever look they had.
                ChoixActivity.getChoiceImage1(activity).setImageResource(R.drawable.ok1);
                ChoixActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                ChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // Html.fromHtml parses the font tag into a coloured span, so the text shows in
                // that green.
                ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse...  </font>") );

                // At the last message the index drops back to 2. For example, with 5 messages
                // encouragement 4 becomes 2, message 2 is spoken and encouragement ends at 3.
                if (activity.encouragement == ChoixActivity.getMessages(activity).length - 1) {
                    activity.encouragement = 2;
                }
                try {
                    // QUEUE_FLUSH drops any speech still queued or playing, so a message from the
                    // previous question is cut off.
                    activity.tts.speak(ChoixActivity.getMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    // On any exception the message at index 2 is spoken again, and a second
                    // failure here is not caught.
                    activity.encouragement = 2;
                    activity.tts.speak(ChoixActivity.getMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                }
                // score changes only on this branch; the wrong-answer branches just print it.
                activity.score += 1;
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);
                // Given a start within range, the reset above keeps encouragement at most length -
                // 1.
                activity.encouragement += 1;
                // setTextColor sets the view's default colour; the colour span from the font tag
                // still wins over the tagged text, and size 20 applies to the whole text.
                ChoixActivity.getCorrectAnswerText(activity).setTextColor(Color.RED);
                ChoixActivity.getCorrectAnswerText(activity).setTextSize(20);

            } else {
                // Choice 1 lacks "xx" here, so if choice 2 holds it, choice 2 is the first match
                // and becomes the right answer.
                if (activity.questions.get(activity.rank).choice2.contains("xx")) {
                    ChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorGrenat);
                    ChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                    ChoixActivity.getChoiceImage2(activity).setImageResource(R.drawable.ok1);
                    ChoixActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);
                    // The nnon image marks the tapped choice as wrong, next to the ok image on the
                    // right one.
                    ChoixActivity.getChoiceImage1(activity).setImageResource(R.drawable.nnon1);
                    ChoixActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);

                    ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));

                   // wrongMessageIndex cycles 0 and 1, so wrong answers
                   // speak only messages 0 and 1.
                   activity.tts.speak(ChoixActivity.getMessages(activity)[activity.wrongMessageIndex], TextToSpeech.QUEUE_FLUSH, null);
                    // Advanced after speaking, so the message spoken now is the one left by the
                    // previous wrong answer; for example 1 is spoken, then the index becomes 2 and
                    // wraps to 0.
                    activity.wrongMessageIndex += 1;
                    if (activity.wrongMessageIndex == 2) {
                        activity.wrongMessageIndex = 0;
                    }
                    System.out.println("********************* SCORE  ****************************************** :");
                    System.out.println("SCORE :" + activity.score);

                    // The question id joins a comma-separated list, e.g. "7" then "7,9". Condition
                    // "0" fills list 1, "1" fills list 2, and any other value records nothing. The
                    // score is unchanged.
                    if (ChoixActivity.getFausseRepCondition(activity).equals("0")) {
                        // isEmpty is called on the stored list, so it must be non-null; the first
                        // id is written bare so the list has no leading comma.
                        if (ChoixActivity.getWrongAnswer1(activity).isEmpty()) {
                            ChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));
                            System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));

                        } else {

                            // String.valueOf turns the id into its text form whatever numeric type
                            // it has, for example 9 becomes "9", before it is appended.
                            ChoixActivity.setWrongAnswer1(activity, ChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println("Reponse Fausse2 :" + ChoixActivity.getWrongAnswer2(activity));

                        }


                    } else {

                        // Tested only after "0" failed, so a condition of "1" never writes list 1;
                        // an exact match is needed, so " 1" records nothing.
                        if (ChoixActivity.getFausseRepCondition(activity).equals("1")) {
                            if (ChoixActivity.getWrongAnswer2(activity).isEmpty()) {
                                ChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));

                            } else {
                                ChoixActivity.setWrongAnswer2(activity, ChoixActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                                System.out.println("Reponse Fausse :" + ChoixActivity.getWrongAnswer1(activity));

                            }
                        }
                    }

                } else {
                    // Same handling as the choice 2 branch, with choice 3 as the right answer.
                    if (activity.questions.get(activity.rank).choice3.contains("xx")) {
                        // Choice 1 turns grenat and choice 3 green; choice 2's look is left as it
                        // was.
                        ChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorGrenat);
                        ChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                        ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));
                        ChoixActivity.getChoiceImage3(activity).setImageResource(R.drawable.ok1);
                        ChoixActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);
                        ChoixActivity.getChoiceImage1(activity).setImageResource(R.drawable.nnon1);
                        ChoixActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                        // Shares wrongMessageIndex with the other wrong branches and with the
                        // other two listeners, so the alternation continues across questions and
                        // handlers.
                        activity.tts.speak(ChoixActivity.getMessages(activity)[activity.wrongMessageIndex], TextToSpeech.QUEUE_FLUSH, null);
                        activity.wrongMessageIndex += 1;
                        if (activity.wrongMessageIndex == 2) {
                            activity.wrongMessageIndex = 0;
                        }
                        System.out.println("********************* SCORE  ****************************************** :");
                        System.out.println("SCORE :" + activity.score);

                        // List 1 or list 2 grows by this question's id here just as when choice 2
                        // was right; the printouts differ but change nothing.
                        if (ChoixActivity.getFausseRepCondition(activity).equals("0")) {
                            if (ChoixActivity.getWrongAnswer1(activity).isEmpty()) {
                                ChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));

                            } else {
                                ChoixActivity.setWrongAnswer1(activity, ChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                                System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println("SCORE :" + activity.score);
                                System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));
                                System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                System.out.println("Reponse Fausse 2 :" + ChoixActivity.getWrongAnswer2(activity));

                            }
                        } else {
                            if (ChoixActivity.getFausseRepCondition(activity).equals("1")) {
                                if (ChoixActivity.getWrongAnswer2(activity).isEmpty()) {
                                    ChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));

                                } else {
                                    ChoixActivity.setWrongAnswer2(activity, ChoixActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                                    System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));
                                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                                    System.out.println("Reponse Fausse 2 :" + ChoixActivity.getWrongAnswer2(activity));

                                }
                            }
                        }

                    }
                }
            }

            // The other two choice listeners test this same counter, so writing 1 stops them from
            // grading the question a second time.
            ChoixActivity.setCounter(activity, 1);
        }


    }
}
