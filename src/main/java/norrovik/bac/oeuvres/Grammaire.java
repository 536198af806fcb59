/*
 * Shows the grammar menu: a header, a biography entry and four chapter entries, each with its own
 * listener class, plus a back image and a share image. onCreate reads the connection flag from the
 * "Connected" intent extra, and onBackPressed uses it to choose where the system back key leads.
 * Listeners can read the flag through getConnected. Before any view is bound, the activity sets
 * French as the process default locale and as the locale of its own resources.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.GrammaireClickListener;
import app.listeners.GrammaireLaunchListener;
import app.listeners.GrammaireLongListener;
import app.listeners.GrammaireMainListener;
import app.listeners.GrammarMenuListener;
import app.listeners.PrincipalRedirectListener;
import app.listeners.ShareListener;

import java.util.Locale;

public class Grammaire extends Activity {

    /**
     * Each of these five entries gets a distinct listener class in onCreate. Every listener is
     * built with this activity.
     */
    public TextView biographyText, chapter1Text, chapter2Text, chapter3Text, chapter4Text;
    public ImageView retourImg,partageImg;
    /**
     * Only the exact value "Non" means not connected. Any other string sends back navigation to
     * PrincipalConnect.
     */
    public String connected="Non";

    /**
     * Static accessor so listeners can read the current connection flag.
     */
    public static String getConnected(Grammaire grammaire) {
        return grammaire.connected;
    }

    @Override
    public void onBackPressed() {
        // Only the PrincipalActivity intent carries the Connected extra. The PrincipalConnect
        // intent is started without it.
        Intent principalIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        Intent principalConnectIntent = new Intent(getApplicationContext(), PrincipalConnect.class);
        principalIntent.putExtra("Connected",connected);
        // The comparison is by value. A flag read as "1" fails both tests and opens
        // PrincipalConnect, and so does "non" in lower case, because equals is case-sensitive.
        if (connected.equals("Non") || connected=="Non") {
            startActivity(principalIntent);
        } else
            startActivity(principalConnectIntent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the first layout
        // is drawn without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_grammaire);

        // Forces French for the process default and for this context's resources.
        String lang="fr";
        Locale locale2 = new Locale(lang);
        // Locale.setDefault changes the default for the whole process, so formatting elsewhere in
        // the app also uses French, not only this screen.
        Locale.setDefault(locale2);
        Configuration config2 = new Configuration();
        config2.locale = locale2;
        getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());

        //declaration des variable

        TextView headerTv=(TextView)findViewById(R.id.btnEntete);
        biographyText =(TextView)findViewById(R.id.biographie);
        chapter1Text =(TextView)findViewById(R.id.chapitre1);
        chapter2Text =(TextView)findViewById(R.id.chapitre2);
        chapter3Text =(TextView)findViewById(R.id.chapitre3);
        chapter4Text =(TextView)findViewById(R.id.chapitre4);
        retourImg=(ImageView)findViewById(R.id.retourPrincipal1);

        // The back image and the system back key leave this screen by different paths. The image
        // goes through PrincipalRedirectListener, and the key goes through onBackPressed and the
        // connection flag.
        retourImg.setOnClickListener(new PrincipalRedirectListener(this));
        partageImg=(ImageView)findViewById(R.id.partage);

        partageImg.setOnClickListener(new ShareListener(this));

        // A missing bundle or key leaves the flag at "Non", the not-connected state.
        try { connected = (this.getIntent().getExtras().get("Connected").toString());} catch (Exception e) { connected = "Non"; }

        biographyText.setOnClickListener(new GrammarMenuListener(this));
        chapter1Text.setOnClickListener(new GrammaireLaunchListener(this));
        chapter2Text.setOnClickListener(new GrammaireLongListener(this));
        chapter3Text.setOnClickListener(new GrammaireClickListener(this));
        chapter4Text.setOnClickListener(new GrammaireMainListener(this));
    }
}
