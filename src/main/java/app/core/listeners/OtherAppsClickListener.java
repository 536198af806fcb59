/*
 * Launches AutreAppsAc on tap with an explicit intent, using the held ChoixConnected both for the
 * context and for startActivity.
 */
package app.core.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AutreAppsAc;
import norrovik.bac.oeuvres.ChoixConnected;

/**
 * Opens the "other apps" page, AutreAppsAc, with no extras.
 */
public class OtherAppsClickListener implements View.OnClickListener {
    private final ChoixConnected connected;

    public OtherAppsClickListener(ChoixConnected connected) {
        this.connected = connected;
    }

    @Override
    public void onClick(View v) {
        // Naming the target class makes the intent explicit, so no intent filter is consulted.
        Intent intent = new Intent(connected.getContext(), AutreAppsAc.class);
        connected.startActivity(intent);
    }
}
