/*
 * Click handler that goes from the information screen to the principal screen. It attaches a fixed
 * AUTH extra, matching the contact-screen listener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.Myinformations;
import norrovik.bac.oeuvres.PrincipalActivity;

public class OpenPrincipalFromInfoListener implements View.OnClickListener {
    public final Myinformations informations;

    public OpenPrincipalFromInfoListener(Myinformations informations) {
        this.informations = informations;
    }

    @Override
    public void onClick(View v) {

        // The application context only builds the intent. The launch itself is called on the
        // informations object given at construction.
        Intent intent = new Intent(informations.getApplicationContext(), PrincipalActivity.class);
        intent.putExtra("AUTH", "AuthehtifNon");
        informations.startActivity(intent);
    }
}
