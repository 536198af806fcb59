package app.listeners;

import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;

import app.util.ActivityHelpers;

import norrovik.bac.oeuvres.R;
import norrovik.bac.oeuvres.SelectionActivity;

/**
 * Click handler for the fourth choice of a selection question. It scores the question, speaks
 * feedback, colours the choices and records misses in the activity.
 */
public class SelectionAltAnswerListener implements View.OnClickListener
{

	private final SelectionActivity activity;

	public SelectionAltAnswerListener(SelectionActivity activity)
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
			if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice4.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer))
			{
				activity.getChoiceView4( activity).setBackgroundResource(R.color.colorVertMilitaire);
				activity.getMessageView( activity ).setText(Html.fromHtml(" <font color='#85C441'>Bonne réponse ...</font> "));
				// Only a first click on the right choice adds a point.
				activity.setScore(activity, activity.getScore( activity ) + 1);

				System.out.println("***************************************************************************** :");
				System.out.println("*****************\"Le Score est :  \"+score*********************************************** :");
				try
				{
					// If indexing the phrases or speaking throws, the index falls back to 2 and
					// that phrase is spoken. The increment below then leaves it at 3.
					activity.tts.speak( activity.getPhrases( activity )[activity.getRightPhraseIndex( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				}
				catch (Exception e)
				{
					activity.setRightPhraseIndex( activity, 2);
					activity.tts.speak( activity.getPhrases( activity )[activity.getRightPhraseIndex( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				}

				activity.setRightPhraseIndex( activity,   activity.getRightPhraseIndex( activity ) + 1);

			}
			else
			{
				activity.getMessageView( activity ).setText(Html.fromHtml(" <font color='red'>La réponse est fausse. La bonne réponse est en vert</font> "));
				// Choice 4 turns red, and the scan below paints every other choice that equals the
				// answer green. If several choices equal it, all of them turn green.
				activity.getChoiceView4( activity).setBackgroundResource(R.color.colorGrenat);
				activity.tts.speak( activity.getPhrases( activity )[activity.getWrongPhraseIndex( activity ).intValue()], TextToSpeech.QUEUE_FLUSH, null);
				activity.setWrongPhraseIndex( activity, activity.getWrongPhraseIndex( activity ) + 1);

				// Keeps the wrong-phrase index cycling 0, 1, 0.
				if (activity.getWrongPhraseIndex( activity ) == 2)
				{
					activity.setWrongPhraseIndex( activity, 0);
				}

				// Mode "0" appends to the first miss list and "1" to the second. Other modes
				// record nothing.
				if (activity.getAttemptMode( activity) .equals("0"))
				{

					if ( activity.getWrongAnswers1( activity) .isEmpty())
					{
						// The list is built as comma-separated ids, e.g. "7", then "7,15". No
						// separator goes before the first id.
						activity.setWrongAnswers1( activity, String.valueOf(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).id));
						System.out.println("Reponse Fausse1 :" + activity.getWrongAnswers1(activity));
					}
					else
					{
						activity.setWrongAnswers1( activity, activity.getWrongAnswers1( activity) + "," + String.valueOf(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).id));

						System.out.println("Reponse Fausse1 :" + activity.getWrongAnswers1(activity));
						System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
						System.out.println("Reponse Fausse 2 :" + activity.getWrongAnswers2( activity));
					}

				}
				else if (activity.getAttemptMode( activity) .equals("1"))
				{

					if ( activity.getWrongAnswers2( activity) .isEmpty())
					{
						activity.setWrongAnswers2( activity, String.valueOf(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).id));
					}
					else
					{
						activity.setWrongAnswers2( activity, activity.getWrongAnswers2( activity) + "," + String.valueOf(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).id));
						System.out.println("Reponse Fausse1 :" + activity.getWrongAnswers1(activity));
						System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
						System.out.println("Reponse Fausse 2 :" + activity.getWrongAnswers2( activity));
					}
				}

				// Highlight the correct choice
				if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice1.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer)) {
					activity.getChoiceView1( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

				if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice2.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer)) {
					activity.getChoiceView2( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

				if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice3.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer)) {
					activity.getChoiceView3( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

				if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice5.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer)) {
					activity.getChoiceView5( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}
				if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice6.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer)) {
					activity.getChoiceView6( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}
				if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice7.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer)) {
					activity.getChoiceView7( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}
				if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice8.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer)) {
					activity.getChoiceView8( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}
				if (((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).choice9.equals(((Question) ActivityHelpers.currentQuestion(activity, activity.questionIndex)).answer)) {
					activity.getChoiceView9( activity).setBackgroundResource(R.color.colorVertMilitaire);
				}

			}

		}
		activity.getClickCount( activity);
		// Every click increments the counter, so only the click made at count 0 is evaluated.
		activity.setClickCount( activity, activity.getClickCount( activity ) + 1);

	}
}
