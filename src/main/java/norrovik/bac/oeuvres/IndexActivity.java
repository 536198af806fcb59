/*
 * Course menu screen. It runs full screen and forces a French locale, wires the back arrow and
 * share icon, and reads the connected flag from the intent. It initializes AdMob and starts
 * loading an interstitial ad, then attaches a listener to the biography entry and each of the
 * twelve chapter entries. Those listeners, and the ad listener, receive the activity and reach the
 * ad, the connected flag and lastChapter through the static accessors.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.listeners.IndexChapter6Listener;
import app.listeners.IndexChapter7Listener;
import app.listeners.IndexChapter8Listener;
import app.listeners.IndexChapter9Listener;
import app.listeners.IndexChapter10Listener;
import app.listeners.IndexChapter11Listener;
import app.listeners.IndexChapter12Listener;
import app.listeners.IndexShareListener;
import app.listeners.IndexAdListener;
import app.listeners.IndexCourseTask;
import app.listeners.IndexCoursSefriouiListener;
import app.listeners.Chapter1PresentationListener;
import app.listeners.Chapter2InterstitialListener;
import app.listeners.Chapter3PresentationListener;
import app.listeners.Chapter4InterstitialListener;
import app.listeners.IndexChapter5Listener;

import java.util.Locale;

public class IndexActivity extends Activity {

    public TextView biographyText, chapter1Text, chapter2Text, chapter3Text, chapter4Text, chapter5Text, chapter6Text, chapter7Text, chapter8Text, chapter9Text, chapter10Text, chapter11Text, chapter12Text;
    public ImageView shareButton;
    public InterstitialAd interstitialAd;
    /**
     * lastChapter starts at a fixed marker value until setLastChapter replaces it. connected
     * defaults to "Non", the value that means not connected.
     */
    public String lastChapter = "walo", connected = "Non";

    public static InterstitialAd getInterstitialAd(IndexActivity activity) {
        return activity.interstitialAd;
    }

    public static String getConnected(IndexActivity activity) {
        return activity.connected;
    }

    public static String getLastChapter(IndexActivity activity) {
        return activity.lastChapter;
    }

    public static String setLastChapter(IndexActivity activity, String lastChapter) {
        // Returns the assigned value, because a Java assignment is itself an expression.
        return activity.lastChapter = lastChapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full screen is requested before super.onCreate and setContentView so the first layout
        // pass already uses it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        // language
        Locale locale = new Locale("fr");
        // Locale.setDefault changes the default for the whole process, not just this screen.
        // updateConfiguration runs after setContentView, so strings resolved during inflation are
        // not reloaded by it.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        TextView headerText = ((TextView) findViewById(R.id.btnEntete));

        biographyText = (TextView) findViewById(R.id.biographie);
        chapter1Text = (TextView) findViewById(R.id.chapitre1);
        chapter2Text = (TextView) findViewById(R.id.chapitre2);
        chapter3Text = (TextView) findViewById(R.id.chapitre3);
        chapter4Text = (TextView) findViewById(R.id.chapitre4);
        chapter5Text = (TextView) findViewById(R.id.chapitre5);
        chapter6Text = (TextView) findViewById(R.id.chapitre6);
        chapter7Text = (TextView) findViewById(R.id.chapitre7);
        chapter8Text = (TextView) findViewById(R.id.chapitre8);
        chapter9Text = (TextView) findViewById(R.id.chapitre9);
        chapter10Text = (TextView) findViewById(R.id.chapitre10);
        chapter11Text = (TextView) findViewById(R.id.chapitre11);
        chapter12Text = (TextView) findViewById(R.id.chapitre12);
        ImageView backButton = (ImageView) findViewById(R.id.retourPrincipal1);
        shareButton = ((ImageView) findViewById(R.id.partage));

        shareButton.setOnClickListener(new IndexShareListener (this));

        // recupere si l'utilisateur est connecté
        try {
            // A missing bundle or key throws on toString, and the catch treats the user as not
            // connected.
            connected = getIntent().getExtras().get("Connected").toString();
        } catch (Exception ex) {
            connected = "Non";
        }
        // The back arrow returns to the menu the user came from, as the other menus' arrows do.
        backButton.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(),
                connected.equals("Non") ? PrincipalActivity.class : PrincipalConnect.class).putExtra("Connected", connected)));
        // Initialiser SDK Google AdMob
        MobileAds.initialize(this, new IndexAdListener(this));

        // Preparer l'Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set before loadAd is called.
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. The interstitial is not ready to show when onCreate returns.
        interstitialAd.loadAd(adRequest); // chargement de l'annonce Interstitial

        // écouteur des événements de la publicité
        interstitialAd.setAdListener(new IndexCourseTask(this));



        // Each entry has its own listener class, and each receives the activity so it can use the
        // interstitial and lastChapter.
        biographyText.setOnClickListener(new IndexCoursSefriouiListener(this));
        chapter1Text.setOnClickListener(new Chapter1PresentationListener(this));
        chapter2Text.setOnClickListener(new Chapter2InterstitialListener(this));
        chapter3Text.setOnClickListener(new Chapter3PresentationListener(this));
        chapter4Text.setOnClickListener(new Chapter4InterstitialListener(this));
        chapter5Text.setOnClickListener(new IndexChapter5Listener(this));
        chapter6Text.setOnClickListener(new IndexChapter6Listener(this));
        chapter7Text.setOnClickListener(new IndexChapter7Listener(this));
        chapter8Text.setOnClickListener(new IndexChapter8Listener(this));
        chapter9Text.setOnClickListener(new IndexChapter9Listener(this));
        chapter10Text.setOnClickListener(new IndexChapter10Listener(this));
        chapter11Text.setOnClickListener(new IndexChapter11Listener(this));
        chapter12Text.setOnClickListener(new IndexChapter12Listener(this));

    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the home screen instead of finishing this activity, so the menu
        // stays in its task and shows again when the app is reopened.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

}
