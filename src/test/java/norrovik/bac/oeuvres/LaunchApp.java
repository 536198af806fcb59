/*
 * Starts the launcher screen, Authentif, under Robolectric and prints its visible text views
 * depth-first from the window's decor view. Each line shows the view's class name, its text, and
 * its hint in brackets when it has one. Nothing is asserted.
 */
package norrovik.bac.oeuvres;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host: opens the launcher and prints what its screen shows.
 * Not a test; run it with `mvn -B test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        Authentif launcher = Robolectric.buildActivity(Authentif.class).setup().get();
        print(launcher.getWindow().getDecorView());
    }

    private static void print(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree, so hidden
        // containers print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses and are printed here; other leaf views,
        // such as ImageView, print nothing.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getHint() != null ? " [" + text.getHint() + "]" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
