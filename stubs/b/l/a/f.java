// Stand-in for the compat fragment base class (not served as a jar): a plain platform Fragment
// whose onCreateView hands on to a(...), with m() as getContext() and a(Intent) as startActivity.
package b.l.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f extends android.app.Fragment {

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public Context m() {
        return getContext();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
