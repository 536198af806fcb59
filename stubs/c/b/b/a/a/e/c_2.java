// Stand-in for the ad SDK's initialisation callback; the stand-in SDK never calls it.
package c.b.b.a.a.e;

public interface c_2 {
    void a(b_2 status);
}
