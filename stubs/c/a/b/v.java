// Stand-in for Volley's error type: wraps the real VolleyError.
package c.a.b;

import com.android.volley.VolleyError;

public class v extends VolleyError {

    public v(Throwable cause) {
        super(cause);
    }
}
