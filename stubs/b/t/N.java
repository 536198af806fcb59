// Stand-in for the merged static helpers: a(...) is the ad SDK's initialisation (a plain stand-in
// that does nothing), d(...) makes a real Volley request queue.
package b.t;

import android.content.Context;

import c.a.b.q;
import c.b.b.a.a.e.c_2;

public class N {

    public static void a(Context context, c_2 listener) {
    }

    public static q d(Context context) {
        return new q(com.android.volley.toolbox.Volley.newRequestQueue(context));
    }
}
