/*
 * Opens the app's store listing on tap by handing a view intent for a fixed web address to
 * startActivity on the held ChoixConnected.
 */
package app.core.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import norrovik.bac.oeuvres.ChoixConnected;

/**
 * Opens the app's store page so the user can rate it.
 */
public class RateClickListener implements View.OnClickListener {
    private final ChoixConnected connected;

    public RateClickListener(ChoixConnected connected) {
        this.connected = connected;
    }

    @Override
    public void onClick(View v) {
        // No component is named, so Android chooses which installed app shows the page.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres"));
        connected.startActivity(rateIntent);
    }
}
