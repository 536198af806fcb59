// Stand-in for the compat activity base class (not served as a jar): a plain platform Activity.
package b.b.a;

public class m extends android.app.Activity {
}
