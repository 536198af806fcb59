// Stand-in for Volley's response listener: a(Object) receives the answer's body.
package c.a.b.r;

public interface b_2 {
    void a(Object response);
}
