/*
 * Shows the reading menu for one unit. It forces French resources, binds three text entries and
 * three buttons, and sets the three entry titles from the "Unité" extra. All three buttons are
 * hidden, yet each of the six views still gets its own opener listener, and the back and share
 * images get navigation and share listeners. A speech engine created here is exposed through
 * getTts and handed to TextHelper.shutdown in onDestroy.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.LecturePontTtsInitListener;
import app.listeners.LectureUnit1Opener;
import app.listeners.LectureUnit2Opener;
import app.listeners.LectureUnit3Lecture32Opener;
import app.listeners.LectureUnit3Lecture42Opener;
import app.listeners.LectureUnit3Opener;
import app.listeners.LectureUnit5Opener;
import app.listeners.PrincipalNavListener;
import app.listeners.ShareAppClickListener;
import app.util.TextHelper;

import java.util.Locale;

public class LecturePontActivity extends Activity {

    public ImageView retourImg,partageImg;
    public TextView headerTv,unite1,unite2,unite3;
    public Button unite4,unite5,unite6;
    public String discipline;

    /**
     * Null until onCreate creates it, so getTts returns null before then.
     */
    public TextToSpeech tts; // instance du moteur de synthèse vocale


    /**
     * Static accessor that takes the activity explicitly and returns its engine field.
     */
    public static TextToSpeech getTts(LecturePontActivity lecturePontActivity) {
        return lecturePontActivity.tts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before the window content is created.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lecture_pont);



        // The process default locale and the base context's resources are forced to French.
        String lang="fr";
        Locale locale2 = new Locale(lang);
        Locale.setDefault(locale2);
        Configuration config2 = new Configuration();
        config2.locale = locale2;
        getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());


        unite1=(TextView)findViewById(R.id.unite1) ;
        unite2=(TextView)findViewById(R.id.unite2) ;
        unite3=(TextView)findViewById(R.id.unite3) ;
        unite4 =(Button)findViewById(R.id.unite4);
        unite5 =(Button)findViewById(R.id.unite5);
        unite6 =(Button)findViewById(R.id.unite6);
        headerTv=(TextView)findViewById(R.id.btnEntete);
        retourImg=(ImageView)findViewById(R.id.retourPrincipal1);
        // The three buttons are hidden at once, though they still receive click listeners below.
        unite4.setVisibility(View.GONE);
           unite5.setVisibility(View.GONE);
           unite6.setVisibility(View.GONE);

        partageImg=(ImageView)findViewById(R.id.partage);
        partageImg.setOnClickListener(new ShareAppClickListener(this));



        // The "Unité" extra must be present, since toString on a missing value throws. Only "Unité
        // 2" to "Unité 5" set titles; any other value, such as "Unité 1", leaves the layout's own
        // text.
        if (this.getIntent().getExtras().get("Unité").toString().equals("Unité 3")){
            unite1.setText( "Rachid el Ouali et DIR IDDIK");
            unite2.setText("La pollution de l'environnement");
            unite3.setText("La mort par le pétrole");
        }
        else {
            if (this.getIntent().getExtras().get("Unité").toString().equals("Unité 2")){

                unite1.setText( "Lire une lettre de voyage");
                unite2.setText("Souvenirs d’un merveilleux voyage au Maroc.");
                unite3.setText("Un drôle de voyage");

            }
            else{
                if (this.getIntent().getExtras().get("Unité").toString().equals("Unité 4")){

                    unite1.setText( "Bien se nourrir pour bien vivre");
                    unite2.setText("L'hygiène de la main");
                    unite3.setText("La carie");
                }
                else {if (this.getIntent().getExtras().get("Unité").toString().equals("Unité 5")){

                    unite1.setText( "Leçons sur le code de la route.");
                    unite2.setText("Soyons prudents ! ");
                    unite3.setText("Prudence, prudence !!");
                }
            }
        }}

        // The back image is handed this activity for navigation.
        retourImg.setOnClickListener(new PrincipalNavListener(this));

        //initialisation de la synthese vocale
        tts = new TextToSpeech(this.getApplicationContext(), new LecturePontTtsInitListener(this));





        // Falls back to "Lecture" when the bundle or the Discipline key is missing.
        try { discipline = (this.getIntent().getExtras().get("Discipline").toString());} catch (Exception e) { discipline = "Lecture"; }
        discipline.equals("Lecture");
        unite6.setVisibility(View.GONE);



        discipline.equals("Lecture");
        // The header is fixed to "Lecture" whatever the discipline extra holds.
        headerTv.setText("Lecture");


        // Each view gets a separate opener built with this activity; the hidden buttons get theirs
        // too, so making them visible would enable clicks.
        unite1.setOnClickListener(new LectureUnit1Opener(this));
        unite2.setOnClickListener(new LectureUnit2Opener(this)) ;

        unite3.setOnClickListener(new LectureUnit3Opener(this));



        unite4.setOnClickListener(new LectureUnit3Lecture32Opener(this));
        unite5.setOnClickListener(new LectureUnit5Opener(this));
        unite6.setOnClickListener(new LectureUnit3Lecture42Opener(this));

    }

    @Override
    public void onDestroy() {
        // The speech engine goes to TextHelper.shutdown before the framework teardown.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
