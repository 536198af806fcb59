// Stand-in for the ad SDK's ad request and its builder: they carry nothing.
package c.b.b.a.a;

public class d_2 {

    public final Data a = new Data();

    public static class Data {
        public int n;
    }

    public static class a_2 {

        public final Data a = new Data();

        public d_2 a() {
            return new d_2();
        }
    }
}
