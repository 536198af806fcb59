/*
 * Click handler on the lecture index that sends unit 4, course "Lecture 41", to
 * LecturePontActivity with the current discipline.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureIndexActivity;
import norrovik.bac.oeuvres.LecturePontActivity;

public class LectureIndexUnit4Listener implements View.OnClickListener {

	public final LectureIndexActivity activity;

	public LectureIndexUnit4Listener(LectureIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Opens unit 4, lecture 41, for the current discipline. The empty REQUETE starts with no
		// question id list.
		Intent intent = new Intent(activity.getApplicationContext(),
				LecturePontActivity.class);
		intent.putExtra("Discipline", activity.discipline);
		intent.putExtra("Unit\u00e9", "Unit\u00e9 4");
		intent.putExtra("COURS", "Lecture 41");
		intent.putExtra("REQUETE", "");
		activity.startActivity(intent);
	}
}
