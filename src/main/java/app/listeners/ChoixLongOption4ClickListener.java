/*
 * Judges a click on the answer field, option 4, of a ChoixLong question, and does so once per
 * question. The choices are checked for the "xx" marker in the order choice1, choice2, choice3,
 * choice4, and the first match wins. The field's own text is only checked for being blank and is
 * never compared with the choices. A marker on choice4 means success: the field turns green, the
 * score rises and an encouragement is spoken by index. Any other marker turns that option green,
 * tints the field dark red, speaks a phrase picked by wrongIndex and appends the question id to
 * one of two wrong-answer lists, all on the shared ChoixLong instance. The answered flag set at
 * the end must be reset to 0 elsewhere before the next question is judged.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ChoixLong;
import norrovik.bac.oeuvres.R;

/**
 * Judges the answer to the current question on a ChoixLong screen. The option whose text contains
 * "xx" is the correct one. The fourth option stands for the answer field itself.
 */
public class ChoixLongOption4ClickListener implements View.OnClickListener {
    /**
     * The shared screen. Every flag, counter and list changed here lives on it, so the rest of the
     * screen sees the change at once.
     */
    public final ChoixLong choix;

    public ChoixLongOption4ClickListener(ChoixLong choix) {
        this.choix = choix;
    }

    @Override
    public void onClick(View v) {
        // Only the first click on a question is judged. The answered flag is set to 1 at the end
        // of this block.
        if (ChoixLong.getAnsweredFlag(choix) == 0) {

            // A blank field does nothing. Because the answered flag is set inside this check, the
            // question stays open for a later click.
            if (!ChoixLong.getOption4View(choix).getText().equals("")) {
                // The option containing "xx" is the correct one
                if (choix.questions.get(choix.questionIndex).choice1.contains("xx")) {
                    // The first option was correct, so its button turns green and the answer field
                    // is tinted as wrong.
                    ChoixLong.getOption1View(choix).setBackgroundResource(R.color.colorVertMilitaire);
                    // The field is the clicked control, so it is the one tinted dark red. The
                    // other options keep their backgrounds.
                    ChoixLong.getOption4View(choix).setBackgroundResource(R.color.colorGrenat);
                    // Html.fromHtml turns the font tag into a coloured span, so this failure text
                    // keeps that colour whatever the view's text colour is.
                    ChoixLong.getFeedbackText(choix).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));
                    // Tick 1 beside the first option shows the ok image as the pointer to the
                    // right choice, and the feedback icon shows the no image.
                    ChoixLong.getTick1(choix).setImageResource(R.drawable.ok1);
                    ChoixLong.getTick1(choix).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(choix).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(choix).setVisibility(View.VISIBLE);

                    //---------tts----------------
                    choix.tts.speak("Réponse incorecte", TextToSpeech.QUEUE_FLUSH, null);
                    // The spoken feedback is picked from the answers array by wrongIndex.
                    choix.tts.speak(ChoixLong.getSpeechTexts(choix)[choix.wrongIndex], TextToSpeech.QUEUE_ADD, null);

                    // The score is printed but not changed. No wrong-answer branch touches it.
                    System.out.println("********************* SCORE  ****************************************** :");
                    TextHelper.printValue(TextHelper.newBuilder("SCORE :"), choix.score, System.out);
                    // wrongIndex alternates 0, 1, 0, 1. Incrementing 1 gives 2, which wraps
                    // straight back to 0, so only the first two entries are spoken on a wrong
                    // answer.
                    choix.wrongIndex = TextHelper.add(choix.wrongIndex, 1);
                    if (choix.wrongIndex == 2) {
                        choix.wrongIndex = 0;
                    }
                    // The wrong slot selects which list gets the question id: "0" the first, "1"
                    // the second. Any other value records nothing.
                    if (ChoixLong.getWrongAnswerFlag(choix).equals("0")) {
                        if (ChoixLong.getWrongAnswer1(choix).isEmpty()) {
                            // The first id is stored alone and later ones are appended after a
                            // comma, e.g. "12" then "12,40", so a list never starts with a comma.
                            ChoixLong.setWrongAnswer1(choix, String.valueOf(choix.questions.get(choix.questionIndex).id));
                        } else {
                            ChoixLong.setWrongAnswer1(choix, ChoixLong.getWrongAnswer1(choix) + "," + String.valueOf(choix.questions.get(choix.questionIndex).id));
                            // Logging runs only when appending to a list that is not empty.
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(choix), System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + ChoixLong.getWrongAnswer2(choix));
                        }
                    } else if (ChoixLong.getWrongAnswerFlag(choix).equals("1")) {
                        // Mode "1" writes the second list the same way. The log lines print both
                        // lists whatever the mode.
                        if (ChoixLong.getWrongAnswer2(choix).isEmpty()) {
                            ChoixLong.setWrongAnswer2(choix, String.valueOf(choix.questions.get(choix.questionIndex).id));
                        } else {
                            ChoixLong.setWrongAnswer2(choix, ChoixLong.getWrongAnswer2(choix) + "," + String.valueOf(choix.questions.get(choix.questionIndex).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(choix), System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + ChoixLong.getWrongAnswer2(choix));

                        }


                    }


                } else if (choix.questions.get(choix.questionIndex).choice2.contains("xx")) {
                    // The second option was correct. It is handled like the first, with the second
                    // button marked green.
                    ChoixLong.getOption2View(choix).setBackgroundResource(R.color.colorVertMilitaire);
                    // In this branch and the next, only the varied phrase is spoken, with
                    // QUEUE_FLUSH. The first branch speaks a fixed phrase before it and queues the
                    // varied one with QUEUE_ADD.
                    ChoixLong.getOption4View(choix).setBackgroundResource(R.color.colorGrenat);
                    //---------tts----------------
                    choix.tts.speak(ChoixLong.getSpeechTexts(choix)[choix.wrongIndex], TextToSpeech.QUEUE_FLUSH, null);
                    // The phrase index is advanced only after it was used. All wrong branches in
                    // this listener share the same field, so consecutive wrong answers alternate
                    // between the two phrases whichever option was the right one.
                    choix.wrongIndex = TextHelper.add(choix.wrongIndex, 1);
                    if (choix.wrongIndex == 2) {
                        choix.wrongIndex = 0;
                    }

                    ChoixLong.getFeedbackText(choix).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));

                    if (ChoixLong.getWrongAnswerFlag(choix).equals("0")) {
                        if (ChoixLong.getWrongAnswer1(choix).isEmpty()) {
                            ChoixLong.setWrongAnswer1(choix, String.valueOf(choix.questions.get(choix.questionIndex).id));
                        } else {
                            ChoixLong.setWrongAnswer1(choix, ChoixLong.getWrongAnswer1(choix) + "," + String.valueOf(choix.questions.get(choix.questionIndex).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(choix), System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + ChoixLong.getWrongAnswer2(choix));
                        }
                    } else if (ChoixLong.getWrongAnswerFlag(choix).equals("1")) {
                        if (ChoixLong.getWrongAnswer2(choix).isEmpty()) {
                            ChoixLong.setWrongAnswer2(choix, String.valueOf(choix.questions.get(choix.questionIndex).id));
                        } else {
                            ChoixLong.setWrongAnswer2(choix, ChoixLong.getWrongAnswer2(choix) + "," + String.valueOf(choix.questions.get(choix.questionIndex).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(choix), System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + ChoixLong.getWrongAnswer2(choix));
                        }


                    }
                    // Tick 2 beside the second option shows the ok image. Setting it after the
                    // logging gives the same final look as the first branch.
                    ChoixLong.getTick2(choix).setImageResource(R.drawable.ok1);
                    ChoixLong.getTick2(choix).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(choix).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(choix).setVisibility(View.VISIBLE);

                } else if (choix.questions.get(choix.questionIndex).choice3.contains("xx")) {
                    // The third option was correct. It is handled like the first, with the third
                    // button marked green.
                    ChoixLong.getOption3View(choix).setBackgroundResource(R.color.colorVertMilitaire);
                    // Option 3 goes green as the right choice and the field goes dark red. Tick 3
                    // is set after the logging below.
                    ChoixLong.getOption4View(choix).setBackgroundResource(R.color.colorGrenat);
                    //---------tts----------------
                    choix.tts.speak(ChoixLong.getSpeechTexts(choix)[choix.wrongIndex], TextToSpeech.QUEUE_FLUSH, null);
                    // This uses the same wrap at 2 as the other wrong branches, so the alternation
                    // carries on from wherever the last wrong answer left it.
                    choix.wrongIndex = TextHelper.add(choix.wrongIndex, 1);
                    if (choix.wrongIndex == 2) {
                        choix.wrongIndex = 0;
                    }

                    ChoixLong.getFeedbackText(choix).setText(Html.fromHtml(" <font color='#D81A60'>Fausse réponse......</u></font>"));

                    if (ChoixLong.getWrongAnswerFlag(choix).equals("0")) {
                        if (ChoixLong.getWrongAnswer1(choix).isEmpty()) {
                            ChoixLong.setWrongAnswer1(choix, String.valueOf(choix.questions.get(choix.questionIndex).id));
                        } else {
                            ChoixLong.setWrongAnswer1(choix, ChoixLong.getWrongAnswer1(choix) + "," + String.valueOf(choix.questions.get(choix.questionIndex).id));

                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(choix), System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + ChoixLong.getWrongAnswer2(choix));


                        }
                    } else if (ChoixLong.getWrongAnswerFlag(choix).equals("1")) {
                        if (ChoixLong.getWrongAnswer2(choix).isEmpty()) {
                            ChoixLong.setWrongAnswer2(choix, String.valueOf(choix.questions.get(choix.questionIndex).id));
                        }
                        else {
                            ChoixLong.setWrongAnswer2(choix, ChoixLong.getWrongAnswer2(choix) + "," + String.valueOf(choix.questions.get(choix.questionIndex).id));
                            System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                            TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), ChoixLong.getWrongAnswer1(choix), System.out);
                            System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + ChoixLong.getWrongAnswer2(choix));
                        }


                    }
                    // Tick 3 marks the third option as the right one, and the no icon flags the
                    // field's answer as wrong.
                    ChoixLong.getTick3(choix).setImageResource(R.drawable.ok1);
                    ChoixLong.getTick3(choix).setVisibility(View.VISIBLE);
                    ChoixLong.getFeedbackIcon(choix).setImageResource(R.drawable.nnon1);
                    ChoixLong.getFeedbackIcon(choix).setVisibility(View.VISIBLE);
                } else if (choix.questions.get(choix.questionIndex).choice4.contains("xx")) {
                    // The answer field holds the correct answer. It turns green, the header reads
                    // as a success and the score rises by one.
                    ChoixLong.getOption4View(choix).setBackgroundResource(R.color.colorVertMilitaire);
                    // setTextColor sets the view's default colour. The font tag in the text set
                    // two lines below carries its own colour for the characters it wraps.
                    ChoixLong.getFeedbackText(choix).setTextColor(Color.RED);
                    // TextView.setTextSize with a bare number uses scaled pixels, so this is 20sp.
                    ChoixLong.getFeedbackText(choix).setTextSize(20);
                    ChoixLong.getFeedbackText(choix).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse...</u></font>"));
                    // The score is raised before the print below, so the log shows the new value.
                    choix.score = TextHelper.add(choix.score, 1);
                    // encouragement only grows, so the lookup can run past the end of answers. If it
                    // throws, the catch falls back to entry 2. With four entries the spoken order
                    // is 0, 1, 2, 3, then 2, 3, 2, 3.
                    try {
                        // The phrase is chosen by encouragement, not by wrongIndex, so correct and
                        // wrong answers advance separate positions in the same speech array.
                        choix.tts.speak(ChoixLong.getSpeechTexts(choix)[choix.encouragement], TextToSpeech.QUEUE_FLUSH, null);

                    } catch (Exception e) {
                        // The reset is written back to the shared screen, so later correct answers
                        // count on from 2 rather than from the index that overflowed.
                        choix.encouragement = 2;
                        choix.tts.speak(ChoixLong.getSpeechTexts(choix)[choix.encouragement], TextToSpeech.QUEUE_FLUSH, null);
                    }
                    System.out.println("********************* SCORE  ****************************************** :");
                    TextHelper.printValue(TextHelper.newBuilder("SCORE :"), choix.score, System.out);
                    // The index is advanced after speaking, so the next correct answer uses the
                    // following phrase. After a fallback, the next correct answer uses index 3.
                    choix.encouragement = TextHelper.add(choix.encouragement, 1);


                    // On a correct answer the wrong-answer image view shows the ok image instead.
                    ChoixLong.getFeedbackIcon(choix).setImageResource(R.drawable.ok1);
                    // Only the feedback icon changes here. No tick is shown beside the field on
                    // success, because the field itself already turned green.
                    ChoixLong.getFeedbackIcon(choix).setVisibility(View.VISIBLE);
                }
                // This also runs when no option contains "xx", so the question is locked without
                // any feedback.
                ChoixLong.setAnsweredFlag(choix, 1);
            }
        }

    }
}
