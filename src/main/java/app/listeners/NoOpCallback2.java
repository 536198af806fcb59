package app.listeners;

import c.a.b.r.a_2;
import c.a.b.v;

/**
 * The host argument is not stored, and every call to a does nothing.
 */
public class NoOpCallback2 implements a_2 {

    public NoOpCallback2(StudentInsertListener host) {
    }

    // errors are ignored
    @Override
    public void a(v error) {
    }
}
