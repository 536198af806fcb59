/*
 * Click handler that opens OrthographeActivity from the ChoixConnected screen. The intent uses the
 * held screen's context and carries a single "Connected" extra of "Oui", then is started through
 * that same screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixConnected;
import norrovik.bac.oeuvres.OrthographeActivity;

public class ChoixConnectedOrthographeListener implements View.OnClickListener {

    private final ChoixConnected connected;

    public ChoixConnectedOrthographeListener(ChoixConnected connected) {
        this.connected = connected;
    }

    @Override
    public void onClick(View v) {
        Intent connectedIntent = new Intent(connected.getContext(), OrthographeActivity.class);
        connectedIntent.putExtra("Connected", "Oui");
        connected.startActivity(connectedIntent);
    }
}
