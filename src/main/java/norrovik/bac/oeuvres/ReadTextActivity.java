/*
 * Conjugation screen for one lesson. The first question's content, split on "///", labels twelve
 * buttons with verbs and fills the text view with the first verb, a tense phrase chosen from the
 * course name and the verb's conjugation. Speech is set up in steps: onCreate starts a voice-data
 * check, onActivityResult creates the engine only when the check passes and otherwise opens the
 * installer, and onInit then sets French. Back stops any speech and opens
 * TableauConjugaisonActivity with the connected-user value, and onDestroy hands the engine to
 * TextHelper.shutdown.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.LessonLoader;
import app.listeners.Question;
import app.listeners.VerbPairEightClickListener;
import app.listeners.VerbPairNineClickListener;
import app.listeners.VerbPairSevenClickListener;
import app.listeners.VerbPairFiveClickListener;
import app.listeners.VerbPairFourClickListener;
import app.listeners.VerbPairSixClickListener;
import app.listeners.VerbPairElevenClickListener;
import app.listeners.VerbPairTenClickListener;
import app.listeners.VerbPairTwelveClickListener;
import app.listeners.VerbPairOneClickListener;
import app.listeners.VerbPairThreeClickListener;
import app.listeners.VerbPairTwoClickListener;
import app.util.TextHelper;

import java.util.List;
import java.util.Locale;

public class ReadTextActivity extends Activity implements TextToSpeech.OnInitListener {
    /**
     * Holds the lesson content split on "///"; onCreate reads indexes 0 to 22, so the content
     * needs at least 23 entries.
     */
    public String[] parts;
    public List<Question> courses;
    public TextView textRead;
    public Button verb_1;
    public Button verb_2;
    public Button verb_3;
    public Button verb_4;
    public Button verb_5;
    public Button verb_6;
    public Button verb_7;
    public Button verb_8;
    public Button verb_9;
    public Button verb_10;
    public Button verb_11;
    public Button verb_12;
    public TextToSpeech tts;
    /**
     * HTML phrase naming the tense, chosen in onCreate from the lesson's course name.
     */
    public String conjugationNote = "";
    public String connectedUser = "Non";
    public LessonLoader database = new LessonLoader(this);
    /**
     * Request code that tags the voice-data check, so onActivityResult can tell its result from
     * any other.
     */
    public int ttsCheckRequestCode = 1000;

    public static TextView getReadText(ReadTextActivity activity) {
        return activity.textRead;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_text);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        this.textRead = (TextView) findViewById(R.id.textread);
        this.database = new LessonLoader(this);
        // COURS is read without a fallback, so a missing extra ends onCreate with an exception;
        // the first returned question's content and course drive the whole screen.
        this.courses = this.database.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        getIntent();
        // Asks the speech engine whether voice data is installed; the engine itself is created
        // only when the answer arrives in onActivityResult, so tts stays null until then.
        Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
        startActivityForResult(checkTTSIntent, this.ttsCheckRequestCode);
        this.verb_1 = (Button) findViewById(R.id.verbe1);
        this.verb_2 = (Button) findViewById(R.id.verbe2);
        this.verb_3 = (Button) findViewById(R.id.verbe3);
        this.verb_4 = (Button) findViewById(R.id.verbe4);
        this.verb_5 = (Button) findViewById(R.id.verbe5);
        this.verb_6 = (Button) findViewById(R.id.verbe6);
        this.verb_7 = (Button) findViewById(R.id.verbe7);
        this.verb_8 = (Button) findViewById(R.id.verbe8);
        this.verb_9 = (Button) findViewById(R.id.verbe9);
        this.verb_10 = (Button) findViewById(R.id.verbe10);
        this.verb_11 = (Button) findViewById(R.id.verbe11);
        this.verb_12 = (Button) findViewById(R.id.verbe12);
        this.textRead = (TextView) findViewById(R.id.textread);
        // even entries are the verbs, odd entries their conjugation
        this.parts = this.courses.get(0).content.split("///");
        // Button n shows parts[2(n-1)], so verb_12 shows parts[22]. With content "aller///je
        // vais///finir///je finis", verb_1 reads "aller" and verb_2 reads "finir".
        this.verb_1.setText(this.parts[0]);
        this.verb_2.setText(this.parts[2]);
        this.verb_3.setText(this.parts[4]);
        this.verb_4.setText(this.parts[6]);
        this.verb_5.setText(this.parts[8]);
        this.verb_6.setText(this.parts[10]);
        this.verb_7.setText(this.parts[12]);
        this.verb_8.setText(this.parts[14]);
        this.verb_9.setText(this.parts[16]);
        this.verb_10.setText(this.parts[18]);
        this.verb_11.setText(this.parts[20]);
        this.verb_12.setText(this.parts[22]);
        try {
            // A missing extras bundle or key falls back to "Non", which onBackPressed passes on to
            // the conjugation table.
            this.connectedUser = getIntent().getExtras().get("Connected").toString();
        } catch (Exception e) {
            this.connectedUser = "Non";
        }
        // Course names are matched exactly and case-sensitively, and any other name gets the
        // present-tense phrase; for the course "Futur" the note names the Futur simple.
        if (this.courses.get(0).course.equals("Impératif")) {
            this.conjugationNote = " se conjugue à <font color='red'> L'impératif présent</font> comme suit: <br/> ";
        } else if (this.courses.get(0).course.equals("Imparfait(1)") || this.courses.get(0).course.equals("Imparfait(2)")) {
            this.conjugationNote = "se conjugue à l'<font color='red'>imparfait de l'indicatif</font> comme suit: ";
        } else if (this.courses.get(0).course.equals("Futur")) {
            this.conjugationNote = "se conjugue au<font color='red'> Futur simple</font> comme suit:";
        } else if (this.courses.get(0).course.equals("Le conditionnel présent")) {
            this.conjugationNote = "se conjugue au<font color='red'> Conditionnel présent</font> comme suit: ";
        } else if (this.courses.get(0).course.equals("Passé Composé")) {
            this.conjugationNote = "se conjugue au<font color='red'> Passé composé</font> comme suit: ";
        } else {
            this.conjugationNote = "se conjugue au <font color='red'>Présent de l'indicatif </font> comme suit: ";
        }
        // The screen opens on the first verb: "Le verbe", the verb in red, the tense phrase, a
        // line break, then the conjugation held in parts[1].
        this.textRead.setText(Html.fromHtml("Le verbe <font color='red'>" + this.parts[0] + "</font> " + this.conjugationNote + " <br/>" + this.parts[1]));
        // Each button gets its own listener class, built with this activity so it can reach the
        // public parts, textRead and tts fields.
        this.verb_1.setOnClickListener(new VerbPairOneClickListener(this));
        this.verb_2.setOnClickListener(new VerbPairTwoClickListener(this));
        this.verb_3.setOnClickListener(new VerbPairThreeClickListener(this));
        this.verb_4.setOnClickListener(new VerbPairFourClickListener(this));
        this.verb_5.setOnClickListener(new VerbPairFiveClickListener(this));
        this.verb_6.setOnClickListener(new VerbPairSixClickListener(this));
        this.verb_7.setOnClickListener(new VerbPairSevenClickListener(this));
        this.verb_8.setOnClickListener(new VerbPairEightClickListener(this));
        this.verb_9.setOnClickListener(new VerbPairNineClickListener(this));
        this.verb_10.setOnClickListener(new VerbPairTenClickListener(this));
        this.verb_11.setOnClickListener(new VerbPairElevenClickListener(this));
        this.verb_12.setOnClickListener(new VerbPairTwelveClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes go only to the superclass.
        if (requestCode != this.ttsCheckRequestCode) {
            return;
        }
        // Only on a passing check is the engine created, with
        // this activity receiving onInit.
        if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            System.out.println("********************* DEJA INSTALLEEDEJA INSTALLEEDEJA INSTALLEEDEJA INSTALLEE****************************************** :");
            // This activity is both the context and the init listener, so onInit runs once the
            // engine is ready; the loop only prints each installed engine.
            this.tts = new TextToSpeech(this, this);
            for (TextToSpeech.EngineInfo engines : this.tts.getEngines()) {
                System.out.println("********************* engines.toString()engines.toString()engines.toString() ****************************************** :" + engines.toString());
            }
            return;
        }
        // On any other result tts stays null, and the system screen for installing voice data is
        // opened instead.
        Intent installTTSIntent = new Intent();
        installTTSIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
        startActivity(installTTSIntent);
    }

    public void onInit(int initStatus) {
        // Any status but ERROR counts as initialised, and the language is then set to French.
        if (initStatus != TextToSpeech.ERROR) {
            this.tts.setLanguage(Locale.FRENCH);
            Toast.makeText(this, "SuccesSuccesSuccesSuccesSucces", Toast.LENGTH_SHORT).show();
            System.out.println("********************* SuccesSuccesSuccesSuccesSucces****************************************** :");
            return;
        }
        Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show();
        Toast.makeText(this, "ERRORERRORERRORERRORERROR", Toast.LENGTH_SHORT).show();
        System.out.println("********************* ERRORERRORERRORERRORERROR****************************************** :");
    }

    @Override
    public void onBackPressed() {
        // tts is null when the data check failed or has not yet returned, hence the null test
        // before isSpeaking.
        if (this.tts != null && this.tts.isSpeaking()) {
            this.tts.stop();
        } else {
            Toast.makeText(this, "Silence", Toast.LENGTH_SHORT).show();
        }
        // super is not called, so Back opens the conjugation table as a new screen, carrying the
        // connected-user value, instead of finishing this one.
        Intent intent = new Intent(getApplicationContext(), TableauConjugaisonActivity.class);
        intent.putExtra("Connected", this.connectedUser);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // tts may still be null here if the engine was never created.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
