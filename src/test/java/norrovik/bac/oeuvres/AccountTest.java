/*
 * Robolectric tests that drive the Authentif, Contact and Myinformations screens against a
 * StandInServer on loopback. Before each test a server is started on a free port, its address is
 * published in the "server" system property, and the static registrations list and login counter
 * are reset. After each test the property is cleared and the server stopped. The tests type into
 * fields, click buttons, and then check three things: the message in fauxmdp, the server's
 * recorded counters, and the next activity that was started. Network results arrive
 * asynchronously, so waitFor polls while draining the main looper until the expected state
 * appears.
 */
package norrovik.bac.oeuvres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The account jobs J1-J6 and the e-mail part of J30, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A fresh server is used for each test; it is created in startServer and stopped in
     * stopServer.
     */
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and the actual number is read back from
        // getAddress for the property.
        server = StandInServer.start(0);
        System.setProperty("server", "http://127.0.0.1:" + server.getAddress().getPort());
        // registrations and logins are static and shared across tests, so they are reset here or
        // counts from earlier tests would leak into the assertions.
        StandInServer.registrations.clear();
        StandInServer.logins.set(0);
    }

    @After
    public void stopServer() {
        // Clearing the property keeps a later test from inheriting this test's port after the
        // server is stopped; stop(0) returns without waiting for exchanges to finish.
        System.clearProperty("server");
        server.stop(0);
    }

    /**
     * Polls up to 100 times at 50 ms (about 5 s), idling the main looper each round so callbacks
     * posted from background work run. It returns silently on timeout, so the caller's following
     * assertion is what reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The cast to TextView also covers EditText, which is a TextView subclass.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call yields the following
     * start or null.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** With no server to answer, the log-in click shows the no-internet message all the same. */
    private void unreachable(Activity a, int button) throws InterruptedException {
        // Points the app at loopback port 1, where the test expects no listener, so the click must
        // fail. The logins count of 0 then shows that no request reached the real server.
        System.setProperty("server", "http://127.0.0.1:1");
        click(a, button);
        waitFor(() -> text(a, R.id.fauxmdp).contains("internet"));
        assertTrue(text(a, R.id.fauxmdp).contains("Veuillez vous connecter à internet!"));
        assertEquals(0, StandInServer.logins.get());
        ((TextView) a.findViewById(R.id.fauxmdp)).setText("");
        System.setProperty("server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Test
    public void j1StartShowsTheForm() {
        // setup() runs create, start and resume, so the listeners are attached before the clicks.
        Authentif a = Robolectric.buildActivity(Authentif.class).setup().get();
        assertTrue(text(a, R.id.entete).contains("EDUQUIZ"));
        for (int id : new int[]{R.id.nom, R.id.myemail, R.id.editText3, R.id.insert, R.id.versiongratuite, R.id.seconnecter}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        assertEquals("Mot de passe", ((EditText) a.findViewById(R.id.editText3)).getHint().toString());
        assertEquals("Se connecter", text(a, R.id.seconnecter));
    }

    @Test
    public void j2FreeVersionOpensTheGuestHome() {
        Authentif a = Robolectric.buildActivity(Authentif.class).setup().get();
        click(a, R.id.versiongratuite);
        Intent i = next(a);
        assertEquals(PrincipalActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Non", i.getStringExtra("Connected"));
    }

    @Test
    public void j3LogInChecksThenIsRefused() throws Exception {
        Authentif a = Robolectric.buildActivity(Authentif.class).setup().get();
        // On an empty form the user-name check fires first; once a name and e-mail are filled in,
        // the password check fires next.
        click(a, R.id.seconnecter);
        assertTrue(text(a, R.id.fauxmdp).contains("nom d'utilisateur"));
        type(a, R.id.nom, "Amine");
        type(a, R.id.myemail, "amine@ecole.example");
        click(a, R.id.seconnecter);
        assertTrue(text(a, R.id.fauxmdp).contains("mot de passe"));
        // The pause gives any stray request time to arrive before the test asserts that no login
        // was sent.
        Thread.sleep(200);
        assertEquals(0, StandInServer.logins.get());
        type(a, R.id.editText3, "secret");
        // First the unreachable case, then the same click against the live server, which counts
        // one login but still leaves the no-internet message and starts no activity.
        unreachable(a, R.id.seconnecter);
        click(a, R.id.seconnecter);
        waitFor(() -> text(a, R.id.fauxmdp).contains("internet"));
        assertEquals(1, StandInServer.logins.get());
        assertTrue(text(a, R.id.fauxmdp).contains("Veuillez vous connecter à internet!"));
        assertNull(next(a));
    }

    @Test
    public void j4RegisterSendsTheFormToTheServer() throws Exception {
        Authentif a = Robolectric.buildActivity(Authentif.class).setup().get();
        type(a, R.id.nom, "Amine");
        type(a, R.id.myemail, "amine@ecole.example");
        type(a, R.id.editText3, "secret");
        click(a, R.id.insert);
        // The test waits until the server has recorded a form. The assertions show the field
        // mapping: nom goes to firstname, myemail to lastname, and editText3 to age.
        waitFor(() -> !StandInServer.registrations.isEmpty());
        Map<String, String> form = StandInServer.registrations.get(0);
        assertEquals("Amine", form.get("firstname"));
        assertEquals("amine@ecole.example", form.get("lastname"));
        assertEquals("secret", form.get("age"));
    }

    @Test
    public void j5ContactLogInIsRefused() throws Exception {
        Authentif auth = Robolectric.buildActivity(Authentif.class).setup().get();
        click(auth, R.id.sinscrire);
        // Contact is built from the very intent that Authentif started for sinscrire, so it
        // receives whatever extras that screen passes.
        Contact a = Robolectric.buildActivity(Contact.class, next(auth)).setup().get();
        click(a, R.id.seconnecter);
        assertTrue(text(a, R.id.fauxmdp).contains("Veuillez remplir tous les champs!"));
        type(a, R.id.nom, "Amine");
        type(a, R.id.prenom, "Sara");
        type(a, R.id.ville, "Fès");
        // An address without "@" gives "email incorrect" even though all the other fields are
        // filled.
        type(a, R.id.myemail, "amine.ecole.example");
        click(a, R.id.seconnecter);
        assertTrue(text(a, R.id.fauxmdp).contains("email incorrect"));
        type(a, R.id.myemail, "amine@ecole.example");
        type(a, R.id.editText3, "secret");
        unreachable(a, R.id.seconnecter);
        click(a, R.id.seconnecter);
        waitFor(() -> text(a, R.id.fauxmdp).contains("internet"));
        assertEquals(1, StandInServer.logins.get());
        assertTrue(text(a, R.id.fauxmdp).contains("Veuillez vous connecter à internet!"));
        assertNull(next(a));
    }

    @Test
    public void j5ContactRegisterSendsAndOpensMyinformations() throws Exception {
        Contact a = Robolectric.buildActivity(Contact.class).setup().get();
        click(a, R.id.insert);
        assertTrue(text(a, R.id.fauxmdp).contains("Veuillez remplir tous les champs!"));
        type(a, R.id.nom, "Amine");
        type(a, R.id.prenom, "Sara");
        type(a, R.id.nomfamille, "Alaoui");
        type(a, R.id.myemail, "amine@ecole.example");
        type(a, R.id.telephone, "0600000000");
        click(a, R.id.insert);
        // peekNextStartedActivity does not remove the intent, so next(a) further down still finds
        // the Myinformations start.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Map<String, String> form = StandInServer.registrations.get(0);
        // The five form values are joined with spaces so that a single assertion checks name,
        // first name, last name, e-mail and phone together.
        assertEquals("Amine Sara Alaoui amine@ecole.example 0600000000", form.get("name") + " " + form.get("firstname")
                + " " + form.get("lastname") + " " + form.get("email") + " " + form.get("phone"));
        assertEquals(Myinformations.class.getName(), next(a).getComponent().getClassName());
        // After a successful registration the nom field has been emptied.
        assertEquals("", text(a, R.id.nom));
        click(a, R.id.versiongratuite);
        assertEquals(PrincipalActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void formChecksSendNothingUntilTheFieldsAreRight() throws Exception {
        // Two steps on the register button. First, a phone of only spaces counts as empty. Once
        // the phone is fixed, the address check runs: it has "@" but no ".", so the mail message
        // appears.
        Contact a = Robolectric.buildActivity(Contact.class).setup().get();
        // Register: fields of blanks count as empty; an address needs both "@" and ".".
        type(a, R.id.nom, "Amine");
        type(a, R.id.prenom, "Sara");
        type(a, R.id.nomfamille, "Alaoui");
        type(a, R.id.myemail, "amine@ecole");
        type(a, R.id.telephone, "   ");
        click(a, R.id.insert);
        assertTrue(text(a, R.id.fauxmdp).contains("Veuillez remplir tous les champs!"));
        type(a, R.id.telephone, "0600000000");
        click(a, R.id.insert);
        assertTrue(text(a, R.id.fauxmdp).contains("l'adresse mail est incorrecte."));
        // Log in: the city is required too; the password is not checked.
        type(a, R.id.ville, "");
        click(a, R.id.seconnecter);
        assertTrue(text(a, R.id.fauxmdp).contains("Veuillez remplir tous les champs!"));
        // The pause and looper drain give any stray request a chance to arrive, so a sum of 0
        // proves that neither a registration nor a login was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, StandInServer.registrations.size() + StandInServer.logins.get());
        assertNull(next(a));
    }

    @Test
    public void j6MyinformationsTextsAndControls() {
        // Both e-mail views must give the same mailto intent with the "Subject" extra, and both
        // reception and versiongratuite must open PrincipalActivity with AUTH set to
        // "AuthehtifNon".
        Myinformations a = Robolectric.buildActivity(Myinformations.class).setup().get();
        assertTrue(text(a, R.id.entete).contains("vous abonner aux packs"));
        assertTrue(text(a, R.id.monsite).contains("www.edupack.example"));
        for (int id : new int[]{R.id.myemail, R.id.imgmail}) {
            click(a, id);
            Intent mail = next(a);
            assertEquals(Intent.ACTION_VIEW, mail.getAction());
            assertEquals("mailto:contact@school-app.example", mail.getDataString());
            assertEquals("Subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        click(a, R.id.monsite);
        assertEquals("http://www.edupack.example", next(a).getDataString());
        for (int id : new int[]{R.id.reception, R.id.versiongratuite}) {
            click(a, id);
            Intent home = next(a);
            assertEquals(PrincipalActivity.class.getName(), home.getComponent().getClassName());
            assertEquals("AuthehtifNon", home.getStringExtra("AUTH"));
        }
    }
}
