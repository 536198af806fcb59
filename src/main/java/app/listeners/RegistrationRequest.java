/*
 * Volley string request that sends a student's registration fields, taking them from the
 * StudentInsertListener it holds; results go to the supplied listeners.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RegistrationRequest extends StringRequest {

	
	public final StudentInsertListener form;



	public RegistrationRequest(StudentInsertListener form, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		// The given url passes through ServerAddress.url before Volley gets it.
		super(method, ServerAddress.url(url), listener, errorListener);		
		this.form = form;

	}

	@Override
	protected Map<String, String> getParams() {
		// Volley calls this while building the request body, so the field text is read at send
		// time rather than at construction.
		Map<String,String> insertParams = new HashMap<>();
		insertParams.put("firstname", form.firstNameField.getText().toString());
		insertParams.put("lastname", form.lastNameField.getText().toString());
		insertParams.put("age", form.emailField.getText().toString());

		return insertParams;
	}



}
