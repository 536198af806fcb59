/*
 * Click handler that submits a student registration. On each tap it builds a POST
 * RegistrationRequest and adds it to the Volley RequestQueue it was given. The three text fields
 * are kept as public fields, and the request, its ConsolePrinter response handler and its
 * StudentInsertErrorListener all receive this listener.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import norrovik.bac.oeuvres.Authentif;

public class StudentInsertListener implements View.OnClickListener {
    public final EditText firstNameField;
    public final EditText lastNameField;
    public final EditText emailField;
    public final RequestQueue requestQueue;

    public StudentInsertListener(Authentif activity, EditText firstNameField, EditText lastNameField, EditText emailField, RequestQueue requestQueue) {
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.emailField = emailField;
        this.requestQueue = requestQueue;
    }

    @Override
    public void onClick(View view) {
        // A fresh request is built on every click, so each tap sends its own POST.
        RegistrationRequest request = new RegistrationRequest(this,
                Request.Method.POST,
                "https://registration.example/tutorial/insertStudent.php",
                new ConsolePrinter(this),
                new StudentInsertErrorListener(this)
        );
        // Volley sends the request asynchronously, and outcomes arrive later through the two
        // handlers rather than here.
        requestQueue.add(request);
    }
}
