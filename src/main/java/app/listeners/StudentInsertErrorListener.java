/*
 * Volley error callback for the student insert request. A failed request leads to no message, no
 * retry and no change of state.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The host argument is not stored, and every call to onErrorResponse does nothing.
 */
public class StudentInsertErrorListener implements Response.ErrorListener {

    public StudentInsertErrorListener(StudentInsertListener host) {
    }

    // errors are ignored
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
