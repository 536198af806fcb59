package app.listeners;

import java.util.HashMap;
import java.util.Map;

import c.a.b.a.j;
import c.a.b.r.a_2;
import c.a.b.r.b_2;

/**
 * Request whose parameters come from a RegisterClickListener form.
 */
public class StudentInsertRequest extends j {

	public final RegisterClickListener form;

	public StudentInsertRequest(RegisterClickListener mForm, int method, String url, b_2 listener, a_2 errorListener) {
		super(method, ServerAddress.url(url), listener, errorListener);
		this.form = mForm;
	}

	/**
	 * Reads the five fields' current text on each call.
	 */
	@Override
	public Map<String, String> n() {
		Map<String,String> insertParams = new HashMap<>();
		insertParams.put("name", form.editTextName.getText().toString());
		insertParams.put("firstname", form.editTextFirstName.getText().toString());
		insertParams.put("lastname", form.editTextLastName.getText().toString());
		insertParams.put("email", form.editTextEmail.getText().toString());
		insertParams.put("phone", form.editTextPhone.getText().toString());
		return insertParams;
	}
}
