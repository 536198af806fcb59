// Stand-in for Volley's error listener: a(v) receives the request's error.
package c.a.b.r;

import c.a.b.v;

public interface a_2 {
    void a(v error);
}
