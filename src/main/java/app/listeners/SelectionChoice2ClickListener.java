/*
 * Evaluates a click on the second choice of the current selection question held by
 * SelectionActivity. The question comes from TextHelper.currentItem over the activity's questions
 * and questionIndex. Score, click count, phrase indices and miss lists are all read and written
 * through SelectionActivity's static accessors, so this listener keeps no state of its own. A
 * click is scored only while the activity's click count is 0, and every click then raises the
 * count, which is the order the evaluation depends on. Feedback is a coloured background, an HTML
 * result line and a spoken phrase from the activity's message array.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Holds nothing but the activity, so one instance can serve any number of clicks; all progress is
 * read from and written back to that activity.
 */
public class SelectionChoice2ClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction; every accessor call below passes it back to SelectionActivity's
     * static getters and setters.
     */
    public final SelectionActivity activity;

    public SelectionChoice2ClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the first click on a question is evaluated
        if (SelectionActivity.getClickCount(this.activity) == 0) {
            // The match is exact String equality between choice2 and the answer. The question is
            // fetched again on each access instead of being kept in a local, so every check reads
            // the item at the current questionIndex.
            if (!((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice2.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {
                // The clicked view is coloured with colorGrenat before any other feedback, and the
                // later scan uses colorVertMilitaire for the matching choices.
                SelectionActivity.getChoice2View(this.activity).setBackgroundResource(R.color.colorGrenat);
                SelectionActivity.getResultView(this.activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                // QUEUE_FLUSH drops any phrase still queued or speaking, so quick feedback never
                // stacks. The phrase is read at the wrong-phrase index before it advances: from 0
                // this speaks entry 0 and leaves 1, the next miss speaks entry 1, and the check
                // below resets the index to 0.
                this.activity.tts.speak(SelectionActivity.getMessages(this.activity)[SelectionActivity.getWrongMessageIndex(this.activity)], TextToSpeech.QUEUE_FLUSH, null);
                SelectionActivity.setWrongMessageIndex(this.activity, SelectionActivity.getWrongMessageIndex(this.activity) + 1);
                if (SelectionActivity.getWrongMessageIndex(this.activity) == 2) {
                    SelectionActivity.setWrongMessageIndex(this.activity, 0);
                }
                // getFausseRepCondition is compared as a string, and only "0" and "1" route the
                // miss to a list, so in any other mode the question id is not kept.
                if (SelectionActivity.getFausseRepCondition(this.activity).equals("0")) {
                    // An empty list takes the bare id, otherwise the id is appended after a comma,
                    // e.g. "4" then "4,9". A question missed twice appears twice.
                    if (SelectionActivity.getWrongAnswer1(this.activity).isEmpty()) {
                        SelectionActivity.setWrongAnswer1(this.activity, String.valueOf(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).id));
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(this.activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(this.activity));
                    } else {
                        SelectionActivity.setWrongAnswer1(this.activity, SelectionActivity.getWrongAnswer1(this.activity) + "," + ((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).id);
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(this.activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(this.activity));
                    }
                } else if (SelectionActivity.getFausseRepCondition(this.activity).equals("1")) {
                    // In mode "1" the miss goes to the second list with the same comma rule; here
                    // only the append path prints the lists.
                    if (SelectionActivity.getWrongAnswer2(this.activity).isEmpty()) {
                        SelectionActivity.setWrongAnswer2(this.activity, String.valueOf(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).id));
                    } else {
                        SelectionActivity.setWrongAnswer2(this.activity, SelectionActivity.getWrongAnswer2(this.activity) + "," + ((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).id);
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(this.activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(this.activity));
                    }
                }

                // Highlight the correct choice in green
                if (((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice1.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice1View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);


                }
                if (((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice4.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice4View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice3.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice3View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }

                if (((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice5.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice5View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice6.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice6View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice7.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice7View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice8.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {
                    SelectionActivity.getChoice8View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if (((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).choice9.equals(((Question) TextHelper.currentItem(this.activity.questions, this.activity.questionIndex)).answer)) {

                    SelectionActivity.getChoice9View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                }
            } else {
                // Right answer on the first click: only the clicked view is recoloured, no other
                // choice is scanned and no miss list changes.
                SelectionActivity.getChoice2View(this.activity).setBackgroundResource(R.color.colorVertMilitaire);
                SelectionActivity.getResultView(this.activity).setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));

                // The score rises by at most one per question, since this runs only under a click
                // count of 0.
                SelectionActivity.setScore(this.activity, SelectionActivity.getScore(this.activity) + 1);
                System.out.println("***************************************************************************** :");

                System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");


                try {

                    // The right-answer phrase comes from the same message array as the
                    // wrong-answer ones, at the encouragement index. Any exception from indexing
                    // or speaking resets that index to 2 and speaks entry 2 instead; e.g. with
                    // five messages and index 5, entry 2 is spoken.
                    this.activity.tts.speak(SelectionActivity.getMessages(this.activity)[SelectionActivity.getEncouragement(this.activity)], TextToSpeech.QUEUE_FLUSH, null);

                } catch (Exception e) {
                    SelectionActivity.setEncouragement(this.activity, 2);
                    this.activity.tts.speak(SelectionActivity.getMessages(this.activity)[SelectionActivity.getEncouragement(this.activity)], TextToSpeech.QUEUE_FLUSH, null);

                }

                // Runs on both paths, so the index advances after each right answer and stands at
                // 3 after a fallback.
                SelectionActivity.setEncouragement(this.activity, SelectionActivity.getEncouragement(this.activity) + 1);
            }
        }
        SelectionActivity.getClickCount(this.activity);
        // The click count lives on the activity and is shared by every choice listener that uses
        // these accessors. After any evaluated click, the other choices skip scoring as well until
        // the count returns to 0.
        SelectionActivity.setClickCount(this.activity, SelectionActivity.getClickCount(this.activity) + 1);
    }
}
