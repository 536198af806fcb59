/*
 * Volley error callback for the insert request; the constructor ignores its form and a failed
 * request changes nothing.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class InsertErrorListener implements Response.ErrorListener {



    public InsertErrorListener(final RegisterClickListener form) {

    }
    @Override
    public void onErrorResponse(final VolleyError error) {
        // errors are ignored
    }
}
