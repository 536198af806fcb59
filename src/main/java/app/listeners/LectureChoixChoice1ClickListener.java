/*
 * Grades the first option of the current question in LectureChoixActivity and shows the result on
 * the shared screen. It reads the question at passeRang, colors option rows, shows ok or nnon
 * icons, sets the verdict text and speaks a message through the activity's tts. A correct pick
 * changes score and steps encouragement; a wrong pick steps wrongMessageIndex and appends the
 * question id to one of two wrong-answer lists chosen by the wrong-answer condition. All this
 * state lives on the activity and is shared with the other two option listeners, and questionIndex
 * must be 0 for a tap to count.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.LectureChoixActivity;
import norrovik.bac.oeuvres.R;

import app.util.TextHelper;

/**
 * Grades a tap on the first option of a three-option question. The right option is the one whose
 * text contains "xx". Options are tested in order, so the first match wins.
 */
public class LectureChoixChoice1ClickListener implements View.OnClickListener {


    /**
     * Holds every piece of question state this handler reads and changes; the listener keeps
     * nothing of its own between taps.
     */
    public final LectureChoixActivity activity;

    /**
     * Stores the activity only, so each tap reads the current question and counters afresh.
     */
    public LectureChoixChoice1ClickListener(LectureChoixActivity activity) { this.activity=activity;}

    @Override
    public void onClick(View view) {
        // Only the first tap is graded. The index is set to 1 at the end, whatever the outcome.
        if (LectureChoixActivity.getQuestionIndex(activity).intValue() == 0)
        {
            // passeRang must be a valid position in questions, and each choice string tested on
            // the way must be non-null for contains to run.
            if (activity.questions.get(activity.passeRang).choice1.contains("xx"))
            {
                LectureChoixActivity.getImageChoice1(activity).setImageResource(R.drawable.ok1);
                LectureChoixActivity.getImageChoice1(activity).setVisibility(View.VISIBLE);
                LectureChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                LectureChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse...  </font>"));
                // When encouragement sits on the last message index, it is moved back to 2 before
                // speaking.
                if (activity.encouragement.intValue() == LectureChoixActivity.getEncouragementMessages(activity).length - 1) {
                    activity.encouragement = Integer.valueOf(2);
                }
                // An out-of-range index lands in the catch and falls back to message 2. The retry
                // is unguarded, so the array needs at least three messages.
                try
                {
                    // QUEUE_FLUSH drops whatever the engine is still saying, so a quick next
                    // answer cuts the previous message short.
                    activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.encouragement.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                }
                catch (Exception e)
                {
                    activity.encouragement = Integer.valueOf(2);
                    activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.encouragement.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                }
               // Score is reassigned only in this branch; the wrong-answer branches just print it.
               activity.score = TextHelper.add(activity.score, 1);
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);
                // Example with five messages: encouragement 4 equals length - 1, so it is set to
                // 2, message 2 is spoken, and it is then stepped here through TextHelper.add.
                activity.encouragement = TextHelper.add(activity.encouragement, 1);
                LectureChoixActivity.getCorrectAnswerText(activity).setTextColor(Color.RED);

            }
            else if (activity.questions.get(activity.passeRang).choice2.contains("xx")){
                LectureChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorGrenat);
                // The second option is right. The tapped first option turns grenat, and the holder
                // turns green. The second option gets the ok icon and the first gets nnon1.
                LectureChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                LectureChoixActivity.getImageChoice2(activity).setImageResource(R.drawable.ok1);
                LectureChoixActivity.getImageChoice2(activity).setVisibility(View.VISIBLE);
                LectureChoixActivity.getImageChoice1(activity).setImageResource(R.drawable.nnon1);
                LectureChoixActivity.getImageChoice1(activity).setVisibility(View.VISIBLE);
                // Unlike the correct branch, neither the verdict's text color nor its size is set
                // here, so they stay as they were before this tap.
                LectureChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));

                // Wrong-answer speech uses wrongMessageIndex, kept apart from encouragement. It is reset
                // to 0 whenever it reaches 2.
                activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.wrongMessageIndex.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                // This counter lives on the activity and is also used by the second and third
                // option listeners, so a wrong answer on any option moves it.
                activity.wrongMessageIndex = TextHelper.add(activity.wrongMessageIndex, 1);
                if (activity.wrongMessageIndex.intValue() == 2) {
                    activity.wrongMessageIndex = Integer.valueOf(0);
                }
                // The score is only printed here; no wrong branch writes it.
                System.out.println("********************* SCORE  ****************************************** :");
                TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);

                // The question id is appended to a comma-separated list. Condition "0" selects the
                // first list, "1" the second, and any other value records nothing. The first id
                // goes in with no leading comma, e.g. "7", then "7,9".
                if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("0"))
                {
                    // Reaching this point means the condition string, which must be non-null for
                    // equals, was "0". The non-empty test comes first here, the reverse of the
                    // other lists, with the same outcome; getWrongAnswer1 must not be null or
                    // isEmpty throws.
                    if (!LectureChoixActivity.getWrongAnswer1(activity).isEmpty())
                    {
                        // Example: wrongAnswer1 "3" and question id 8 give "3,8". Ids are not
                        // deduplicated, so the same id can appear twice.
                        LectureChoixActivity.setWrongAnswer1(activity, LectureChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                     System.out.println("Reponse Fausse2 :" + LectureChoixActivity.getWrongAnswer2(activity));
                    }
                    else
                    {
                        LectureChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                    System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(LectureChoixActivity.getWrongAnswer1(activity)).toString());
                    }
                }
                else if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("1"))
                {
                    // Same rules for the second list: the first id is stored bare, later ids are
                    // appended after a comma.
                    if (LectureChoixActivity.getWrongAnswer2(activity).isEmpty()) {
                        LectureChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));


                    } else {
                        LectureChoixActivity.setWrongAnswer2(activity, LectureChoixActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                      System.out.println(TextHelper.newBuilder("Reponse Fausse :").append(LectureChoixActivity.getWrongAnswer1(activity)).toString());
                    }
                }
            } else if (activity.questions.get(activity.passeRang).choice3.contains("xx"))
            {
                LectureChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorGrenat);
                // The third option is right. Marking matches the second-option branch but on the
                // third row, and no holder is recolored.
                LectureChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                LectureChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml(" <font color='red'>Réponse incorrecte...   </font>"));
                LectureChoixActivity.getImageChoice3(activity).setImageResource(R.drawable.ok1);
                LectureChoixActivity.getImageChoice3(activity).setVisibility(View.VISIBLE);
                LectureChoixActivity.getImageChoice1(activity).setImageResource(R.drawable.nnon1);
                LectureChoixActivity.getImageChoice1(activity).setVisibility(View.VISIBLE);

                // Same counter step as the second-option branch: index 0 or 1 is spoken, then the
                // counter moves on and wraps from 2 to 0. Example: a value of 1 speaks message 1
                // and leaves 0.
                activity.tts.speak(LectureChoixActivity.getEncouragementMessages(activity)[activity.wrongMessageIndex.intValue()], TextToSpeech.QUEUE_FLUSH, null);
                activity.wrongMessageIndex = TextHelper.add(activity.wrongMessageIndex, 1);
                if (activity.wrongMessageIndex.intValue() == 2) {
                    activity.wrongMessageIndex = Integer.valueOf(0);
                }


                System.out.println("********************* SCORE  ****************************************** :");
               TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);

                // Same list rules as in the second-option branch.
                if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("0"))
                {

                    if (LectureChoixActivity.getWrongAnswer1(activity).isEmpty())
                    {
                        // Empty list: the id is stored alone, e.g. "5", with no log output on this
                        // path.
                        LectureChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                    }
                    else
                    {
                        LectureChoixActivity.setWrongAnswer1(activity, LectureChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        TextHelper.printValue(TextHelper.newBuilder("SCORE :"), activity.score, System.out);
                        System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(LectureChoixActivity.getWrongAnswer1(activity)).toString());
                     System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                     System.out.println("Reponse Fausse 2 :" + LectureChoixActivity.getWrongAnswer2(activity));
                    }
                }
                else if (LectureChoixActivity.getWrongAnswerCondition(activity).equals("1"))
                {
                    if (LectureChoixActivity.getWrongAnswer2(activity).isEmpty())
                    {
                        // The second list fills the same way, e.g. "2" then "2,6".
                        LectureChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                    }
                    else
                    {
                        LectureChoixActivity.setWrongAnswer2(activity, LectureChoixActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.passeRang.intValue()).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println(TextHelper.newBuilder("Reponse Fausse1 :").append(LectureChoixActivity.getWrongAnswer1(activity)).toString());
                     System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                     System.out.println("Reponse Fausse 2 :" + LectureChoixActivity.getWrongAnswer2(activity));
                    }
                }
            }
            // Also reached when no option contains "xx". In that case nothing is marked, yet later
            // taps are still ignored.
            LectureChoixActivity.setQuestionIndex(activity, Integer.valueOf(1));
        }
    }
}
