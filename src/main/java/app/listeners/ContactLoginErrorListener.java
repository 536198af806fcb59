/*
 * Volley error callback for a login request that writes a fixed please-connect message into the
 * error view of the ContactSubmitListener it was built with.
 */
package app.listeners;

import android.text.Html;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed login request shows the no-internet message.
 */
public class ContactLoginErrorListener implements Response.ErrorListener {
	public final ContactSubmitListener owner;

	public ContactLoginErrorListener(ContactSubmitListener contactSubmitListener) {
		owner = contactSubmitListener;
	}
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		// The VolleyError is never inspected, so every failure shows this text.
		owner.errorView.setText(Html.fromHtml("Veuillez vous connecter à internet! "));
	}
}
