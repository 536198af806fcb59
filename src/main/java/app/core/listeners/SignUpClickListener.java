/*
 * Moves from Authentif to the Contact screen on tap; the intent is built with the application
 * context but started through the activity.
 */
package app.core.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.Authentif;
import norrovik.bac.oeuvres.Contact;

/**
 * The sign-up text of Authentif: opens the Contact form, where one registers.
 */
public class SignUpClickListener implements View.OnClickListener {
    public final Authentif authentif;

    public SignUpClickListener(Authentif authentif) {
        this.authentif = authentif;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(authentif.getApplicationContext(), Contact.class);
        // Starting from the activity keeps Contact in the current task without
        // FLAG_ACTIVITY_NEW_TASK.
        authentif.startActivity(myIntent);
    }
}
