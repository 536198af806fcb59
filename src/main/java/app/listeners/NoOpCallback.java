package app.listeners;

import android.text.Html;

import c.a.b.v;
import c.a.b.r.a_2;

/**
 * A failed login request shows the no-internet message.
 */
public class NoOpCallback implements a_2 {
	public final ContactSubmitListener owner;

	public NoOpCallback(ContactSubmitListener contactSubmitListener) {
		owner = contactSubmitListener;
	}
	@Override
	public void a(v volleyError) {
		owner.errorView.setText(Html.fromHtml("Veuillez vous connecter à internet! "));
	}
}
