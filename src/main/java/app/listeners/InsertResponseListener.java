/*
 * When the insert request succeeds, onResponse empties the five text fields of the
 * RegisterClickListener form, then opens Myinformations from the form's contact activity.
 */
package app.listeners;

import android.content.Intent;

import com.android.volley.Response;
import norrovik.bac.oeuvres.Myinformations;

public class InsertResponseListener implements Response.Listener<String> {

    final private RegisterClickListener form;

    public InsertResponseListener(final RegisterClickListener form) {
        this.form = form;
    }
    @Override
    public void onResponse(final String response) {

        this.form.editTextName.setText("");; // clear the text boxes
        this.form.editTextFirstName.setText("");
        this.form.editTextLastName.setText("");
        this.form.editTextEmail.setText("");
        this.form.editTextPhone.setText("");


       final Intent intent = new Intent(this.form.contact.getApplicationContext(), Myinformations.class);
        this.form.contact.startActivity(intent);


        // The reply text is only logged; its content does not change what happens.
        System.out.println(response);

    }
}
