/*
 * Robolectric tests of the guest home (PrincipalActivity) and the connected home
 * (PrincipalConnect). Each home is started with string extras, its menu and ad fragments are
 * found, and every entry is clicked. The helpers then check that exactly one activity was started,
 * of the expected class, with the expected extras. The tests also cover the rating intent, the
 * share chooser and return view of AutreAppsAc, and back navigation to the launcher. The static
 * helpers are package-visible and take the activity whose started intents they inspect.
 */
package norrovik.bac.oeuvres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2 (guest home), J7 (connected home, rate, other apps) and the share of AutreAppsAc (J30). */
@RunWith(RobolectricTestRunner.class)
public class MenusHomeTest {

    /**
     * Extras are read as key/value pairs, for example ("Connected","Non","AUTH","AuthehtifNon")
     * puts two string extras; an odd count throws ArrayIndexOutOfBoundsException at extras[k + 1].
     */
    static <T extends Activity> T start(Class<T> cls, String... extras) {
        Intent intent = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            intent.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the view and checks that exactly one screen opens, of the class, with the extras (null = absent). */
    static Intent clickOpens(Activity a, View v, Class<?> target, String... extras) {
        // performClick returns false when the view has no click listener, so that case fails with
        // "no listener".
        assertTrue("no listener", v.performClick());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(target.getName(), i.getComponent().getClassName());
        for (int k = 0; k < extras.length; k += 2) {
            // The key is the failure message; an expected null passes only when getStringExtra
            // finds no string under that key.
            assertEquals(extras[k], extras[k + 1], i.getStringExtra(extras[k]));
        }
        // The first start was already removed from the queue above, so a second non-null result
        // means the click started two activities.
        assertNull("opened twice", shadowOf(a).getNextStartedActivity());
        return i;
    }

    /** The share view opens a chooser on a text that links to this app's store page. */
    static void assertShares(Activity a, int shareId) {
        a.findViewById(shareId).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT, which is where type and
        // text are checked.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=norrovik.bac.oeuvres"));
    }

    static void assertHome(Activity a) {
        // Back from a home screen must start the launcher's home intent (ACTION_MAIN with
        // CATEGORY_HOME) rather than another app screen.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, i.getAction());
        assertTrue(i.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void guestHomeShowsTheMenuAndBannerAndOpensEachScreenInGuestMode() {
        PrincipalActivity a = start(PrincipalActivity.class, "Connected", "Non", "AUTH", "AuthehtifNon");
        assertTrue(((TextView) a.findViewById(R.id.entetePrincipale)).getText().toString().startsWith("LEXIMO : 1 BAC"));
        // Both fragments are looked up through the fragment manager once setup() has attached
        // them.
        View menu = a.getFragmentManager().findFragmentById(R.id.choixFragment).getView();
        View admob = a.getFragmentManager().findFragmentById(R.id.admobFragment).getView();
        assertTrue(admob.findViewById(R.id.adView) instanceof AdView);

        // In guest mode every menu intent must lack the Connected extra, which the null
        // expectation checks.
        clickOpens(a, menu.findViewById(R.id.Grammaire), Grammaire.class, "Connected", null);
        clickOpens(a, menu.findViewById(R.id.conjugaison), IndexActivity.class, "Connected", null);
        // The conjugation-table entry also carries COURS "Impératif" and DISCIPLINE "CONJUGAISON".
        clickOpens(a, menu.findViewById(R.id.tabconjugaison), TableauConjugaisonActivity.class,
                "COURS", "Impératif", "DISCIPLINE", "CONJUGAISON", "Connected", null);
        clickOpens(a, menu.findViewById(R.id.Orthographe), OrthographeActivity.class, "Connected", null);
        clickOpens(a, menu.findViewById(R.id.Lexique), LexiqueActivity.class, "Connected", null);
        // Lecture and CAL open the same activity and differ only by the Discipline extra: absent
        // versus "C.A.L".
        clickOpens(a, menu.findViewById(R.id.Lecture), LectureIndexActivity.class, "Discipline", null);
        clickOpens(a, menu.findViewById(R.id.CAL), LectureIndexActivity.class, "Discipline", "C.A.L");

        // These ad-fragment entries pass no extras to check, so only the target class and the
        // single start are asserted.
        clickOpens(a, admob.findViewById(R.id.admobGrammaire), Grammaire.class);
        clickOpens(a, admob.findViewById(R.id.admobConjugaison), IndexActivity.class);
        clickOpens(a, admob.findViewById(R.id.admobTabconjugaison), TableauConjugaisonActivity.class,
                "COURS", "Impératif", "DISCIPLINE", "CONJUGAISON");
        clickOpens(a, admob.findViewById(R.id.admobOrthographe), OrthographeActivity.class);
        clickOpens(a, admob.findViewById(R.id.admobLexique), LexiqueActivity.class);
        clickOpens(a, admob.findViewById(R.id.admobLecture), LectureIndexActivity.class, "Discipline", null);
        clickOpens(a, admob.findViewById(R.id.admobCAL), LectureIndexActivity.class, "Discipline", "C.A.L");
        clickOpens(a, admob.findViewById(R.id.admobLectureCAL), LectureIndexActivity.class, "Discipline", "C.A.L");

        a.onBackPressed();
        assertHome(a);
    }

    @Test
    public void connectedHomeKeepsTheModeRatesAndOpensOtherApps() {
        // Only the Connected extra is passed; AUTH is absent here, unlike on the guest home.
        PrincipalConnect a = start(PrincipalConnect.class, "Connected", "Oui");
        View menu = a.getFragmentManager().findFragmentById(R.id.choixConnectedFragment).getView();
        // The CAL entry exists in the connected menu but is GONE there.
        assertEquals(View.GONE, menu.findViewById(R.id.CAL).getVisibility());

        // Every connected-menu entry must forward Connected as "Oui".
        clickOpens(a, menu.findViewById(R.id.Grammaire), Grammaire.class, "Connected", "Oui");
        clickOpens(a, menu.findViewById(R.id.conjugaison), IndexActivity.class, "Connected", "Oui");
        clickOpens(a, menu.findViewById(R.id.tabconjugaison), TableauConjugaisonActivity.class,
                "COURS", "Impératif", "DISCIPLINE", "CONJUGAISON", "Connected", "Oui");
        clickOpens(a, menu.findViewById(R.id.Orthographe), OrthographeActivity.class, "Connected", "Oui");
        clickOpens(a, menu.findViewById(R.id.Lexique), LexiqueActivity.class, "Connected", "Oui");
        clickOpens(a, menu.findViewById(R.id.Lecture), LectureIndexActivity.class, "Connected", "Oui");

        // The rating click gives an ACTION_VIEW intent with no component, so it is checked by
        // hand; clickOpens would fail on getComponent().
        menu.findViewById(R.id.noterapp).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=norrovik.bac.oeuvres", rate.getDataString());

        clickOpens(a, menu.findViewById(R.id.autreapp), AutreAppsAc.class);
        // Robolectric records the start but does not launch the target, so AutreAppsAc is built
        // separately to test its share and return views.
        AutreAppsAc other = start(AutreAppsAc.class);
        assertShares(other, R.id.partage);
        clickOpens(other, other.findViewById(R.id.retourPrincipal1), PrincipalActivity.class);

        a.onBackPressed();
        assertHome(a);
    }
}
