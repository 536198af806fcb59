package app.listeners;

import c.a.b.r.a_2;
import c.a.b.v;

/**
 * Registration request errors are dropped and the form is left as is.
 */
public class InsertErrorListener implements a_2 {



    /**
     * The form argument is not stored.
     */
    public InsertErrorListener(final RegisterClickListener form) {

    }
    @Override
    public void a(final v error) {
        // errors are ignored
    }
}
