/*
 * Handles a tap on the first answer of an image quiz question, working only through the public
 * fields and static accessors of the ImgMainActivity it was given. Each click first sets the hint
 * button's visibility for the current rank. Then, only while attempts is 0, it finds the correct
 * choice, colours and badges the choices, and shows and speaks a message. It either raises the
 * score or appends the question id to one of two wrong-answer lists chosen by wrongAnswerCond.
 * That branch ends by setting attempts to 1, and nothing in this listener sets it back to 0, so
 * later clicks on the same question only refresh the hint button.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;

import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.R;

/**
 * Keeps no state besides the activity, so encouragement, nonAnswered and score carry over from one
 * question to the next.
 */
public class ImgMainChoice1ClickListener implements View.OnClickListener {

    public final ImgMainActivity activity;

    public ImgMainChoice1ClickListener(ImgMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Choice 1 is the tapped option, so the first branch is the correct-answer path, and the other
     * two mark choice 1 wrong while revealing the right one.
     */
    public void onClick(View view) {


        // When rank is at or past the end of questions, the hint button keeps whatever visibility
        // it had.
        if (activity.rank < activity.questions.size()) {


            // The hint button is shown only when indice has non-blank text. A null, empty or
            // whitespace-only indice hides it.
            if (activity.questions.get(activity.rank).hint != null) {
                if (!activity.questions.get(activity.rank).hint.trim().equals("")) {

                    if (!activity.questions.get(activity.rank).hint.trim().isEmpty()) {
                        ImgMainActivity.getIndiceButton(activity).setVisibility(View.VISIBLE);

                    } else ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);
                } else ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);

            } else ImgMainActivity.getIndiceButton(activity).setVisibility(View.INVISIBLE);
        }
        // attempts acts as a per-question lock: 0 lets this click be scored, and any other value
        // skips past the answer logic.
        if (ImgMainActivity.getAttempts(activity) == 0) {
            // The correct choice is the one whose text contains "xx", checked in the order 1, 2,
            // 3. If none matches, only attempts changes.
            if (activity.questions.get(activity.rank).choice1.contains("xx")) {
                ImgMainActivity.getChoiceImage1(activity).setImageResource(R.drawable.ok1);
                ImgMainActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                // In every branch, colorVertMilitaire marks the correct option and colorGrenat
                // marks the tapped wrong one.
                ImgMainActivity.getChoice1(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // When the index reaches the last message, it restarts at 3 and is then
                // incremented to 4. Message 3 is therefore shown only by the catch fallback.
                if (activity.encouragement == (ImgMainActivity.getEncouragementMessages(activity).length - 1))
                {
                    activity.encouragement = 3;
                }
                // Example with a 6-message array, with TextHelper.add adding one: encouragement 5
                // equals length - 1, so it is reset to 3 and becomes 4 here, while encouragement 1
                // simply becomes 2.
                activity.encouragement = TextHelper.add(activity.encouragement, 1);
                // Any exception in the lookup, the HTML parse or the speak call, such as an index
                // past the array end, falls back to message 3.
                try {

                    ImgMainActivity.getCorrectAnswer(activity).setText(Html.fromHtml("<b>  <font color='#85C441'>" + ImgMainActivity.getEncouragementMessages(activity)[activity.encouragement] + "</font></b>"));
                    // QUEUE_FLUSH discards speech still queued, so the new message plays at once.
                    activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    activity.encouragement = 3;

                    ImgMainActivity.getCorrectAnswer(activity).setText(Html.fromHtml(TextHelper.newBuilder("<b>  <font color='#85C441'>").append(ImgMainActivity.getEncouragementMessages(activity)[activity.encouragement]).append("</font></b>").toString()));
                    activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);

                }
                // The score rises only for a correct answer on the first attempt.
                activity.score = TextHelper.add(activity.score, 1);
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);
                // This is the second increment per correct answer. Starting from 0 on a 6-message
                // array, successive correct answers show 1, 3 and 5. Next, 7 overflows and the
                // catch shows 3, leaving 4.
                activity.encouragement = TextHelper.add(activity.encouragement,1);
                // Colour and size are applied after the text, and the wrong-answer branches of
                // this listener never reset them.
                ImgMainActivity.getCorrectAnswer(activity).setTextColor(Color.RED);
                ImgMainActivity.getCorrectAnswer(activity).setTextSize(20.0f);

            } else if (activity.questions.get(activity.rank).choice2.contains("xx")) {
                // Choice 1 was tapped but choice 2 holds the marker: choice 1 gets the wrong
                // colour and the nnon1 badge, and choice 2 gets the correct colour and the ok1
                // badge.
                ImgMainActivity.getChoice1(activity).setBackgroundResource(R.color.colorGrenat);
                ImgMainActivity.getChoice2(activity).setBackgroundResource(R.color.colorVertMilitaire);
                ImgMainActivity.getChoiceImage2(activity).setImageResource(R.drawable.ok1);
                ImgMainActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);
                ImgMainActivity.getChoiceImage1(activity).setImageResource(R.drawable.nnon1);
                ImgMainActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                // Fixed wrong-answer text replaces the encouragement message, as plain text rather
                // than HTML.
                ImgMainActivity.getCorrectAnswer(activity).setText(" الجواب خطأ");
                // nonAnswered indexes the message array for wrong answers and cycles 0, 1, 2
                // because of the reset at 3. The array needs at least 3 entries.
                activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[(activity.nonAnswered)], TextToSpeech.QUEUE_FLUSH, null);

                activity.nonAnswered = TextHelper.add(activity.nonAnswered,1);

                if (activity.nonAnswered == 3) activity.nonAnswered = 0;
                // score is only logged in this branch, never changed.
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);

                // wrongAnswerCond "0" records into the first list and "1" into the second. Any
                // other value records nothing. Ids are joined with commas and the first has no
                // leading comma, e.g. "12" and then "12,17".
                if (ImgMainActivity.getWrongAnswerCond(activity).equals("0")) {

                    // getWrongAnswerCond and getWrongAnswer1 are dereferenced directly, so both
                    // must be non-null before the first wrong answer.
                    if (!ImgMainActivity.getWrongAnswer1(activity).isEmpty()) {
                        ImgMainActivity.setWrongAnswer1(activity,ImgMainActivity.getWrongAnswer1(activity) + ',' + String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
						System.out.println(new StringBuilder().append("Reponse Fausse2 :").append(ImgMainActivity.getWrongAnswer2(activity)).toString());
						
                    } else {
                        ImgMainActivity.setWrongAnswer1(activity,String.valueOf(activity.questions.get(activity.rank).id));

                        System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(ImgMainActivity.getWrongAnswer1(activity)));
                    }
                } else 

                if (ImgMainActivity.getWrongAnswerCond(activity).equals("1")) 
				{

                    // Same accumulation as the "0" branch with the empty test put first, and
                    // getWrongAnswer2 must likewise be non-null.
                    if (ImgMainActivity.getWrongAnswer2(activity).isEmpty())
					{

                        ImgMainActivity.setWrongAnswer2(activity,String.valueOf(activity.questions.get(activity.rank).id));
                    } else {

                        ImgMainActivity.setWrongAnswer2(activity,ImgMainActivity.getWrongAnswer2(activity) + ',' + String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
						System.out.println(TextHelper.newBuilder("Reponse Fausse :").append(ImgMainActivity.getWrongAnswer1(activity)));
                    }
                }


            } else if (activity.questions.get(activity.rank).choice3.contains("xx")) {
                // Choice 3 holds the marker: the same colours and badges as the choice 2 branch
                // are applied with choice 3 as the correct one, and choice 2 is left as it was.
                ImgMainActivity.getChoice1(activity).setBackgroundResource(R.color.colorGrenat);

                ImgMainActivity.getChoice3(activity).setBackgroundResource(R.color.colorVertMilitaire);
                ImgMainActivity.getCorrectAnswer(activity).setText(" الجواب غير صحيح...");
                ImgMainActivity.getChoiceImage3(activity).setImageResource(R.drawable.ok1);
                ImgMainActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);
                ImgMainActivity.getChoiceImage1(activity).setImageResource(R.drawable.nnon1);
                ImgMainActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                // Same wrong-answer speech cycle as the choice 2 branch. Index 0 to 2 is used,
                // then the counter resets at 3.
                activity.speech.speak(ImgMainActivity.getEncouragementMessages(activity)[(activity.nonAnswered)], TextToSpeech.QUEUE_FLUSH, null);

                activity.nonAnswered = TextHelper.add(activity.nonAnswered,1);
				
				
                if (activity.nonAnswered == 3) activity.nonAnswered = 0;
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);

                // Records the question id exactly as the choice 2 branch does, so each wrongly
                // answered question is added once, to one list.
                if (ImgMainActivity.getWrongAnswerCond(activity).equals("0")) {

                    if (ImgMainActivity.getWrongAnswer1(activity).isEmpty())
					{

                        ImgMainActivity.setWrongAnswer1(activity,String.valueOf(activity.questions.get(activity.rank).id));
                    } else 

                      {

                        ImgMainActivity.setWrongAnswer1(activity,ImgMainActivity.getWrongAnswer1(activity) + ',' + String.valueOf(activity.questions.get(activity.rank).id));

						System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
						TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);
						System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(ImgMainActivity.getWrongAnswer1(activity)));
						System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");

						System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ImgMainActivity.getWrongAnswer2(activity)).toString());

                    }
                } else if (ImgMainActivity.getWrongAnswerCond(activity).equals("1")) 
				{

                    if (ImgMainActivity.getWrongAnswer2(activity).isEmpty()) {

                        ImgMainActivity.setWrongAnswer2(activity,String.valueOf(activity.questions.get(activity.rank).id));
                    } else {

                        ImgMainActivity.setWrongAnswer2(activity,ImgMainActivity.getWrongAnswer2(activity) + ',' + String.valueOf(activity.questions.get(activity.rank).id));
						System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
						System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(ImgMainActivity.getWrongAnswer1(activity)));
						System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
						System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(ImgMainActivity.getWrongAnswer2(activity)).toString());

                    }
                }

            }
            // Set on every path, including when no choice is marked, which locks the question
            // after one click.
            ImgMainActivity.setAttempts(activity,1);
        }
    }
}
