/*
 * Completes text-to-speech setup for LectureChoixActivity: once the engine reports its init
 * status, the activity's shared tts field is set to French, or an error toast is shown.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import norrovik.bac.oeuvres.LectureChoixActivity;

import java.util.Locale;

public class LectureChoixTtsInitListener implements TextToSpeech.OnInitListener
{

	/**
	 * Kept so onInit can reach the activity's tts field and can use the activity as the toast
	 * context.
	 */
	private final LectureChoixActivity activity;

	public LectureChoixTtsInitListener(LectureChoixActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onInit(int initStatus)
	{
		// Any status other than ERROR, success included, switches the engine to French. On ERROR
		// only a short toast appears.
		if(initStatus != TextToSpeech.ERROR)
		{
			activity.tts.setLanguage(Locale.FRENCH);
		}
		else
		{
			Toast.makeText( activity, "ERROR", Toast.LENGTH_SHORT).show();
		}
	}
}
