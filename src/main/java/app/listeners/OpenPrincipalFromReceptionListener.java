/*
 * Click handler that opens PrincipalActivity on top of a Myinformations screen and tags the launch
 * with a fixed AUTH extra. It keeps only the activity given at construction and uses it for the
 * application context and for starting the new screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.Myinformations;
import norrovik.bac.oeuvres.PrincipalActivity;

/**
 * Opens PrincipalActivity from Myinformations.
 */
public class OpenPrincipalFromReceptionListener implements View.OnClickListener {

    /**
     * Assigned once; every click reads its application context and calls startActivity on it.
     */
    final private Myinformations infoActivity;

    public OpenPrincipalFromReceptionListener(final Myinformations infoActivity) {

        this.infoActivity = infoActivity;


    }

    @Override
    public void onClick(final View v) {

        // The next intent will launch PrincipalActivity
        final Intent intent = new Intent(this.infoActivity.getApplicationContext(), PrincipalActivity.class);
        // AUTH is passed as this exact string, spelling included.
        intent.putExtra("AUTH","AuthehtifNon");



        // Started from the stored activity, and Myinformations is not finished here, so it stays
        // below PrincipalActivity.
        this.infoActivity.startActivity(intent);
    }
}
