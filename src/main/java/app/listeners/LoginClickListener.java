/*
 * Validates the login form on click and, when both fields hold text, queues a POST request for the
 * user list. The request and its success and error listeners each receive this listener, whose
 * public fields give them the inputs, the message view and the host activity. The queue sends the
 * request asynchronously.
 */
package app.listeners;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import norrovik.bac.oeuvres.Authentif;

public class LoginClickListener  implements android.view.View.OnClickListener {
    public final Authentif authentif;
    public final EditText usernameInput;
    public final TextView messageView;
    public final EditText passwordInput;
    public final RequestQueue requestQueue;


    public LoginClickListener(Authentif authentif, EditText usernameInput, TextView messageView, EditText passwordInput, RequestQueue requestQueue) {
        this.authentif = authentif;
        this.usernameInput = usernameInput;
        this.messageView = messageView;
        this.passwordInput = passwordInput;
        this.requestQueue = requestQueue;
    }

    @Override
    public void onClick(View v) {

        System.out.println("ww");

        // Fields are not trimmed, so a username of only spaces passes this check. Each click shows
        // at most one message, and the username is checked before the password.
        if (this.usernameInput.getText().toString().isEmpty()) {

            messageView.setText(Html.fromHtml("Veuillez inserrer le nom d'utilisateur."));
        } else {
            if (this.passwordInput.getText().toString().isEmpty()) {

                messageView.setText(Html.fromHtml(" Veuillez inserrer le mot de passe"));

            }
            else{
                String url = "https://school-app.example/tutorial/showUsers.php";

                // A new request is built on every click, so repeated clicks queue repeated
                // requests.
                UsersRequest request = new UsersRequest(this, Request.Method.POST, url,
                        new UsersResponseListener(this),
                        new UsersErrorListener(this));

                requestQueue.add(request);
            }
        }
    }
}
