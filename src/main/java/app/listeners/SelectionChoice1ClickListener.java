/*
 * Click handler for the first answer choice of a multiple-choice question. On the first click for
 * a question, it compares the trimmed choice1 with the answer of the current Question from
 * activity.questions at questionIndex. A wrong choice shows an error, colours choice 1, speaks a
 * rotating message, appends the question id to one of two wrong-answer lists picked by the
 * activity's condition flag, and turns every choice equal to the answer green. A right choice
 * turns choice 1 green, raises the score and speaks an encouragement. Every click, evaluated or
 * not, increments the click count.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

public class SelectionChoice1ClickListener implements android.view.View.OnClickListener {
    public final SelectionActivity activity;

    public SelectionChoice1ClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first click on a question is evaluated
        if (SelectionActivity.getClickCount(activity) == 0) {
            // Only choice1 is trimmed; the answer is compared as stored. So a choice of " Lune "
            // matches the answer "Lune" but not the answer " Lune".
            if (!((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice1.trim().equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
                SelectionActivity.getResultView(activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                SelectionActivity.getChoice1View(activity).setBackgroundResource(R.color.colorGrenat);
                // The message comes from the messages array at the wrong-message index. The index
                // then moves on and wraps at 2, so starting from 0 it cycles 0, 1, 0, 1 across
                // wrong answers.
                activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getWrongMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);
                SelectionActivity.setWrongMessageIndex(activity, SelectionActivity.getWrongMessageIndex(activity) + 1);
                if (SelectionActivity.getWrongMessageIndex(activity) == 2) {
                    SelectionActivity.setWrongMessageIndex(activity, 0);
                }
                // The flag is compared with the strings "0" and "1": "0" sends the id to the first
                // list, "1" to the second, and any other value records nothing.
                if (SelectionActivity.getFausseRepCondition(activity).equals("0")) {
                    if (SelectionActivity.getWrongAnswer1(activity).isEmpty()) {
                        // Each list is a comma-separated string of ids. The first wrong answer
                        // stores the bare id and later ones append ",id", so ids 12 then 7 give
                        // "12,7".
                        SelectionActivity.setWrongAnswer1(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        // These prints go only to standard output and change no state.
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(activity));
                    } else {
                        SelectionActivity.setWrongAnswer1(activity, SelectionActivity.getWrongAnswer1(activity) + "," + ((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id);
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(activity));
                    }

                } else {
                    if (SelectionActivity.getFausseRepCondition(activity).equals("1")) {
                        if (SelectionActivity.getWrongAnswer2(activity).isEmpty()) {
                            // This list uses the same comma-separated format; output is printed
                            // only when an id is appended to an existing list.
                            SelectionActivity.setWrongAnswer2(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        } else {
                            SelectionActivity.setWrongAnswer2(activity, SelectionActivity.getWrongAnswer2(activity) + "," + ((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id);
                            TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                            System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                            System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(activity));
                        }
                    }
                }

                // Highlight the correct choice in green
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice4.trim().equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice4View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                // These checks compare without trimming, so a choice with surrounding spaces is
                // not highlighted by them, and several matching choices would all turn green.
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice2.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice2View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice3.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice3View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice4.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice4View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }


                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice5.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice5View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                // choice6 is trimmed before comparing, as choice1 and the first choice4 check are.
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice6.trim().equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {


                    SelectionActivity.getChoice6View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice7.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice7View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice8.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice8View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }

                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice9.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice9View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
            } else {

                // A correct answer colours only choice 1 and leaves the other choices' backgrounds
                // as they were.
                SelectionActivity.getChoice1View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                SelectionActivity.getResultView(activity).setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));

                // The score grows by one for each question answered correctly on its first click,
                // since later clicks skip this whole block.
                SelectionActivity.setScore(activity, SelectionActivity.getScore(activity) + 1);
                System.out.println("***************************************************************************** :");
                System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                // If speaking the encouragement throws, for example when the index is past the end
                // of the messages array, the index is set to 2 and message 2 is spoken instead.
                // The index is then advanced in either case, so it grows by one per correct
                // answer.
                try {
                    activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {
                    SelectionActivity.setEncouragement(activity, 2);
                    activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
                }
                SelectionActivity.setEncouragement(activity, SelectionActivity.getEncouragement(activity) + 1);


            }

        }
        SelectionActivity.getClickCount(activity);
        // The count rises on every click, including ignored ones, so a question is evaluated again
        // only once the count is back at 0.
        SelectionActivity.setClickCount(activity, SelectionActivity.getClickCount(activity) + 1);

    }
}
