/*
 * Volley string request that sends the registration form's text fields as parameters, with the
 * target URL first passed through ServerAddress.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Request whose parameters come from a RegisterClickListener form.
 */
public class StudentInsertRequest extends StringRequest {

	public final RegisterClickListener form;

	public StudentInsertRequest(RegisterClickListener form, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(method, ServerAddress.url(url), listener, errorListener);
		this.form = form;
	}

	/**
	 * Reads the five fields' current text on each call.
	 */
	@Override
	protected Map<String, String> getParams() {
		// Keys are name, firstname, lastname, email and phone. An empty field is sent as an empty
		// string.
		Map<String,String> insertParams = new HashMap<>();
		insertParams.put("name", form.editTextName.getText().toString());
		insertParams.put("firstname", form.editTextFirstName.getText().toString());
		insertParams.put("lastname", form.editTextLastName.getText().toString());
		insertParams.put("email", form.editTextEmail.getText().toString());
		insertParams.put("phone", form.editTextPhone.getText().toString());
		return insertParams;
	}
}
