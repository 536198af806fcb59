package app.listeners;

import android.content.Intent;

import c.a.b.r.b_2;
import norrovik.bac.oeuvres.Myinformations;

/**
 * After a registration reply, clears the form and opens Myinformations whatever the reply says.
 */
public class InsertResponseListener implements b_2 {

    final private RegisterClickListener form;

    public InsertResponseListener(final RegisterClickListener form) {
        this.form = form;
    }
    @Override
    public void a(final Object result) {




        final String response = (String) result;

        this.form.editTextName.setText("");; // clear the text boxes
        this.form.editTextFirstName.setText("");
        this.form.editTextLastName.setText("");
        this.form.editTextEmail.setText("");
        this.form.editTextPhone.setText("");


       final Intent toy = new Intent(this.form.contact.getApplicationContext(), Myinformations.class);
        this.form.contact.startActivity(toy);


        // The reply is only printed after the next activity has started.
        System.out.println(response.toString());

    }
}
