/*
 * Checks the registration form on click and, if it passes, queues a POST request that inserts a
 * student. Validation runs in two stages, empty fields first and then a loose email test, and each
 * stage writes its own message into the message view. Only a fully valid form reaches the network.
 * The request and its listeners receive this object, so its public fields are how they read the
 * entered values.
 */
package app.listeners;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import norrovik.bac.oeuvres.Contact;

public class RegisterClickListener  implements android.view.View.OnClickListener {
    public final Contact contact;
    public final EditText editTextName;
    public final EditText editTextFirstName;
    public final EditText editTextEmail;
    public final EditText editTextPhone;
    public final TextView messageView;
    public final RequestQueue requestQueue;
    public final EditText editTextLastName;

    /**
     * Parameters come in the order name, first name, last name, email, phone, which differs from
     * the field declaration order, so callers must pass them in this order.
     */
    public RegisterClickListener(Contact contact, EditText name, EditText firstName, EditText lastName, EditText email, EditText phone, TextView messageView, RequestQueue requestQueue) {
        this.contact = contact;
        this.editTextName = name;
        this.editTextFirstName = firstName;
        this.editTextLastName = lastName;
        this.editTextEmail = email;
        this.editTextPhone = phone;
        this.messageView = messageView;
        this.requestQueue = requestQueue;
    }

    @Override
    public void onClick(View v) {

            // Every field is trimmed before the test, so a field holding only spaces counts as
            // empty.
            if (editTextName.getText().toString().trim().isEmpty()||
                    editTextFirstName.getText().toString().trim().isEmpty()||
                    editTextLastName.getText().toString().trim().isEmpty()||
                    editTextEmail.getText().toString().trim().isEmpty()||
                    editTextPhone.getText().toString().trim().isEmpty()) {

                messageView.setText(Html.fromHtml(" Veuillez remplir tous les champs!"));
            } else {
                // This only checks that '@' and '.' appear somewhere in the untrimmed text:
                // 'a.b@c' passes, while 'abc@d' fails because it has no '.'.
                if(editTextEmail.getText().toString().contains("@")&&editTextEmail.getText().toString().contains(".")) {
                    String url = "https://school-app.example/tutorial/insertStudent.php";
                    StudentInsertRequest request = new StudentInsertRequest(this, Request.Method.POST, url,
                            new InsertResponseListener(this),
                            new InsertErrorListener(this));
                    requestQueue.add(request);
                }else{
                    messageView.setText(Html.fromHtml(" l'adresse mail est incorrecte."));
                }

            }
    }
}
