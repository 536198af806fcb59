/*
 * Routes a click on the lexicon screen: the activity's connected flag chooses between the main
 * screen and the connection screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.LexiqueActivity;
import norrovik.bac.oeuvres.PrincipalActivity;
import norrovik.bac.oeuvres.PrincipalConnect;

public class ConnectionRouteClickListener implements View.OnClickListener {
    public final LexiqueActivity activity;

    public ConnectionRouteClickListener(LexiqueActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent my_intent, connection_intent;
        my_intent = new Intent(activity.getApplicationContext(), PrincipalActivity.class);
        connection_intent = new Intent(activity.getApplicationContext(),PrincipalConnect.class);
        // Only the PrincipalActivity intent carries the flag, under "Connected". getConnected must
        // not return null, since equals is called on it before anything else.
        my_intent.putExtra("Connected",LexiqueActivity.getConnected(activity));
        if(LexiqueActivity.getConnected(activity).equals("Non") || LexiqueActivity.getConnected(activity)=="Non") activity.startActivity(my_intent);
        else activity.startActivity(connection_intent);
    }
}
