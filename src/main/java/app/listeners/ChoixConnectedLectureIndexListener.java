/*
 * Click handler that starts LectureIndexActivity from the ChoixConnected screen and sets only the
 * "Connected" flag, to "Oui".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixConnected;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class ChoixConnectedLectureIndexListener implements View.OnClickListener {

    private final ChoixConnected connected;

    public ChoixConnectedLectureIndexListener(ChoixConnected connected) {
        this.connected = connected;
    }

    @Override
    public void onClick(View v) {
        Intent connectedIntent = new Intent(connected.getContext(), LectureIndexActivity.class);
        // No "Discipline" extra is added, which is the only difference from the intent the C.A.L
        // listener builds for the same screen.
        connectedIntent.putExtra("Connected", "Oui");
        connected.startActivity(connectedIntent);
    }
}
