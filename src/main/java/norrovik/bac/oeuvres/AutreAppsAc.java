/*
 * Sets up a fullscreen page in the French locale with two image buttons. Each button hands this
 * activity to its own listener class.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import app.listeners.AutreAppsListener;
import app.listeners.ShareAppListener;

import java.util.Locale;

/**
 * "Other apps" page: a text, the way back to the home and the share button.
 */
public class AutreAppsAc extends Activity {
    public ImageView retour, partage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flag is set before super.onCreate and before the layout is attached.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autre_apps_ac);

        // French becomes the default locale and is pushed into the resources, so French strings
        // and formats are used from here on.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        retour = (ImageView) findViewById(R.id.retourPrincipal1);
        partage = (ImageView) findViewById(R.id.partage);

        partage.setOnClickListener(new ShareAppListener(this));

        retour.setOnClickListener(new AutreAppsListener(this));
    }
}
