/*
 * Opens IndiceActivity when the hint button is tapped. It packs the current rank, both
 * wrong-answer lists with their condition, and the discipline, request and connection values as
 * intent extras, so the hint screen receives the same quiz state. It only reads the shared
 * activity: rank, score and the lists are left unchanged here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.util.TextHelper;
import norrovik.bac.oeuvres.ImgMainActivity;
import norrovik.bac.oeuvres.IndiceActivity;

/**
 * Opens IndiceActivity for the current rank and passes on the wrong-answer lists, their condition,
 * the discipline and the request.
 */
public class ImgMainIndiceListener implements View.OnClickListener {

    public final ImgMainActivity activity;

    @Override
    public void onClick(View v) {
        // The application context is enough to name the target class, while the launch itself goes
        // through the activity.
        Intent intent = new Intent(activity.getApplicationContext(), IndiceActivity.class);
        // The same rank string is sent under three keys, so keep all three in step when changing
        // it.
        intent.putExtra("EXTRA_TEXT", activity.rank.toString());
        intent.putExtra("PASSE_RANG", activity.rank.toString());
        intent.putExtra("RANG_TEXT", activity.rank.toString());
        // The COURS value is handed over through TextHelper.copyExtra under the same key.
        TextHelper.copyExtra(activity, "COURS", intent, "COURS");
        intent.putExtra("fausseRep1", ImgMainActivity.getWrongAnswer1(activity));
        intent.putExtra("fausseRep2", ImgMainActivity.getWrongAnswer2(activity));
        intent.putExtra("condFausseRep", ImgMainActivity.getWrongAnswerCond(activity));
        intent.putExtra("DISCIPLINE", ImgMainActivity.getDiscipline(activity));
        intent.putExtra("REQUETE", ImgMainActivity.getRequest(activity));
        intent.putExtra("Connected", ImgMainActivity.getConnected(activity));
        activity.startActivity(intent);
    }
    public ImgMainIndiceListener(ImgMainActivity activity) {
        this.activity = activity;
    }
}
