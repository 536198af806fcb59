/*
 * On click, opens the grammar screen and passes only the connected flag, fixed to "Oui" instead of
 * being read from the calling screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.ChoixConnected;
import norrovik.bac.oeuvres.Grammaire;

public class ConnectedGrammaireListener implements View.OnClickListener {
    private final ChoixConnected activity;

    public ConnectedGrammaireListener(ChoixConnected activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getContext(), Grammaire.class);
            intent.putExtra("Connected", "Oui");
            activity.startActivity(intent);
    }
}
