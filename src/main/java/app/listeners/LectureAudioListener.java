/*
 * Click handler on a lecture screen that opens LectureAudioActivity. It first advances the lecture
 * activity's rank by one, then forwards the course and the first lesson's lecture check.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LectureActivity;
import norrovik.bac.oeuvres.LectureAudioActivity;

public class LectureAudioListener implements View.OnClickListener{
    public final LectureActivity lectureActivity;
    public LectureAudioListener(LectureActivity lectureActivity) {
        this.lectureActivity = lectureActivity;
    }
    @Override
    public void onClick(View view)
    {
                Intent intent = new Intent(lectureActivity.getApplicationContext(),LectureAudioActivity.class);
                // The rank goes up on every click, before the audio screen starts.
                LectureActivity.setRang(lectureActivity, LectureActivity.getRang(lectureActivity) + 1);
                intent.putExtra("PASSE_RANG", "1");
                intent.putExtra("COURS", lectureActivity.getIntent().getExtras().get("COURS").toString());
                // Throws when lessons is empty or the first lectureCheck is null.
                intent.putExtra("VerifierLecture", lectureActivity.lessons.get(0).lectureCheck.toString());
                lectureActivity.startActivity(intent);




    }
}
