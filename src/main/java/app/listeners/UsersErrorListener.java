package app.listeners;

import c.a.b.r.a_2;
import c.a.b.v;

/**
 * Login request errors are dropped and nothing is shown.
 */
public class UsersErrorListener implements a_2 {



    /**
     * The login screen argument is not stored.
     */
    public UsersErrorListener(final LoginClickListener loginScreen) {

    }
    @Override
    public void a(final v error) {
        // errors are ignored
    }
}
