// Stand-in for Volley's string request: a real StringRequest whose form parameters come from n()
// and whose answers reach the b_2 / a_2 listeners.
package c.a.b.a;

import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import c.a.b.r.a_2;
import c.a.b.r.b_2;
import c.a.b.v;

public class j extends StringRequest {

    public j(int method, String url, final b_2 listener, final a_2 errorListener) {
        super(method, url, response -> listener.a(response), error -> errorListener.a(new v(error)));
    }

    public Map<String, String> n() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return n();
    }
}
