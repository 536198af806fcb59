// Stand-in for the ad SDK's ad listener: a() is called when an ad closes, which never happens here.
package c.b.b.a.a;

public abstract class b_2 {
    public void a() {
    }
}
