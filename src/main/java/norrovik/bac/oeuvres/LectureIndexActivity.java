/*
 * Unit menu for the reading lessons. It forces French, starts a text-to-speech engine, and
 * attaches a listener to each of the six unit entries and to the back and share icons. The
 * Discipline extra picks the mode: when it is missing or equals "Lecture", the sixth unit and the
 * "Lecture" header are shown. Any other value hides unit 6 and shows the communication header.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.LectureIndexUnit1Listener;
import app.listeners.LectureIndexUnit4Listener;
import app.listeners.LectureIndexUnit2Listener;
import app.listeners.LectureIndexUnit3Listener;
import app.listeners.LectureIndexUnit6Listener;
import app.listeners.LectureIndexUnit5Listener;
import app.listeners.LectureSpeechInitListener;
import app.listeners.OpenPrincipalListener;
import app.listeners.ShareClickListener;
import app.util.TextHelper;

import java.util.Locale;

public class LectureIndexActivity extends Activity {
    public TextView unite1, unite2, unite3, unite4, unite5, unite6, headerText;
    public ImageView retour, partage;
    public String discipline;
    public TextToSpeech tts;

    /**
     * Static getter that lets the listener classes reach this screen's speech engine.
     */
    public static TextToSpeech getTts(LectureIndexActivity lectureIndexActivity) {
        return lectureIndexActivity.tts;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fullscreen is requested before super.onCreate so the first frame has no status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_index);

        // Unlike the choice screen, the locale is changed after setContentView, so text already
        // inflated keeps the resources resolved earlier and only later lookups use French.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        unite1 = (TextView) findViewById(R.id.unite1);
        unite2 = (TextView) findViewById(R.id.unite2);
        unite3 = (TextView) findViewById(R.id.unite3);
        unite4 = (TextView) findViewById(R.id.unite4);
        unite5 = (TextView) findViewById(R.id.unite5);
        unite6 = (TextView) findViewById(R.id.unite6);
        headerText = (TextView) findViewById(R.id.btnEntete);

        retour = (ImageView) findViewById(R.id.retourPrincipal1);
        partage = (ImageView) findViewById(R.id.partage);

        partage.setOnClickListener(new ShareClickListener(this));

        retour.setOnClickListener(new OpenPrincipalListener(this));

        tts = new TextToSpeech(getApplicationContext(), new LectureSpeechInitListener(this));


        // With no extras or no Discipline key, the screen falls back to "Lecture" mode.
        try {
            discipline = getIntent().getExtras().get("Discipline").toString();
        } catch (Exception e) {
            discipline = "Lecture";
        }

        // INVISIBLE keeps unit 6's space in the layout, so the other entries do not shift when it
        // is hidden.
        if (discipline.equals("Lecture")) unite6.setVisibility(View.VISIBLE);
        else unite6.setVisibility(View.INVISIBLE);

        headerText.setText(discipline.equals("Lecture") ? "Lecture" : "Communication et acte de langage");

        unite1.setOnClickListener(new LectureIndexUnit1Listener(this));

        unite2.setOnClickListener(new LectureIndexUnit2Listener(this));

        unite3.setOnClickListener(new LectureIndexUnit3Listener(this));

        unite4.setOnClickListener(new LectureIndexUnit4Listener(this));

        unite5.setOnClickListener(new LectureIndexUnit5Listener(this));

        unite6.setOnClickListener(new LectureIndexUnit6Listener(this));
    }


    @Override
    public void onBackPressed() {
        // Back always opens PrincipalActivity without finishing this screen, whatever the
        // discipline.
        startActivity(new Intent(getApplicationContext(), PrincipalActivity.class));
    }

    @Override
    public void onDestroy() {
        // Releases the engine started in onCreate before the activity is torn down.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
