/*
 * Grades the first click on the eighth answer button. It reads the current question straight from
 * the activity's questions list at questionIndex and keeps every counter, list and view on the
 * SelectionActivity passed in. A wrong pick paints choice 8 red, speaks an alternating
 * wrong-answer message, may append the question id to one of two comma-separated lists, then
 * paints green every choice whose text equals the answer. A right pick paints choice 8 green,
 * wraps the encouragement index when it reaches the last message, raises the score and speaks. The
 * accessors are static methods that take the activity, and the click count rises after every
 * click.
 */
package app.listeners;

import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Handles a click on choice 8 of the selection screen. Grading happens only while the activity's
 * click count is 0.
 */
public class SelectionChoice8ClickListener implements View.OnClickListener
{
    /**
     * Ties the listener to one activity for its whole life. The field is final, so the listener
     * can never be pointed at another activity.
     */
    public SelectionChoice8ClickListener(SelectionActivity selectionActivity){
        this.selectionActivity = selectionActivity;
    }
    /**
     * All quiz state that a click reads or writes lives on this activity. The listener holds
     * nothing else.
     */
    public final SelectionActivity selectionActivity;


    /**
     * The view argument is never read. The button painted is always choice 8.
     */
    @Override
    public void onClick(View view)
    {
        // The count is raised on every click, so a second click leaves the screen, the score and
        // the wrong-answer lists unchanged.
        if(SelectionActivity.getClickCount(selectionActivity) == 0)
        {
            // questionIndex must point at the question on screen, because the same lookup is
            // repeated for every field used below. equals is called on choice8, so that field must
            // be non-null, and a difference in case counts as a wrong answer.
            if(!selectionActivity.questions.get(selectionActivity.questionIndex).choice8.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
            {
                // Choice 8 is painted as wrong. Further down, every other choice whose text equals
                // the correct answer is painted, so duplicate texts all get marked.
                SelectionActivity.getChoice8View(selectionActivity).setBackgroundResource(R.color.colorGrenat);
                // Html.fromHtml turns the font tag into red styled text.
                SelectionActivity.getResultView(selectionActivity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));

                // Wrong-answer phrases use only indices 0 and 1. The index goes 0, then 1, then
                // reaches 2 and is reset to 0. QUEUE_FLUSH cuts off any phrase still being spoken.
                selectionActivity.tts.speak(SelectionActivity.getMessages(selectionActivity)[SelectionActivity.getWrongMessageIndex(selectionActivity)], TextToSpeech.QUEUE_FLUSH, null);
                SelectionActivity.setWrongMessageIndex(selectionActivity, SelectionActivity.getWrongMessageIndex(selectionActivity)+1);
                if (SelectionActivity.getWrongMessageIndex(selectionActivity) == 2) {

                    SelectionActivity.setWrongMessageIndex(selectionActivity, 0);
                }


                // The question id goes to wrongAnswer1 when the condition is "0", to wrongAnswer2
                // when it is "1", and nowhere for any other value. Ids are joined with commas:
                // starting empty, id 17 gives "17", then id 23 gives "17,23".
                if(SelectionActivity.getFausseRepCondition(selectionActivity).equals("0"))
                {
                    // isEmpty is called on the stored list, so it must always be a string and
                    // never null.
                    if(SelectionActivity.getWrongAnswer1(selectionActivity).isEmpty()) {

                        SelectionActivity.setWrongAnswer1(selectionActivity, String.valueOf(selectionActivity.questions.get(selectionActivity.questionIndex).id));
                        // When the first list receives its first id, only that list is printed.
                        // The append path below also prints the banner and the second list.
                        System.out.println("Reponse Fausse1 :"+SelectionActivity.getWrongAnswer1(selectionActivity)+"");
                    }

                    else {

                        SelectionActivity.setWrongAnswer1(selectionActivity, SelectionActivity.getWrongAnswer1(selectionActivity) + "," + String.valueOf(selectionActivity.questions.get(selectionActivity.questionIndex).id));
                        System.out.println("Reponse Fausse1 :"+SelectionActivity.getWrongAnswer1(selectionActivity)+"");

                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE******************************************"+ " :");
                        System.out.println("Reponse Fausse 2 :"+SelectionActivity.getWrongAnswer2(selectionActivity)+"");
                    }
                }else
                {
                    // This if, nested in the else, gives the same three-way choice as an else-if:
                    // "1" records into the second list, and any other value records nothing.
                    if (SelectionActivity.getFausseRepCondition(selectionActivity).equals("1"))
                    {

                        if (SelectionActivity.getWrongAnswer2(selectionActivity).isEmpty())
                        {
                            // The first id in the second list is stored without any console
                            // output.
                            SelectionActivity.setWrongAnswer2(selectionActivity, String.valueOf(selectionActivity.questions.get(selectionActivity.questionIndex).id));


                        }

                        else
                            {


                                // Nothing checks for repeats, so a question missed twice appears
                                // twice, e.g. "17,23,17".
                                SelectionActivity.setWrongAnswer2(selectionActivity, SelectionActivity.getWrongAnswer2(selectionActivity) + "," + String.valueOf(selectionActivity.questions.get(selectionActivity.questionIndex).id));
                                System.out.println("Reponse Fausse1 :"+SelectionActivity.getWrongAnswer1(selectionActivity)+"");

                                System.out.println("********************* Reponse  FAAAAAAUUUUUSE******************************************"+ " :");
                                System.out.println("Reponse Fausse 2 :"+SelectionActivity.getWrongAnswer2(selectionActivity)+"");

                            }
                    }
                }

                // on colore la bonne réponse
                if(selectionActivity.questions.get(selectionActivity.questionIndex).choice1.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
                {
                    SelectionActivity.getChoice1View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if(selectionActivity.questions.get(selectionActivity.questionIndex).choice2.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
                {
                    SelectionActivity.getChoice2View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if(selectionActivity.questions.get(selectionActivity.questionIndex).choice3.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
                {
                    SelectionActivity.getChoice3View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if(selectionActivity.questions.get(selectionActivity.questionIndex).choice4.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
                {
                    SelectionActivity.getChoice4View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                // choice6 is tested before choice5. The order has no effect, since each test
                // paints only its own button.
                if(selectionActivity.questions.get(selectionActivity.questionIndex).choice6.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
                {
                    SelectionActivity.getChoice6View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if(selectionActivity.questions.get(selectionActivity.questionIndex).choice5.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
                {
                    SelectionActivity.getChoice5View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                if(selectionActivity.questions.get(selectionActivity.questionIndex).choice7.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
                {
                    SelectionActivity.getChoice7View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                }
                // If answer matches none of choices 1 to 9 other than 8, no button turns green,
                // even though the result text says one is.
                if(selectionActivity.questions.get(selectionActivity.questionIndex).choice9.equals(selectionActivity.questions.get(selectionActivity.questionIndex).answer))
                {
                    SelectionActivity.getChoice9View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                }


            }
            else   // les réponses sont justes
            {

                // Reached when choice8 equals answer exactly, case included.
                SelectionActivity.getChoice8View(selectionActivity).setBackgroundResource(R.color.colorVertMilitaire);
                SelectionActivity.getResultView(selectionActivity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));


                // Right-answer phrases start at index 2, which leaves 0 and 1 to wrong answers.
                // The last index is reset to 2 before speaking, so with 5 phrases the index runs
                // 2, 3, then 4 is reset to 2.
                if (SelectionActivity.getEncouragement(selectionActivity) == SelectionActivity.getMessages(selectionActivity).length - 1) {

                    // Only an index exactly equal to the last position is reset here. An index
                    // already beyond it passes this check and is handled by the catch below.
                    SelectionActivity.setEncouragement(selectionActivity, 2);

                }
                // The score rises at most once per question, because this branch runs only on the
                // first click.
                SelectionActivity.setScore(selectionActivity, SelectionActivity.getScore(selectionActivity) + 1);
                // Console output only. No grading state changes.
                System.out.println("***************************************************************************** :");
                System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
                try {
                    // Speaks at the index after the wrap check. With 5 phrases and the index at 3,
                    // this speaks phrase 3 and leaves 4, which the check above turns into 2 on the
                    // next correct click.
                    selectionActivity.tts.speak(SelectionActivity.getMessages(selectionActivity)[SelectionActivity.getEncouragement(selectionActivity)], TextToSpeech.QUEUE_FLUSH, null);
                } catch (Exception e) {

                    // If the lookup throws, for example on an index beyond the array, the index is
                    // reset to 2 and that phrase is spoken instead.
                    SelectionActivity.setEncouragement(selectionActivity, 2);
                    // The catch also runs when speak itself throws, so phrase 2 can be spoken even
                    // when the index was within range.
                    selectionActivity.tts.speak(SelectionActivity.getMessages(selectionActivity)[SelectionActivity.getEncouragement(selectionActivity)], TextToSpeech.QUEUE_FLUSH, null);
                }
                // Advanced after speaking on both paths. After a fallback, the stored value is 3.
                SelectionActivity.setEncouragement(selectionActivity, SelectionActivity.getEncouragement(selectionActivity)+1);
            }
        }
        SelectionActivity.getClickCount(selectionActivity);
        // Raised on every click, graded or not; this is what stops a question from being graded
        // twice.
        SelectionActivity.setClickCount(selectionActivity, SelectionActivity.getClickCount(selectionActivity)+1);
    }
}
