// Stand-in for Volley's request queue: hands each request on to the real Volley queue.
package c.a.b;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class q {

    private final RequestQueue queue;

    public q(RequestQueue queue) {
        this.queue = queue;
    }

    public Request a(Request request) {
        return queue.add(request);
    }
}
