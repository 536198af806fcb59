/*
 * Shows the conjugation-table screen: it goes fullscreen, forces the French locale, finds the
 * eight tense rows plus the share and back views, and gives each a listener built from this
 * activity. It reads the "Connected" extra into the connected field, which getConnected exposes.
 * The same field decides where onBackPressed goes: guest mode ("Non") or connected mode (any other
 * value). Because onCreate assigns connected before the row listeners can be clicked, anything
 * that reads it later sees the value taken from the intent.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ConditionnelPresentReadListener;
import app.listeners.FuturReadListener;
import app.listeners.ImparfaitOneReadListener;
import app.listeners.ImparfaitTwoReadListener;
import app.listeners.TableauConjugaisonConnectListener;
import app.listeners.TableauPasseCompose1Listener;
import app.listeners.TableauPresent1Listener;
import app.listeners.TableauPresent2Listener;
import app.listeners.TableauReadTextListener;
import app.listeners.TableauShareListener;

import java.util.Locale;

/**
 * Conjugation tables: each tense row opens ReadTextActivity on that tense.
 */
public class TableauConjugaisonActivity extends Activity {

    /**
     * The fields are public so that code holding this activity can reach the rows and the share
     * view; each row is bound in onCreate and is non-null after it.
     */
    public TextView chapter1Text, chapter2Text, chapter3Text, chapter4Text, chapter5Text, chapter6Text, chapter7Text, chapter8Text;
    public ImageView shareButton;
    /**
     * Starts as "Non" so that guest mode is the default until onCreate reads the intent.
     */
    public String connected = "Non";

    /**
     * Static accessor that reads the field of the given instance; a null activity throws
     * NullPointerException here.
     */
    public static String getConnected(TableauConjugaisonActivity activity) {
        return activity.connected;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate and setContentView, so
        // the layout is laid out without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tableau_conjugaison);

        // language
        Locale locale = new Locale("fr");
        // Changes the JVM default locale and the base context's resource configuration, so
        // resources resolved after this point use French.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        TextView headerText = ((TextView) findViewById(R.id.btnEntete));

        chapter1Text = (TextView) findViewById(R.id.chapitre1);
        chapter2Text = (TextView) findViewById(R.id.chapitre2);
        chapter3Text = (TextView) findViewById(R.id.chapitre3);
        chapter4Text = (TextView) findViewById(R.id.chapitre4);
        chapter5Text = (TextView) findViewById(R.id.chapitre5);
        chapter6Text = (TextView) findViewById(R.id.chapitre6);
        chapter7Text = (TextView) findViewById(R.id.chapitre7);
        chapter8Text = (TextView) findViewById(R.id.chapitre8);
        ImageView backButton = (ImageView) findViewById(R.id.retourPrincipal1);
        shareButton = ((ImageView) findViewById(R.id.partage));

        // Both listeners receive this activity, which gives them access to its public fields and
        // getConnected.
        shareButton.setOnClickListener(new TableauShareListener (this));
        backButton.setOnClickListener(new TableauConjugaisonConnectListener(this));

        // recupere si l'utilisateur est connecté
        try {
            // A missing Bundle or key leaves connected as "Non".
            connected = getIntent().getExtras().get("Connected").toString();
        } catch (Exception ex) {
            // Any failure in the chain above (no extras, no "Connected" key, or a null value whose
            // toString throws) lands here, so connected is never left unset.
            connected = "Non";
        }

        // Each of the eight rows has its own listener class; the eighth row uses the generic
        // TableauReadTextListener rather than a tense-specific one.
        chapter1Text.setOnClickListener(new TableauPresent1Listener(this));
        chapter2Text.setOnClickListener(new TableauPresent2Listener(this));
        chapter3Text.setOnClickListener(new TableauPasseCompose1Listener(this));
        chapter4Text.setOnClickListener(new ImparfaitOneReadListener(this));
        chapter5Text.setOnClickListener(new ImparfaitTwoReadListener(this));
        chapter6Text.setOnClickListener(new FuturReadListener(this));
        chapter7Text.setOnClickListener(new ConditionnelPresentReadListener(this));
        chapter8Text.setOnClickListener(new TableauReadTextListener(this));

    }

    @Override
    public void onBackPressed() {
        // Same routing as the retour view: "Non" goes to the guest home with the Connected extra,
        // anything else to the connected home.
        Intent principalIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        // Only the guest intent carries the Connected extra; the connected home is started with
        // none.
        Intent principalConnectIntent = new Intent(getApplicationContext(), PrincipalConnect.class);
        principalIntent.putExtra("Connected",connected);
        // Example: with an extra of "Oui", equals fails and PrincipalConnect opens; with no extra,
        // onCreate left "Non" and PrincipalActivity opens with Connected set to "Non".
        if (connected.equals("Non") || connected=="Non") {
            startActivity(principalIntent);
        } else
            startActivity(principalConnectIntent);
    }

}
