/*
 * Grades a tap on the third answer of the current ChoixActivity question, working like the
 * handlers for choices 1 and 2 with choice 3 as the tapped one. questions.get(rank) supplies the
 * choice texts, and the first one holding "xx" picks the branch. Before any of that, the tap is
 * ignored while the counter is not 0 or while choice 3's view shows no text, so a question with an
 * empty third slot cannot be graded through it. A right answer raises score and speaks an
 * encouragement; a wrong one colours both choices, speaks an alternating message and may record
 * the question id.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.R;

public class ChoixChoice3ClickListener implements View.OnClickListener {

    /**
     * Held for the listener's lifetime; the counter, score, message indexes and wrong-answer lists
     * are all reached through this activity, not stored here.
     */
    public final ChoixActivity activity;

    public ChoixChoice3ClickListener(ChoixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs only once per question. The counter must be 0 and the third choice must have text.
        // Counter is set to 1 at the end even if no choice contains "xx", so later taps do nothing
        // until the counter is reset elsewhere.
        if (ChoixActivity.getCounter(activity) == 0 && !(ChoixActivity.getChoice3Text(activity)
                .getText().equals(""))) {
            // The choice containing "xx" is the correct one. Choices are checked in order 1, 2, 3
            // and the first match wins. In the first two branches the tapped third choice is
            // marked wrong and the correct one green.
            if (activity.questions.get(activity.rank).choice1.contains("xx")) {
                ChoixActivity.getChoice1Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                ChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorGrenat);
                // The string pieces join into one HTML snippet that fromHtml renders as red text.
                ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml("" +
                        " <font color='red'>" + "Réponse incorrecte..." + "   " + "</font>"));
                ChoixActivity.getChoiceImage1(activity).setImageResource(R.drawable.ok1);
                ChoixActivity.getChoiceImage1(activity).setVisibility(View.VISIBLE);
                ChoixActivity.getChoiceImage3(activity).setImageResource(R.drawable.nnon1);
                ChoixActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);
                // The message is queued after "Réponse incorrecte", so both are heard.
                activity.tts.speak("Réponse incorrecte", TextToSpeech.QUEUE_FLUSH, null);
                // This branch alone also speaks "Réponse incorrecte"; the choice 2 branch below
                // flushes straight to the message.
                activity.tts.speak(ChoixActivity.getMessages(activity)[activity.wrongMessageIndex], TextToSpeech.QUEUE_ADD, null);
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);
                // wrongMessageIndex cycles 0, 1, 0, 1, and so on, picking alternating messages after a
                // wrong answer. Messages must therefore have at least two entries.
                activity.wrongMessageIndex = activity.wrongMessageIndex + 1;
                // The reset keeps the index in 0..1 only if it started there; a larger start would
                // climb without ever wrapping.
                if (activity.wrongMessageIndex == 2) {
                    activity.wrongMessageIndex = 0;
                }

                // Wrong question ids go to list 1 when the condition is "0" and to list 2 when it
                // is "1". Any other value records nothing. The first id is stored bare and later
                // ids are comma-prefixed: "12", then "12,17". A repeated id is appended again.
                if (ChoixActivity.getFausseRepCondition(activity).equals("0")) {
                    if (ChoixActivity.getWrongAnswer1(activity).isEmpty()) {
                        // Stored bare only while the list is empty; the list must be non-null for
                        // isEmpty to run.
                        ChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));
                    } else {
                        ChoixActivity.setWrongAnswer1(activity, ChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse" + 1 + " :" + ChoixActivity.getWrongAnswer1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse" + " " + 2 + " :" + ChoixActivity.getWrongAnswer2(activity));
                    }
                } else if (ChoixActivity.getFausseRepCondition(activity).equals("1")) {
                    // List 2 is touched only for condition "1", so with "0" a wrong answer never
                    // appears in both lists.
                    if (ChoixActivity.getWrongAnswer2(activity).isEmpty()) {
                        ChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));
                    } else {
                        ChoixActivity.setWrongAnswer2(activity, ChoixActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse" + 1 + " :" + ChoixActivity.getWrongAnswer1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse" + " " + 2 + " :" + ChoixActivity.getWrongAnswer2(activity));
                    }
                }


            } else if (activity.questions.get(activity.rank).choice2.contains("xx")) {
                // Here speech comes before the on-screen text, and no spoken "Réponse incorrecte"
                // precedes the message.
                ChoixActivity.getChoice2Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                ChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorGrenat);
                activity.tts.speak(ChoixActivity.getMessages(activity)[activity.wrongMessageIndex], TextToSpeech.QUEUE_FLUSH, null);
                // With wrongMessageIndex at 0, message 0 is spoken and the index becomes 1; the
                // next wrong answer speaks 1 and wraps it to 0.
                activity.wrongMessageIndex = activity.wrongMessageIndex + 1;
                if (activity.wrongMessageIndex == 2) {
                    activity.wrongMessageIndex = 0;
                }
                // Html.fromHtml turns the joined string into a red span for the shown message.
                ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml("" +
                        " <font color='red'>" + "Réponse incorrecte..." + "   " + "</font>"));

                // Any condition other than "0" or "1" leaves both lists unchanged, though the
                // message is still spoken and the counter still locked.
                if (ChoixActivity.getFausseRepCondition(activity).equals("0")) {
                    if (ChoixActivity.getWrongAnswer1(activity).isEmpty()) {
                        ChoixActivity.setWrongAnswer1(activity, String.valueOf(activity.questions.get(activity.rank).id));
                    } else {
                        ChoixActivity.setWrongAnswer1(activity, ChoixActivity.getWrongAnswer1(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse" + 1 + " :" + ChoixActivity.getWrongAnswer1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse" + " " + 2 + " :" + ChoixActivity.getWrongAnswer2(activity));
                    }
                } else if (ChoixActivity.getFausseRepCondition(activity).equals("1")) {
                    if (ChoixActivity.getWrongAnswer2(activity).isEmpty()) {
                        ChoixActivity.setWrongAnswer2(activity, String.valueOf(activity.questions.get(activity.rank).id));
                    } else {
                        ChoixActivity.setWrongAnswer2(activity, ChoixActivity.getWrongAnswer2(activity) + "," + String.valueOf(activity.questions.get(activity.rank).id));
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse" + 1 + " :" + ChoixActivity.getWrongAnswer1(activity));
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println("Reponse Fausse" + " " + 2 + " :" + ChoixActivity.getWrongAnswer2(activity));
                    }
                }

                // Images come last in this branch: ok on choice 2, nnon on the tapped choice 3.
                ChoixActivity.getChoiceImage2(activity).setImageResource(R.drawable.ok1);
                ChoixActivity.getChoiceImage2(activity).setVisibility(View.VISIBLE);
                ChoixActivity.getChoiceImage3(activity).setImageResource(R.drawable.nnon1);
                ChoixActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);

            } else if (activity.questions.get(activity.rank).choice3.contains("xx")) {

                // Choice 3 is both tapped and right, so only its own background and image change;
                // choices 1 and 2 keep their look.
                ChoixActivity.getChoice3Text(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // The view's default colour turns red before the text is set; the green font span
                // still colours the tagged words, so the order does not matter.
                ChoixActivity.getCorrectAnswerText(activity).setTextColor(Color.RED);
                ChoixActivity.getCorrectAnswerText(activity).setText(Html.fromHtml("" +
                        " <font color='#85C441'>" + "Bonne réponse..." + "  " + "</font>"));
                // Score rises only in this branch, when the third choice is the correct one.
                activity.score = activity.score + 1;
                try {
                    // tts must be non-null here; an exception from speak itself, not only from the
                    // lookup, also leads to the fallback call.
                    activity.tts.speak(ChoixActivity.getMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    // If encouragement has run past the end of messages, the index falls back to
                    // 2, so messages needs at least three entries. It then advances to 3, and
                    // falls back again on the next correct answer if 3 is also out of range.
                    activity.encouragement = 2;
                    // A second failure here is not caught, so the method ends early: score has
                    // already risen but encouragement and counter keep their old values.
                    activity.tts.speak(ChoixActivity.getMessages(activity)[activity.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                }
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + activity.score);
                // With a 5-entry messages array and encouragement at 5, the lookup throws, message
                // 2 is spoken, and this line stores 3.
                activity.encouragement = activity.encouragement + 1;
                // Choice 3's image is set after the score and message index change, so an uncaught
                // speech failure above leaves it hidden.
                ChoixActivity.getChoiceImage3(activity).setImageResource(R.drawable.ok1);
                ChoixActivity.getChoiceImage3(activity).setVisibility(View.VISIBLE);

            }
            // A tap stopped by the guard never reaches here, so counter stays 0 and another choice
            // can still grade the question.
            ChoixActivity.setCounter(activity, 1);
        }
    }
}
