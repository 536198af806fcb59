/*
 * Lets the user skip authentication: on click it opens the main activity with string extras
 * marking the session as not connected, which the receiving activity can read back by these keys.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.Authentif;
import norrovik.bac.oeuvres.PrincipalActivity;

public class NoAuthLoginClickListener implements android.view.View.OnClickListener {
    public final Authentif authentif;

    public NoAuthLoginClickListener(Authentif authentif) {
        this.authentif = authentif;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(authentif.getApplicationContext(), PrincipalActivity.class);
        myIntent.putExtra("Connected", "Non");
        myIntent.putExtra("AUTH", "AuthehtifNon");
        authentif.startActivity(myIntent);
    }
}
