/*
 * Grades the first click on the sixth answer button. It takes the current question from
 * TextHelper.currentItem and keeps every counter, list and view on the SelectionActivity it holds.
 * A wrong pick paints choice 6 red, speaks one of two wrong-answer messages, may append the
 * question id to one of two comma-separated lists, and paints green every choice whose text equals
 * the answer. A right pick paints choice 6 green, raises the score and speaks an encouragement
 * whose index only grows. Each click then raises the click count, which shuts off grading until
 * the activity resets it.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

import app.util.TextHelper;

/**
 * Click handler for the sixth choice. Only the first click on a question is graded, using the
 * activity's click count.
 */
public class SelectionChoice6ClickListener implements View.OnClickListener {
	/**
	 * The accessors used below are static methods of SelectionActivity that take this instance.
	 * All quiz state therefore lives on the activity, and none of it lives in the listener.
	 */
	public final SelectionActivity activity;
	
	
	public SelectionChoice6ClickListener(SelectionActivity activity)
	{
		this.activity=activity;
	}
	/**
	 * The View argument v is never read. The button painted red or green is always choice 6.
	 */
	@Override
    public void onClick(View v) {
		// Grading runs only while the click count is 0. The increment at the end raises it on
		// every click, so later clicks change nothing until the activity sets it back to 0.
		if(SelectionActivity.getClickCount(activity)==0){
			// equals is called on choice6, so it must be non-null. A mismatch with answer
			// means this choice is wrong.
			if(!((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice6.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
			{
				// Red is applied before the feedback text and the speech. Nothing in this method
				// resets it.
				SelectionActivity.getChoice6View(activity).setBackgroundResource(R.color.colorGrenat);
				SelectionActivity.getResultView(activity).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
				// Speaks at the current index before the index is advanced. QUEUE_FLUSH replaces
				// anything still being spoken.
				activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getWrongMessageIndex(activity)], TextToSpeech.QUEUE_FLUSH, null);
				// Wrong-answer messages alternate between indices 0 and 1: after 1 the index wraps
				// to 0. The spoken message array therefore needs at least two entries.
				SelectionActivity.setWrongMessageIndex(activity, SelectionActivity.getWrongMessageIndex(activity)+1);
				if(SelectionActivity.getWrongMessageIndex(activity)==2)
					SelectionActivity.setWrongMessageIndex(activity, 0);
				
				
				// This condition picks which list collects missed question numbers. "0" feeds
				// wrongAnswer1, "1" feeds wrongAnswer2, and any other value records nothing.
				if(SelectionActivity.getFausseRepCondition(activity).equals("0"))
				{
					// isEmpty is called on the stored value, so the first list must always hold a
					// string and never null. When it is empty, the first id goes in with no
					// leading comma.
					if(SelectionActivity.getWrongAnswer1(activity).isEmpty())
						{
							SelectionActivity.setWrongAnswer1(activity, String.valueOf(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).id));
							// Console trace of both lists. No state changes here.
							System.out.println("Reponse Fausse1 :"+SelectionActivity.getWrongAnswer1(activity));
							System.out.println("********************* "
									+ "Reponse  FAAAAAAUUUUUSE****************************************** :");
							System.out.println("Reponse Fausse 2 :"+SelectionActivity.getWrongAnswer2(activity));

						}
					else
					{
						// Numbers are appended with commas and nothing checks for repeats, so
						// missing 4 and then 7 gives "4,7".
						SelectionActivity.setWrongAnswer1(activity, SelectionActivity.getWrongAnswer1(activity)+","+String.valueOf(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).id));
						System.out.println("Reponse Fausse1 :"+SelectionActivity.getWrongAnswer1(activity));
						System.out.println("********************* "
					+ "Reponse  FAAAAAAUUUUUSE****************************************** :");
						System.out.println("Reponse Fausse 2 :"+SelectionActivity.getWrongAnswer2(activity));

					}
				}
				
				else if(SelectionActivity.getFausseRepCondition(activity).equals("1"))
					{
						// For the second list, the first id is stored without a console trace.
						// Only the append path below prints one.
						if(SelectionActivity.getWrongAnswer2(activity).isEmpty())
							SelectionActivity.setWrongAnswer2(activity, String.valueOf(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).id));
						else
						{
							SelectionActivity.setWrongAnswer2(activity, SelectionActivity.getWrongAnswer2(activity)+","+String.valueOf(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).id));
							System.out.println("Reponse Fausse1 :"+SelectionActivity.getWrongAnswer1(activity));
							System.out.println("********************* "
									+ "Reponse  FAAAAAAUUUUUSE****************************************** :");
										System.out.println("Reponse Fausse 2 :"+SelectionActivity.getWrongAnswer2(activity));
						}
					}
				
				// Every other choice equal to answer is shown in green, and more than one
				// can match. choice6 is skipped because it was just marked wrong. These fields
				// must also be non-null.
				if(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice1.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
		    		SelectionActivity.getChoice1View(activity).setBackgroundResource(R.color.colorVertMilitaire);
				if(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice2.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
		    		SelectionActivity.getChoice2View(activity).setBackgroundResource(R.color.colorVertMilitaire);
				if(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice3.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
		    		SelectionActivity.getChoice3View(activity).setBackgroundResource(R.color.colorVertMilitaire);
				// choice5 is tested before choice4 here. The order changes nothing, because each
				// test paints only its own button.
				if(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice5.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
		    		SelectionActivity.getChoice5View(activity).setBackgroundResource(R.color.colorVertMilitaire);
				
				if(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice4.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
		    		SelectionActivity.getChoice4View(activity).setBackgroundResource(R.color.colorVertMilitaire);
				if(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice7.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
					SelectionActivity.getChoice7View(activity).setBackgroundResource(R.color.colorVertMilitaire);
				if(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice8.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
					SelectionActivity.getChoice8View(activity).setBackgroundResource(R.color.colorVertMilitaire);
				// If answer equals none of these choices, no button turns green, even though the
				// result text says one has.
				if(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).choice9.equals(((Question)(TextHelper.currentItem(activity.questions, activity.questionIndex))).answer))
					SelectionActivity.getChoice9View(activity).setBackgroundResource(R.color.colorVertMilitaire);
			}
			else
				{
				// Reached only when choice6 equals answer exactly, case included.
				SelectionActivity.getChoice6View(activity).setBackgroundResource(R.color.colorVertMilitaire);
				SelectionActivity.getResultView(activity).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
				// The score is raised only here. A wrong click never lowers it.
				SelectionActivity.setScore(activity, SelectionActivity.getScore(activity)+1);
				
				// Console output only. No grading state is touched.
				System.out.println("***************************************************************************** :" );
				System.out.println("***************** Le Score est :  \" + score+ \"  *********************************************** :" );
				
				// If speaking at the current index throws, for example past the end of the array,
				// the index is reset to 2 and tried again. The array then needs at least three
				// entries.
				try
				{
					// The index is used as it stands, with no check against the array length. With
					// three messages and the index at 2, this speaks messages[2] and leaves 3. The
					// next correct click throws, speaks messages[2] again and leaves 3, so every
					// later encouragement repeats index 2.
					activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
				}
				catch(Exception e)
				{
					// Any exception from the try leads here, including one raised by speak itself,
					// and not only an out-of-range index.
					SelectionActivity.setEncouragement(activity,2);
					activity.tts.speak(SelectionActivity.getMessages(activity)[SelectionActivity.getEncouragement(activity)], TextToSpeech.QUEUE_FLUSH, null);
				}
				
				// This index only grows. After a reset to 2 it continues 3, 4 and so on.
				SelectionActivity.setEncouragement(activity, SelectionActivity.getEncouragement(activity)+1);
				}
		}
		SelectionActivity.getClickCount(activity);
		// Counted on every click, whether or not it was graded.
		SelectionActivity.setClickCount(activity, SelectionActivity.getClickCount(activity)+1);
    }
}
