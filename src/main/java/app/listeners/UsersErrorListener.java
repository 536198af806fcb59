/*
 * Volley error callback for the login request; it writes into the message view of the
 * LoginClickListener passed in, replacing its text and leaving its visibility unchanged.
 */
package app.listeners;

import android.text.Html;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed login request shows the no-internet message.
 */
public class UsersErrorListener implements Response.ErrorListener {

    final private LoginClickListener loginScreen;

    public UsersErrorListener(final LoginClickListener loginScreen) {
        this.loginScreen = loginScreen;
    }
    @Override
    public void onErrorResponse(final VolleyError error) {
        loginScreen.messageView.setText(Html.fromHtml("Veuillez vous connecter \u00e0 internet! "));
    }
}
