/*
 * Click handler that goes from the contact screen to the principal screen. It attaches a fixed
 * AUTH extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import norrovik.bac.oeuvres.Contact;
import norrovik.bac.oeuvres.PrincipalActivity;

public class OpenPrincipalFromContactListener implements View.OnClickListener {
    public final Contact contact;

    public OpenPrincipalFromContactListener(Contact contact) {
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(contact.getApplicationContext(), PrincipalActivity.class);
        // The key and value are the same ones the information-screen listener sends.
        intent.putExtra("AUTH", "AuthehtifNon");
        contact.startActivity(intent);

    }
}
