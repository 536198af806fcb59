/*
 * Grades the first click on the seventh answer button against the current question, fetched
 * through TextHelper.currentItem, and stores every outcome on the SelectionActivity passed in. The
 * right-answer branch comes first: green button, one more point, and an encouragement whose index
 * falls back to 2 when speaking fails. The wrong branch paints choice 7 red, speaks an alternating
 * wrong-answer message, appends the question id to one of two comma-separated lists and turns
 * every matching choice green. The click count is raised after every click, so only the first
 * click on each question changes anything.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Handles a click on the choice7 button: scores it, marks it, speaks feedback and records a wrong
 * question's id.
 */
public class SelectionChoice7ClickListener implements View.OnClickListener {

    /**
     * The only link to the quiz state. This listener stores nothing itself, so its behaviour
     * depends entirely on the counters and lists the activity holds when the click arrives.
     */
    public final SelectionActivity activity;

    public SelectionChoice7ClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * The view argument is ignored. Choice 7 is always the button that gets painted.
     */
    @Override
    public void onClick(View view) {

        // Only the first click on the current question is evaluated
        if(activity.getClickCount(activity).intValue()==0){
            // String.equals is case-sensitive and throws NullPointerException if choice7 is null.
            if(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice7.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)){
            // The tapped button turns green before the result text, the score change and the
            // speech.
            activity.getChoice7View(activity).setBackgroundResource(R.color.colorVertMilitaire);

            activity.getResultView(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));

            // One point per graded question, because this line runs only inside the first-click
            // guard. intValue is called on the stored score, so the score must never be null.
            activity.setScore(activity, Integer.valueOf(activity.getScore(activity).intValue() + 1));
            // These two lines only write to standard output.
            System.out.println("***************************************************************************** :");
            System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");

                try {
                    // An index past the end of the spoken-messages array throws here, and the
                    // catch retries with index 2.
                    activity.tts.speak(activity.getMessages(activity)[activity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);

                } catch (Exception e) {
                    activity.setEncouragement(activity, Integer.valueOf(2));
                    // Always speaks messages[2], whatever index failed. With four messages, index
                    // 4 throws, messages[2] is spoken, and the increment below leaves 3.
                    activity.tts.speak(activity.getMessages(activity)[activity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);

                }
               // This index is never wrapped, so it keeps growing. After the fallback it is 3,
               // which can throw again next time and fall back to 2 once more.
               activity.setEncouragement(activity, Integer.valueOf(activity.getEncouragement(activity).intValue() + 1));

}

            else  {

                // Only this button turns red. The correct choice is turned green further down.
                activity.getChoice7View(activity).setBackgroundResource(R.color.colorGrenat);

                // The text says the right answer is shown in green. That holds only if one of the
                // checks at the end of this branch finds a choice equal to answer.
                activity.getResultView(activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                // Spoken with the index stored before this click, and the increment follows.
                // Starting from 0, the first wrong click speaks messages[0].
                activity.tts.speak(activity.getMessages(activity)[activity.getWrongMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);

                // The wrong-message index cycles 0, 1, 0, 1. From 1 it is raised to 2 and then
                // reset to 0.
                activity.setWrongMessageIndex(activity, Integer.valueOf(activity.getWrongMessageIndex(activity).intValue() + 1));
// Construction du conditionnel des réponses ferrones
                if (activity.getWrongMessageIndex(activity) == 2)
                    activity.setWrongMessageIndex(activity, 0);
                // "0" records into the first list and "1" into the second. Any other value records
                // nothing.
                if (activity.getFausseRepCondition(activity).equals("0")){
                    // The first id is stored without a comma, so the list reads "12", then
                    // "12,15".
                    if (activity.getWrongAnswer1(activity).isEmpty()){

                        // The id is read from the question at questionIndex, so that index must
                        // not change between grading and this line.
                        activity.setWrongAnswer1(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        // Prints the second list as well, although only the first list changed.
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(activity.getWrongAnswer2(activity)).toString());
                    }else{
                        activity.setWrongAnswer1(activity, activity.getWrongAnswer1(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(activity.getWrongAnswer2(activity)).toString());}
                }else if(activity.getFausseRepCondition(activity).equals("1")){
                    if (activity.getWrongAnswer2(activity).isEmpty()){

                        // Same comma rule as the first list: no leading comma before the first id.
                        activity.setWrongAnswer2(activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));}
                    else{
                        // Nothing checks for repeats. A question missed again later is appended a
                        // second time, e.g. "12,15,12".
                        activity.setWrongAnswer2(activity, activity.getWrongAnswer2(activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        // For the second list, only the append path writes a console trace. The
                        // first id is stored silently.
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(activity.getWrongAnswer2(activity)).toString());
                    }
                }
                 // Définir la couleur de fond en vert pour la bonne réponse
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice1.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                    activity.getChoice1View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                // equals is called on each choice field, so every choice from 1 to 9 other than 7
                // must be non-null. A null field throws, and the buttons checked after it stay
                // unpainted.
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice2 .equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                    activity.getChoice2View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice3.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                    activity.getChoice3View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice4.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                    activity.getChoice4View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice6.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                    activity.getChoice6View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // choice5 is tested after choice6. The order does not matter, since each test
                // paints only its own button.
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice5.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                    activity.getChoice5View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice8.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                    activity.getChoice8View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                // If answer matches none of these choices, no button turns green and only the red
                // one stays marked.
                if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice9.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
                    activity.getChoice9View(activity).setBackgroundResource(R.color.colorVertMilitaire);
            }
        }
        activity.getClickCount(activity);
        // Runs on every click, not just the first, so the guard above blocks later clicks on the
        // same question.
        activity.setClickCount(activity, Integer.valueOf(activity.getClickCount(activity).intValue() + 1));



    }

};
