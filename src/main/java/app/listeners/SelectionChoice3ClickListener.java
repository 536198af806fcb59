/*
 * Evaluates a click on the third choice of the current selection question. The question is looked
 * up through TextHelper.currentItem with the activity's questions and questionIndex. Everything it
 * changes is read and written through SelectionActivity accessors: score, click count,
 * encouragement and wrong-phrase indices, and the two miss lists. The listener therefore carries
 * nothing between clicks. The click count gates the work: evaluation happens only at 0, and the
 * count is raised afterwards whatever the outcome.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.TextHelper;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Click handler for the third choice of a selection question. It scores the question, gives spoken
 * and coloured feedback, and records wrong answers in the activity.
 */
public class SelectionChoice3ClickListener implements View.OnClickListener
{

	/**
	 * The activity is the single source of the question, the views and every counter this handler
	 * reads or updates.
	 */
	private final SelectionActivity activity;


	/**
	 * Stores the activity only; nothing is read from it until a click arrives, so the activity's
	 * state at click time is what counts.
	 */
	public SelectionChoice3ClickListener(SelectionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Only the first click on a question is evaluated
		if (activity.getClickCount( activity ) == 0)
		{
			// Strings are compared with equals, so the choice counts as right only when its text
			// matches the answer exactly, case included.
			if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice3.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer))
			{
				// Only the clicked view is recoloured on a right answer; the other choices keep
				// their backgrounds and no miss list is touched.
				activity.getChoice3View( activity ).setBackgroundResource(R.color.colorVertMilitaire);
				// Html.fromHtml turns the font tag into a coloured span before setText shows it.
				activity.getResultView( activity ).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
				// The score rises by one only on a first click that hits the answer. Later clicks
				// never change it.
				activity.setScore(activity, activity.getScore( activity ) + 1);

				System.out.println("***************************************************************************** :");
				System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");

				try{
					// The right-phrase index grows with every right answer. If reading the phrase
					// array or speaking throws, including for an index past the end, the index is
					// reset to 2 and that phrase is spoken instead.
					activity.tts.speak( activity.getMessages( activity )[activity.getEncouragement( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				}
				catch (Exception e)
				{
					// The fallback pins the index to 2. With three messages, index 3 throws on
					// every later right answer, so each one speaks entry 2 and the index stays at
					// 3.
					activity.setEncouragement( activity, 2);
					activity.tts.speak( activity.getMessages( activity )[activity.getEncouragement( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				}

				// This runs after either path, so after a fallback the index is 3. For example,
				// with five phrases: index 5 throws, phrase 2 is spoken, and the index becomes 3.
				activity.setEncouragement( activity,   activity.getEncouragement( activity ) + 1);

			}
			else
			{
				// The clicked choice turns red here and the matching choices turn green below.
				// Choice 3 is left out of that scan because it is known not to match.
				activity.getChoice3View( activity ).setBackgroundResource(R.color.colorGrenat);
				// The result text is set after the clicked view is recoloured, and the phrase is
				// spoken before its index moves, so the first miss speaks entry 0.
				activity.getResultView( activity ).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
				// QUEUE_FLUSH cuts off any phrase still playing, such as the previous feedback,
				// before this one starts.
				activity.tts.speak( activity.getMessages( activity )[activity.getWrongMessageIndex( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				activity.setWrongMessageIndex( activity, activity.getWrongMessageIndex( activity ) + 1);

				// Wrong-answer phrases alternate between entries 0 and 1, with the index going 0,
				// 1, 0.
				if (activity.getWrongMessageIndex( activity ) == 2)
				{
					activity.setWrongMessageIndex( activity, 0);
				}

				// The attempt mode picks the list that gets the question id. "0" fills the first
				// list, "1" the second, and any other value records nothing.
				if (activity.getFausseRepCondition( activity) .equals("0"))
				{

					if ( activity.getWrongAnswer1( activity) .isEmpty())
					{
						// Each list is a comma-separated string of question ids with no leading
						// comma, e.g. "12" after the first miss and "12,31" after the next. A
						// repeated id is appended again.
						activity.setWrongAnswer1( activity, String.valueOf(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).id));
						System.out.println("Reponse Fausse1 :" + activity.getWrongAnswer1(activity));
						System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
						System.out.println("Reponse Fausse 2 :" + activity.getWrongAnswer2( activity));
					}
					else
					{
						// The append reads the current list and writes it back joined with the new
						// id, so the activity's string grows by one id per miss in this mode.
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
						// Mode "1" uses the same empty-then-append rule on the second list; only
						// its append path prints both lists.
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
					// Each choice is checked on its own against the answer. With an answer shared
					// by choices 1 and 5, both turn colorVertMilitaire while choice 3 keeps
					// colorGrenat.
					activity.getChoice1View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice2.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice2View( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

				if (((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).choice4.equals(((Question) TextHelper.currentItem(activity.questions, activity.questionIndex)).answer)) {
					activity.getChoice4View( activity).setBackgroundResource(R.color.colorVertMilitaire);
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
		// The counter rises on every click, so later clicks skip evaluation until the count is
		// back at 0.
		activity.setClickCount( activity, activity.getClickCount( activity ) + 1);
	}
}
