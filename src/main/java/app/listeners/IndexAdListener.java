package app.listeners;

import norrovik.bac.oeuvres.IndexActivity;

/**
 * Keeps no reference to the activity; the constructor argument is ignored.
 */
public class IndexAdListener implements c.b.b.a.a.e.c_2 {

    public IndexAdListener(IndexActivity activity) {
    }

    // Nothing to do once initialization completes
    @Override
    public void a(c.b.b.a.a.e.b_2 adRequest) {
    }
}
