// Stand-in for the ad SDK's initialisation status: no content.
package c.b.b.a.a.e;

public class b_2 {
}
