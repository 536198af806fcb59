package app.listeners;

import java.util.HashMap;
import java.util.Map;

import c.a.b.a.j;
import c.a.b.r.a_2;
import c.a.b.r.b_2;

public class UsersRequest extends j {
    public final LoginClickListener parent;

    public UsersRequest(LoginClickListener parent, int method, String url, b_2 listener, a_2 errorListener) {
        super(method, ServerAddress.url(url), listener, errorListener);
        this.parent = parent;
    }

    /**
     * The field text is read on each call, so the values sent are those in the form at that
     * moment.
     */
    @Override
    public Map<String, String> n() {
        Map<String, String> params = new HashMap<>();
        params.put("lastname", parent.usernameInput.getText().toString());
        params.put("password", parent.passwordInput.getText().toString());
        return params;
    }
}
