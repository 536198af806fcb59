package app.listeners;

import java.util.HashMap;
import java.util.Map;

import c.a.b.a.j;
import c.a.b.r.a_2;
import c.a.b.r.b_2;

/**
 * Request whose parameters come from a StudentInsertListener form.
 */
public class RegistrationRequest extends j {

	
	public final StudentInsertListener form;



	public RegistrationRequest(StudentInsertListener mForm, int method, String url, b_2 listener, a_2 errorListener) {
		super(method, ServerAddress.url(url), listener, errorListener);		
		this.form = mForm;

	}

	/**
	 * Reads the three fields' current text on each call. Age is sent as typed, without parsing.
	 */
	@Override
	public Map<String, String> n() {
		Map<String,String> insertParams = new HashMap<>();
		insertParams.put("firstname", form.firstNameField.getText().toString());
		insertParams.put("lastname", form.lastNameField.getText().toString());
		insertParams.put("age", form.emailField.getText().toString());

		return insertParams;
	}



}
