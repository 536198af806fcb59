/*
 * Grades a tap on the second answer of the current ChoixActivity question, mirroring the
 * first-choice handler with choice 2 as the tapped one. It reads questions.get(rank), finds the
 * choice holding "xx", recolours backgrounds and ok or nnon images, speaks through the activity's
 * tts and updates score, encouragement, wrongMessageIndex and the two wrong-answer lists. The
 * counter read through ChoixActivity gates the whole method, and writing 1 at the end locks the
 * question for all three choice listeners until it is reset elsewhere.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.R;

/**
 * Handles a click on the second choice of the current question. The correct choice is the one
 * whose text contains "xx".
 */
public class ChoixChoice2ClickListener implements View.OnClickListener {

    /**
     * The only reference the listener keeps; score, encouragement, wrongMessageIndex and the
     * shared counter are all reached through this activity.
     */
    public final ChoixActivity activity;
    public ChoixChoice2ClickListener(ChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The lock is read through ChoixActivity, not held by this listener, so a fresh listener
        // instance does not reopen a graded question.
        if (ChoixActivity.getCounter(activity) == 0)
        {
            // Choices are tested in order 1, 2, 3, so if several hold "xx" the first one wins. If
            // none does, nothing is shown but the counter still becomes 1.
            if (activity.questions.get(activity.rank).choice1.contains("xx")) {

                // Choice 1 was correct, so it turns green and the clicked choice 2 is marked
                // wrong.
                ChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                ChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorGrenat);
                // Html.fromHtml turns the font tag into a red span for the shown message.
                ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));

                // Each image gets its drawable before it is made visible, so it is shown already
                // holding the ok or nnon picture.
                ChoixActivity.getChoiceImage1(activity).setImageResource(R.drawable.ok1);
                ChoixActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                ChoixActivity.getChoiceImage2(activity).setImageResource(R.drawable.nnon1);
                ChoixActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);

                // wrongMessageIndex runs 0, 1, 0, 1, so wrong answers alternate between the first two
                // messages.
                activity.tts.speak(ChoixActivity.getMessages(activity)[activity.wrongMessageIndex], TextToSpeech.QUEUE_FLUSH, null);
                activity.wrongMessageIndex++;
                // With wrongMessageIndex at 1, the speak above used message 1, the increment gives
                // 2, and this reset gives 0 for the next wrong answer.
                if (activity.wrongMessageIndex == 2)
                    activity.wrongMessageIndex = 0;

                // Score is only printed here; a wrong answer leaves it as it was.
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);

                // reponses fausses

                if (ChoixActivity. getFausseRepCondition(activity).equals("0")) // Si fausse réponse 1
                {
                    // A condition of "0" fills list 1 and "1" fills list 2; any other value
                    // records nothing. Ids build up comma-separated with no leading comma, e.g. ""
                    // then "12" then "12,15".
                    if (ChoixActivity.getWrongAnswer1(activity). isEmpty())
                        ChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));
                    else {
                        ChoixActivity.setWrongAnswer1(activity, ChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));

                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));

                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + ChoixActivity.getWrongAnswer2(activity));
                    }
                }
                else if (ChoixActivity.getFausseRepCondition(activity).equals("1")) // si fausse réponse 2
                {
                    // The match must be exact: a condition such as " 1" or "01" fills neither
                    // list.
                    if (ChoixActivity.getWrongAnswer2(activity). isEmpty())
                        ChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));
                    else {
                        // Concatenation rebuilds the whole string each time, for example "4"
                        // becomes "4,8"; the same id can appear twice if a question is answered
                        // wrong again.
                        ChoixActivity.setWrongAnswer2(activity, ChoixActivity.getWrongAnswer2(activity)+ "," + String.valueOf(activity.questions.get(activity.rank).id));

                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));

                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + ChoixActivity.getWrongAnswer2(activity));
                    }


                }

            }
            else if (activity.questions.get(activity.rank).choice2.contains("xx")) {

                // The clicked choice is the correct one, so only choice 2 changes and the score
                // goes up by one.
                ChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorVertMilitaire);

                ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse...  </font>"));

                // Because the counter blocks a second grading, score rises by at most one per
                // question.
                activity.score ++;
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :"+ activity.score);
                // The try wraps the array lookup as well as speak, so an index error and an engine
                // error both lead to the fallback message.
                try {
                    // encouragement goes up by one per right answer and never wraps. If the lookup
                    // throws, for example once the index passes the end of the array, it jumps to
                    // 2 and message 2 is spoken. The next right answer then uses 3.
                    activity.tts.speak(ChoixActivity.getMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                } catch(Exception e) {
                    activity.encouragement = 2;
                    activity.tts.speak(ChoixActivity.getMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                }
                // Unlike the first choice's handler, no check against the last index comes first;
                // only the catch brings an out-of-range index back to 2.
                activity.encouragement++;

                // Red becomes the view's default text colour, but the font tag's span keeps the
                // tagged words green.
                ChoixActivity.getCorrectAnswerText(activity).setTextColor(Color.RED);
                ChoixActivity.getCorrectAnswerText(activity).setTextSize(20f);
                ChoixActivity.getChoiceImage2(activity).setImageResource(R.drawable.ok1);
                ChoixActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);

            }
            else if (activity.questions.get(activity.rank).choice3.contains("xx")) {

                // Choice 3 was correct, and the clicked choice 2 is marked wrong. Wrong ids are
                // recorded as in the choice 1 branch.
                ChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // The tapped choice 2 turns grenat while choice 3, the first with "xx" once
                // choices 1 and 2 failed, turns green.
                ChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorGrenat);
                ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));


                // speak only queues the text and returns, so recording below does not wait for
                // speech to end.
                activity.tts.speak(ChoixActivity.getMessages(activity)[activity.wrongMessageIndex], TextToSpeech.QUEUE_FLUSH, null);
                activity.wrongMessageIndex++;
                if (activity.wrongMessageIndex == 2)
                    activity.wrongMessageIndex = 0;

                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);

                // reponses fausses

                if (ChoixActivity. getFausseRepCondition(activity).equals("0")) // Si fausse réponse 1
                {
                    // In this branch both the bare first id and later appends are followed by
                    // printouts of both lists; output only.
                    if (ChoixActivity.getWrongAnswer1(activity). isEmpty())
                    {
                        ChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));

                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + ChoixActivity.getWrongAnswer2(activity));

                    }
                    else {
                        // Each wrong tap appends one id, so after wrong answers on questions 3, 5
                        // and 3 the list reads "3,5,3".
                        ChoixActivity.setWrongAnswer1(activity, ChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));

                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));

                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + ChoixActivity.getWrongAnswer2(activity));
                    }
                }
                else if (ChoixActivity.getFausseRepCondition(activity).equals("1")) // si fausse réponse 2
                {
                    // List 2 follows the same rule as list 1; with condition "1" and an empty list
                    // the id is stored alone, for example "15".
                    if (ChoixActivity.getWrongAnswer2(activity). isEmpty())
                    {
                        ChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));

                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));

                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + ChoixActivity.getWrongAnswer2(activity));

                    }
                    else {
                        ChoixActivity.setWrongAnswer2(activity, ChoixActivity.getWrongAnswer2(activity)+ "," + String.valueOf(activity.questions.get(activity.rank).id));

                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + ChoixActivity.getWrongAnswer1(activity));

                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + ChoixActivity.getWrongAnswer2(activity));
                    }


                }

                // The ok and nnon images are set last here; their order relative to recording
                // changes nothing on screen.
                ChoixActivity.getChoiceImage3(activity).setImageResource(R.drawable.ok1);
                ChoixActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);
                ChoixActivity.getChoiceImage2(activity).setImageResource(R.drawable.nnon1);
                ChoixActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);
            }


            // Reached for every graded click, right or wrong, and after every branch.
            ChoixActivity.setCounter(activity, 1);

        }


    }
}
