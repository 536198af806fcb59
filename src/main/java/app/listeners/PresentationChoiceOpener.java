/*
 * Click handler that leaves PresentationActivity for ChoixActivity. It stops any speech in
 * progress, then passes on the incoming COURS and DISCIPLINE extras along with the connected user.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixActivity;
import norrovik.bac.oeuvres.PresentationActivity;

public class PresentationChoiceOpener implements View.OnClickListener {
    public final PresentationActivity activity;
    public PresentationChoiceOpener(PresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stopping first keeps the engine from reading on after the screen changes.
        if (activity.tts.isSpeaking()) {

            activity.tts.stop();
        }
        Intent intent = new Intent(activity.getApplicationContext(), ChoixActivity.class);
        // getStringExtra returns null when the key is absent, so a missing value is forwarded as a
        // null extra rather than dropped.
        intent.putExtra("COURS", activity.getIntent()
                .getStringExtra("COURS"));
        intent.putExtra("DISCIPLINE", activity.getIntent()
        .getStringExtra("DISCIPLINE"));
        intent.putExtra("Connected", PresentationActivity.getConnectedUser(activity));
        activity.startActivity(intent);
    }
}
