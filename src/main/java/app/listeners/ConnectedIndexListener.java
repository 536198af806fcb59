/*
 * On click, opens the index screen and passes only the connected flag, fixed to "Oui" instead of
 * being read from the calling screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixConnected;
import norrovik.bac.oeuvres.IndexActivity;

public class ConnectedIndexListener implements View.OnClickListener {
    private final ChoixConnected activity;

    public ConnectedIndexListener(ChoixConnected activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getContext(), IndexActivity.class);
            intent.putExtra("Connected", "Oui");
            activity.startActivity(intent);
    }
}
