/*
 * Evaluates a click on the fourth choice of the current selection question. The question comes
 * from TextHelper.currentItem with the activity's questions and questionIndex. The score, click
 * count, phrase indices and miss lists all live on SelectionActivity and are reached through its
 * accessors, so the listener carries nothing between clicks. Work happens only while the click
 * count is 0, and the count is raised after every click, so evaluation always precedes the
 * increment.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Click handler for the fourth choice of a selection question. It scores the question, speaks
 * feedback, colours the choices and records misses in the activity.
 */
public class SelectionChoice4ClickListener implements View.OnClickListener
{

	/**
	 * The activity is the single source of the question, the views and every counter this handler
	 * reads or updates.
	 */
	private final SelectionActivity activity;

	/**
	 * Stores the activity only; its state is read fresh on each click.
	 */
	public SelectionChoice4ClickListener(SelectionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{

		// Only the first click on a question is evaluated
		if (activity.getClickCount( activity ) == 0)
		{
			// The match is exact String equality between the fourth choice and the answer.
			if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice4.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
			{
				// On a right answer only the clicked view changes colour; no other choice is
				// scanned and no miss list is touched.
				activity.getChoice4View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				// Html.fromHtml turns the font tag into a coloured span before setText shows it.
				activity.getResultView( activity ).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
				// Only a first click on the right choice adds a point.
				activity.setScore(activity, activity.getScore( activity ) + 1);

				System.out.println("***************************************************************************** :");
				System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
				try
				{
					// If indexing the phrases or speaking throws, the index falls back to 2 and
					// that phrase is spoken. The increment below then leaves it at 3.
					activity.tts.speak( activity.getMessages( activity )[activity.getEncouragement( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				}
				catch (Exception e)
				{
					// With three messages, index 3 throws on each later right answer, so entry 2
					// is spoken every time and the index stays at 3.
					activity.setEncouragement( activity, 2);
					activity.tts.speak( activity.getMessages( activity )[activity.getEncouragement( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				}

				activity.setEncouragement( activity,   activity.getEncouragement( activity ) + 1);

			}
			else
			{
				// Here the result text is set before the clicked view is recoloured; both happen
				// before the phrase is spoken.
				activity.getResultView( activity ).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
				// Choice 4 turns red, and the scan below paints every other choice that equals the
				// answer green. If several choices equal it, all of them turn green.
				activity.getChoice4View( activity).setBackgroundResource(R.color.colorGrenat);
				// Spoken before the index advances, so the phrase heard is the one at the index
				// left by the previous miss; QUEUE_FLUSH stops any phrase still playing.
				activity.tts.speak( activity.getMessages( activity )[activity.getWrongMessageIndex( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				activity.setWrongMessageIndex( activity, activity.getWrongMessageIndex( activity ) + 1);

				// Keeps the wrong-phrase index cycling 0, 1, 0.
				if (activity.getWrongMessageIndex( activity ) == 2)
				{
					activity.setWrongMessageIndex( activity, 0);
				}

				// Mode "0" appends to the first miss list and "1" to the second. Other modes
				// record nothing.
				if (activity.getFausseRepCondition( activity) .equals("0"))
				{

					if ( activity.getWrongAnswer1( activity) .isEmpty())
					{
						// The list is built as comma-separated ids, e.g. "7", then "7,15". No
						// separator goes before the first id.
						activity.setWrongAnswer1( activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
						// On the first id in mode "0" only the first list is printed; the append
						// path prints both lists.
						System.out.println("Reponse Fausse1 :" + activity.getWrongAnswer1(activity));
					}
					else
					{
						activity.setWrongAnswer1( activity, activity.getWrongAnswer1( activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));

						System.out.println("Reponse Fausse1 :" + activity.getWrongAnswer1(activity));
						System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
						System.out.println("Reponse Fausse 2 :" + activity.getWrongAnswer2( activity));
					}

				}
				else if (activity.getFausseRepCondition( activity) .equals("1"))
				{

					if ( activity.getWrongAnswer2( activity) .isEmpty())
					{
						// Mode "1" follows the same empty-then-append rule on the second list,
						// e.g. "3" then "3,8".
						activity.setWrongAnswer2( activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
					}
					else
					{
						activity.setWrongAnswer2( activity, activity.getWrongAnswer2( activity) + "," + String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
						System.out.println("Reponse Fausse1 :" + activity.getWrongAnswer1(activity));
						System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
						System.out.println("Reponse Fausse 2 :" + activity.getWrongAnswer2( activity));
					}
				}

				// Highlight the correct choice
				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice1.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					// The scan covers choices 1 to 9 except 4. If no choice text equals the
					// answer, none of these bodies runs and choice 4 is the only view recoloured.
					activity.getChoice1View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice2.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice2View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice3.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice3View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice5.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice5View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}
				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice6.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice6View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}
				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice7.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice7View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}
				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice8.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice8View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}
				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice9.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice9View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

			}

		}
		activity.getClickCount( activity);
		// Every click increments the counter, so only the click made at count 0 is evaluated.
		activity.setClickCount( activity, activity.getClickCount( activity ) + 1);

	}
}
