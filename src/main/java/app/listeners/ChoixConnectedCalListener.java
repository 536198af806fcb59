/*
 * Click handler that starts LectureIndexActivity from the ChoixConnected screen. The intent
 * carries two extras: a "Discipline" set to "C.A.L" and a "Connected" flag set to "Oui".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixConnected;
import norrovik.bac.oeuvres.LectureIndexActivity;

public class ChoixConnectedCalListener implements View.OnClickListener {

    private final ChoixConnected connected;

    public ChoixConnectedCalListener(ChoixConnected connected) {
        this.connected = connected;
    }

    @Override
    public void onClick(View v) {
        Intent connectedIntent = new Intent(connected.getContext(), LectureIndexActivity.class);
        // "Discipline" is the one extra this listener adds beyond what the plain index listener
        // sends, so LectureIndexActivity receives "C.A.L" here.
        connectedIntent.putExtra("Discipline", "C.A.L");
        connectedIntent.putExtra("Connected", "Oui");
        connected.startActivity(connectedIntent);
    }
}
