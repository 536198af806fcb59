package app.listeners;

import java.util.HashMap;
import java.util.Map;

import c.a.b.a.j;
import c.a.b.r.a_2;
import c.a.b.r.b_2;

public class LoginRequest extends j {
    public final ContactSubmitListener parent;

    public LoginRequest(ContactSubmitListener parent, int method, String url, b_2 listener, a_2 errorListener) {
        super(method, ServerAddress.url(url), listener, errorListener);
        this.parent = parent;
    }

    /**
     * The field text is read on each call, so the values sent are those in the form at that
     * moment. "lastname" is always the same fixed string.
     */
    @Override
    public Map<String, String> n() {
        Map<String, String> params = new HashMap<>();
        params.put("email", parent.emailField.getText().toString());
        params.put("password", parent.passwordField.getText().toString());
        params.put("lastname", "dupont");
        return params;
    }
}
