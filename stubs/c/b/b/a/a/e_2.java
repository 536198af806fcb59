// Stand-in for the ad SDK's ad size.
package c.b.b.a.a;

public class e_2 {
    public e_2(int width, int height) {
    }
}
