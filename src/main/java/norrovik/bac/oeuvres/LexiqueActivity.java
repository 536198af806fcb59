/*
 * Shows the lexicon menu. It forces French resources, binds the topic buttons and the back and
 * share images, and gives each one a listener built with this activity. The "Connected" extra is
 * stored with "Non" as its default and read by the back key, which opens PrincipalActivity when it
 * is "Non" and PrincipalConnect otherwise. The proverb button is hidden but still gets a listener.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.AntonymsClickListener;
import app.listeners.ConnectionRouteClickListener;
import app.listeners.DictionaryClickListener;
import app.listeners.LexiqueBackListener;
import app.listeners.LexiqueOpenListener;
import app.listeners.LexiqueShareListener;
import app.listeners.SynonymsClickListener;

import java.util.Locale;

public class LexiqueActivity extends Activity {

    public Button proverb,antoyme,dictionnary,fixe,synonyme;
    public ImageView retourImg,partageImg;
    /**
     * Holds the Connected extra; it is "Non" until onCreate reads the extra and whenever the extra
     * is missing.
     */
    public String connected="Non";

    /**
     * Static accessor that takes the activity explicitly and returns the stored connection flag.
     */
    public static String getConnected(LexiqueActivity lexiqueActivity) {
        return lexiqueActivity.connected;
    }

    @Override
    public void onBackPressed() {
        // Both intents are built, but only the PrincipalActivity one carries the Connected extra;
        // any value other than "Non" starts PrincipalConnect with no extras. super is not called,
        // so this screen is not finished by default.
        Intent principalIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        Intent principalConnectIntent = new Intent(getApplicationContext(), PrincipalConnect.class);
        principalIntent.putExtra("Connected",connected);
        if (connected.equals("Non") || connected=="Non") {
            startActivity(principalIntent);
        } else
            startActivity(principalConnectIntent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lexique);




        // The process default locale and the base context's resources are forced to French.
        String lang="fr";
        Locale locale2 = new Locale(lang);
        Locale.setDefault(locale2);
        Configuration config2 = new Configuration();
        config2.locale = locale2;
        getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());

        //declaration des variable



        TextView headerTv=(TextView)findViewById(R.id.btnEntete);
        antoyme =(Button)findViewById(R.id.antoymes);
        dictionnary =(Button)findViewById(R.id.utilisationdictionnaire);
        fixe =(Button)findViewById(R.id.prefixesetsuffixe);

        synonyme=(Button)findViewById(R.id.synonymes);
        retourImg=(ImageView)findViewById(R.id.retourPrincipal1);
        proverb =(Button)findViewById(R.id.proverbe);
        // The proverb button is hidden and takes no layout space, yet a listener is still attached
        // below.
        proverb.setVisibility(View.GONE);

        // The listener gets the activity while connected still holds "Non"; the extra is read a
        // few lines later, before onCreate returns and any click can be handled.
        retourImg.setOnClickListener(new ConnectionRouteClickListener(this));
        partageImg=(ImageView)findViewById(R.id.partage);

        partageImg.setOnClickListener(new LexiqueShareListener(this));

        // Falls back to "Non" when the bundle or the key is missing.
        try { connected = (this.getIntent().getExtras().get("Connected").toString());} catch (Exception e) { connected = "Non"; }



        antoyme.setOnClickListener(new AntonymsClickListener(this));
        dictionnary.setOnClickListener(new DictionaryClickListener(this));
        fixe.setOnClickListener(new LexiqueOpenListener(this));

        proverb.setOnClickListener(new LexiqueBackListener(this));
        synonyme.setOnClickListener(new SynonymsClickListener(this));
    }
}
