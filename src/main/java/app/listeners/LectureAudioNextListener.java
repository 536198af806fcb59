/*
 * Click handler that moves a LectureAudioActivity on to its next question and then opens either a
 * choice screen or a selection screen, depending on that question's type. The rank is shared
 * state: it is read and written only through the activity's getter and setter. The intent carries
 * the new rank, the score and a COURS extra copied with TextHelper.copyExtra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;

import norrovik.bac.oeuvres.LectureAudioActivity;
import norrovik.bac.oeuvres.LectureChoixActivity;
import norrovik.bac.oeuvres.SelectionActivity;

public class LectureAudioNextListener implements View.OnClickListener
{

	/**
	 * Activity whose rank, question list, views and expected text this listener reads and updates;
	 * it is set once by the constructor.
	 */
	private final LectureAudioActivity activity;

	@Override
	public void onClick(View v)
	{
		// The rank is advanced before the list is read, so the item shown is the next one. On the
		// last item nothing changes. For a type other than "23" or "2", the rank and views still
		// change but no screen opens.
		if (activity.getPasseRang( activity) + 1 >= activity.questions.size()) {
			return;
		}
		activity.setPasseRang( activity, activity.getPasseRang( activity) + 1);
		activity.getVerificationView( activity).setText( activity.questions.get( activity.getPasseRang( activity)).text.toString());
		// Clears the text view so the text from the previous question does not stay on screen.
		activity.getTextView( activity).setText("");

		Intent intent = null;

		if (activity.questions.get( activity.getPasseRang( activity) ).type.equals("23"))
		{
			activity.getVerificationView( activity).setText( activity.questions.get( activity.getPasseRang( activity)).text.toString());
			// For type "23", the new question's answer becomes the activity's expected text before
			// the choice screen opens.
			activity.setExpectedText( activity, activity.questions.get(activity.getPasseRang( activity)).answer.toString());
			intent = new Intent( activity.getApplicationContext(), LectureChoixActivity.class);
			// The rank and the score are sent as strings, so the receiving screen reads them as
			// text, not as numbers.
			intent.putExtra("PASSE_RANG", activity.getPasseRang( activity).toString());
			TextHelper.copyExtra(activity, "COURS", intent, "COURS");
			intent.putExtra("Encouragement", "3");

			intent.putExtra("Score", LectureAudioActivity.getScore( activity).toString());

			// The choice screen gets each of these keys with an empty string value.
			intent.putExtra("TOUT_REPONDU","");
			intent.putExtra("QuestionNonRepondu","");
			intent.putExtra("NonRepondu1","");
			intent.putExtra("NonRepondu2","");

			intent.putExtra("NonRepondu3","");

			intent.putExtra("REQUETE", "");
			intent.putExtra("fausseRep", "");
			intent.putExtra("fausseRep1",  "");
			intent.putExtra("fausseRep2","");
			intent.putExtra("condFausseRep", "");
			intent.putExtra("DISCIPLINE", "");
			TextHelper.copyExtra(activity, "COURS", intent, "COURS");
		}
		else if (activity.questions.get(activity.getPasseRang( activity)).type.equals("2"))
		{
			// For type "2", only the rank, the COURS extra and the score are passed.
			intent = new Intent( activity.getApplicationContext(), SelectionActivity.class);
			intent.putExtra("PASSE_RANG", activity.getPasseRang( activity).toString());
			TextHelper.copyExtra(activity, "COURS", intent, "COURS");
			intent.putExtra("Score",  LectureAudioActivity.getScore( activity).toString());

		} else {
			return;
		}

		// Only the "23" and "2" branches reach this point, so the intent is never null here.
		activity.startActivity(intent);
	}

	public LectureAudioNextListener(LectureAudioActivity activity)
	{
		this.activity = activity;
	}
}
