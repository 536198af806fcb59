/*
 * Submit handler for a contact form: it checks that name, surname, city and email are filled and
 * that the email holds an "@", and writes a message to errorView when a check fails. When both
 * checks pass it queues a POST LoginRequest. It passes itself as that request's parent, so the
 * request reads the email and password fields, and it also hands itself to an AuthResponseHandler
 * and a ContactLoginErrorListener.
 */
package app.listeners;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import norrovik.bac.oeuvres.Contact;

public class ContactSubmitListener implements View.OnClickListener {
    /**
     * Public because LoginRequest reads emailField and passwordField from this listener when it
     * builds its parameters.
     */
    public final EditText nameField;
    public final EditText surnameField;
    public final EditText cityField;
    public final EditText passwordField;
    public final EditText emailField;
    public final TextView errorView;
    public final RequestQueue requestQueue;

    public final Contact contact;

    /**
     * Arguments are positional: emailField comes before errorView and passwordField after it. Swapping them at
     * the call site sends each value under the other's key.
     */
    public ContactSubmitListener(Contact contact, EditText nameField, EditText surnameField, EditText cityField, EditText emailField, TextView errorView, EditText passwordField, RequestQueue requestQueue) {
        this.contact = contact;
        this.nameField = nameField;
        this.surnameField = surnameField;
        this.cityField = cityField;
        this.emailField = emailField;
        this.errorView = errorView;
        this.passwordField = passwordField;
        this.requestQueue = requestQueue;
    }

    @Override
    public void onClick(View view) {
        System.out.println("ww");
        // passwordField is not part of this check, so an empty password still reaches the request.
        if (nameField.getText().toString().isEmpty()
                || surnameField.getText().toString().isEmpty()
                || cityField.getText().toString().isEmpty()
                || emailField.getText().toString().isEmpty()) {

            errorView.setText(Html.fromHtml(" Veuillez remplir tous les champs!"));
        } else if (!emailField.getText().toString().contains("@")) { // le
            // format
            // de mail
            // est
            // incorrect
            errorView.setText(Html.fromHtml(" email incorrect"));
        } else {
            // 1 : requête POST
            LoginRequest loginRequest = new LoginRequest(this, Request.Method.POST, "https://quiz.example/tutorial/showUsers.php", new AuthResponseHandler(this), new ContactLoginErrorListener(this));
            requestQueue.add(loginRequest);
        }
    }
}
