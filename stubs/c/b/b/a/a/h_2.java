// Stand-in for the ad SDK's interstitial ad: never loaded, so a() answers false and callers
// navigate at once; a.a(...) (load) and a.c() (show) do nothing.
package c.b.b.a.a;

import android.content.Context;

public class h_2 {

    public final Delegate a = new Delegate();

    public static class Delegate {
        public void a(d_2.Data request) {
        }

        public void c() {
        }
    }

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
    }

    public boolean a() {
        return false;
    }
}
