/*
 * Shows the chapter menu for spelling lessons. onCreate forces French, binds a biography entry and
 * eighteen chapter TextViews, and gives each one its own listener that is given this activity. An
 * interstitial ad is loaded with OrthographeCourseLauncher as its listener. Listeners reach that
 * ad and a shared selectedText through the static accessors. Back opens the connected or the plain
 * main screen, depending on the Connected extra.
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

import app.listeners.OrthographeAdsInitListener;
import app.listeners.OrthographeCourseLauncher;
import app.listeners.OrthographeCours1Listener;
import app.listeners.OrthographeChapter1Listener;
import app.listeners.OrthographeChapter2Listener;
import app.listeners.OrthographeChapter3To5Listener;
import app.listeners.OrthographeChapter6Listener;
import app.listeners.OrthographeChapter9Listener;
import app.listeners.OrthographeChapter13Listener;
import app.listeners.OrthographeChapter14Listener;
import app.listeners.OrthographeChapter17Listener;
import app.listeners.OrthographeChapter22Listener;
import app.listeners.OrthographeChapter23Listener;
import app.listeners.OrthographeChapter24Listener;
import app.listeners.OrthographeChapter27Listener;
import app.listeners.OrthographeChapter31Listener;
import app.listeners.OrthographeChapter34Listener;
import app.listeners.OrthographeChapter37To39Listener;
import app.listeners.OrthographeShareListener;
import app.listeners.OrthographeChapter40Listener;
import app.listeners.OrthographeChapter43Listener;
import app.listeners.OrthographeChapter44Listener;

import java.util.Locale;

public class OrthographeActivity
        extends Activity
{

    /**
     * Views are numbered by position on screen, while each wired listener carries its own chapter
     * number. For example, chapter3View gets Chapter3To5Listener.
     */
    private TextView biographyView, chapter1View,chapter2View, chapter3View, chapter4View,
            chapter5View, chapter6View, chapter7View, chapter8View, chapter9View, chapter10View,
            chapter11View, chapter12View, chapter13View, chapter14View,
            chapter15View, chapter16View, chapter17View, chapter18View;

    private ImageView  shareImage;
    private InterstitialAd interstitialAd;
    /**
     * selectedText starts at a fixed non-empty value until a listener sets it; connected defaults
     * to "Non".
     */
    private String selectedText= "walo", connected= "Non";

    /**
     * Any Connected value other than exactly "Non" opens PrincipalConnect, which gets no extra.
     * "Non" opens PrincipalActivity with the value attached.
     */
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), PrincipalActivity.class);
        Intent j = new Intent(getApplicationContext(), PrincipalConnect.class);
        i.putExtra("Connected",connected);
        if(!connected.equals("Non"))
        {
            startActivity(j);
        }else{
            startActivity(i);
        }


    }

    protected void onCreate(Bundle savedInstanceState)
    {

        // Full screen is set before setContentView inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orthographe);

        // Uses the same French locale setting as the quiz screen: the process default and this
        // context's resources both switch to French.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        TextView lessonView = (TextView)findViewById(R.id.btnEntete);
        this.biographyView = ((TextView)findViewById(R.id.biographie));
        this.chapter1View = ((TextView)findViewById(R.id.chapitre1));
        this.chapter2View = ((TextView)findViewById(R.id.chapitre2));
        this.chapter3View = ((TextView)findViewById(R.id.chapitre3));
        this.chapter4View = ((TextView)findViewById(R.id.chapitre4));
        this.chapter5View = ((TextView)findViewById(R.id.chapitre5));
        this.chapter6View = ((TextView)findViewById(R.id.chapitre6));
        this.chapter7View = ((TextView)findViewById(R.id.chapitre7));
        this.chapter8View = ((TextView)findViewById(R.id.chapitre8));
        this.chapter9View = ((TextView)findViewById(R.id.chapitre9));
        this.chapter10View = ((TextView)findViewById(R.id.chapitre10));
        this.chapter11View = ((TextView)findViewById(R.id.chapitre11));
        this.chapter12View = ((TextView)findViewById(R.id.chapitre12));
        this.chapter13View = ((TextView)findViewById(R.id.chapitre13));
        this.chapter14View = ((TextView)findViewById(R.id.chapitre14));
        this.chapter15View = ((TextView)findViewById(R.id.chapitre15));
        this.chapter16View = ((TextView)findViewById(R.id.chapitre16));
        this.chapter17View = ((TextView)findViewById(R.id.chapitre17));
        this.chapter18View = ((TextView)findViewById(R.id.chapitre18));
        ImageView retourButton = (ImageView)findViewById(R.id.retourPrincipal1);
        this.shareImage = ((ImageView)findViewById(R.id.partage));

        this.shareImage.setOnClickListener(new OrthographeShareListener(this));
        // The back arrow routes as the back key does.
        retourButton.setOnClickListener(v -> onBackPressed());

        // A null getExtras() or an absent key makes toString() throw; the catch falls back to
        // "Non".
        try{
            this.connected = getIntent().getExtras().get("Connected").toString();
        }catch (Exception e){
            this.connected = "Non";
        }
        // Mobile Ads is initialised with its own listener before the interstitial is built and its
        // load is started.
        MobileAds.initialize(this, new OrthographeAdsInitListener(this));

        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // The load runs asynchronously; OrthographeCourseLauncher is set as the ad listener right
        // after and receives the ad's events.
        this.interstitialAd.loadAd(adRequest);
        this.interstitialAd.setAdListener(new OrthographeCourseLauncher(this));
        this.biographyView.setOnClickListener(new OrthographeCours1Listener(this));
        this.chapter1View.setOnClickListener(new OrthographeChapter1Listener(this));
        this.chapter2View.setOnClickListener(new OrthographeChapter2Listener(this));
        this.chapter3View.setOnClickListener(new OrthographeChapter3To5Listener(this));
        this.chapter4View.setOnClickListener(new OrthographeChapter6Listener(this));
        this.chapter5View.setOnClickListener(new OrthographeChapter9Listener(this));
        this.chapter6View.setOnClickListener(new OrthographeChapter13Listener(this));
        this.chapter7View.setOnClickListener(new OrthographeChapter14Listener(this));
        this.chapter8View.setOnClickListener(new OrthographeChapter17Listener(this));
        this.chapter9View.setOnClickListener(new OrthographeChapter22Listener(this));
        this.chapter10View.setOnClickListener(new OrthographeChapter23Listener(this));
        this.chapter11View.setOnClickListener(new OrthographeChapter24Listener(this));
        this.chapter12View.setOnClickListener(new OrthographeChapter27Listener(this));
        this.chapter13View.setOnClickListener(new OrthographeChapter31Listener(this));
        this.chapter14View.setOnClickListener(new OrthographeChapter34Listener(this));
        this.chapter15View.setOnClickListener(new OrthographeChapter37To39Listener(this));
        this.chapter16View.setOnClickListener(new OrthographeChapter40Listener(this));
        this.chapter17View.setOnClickListener(new OrthographeChapter43Listener(this));
        this.chapter18View.setOnClickListener(new OrthographeChapter44Listener(this));
    }

    /**
     * Gives listeners the same interstitial instance that onCreate created and started loading.
     */
    public static InterstitialAd getInterstitialAd(OrthographeActivity hostActivity)
    {

        return hostActivity.interstitialAd;
    }

    /**
     * The assignment expression yields the stored value, so callers get back exactly what they
     * passed in.
     */
    public static String setSelectedText(OrthographeActivity hostActivity, String textList)
    {

        return hostActivity.selectedText = textList;
    }

    public static String getSelectedText(OrthographeActivity hostActivity)
    {
        return hostActivity.selectedText;
    }

    public static String getConnected (OrthographeActivity hostActivity)
    {
        return hostActivity.connected;
    }

}
