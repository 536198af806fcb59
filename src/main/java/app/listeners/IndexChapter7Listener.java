/*
 * Starts PresentationActivity for the seventh conjugation chapter whenever the bound view is
 * clicked. The held IndexActivity is both the Intent's context source and the launcher, and no
 * state is kept beyond that reference.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.IndexActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class IndexChapter7Listener implements View.OnClickListener {

	public final IndexActivity activity;

	public IndexChapter7Listener(IndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Always opens the same presentation, with course "Chapitre 7", reminder "Chapitre 7-1"
		// and discipline "CONJUGAISON", and passes the connection flag along.
		Intent intent = new Intent(activity.getApplicationContext(),
				PresentationActivity.class);
		intent.putExtra("COURS", "Chapitre 7");
		intent.putExtra("RAPPEL", "Chapitre 7-1");
		intent.putExtra("DISCIPLINE", "CONJUGAISON");
		intent.putExtra("Connected", IndexActivity.getConnected(activity));
		activity.startActivity(intent);
	}
}
