package app.listeners;

import android.text.Html;

import c.a.b.r.a_2;
import c.a.b.v;

/**
 * A failed login request shows the no-internet message.
 */
public class UsersErrorListener implements a_2 {

    final private LoginClickListener loginScreen;

    public UsersErrorListener(final LoginClickListener loginScreen) {
        this.loginScreen = loginScreen;
    }
    @Override
    public void a(final v error) {
        loginScreen.messageView.setText(Html.fromHtml("Veuillez vous connecter \u00e0 internet! "));
    }
}
