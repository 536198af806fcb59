/*
 * Grades one tap on the fifth answer button of a quiz screen. It reads the current question
 * through TextHelper.currentItem and keeps all its state on the SelectionActivity it was built
 * with: click count, score, speech indices and wrong-answer lists. A graded tap on the right
 * choice paints choice 5 green, raises the score and speaks an encouragement. A graded tap on a
 * wrong choice paints it red, speaks a wrong-answer message, appends the question id to one of two
 * comma-separated lists and turns the matching choices green. Every tap then raises the click
 * count, so the activity must set it back to 0 before the next question can be graded.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;
import app.util.TextHelper;

/**
 * Grades a tap on the fifth choice of the current question. Only the first tap is graded, but the
 * tap counter still rises on every tap.
 */
public class SelectionChoice5ClickListener implements View.OnClickListener {


    /**
     * All the state this listener reads or changes lives on this activity, and the listener keeps
     * none of its own. Two taps on the same question therefore differ only through what the
     * activity has stored between them.
     */
    public final SelectionActivity activity;

    public SelectionChoice5ClickListener(SelectionActivity activity ) { this.activity=activity;}

    /**
     * Called by Android on the main thread for each tap. The view argument is never read, because
     * the question and the button to paint always come from the activity.
     */
    @Override
    public void onClick(View view) {

        // A nonzero click count means this question was already answered, so nothing is graded,
        // recorded or spoken.
        if (activity.getClickCount(activity).intValue() == 0) {

            //----------SI UNE REPONSE FAUSSE------------------------
            if (!((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice5.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer) ) {

                // Only the tapped button turns red. Nothing in this method clears that colour, so
                // it stays until something outside this listener repaints the button.
                activity.getChoice5View(activity).setBackgroundResource(R.color.colorGrenat);
                // Html.fromHtml turns the font tag into red styled text. The message sends the
                // user to the green buttons painted at the end of this branch.
                activity.getResultView(activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
                // Wrong-answer speech uses its own index, separate from the correct-answer one.
                // QUEUE_FLUSH drops any speech still queued.
                activity.tts.speak(activity.getMessages(activity)[activity.getWrongMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);

                // The increment comes after speak, so the message spoken is always the one at the
                // index stored before this tap.
                activity.setWrongMessageIndex(activity, Integer.valueOf(activity.getWrongMessageIndex(activity).intValue() + 1));
                // The index is reset when it reaches 2, so from 0 it runs 0, 1, 0, 1 and only the
                // first two messages are used.
                if (activity.getWrongMessageIndex(activity).intValue() == 2) {

                    activity.setWrongMessageIndex(activity, Integer.valueOf(0));

                }


                //---------- AJOUTER LA QUESTION DANS LA LISTE DES REPONSES FAUSSES -------------

                if (activity.getFausseRepCondition(activity).equals("0")) {

                    // Ids are kept as a comma-separated string. Condition "0" appends to the first
                    // list, "1" to the second, and any other value records nothing. The first id
                    // goes in with no comma, e.g. "12", then "12,15".
                    if (activity.getWrongAnswer1(activity).isEmpty())
                    {
                        // The id is read from the current question again, so questionIndex must
                        // still point at the question that was just graded.
                        activity.setWrongAnswer1(activity, String.valueOf(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).id));

                        // Console trace of both lists. It changes no state that grading depends
                        // on.
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                      System.out.println("Reponse Fausse 2 :" + activity.getWrongAnswer2(activity));
                    }
                    else
                    {
                        // Nothing checks whether the id is already in the list. A question
                        // answered wrong again later is added a second time, e.g. "12,15,12".
                        activity.setWrongAnswer1(activity, activity.getWrongAnswer1(activity) + "," + String.valueOf(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                      System.out.println("Reponse Fausse 2 :" + activity.getWrongAnswer2(activity));
                    }
                } else if (activity.getFausseRepCondition(activity).equals("1")) {

                    // Unlike the "0" branch, storing the first id in the second list prints
                    // nothing. Only the append path below writes a trace.
                    if (activity.getWrongAnswer2(activity).isEmpty())
                    {
                        activity.setWrongAnswer2(activity, String.valueOf(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
                    } else {
                        // The same comma rule applies here: an id is appended after a comma only
                        // when the list already holds at least one id.
                        activity.setWrongAnswer2(activity, activity.getWrongAnswer2(activity) + "," + String.valueOf(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).id));

                        TextHelper.printValue(TextHelper.newBuilder("Reponse Fausse1 :"), SelectionActivity.getWrongAnswer1(activity), System.out);
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                      System.out.println("Reponse Fausse 2 :" + activity.getWrongAnswer2(activity));
                    }

                }


                // PUIS AFFICHER LA REPONSE SUR L'INTERFACE
                if (((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice1.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    // Every choice whose text equals the answer turns green. Choice 5 is skipped
                    // because it was just found wrong, and if no other choice matches, none turns
                    // green.
                    activity.getChoice1View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice2.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    activity.getChoice2View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice3.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    activity.getChoice3View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice4.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    activity.getChoice4View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                // String.equals is called on each choice field, so choices 1 to 9 must all be
                // non-null. A null field throws NullPointerException, and the buttons checked
                // after it are left unpainted.
                if (((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice6.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    activity.getChoice6View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice7.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    activity.getChoice7View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice8.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    activity.getChoice8View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
                if (((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).choice9.equals(((Question)TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {

                    activity.getChoice9View(activity).setBackgroundResource(R.color.colorVertMilitaire);

                }
            } else {

                // Reached when choice5 equals answer exactly. String.equals is case-sensitive, so
                // "A" and "a" count as different.
                activity.getChoice5View(activity).setBackgroundResource(R.color.colorVertMilitaire);
                activity.getResultView(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
                // Score rises only here, on a correct first tap.
                activity.setScore(activity, Integer.valueOf(activity.getScore(activity).intValue() + 1));
                // Console output only. The score has already been stored by the line above.
                System.out.println("***************************************************************************** :");
               System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");

                // An out-of-range message index lands in the catch and falls back to index 2. That
                // retry is not guarded, so the message array needs at least three entries.
                try {
                    // The index is not wrapped before the lookup. With four messages and the index
                    // at 3, this tap speaks messages[3] and leaves 4. The next correct tap throws
                    // at messages[4], speaks messages[2] instead and leaves 3, so the cycle
                    // settles into 3, 2, 3, 2.
                    activity.tts.speak(activity.getMessages(activity)[activity.getEncouragement(activity).intValue()], TextToSpeech.QUEUE_FLUSH, null);

                } catch (Exception e) {
                    // Any exception from the try lands here, including one thrown by speak itself,
                    // and not only an index past the end of the array.
                    activity.setEncouragement(activity, Integer.valueOf(2));
                    // Uses the value just stored, so this line always speaks messages[2]. If it
                    // throws as well, the exception leaves onClick before the encouragement and
                    // click count are raised.
                    activity.tts.speak(activity.getMessages(activity)[activity.getEncouragement(activity).intValue()], TextToSpeech.QUEUE_FLUSH, null);
                }
                // Advanced after speaking, so the next correct answer uses the next message.
                activity.setEncouragement(activity, Integer.valueOf(activity.getEncouragement(activity).intValue() + 1));

            }
        }
        activity.getClickCount(activity);
        // Runs on every tap, graded or not. This is what turns later taps on the same question
        // into no-ops.
        activity.setClickCount(activity, Integer.valueOf(activity.getClickCount(activity).intValue() + 1));
    }
}
