package app.listeners;

import c.a.b.v;
import c.a.b.r.a_2;

/**
 * Every call to a is ignored, and the constructor argument is not kept.
 */
public class NoOpCallback implements a_2 {
	public NoOpCallback(ContactSubmitListener contactSubmitListener) {
	}
	@Override
	public void a(v volleyError) {
	}
}
