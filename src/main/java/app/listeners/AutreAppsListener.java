/*
 * Click handler that starts PrincipalActivity from the AutreAppsAc screen it was built with.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.AutreAppsAc;
import norrovik.bac.oeuvres.PrincipalActivity;

public class AutreAppsListener implements View.OnClickListener {
    public final AutreAppsAc activity;

    public AutreAppsListener(AutreAppsAc activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The explicit intent is built on the application context, but it is launched through the
        // held activity.
        Intent intent = new Intent(activity.getApplicationContext(), PrincipalActivity.class);
        activity.startActivity(intent);
    }
}
