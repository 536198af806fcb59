/*
 * Grades the ninth option of a single-answer question shown by SelectionActivity and gives visual
 * and spoken feedback. It reads the current question through TextHelper.currentItem with the
 * activity's question list and index. Click count, score, message indices and wrong-answer id
 * lists all live in the activity and are reached through its static getters and setters. A wrong
 * pick shows a red message, speaks one of two messages, records the question id and paints every
 * option equal to the answer green. A right pick paints option 9 green, adds one to the score and
 * speaks the current encouragement level. The click count is raised at the end of every click.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

import app.util.TextHelper;

/**
 * Grades a multiple-choice answer in SelectionActivity. Only the first click on a question grades
 * it and speaks encouragement. Later clicks only raise the click count.
 */
public class SelectionChoice9ClickListener implements View.OnClickListener {
    /**
     * The listener holds no state of its own; every value it reads or changes lives on this
     * activity, and its tts field and message array are used directly, so both must be set before
     * the first click.
     */
    public final SelectionActivity activity;

    public SelectionChoice9ClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Each condition fetches the current question again from the list and index, so the index must
     * not change while a click is handled, or later checks would grade a different question.
     */
    @Override
public void onClick(View view) {
    // Grading runs only while the click count is 0.
    if (SelectionActivity.getClickCount(activity) == 0) {
        // The user answer is trimmed, but the stored answer is not. The comparison is exact and
        // case-sensitive.
        if (!(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice9.trim().equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))) {

            // Html.fromHtml turns the font tag into red styled text in the result view, replacing
            // whatever result was shown before.
            SelectionActivity.getResultView(activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));

            // Wrong answer
            SelectionActivity.getChoice9View(activity).setBackgroundResource(R.color.colorGrenat);
            ;


            // Wrong answers alternate between encouragement entries 0 and 1, as the wrong-message index
            // wraps at 2.
            activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getWrongMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);
            // Example: an index of 0 speaks message 0 and becomes 1; the next wrong pick speaks
            // message 1, becomes 2 and is reset to 0 straight away.
            SelectionActivity.setWrongMessageIndex(activity, SelectionActivity.getWrongMessageIndex(activity) + 1);
            if (SelectionActivity.getWrongMessageIndex(activity) == 2) {
                SelectionActivity.setWrongMessageIndex(activity, 0);
            }

            // Flag "0" records into list 1 and flag "1" into list 2, as comma-separated ids
            // without a duplicate check.
            if (SelectionActivity.getFausseRepCondition(activity).equals("0")) {
                // The first id is stored bare and later ones follow a comma, so list 1 grows as ""
                // then "12" then "12,15" for wrong picks on questions 12 and 15.
                if (SelectionActivity.getWrongAnswer1(activity).isEmpty()) {
                    SelectionActivity.setWrongAnswer1(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                    // Debug output to standard output only; it prints both wrong-answer lists
                    // after list 1 has changed and alters no state.
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    TextHelper.printValue(new StringBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(activity));

                } else {
                    SelectionActivity.setWrongAnswer1(activity, SelectionActivity.getWrongAnswer1(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    TextHelper.printValue(new StringBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(activity));

                }
            } else if (SelectionActivity.getFausseRepCondition(activity).equals("1")) {
                // List 2 follows the same bare-then-comma rule; a flag other than "0" or "1"
                // records the wrong pick in neither list.
                if (SelectionActivity.getWrongAnswer2(activity).isEmpty()) {
                    SelectionActivity.setWrongAnswer2(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                } else {
                    SelectionActivity.setWrongAnswer2(activity, SelectionActivity.getWrongAnswer2(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                    System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                    TextHelper.printValue(new StringBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                    System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                    System.out.println("Reponse Fausse 2 :" + SelectionActivity.getWrongAnswer2(activity));

                }
            }

            // Highlight the choice holding the correct answer
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice3.trim().equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice3View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            // Choices 3 and 5 are compared after trimming, while the others are compared exactly.
            // Every choice that equals the answer turns green.
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice1.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice1View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice2.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice2View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice3.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice3View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice4.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice4View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice5.trim().equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice5View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice6.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice6View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice7.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice7View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice8.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                SelectionActivity.getChoice8View(activity).setBackgroundResource(R.color.colorVertMilitaire);

        } else {
            // Correct answer
            SelectionActivity.getChoice9View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            ;
            // The green confirmation text replaces any earlier result message, and the other
            // options keep their backgrounds.
            SelectionActivity.getResultView(activity).setText(Html.fromHtml(" <font color='#85C441'>Réponse correcte...</u></font>"));

            // The score rises only on a correct first click.
            SelectionActivity.setScore(activity, SelectionActivity.getScore(activity) + 1);
            // Debug lines to standard output; they change no state.
            System.out.println("***************************************************************************** :");

            System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");

            try {
                // Nothing here wraps the level. With five entries, level 5 throws, the catch
                // resets it to 2, and the spoken indices run 0 to 4, then 2,3,4 repeating.
                activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
            } catch (Exception e) {
                // After a failed read the level is set to 2 and message 2 is spoken instead, so
                // the increment below moves it on to 3.
                SelectionActivity.setEncouragement(activity, 2);
                activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
            }

            // Runs after either speak path, so every correct first click advances the level by
            // exactly one.
            SelectionActivity.setEncouragement(activity, SelectionActivity.getEncouragement(activity) + 1);
        }
    }

    SelectionActivity.getClickCount(activity);
    // The count rises on every click, so a question is graded only once until the count returns to
    // 0.
    SelectionActivity.setClickCount(activity, SelectionActivity.getClickCount(activity) + 1);
}

}
