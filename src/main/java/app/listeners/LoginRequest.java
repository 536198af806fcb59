/*
 * Volley string request whose form parameters come from the ContactSubmitListener that created it:
 * the email and password fields plus a fixed lastname.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class LoginRequest extends StringRequest {
    public final ContactSubmitListener parent;

    public LoginRequest(ContactSubmitListener parent, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The given URL goes through ServerAddress.url before it reaches Volley.
        super(method, ServerAddress.url(url), listener, errorListener);
        this.parent = parent;
    }

    @Override
    protected Map<String, String> getParams() {
        // The fields are read when Volley builds the body, not at construction.
        Map<String, String> params = new HashMap<>();
        params.put("email", parent.emailField.getText().toString());
        params.put("password", parent.passwordField.getText().toString());
        params.put("lastname", "dupont");
        return params;
    }
}
