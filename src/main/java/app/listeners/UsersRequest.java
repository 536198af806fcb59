/*
 * Volley string request for the login form that sends the entered user name and password, to a URL
 * first rewritten by ServerAddress.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class UsersRequest extends StringRequest {
    public final LoginClickListener parent;

    public UsersRequest(LoginClickListener parent, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, ServerAddress.url(url), listener, errorListener);
        this.parent = parent;
    }

    /**
     * The field text is read on each call, so the values sent are those in the form at that
     * moment.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The user name field is sent under the key lastname, not under a key of its own.
        params.put("lastname", parent.usernameInput.getText().toString());
        params.put("password", parent.passwordInput.getText().toString());
        return params;
    }
}
