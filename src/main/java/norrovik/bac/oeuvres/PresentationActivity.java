/*
 * Shows the first question of a lesson as HTML text and wires its controls to listener classes.
 * Each listener is built with this activity, so it can reach the public fields: the buttons, the
 * seek bars, the TextToSpeech engine, speechRate and pitch. onCreate picks the questions by the
 * course named in the RAPPEL extra or, when a non-empty REQUETE extra is given, by an id list
 * turned into an SQL IN clause. Speech is halted on pause, and the engine goes to
 * TextHelper.shutdown on destroy.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import app.listeners.LessonLoader;
import app.listeners.PitchSeekListener;
import app.listeners.PresentationAdsInitListener;
import app.listeners.PresentationChoiceOpener;
import app.listeners.KarimTextSetListener;
import app.listeners.PresentationReadTextOpener;
import app.listeners.PresentationSeekBarListener;
import app.listeners.PresentationSilenceListener;
import app.listeners.PresentationTtsInitListener;
import app.listeners.Question;
import app.listeners.SpeakTextClickListener;
import app.util.TextHelper;

import java.util.List;
import java.util.Locale;

public class PresentationActivity extends Activity {
    public List<Question> questions;
    public Button speakButton;
    public Button retourButton;
    public Button stopButton;
    public Button evaluationButton;
    public ImageView nextImage;
    /**
     * Both start at 0; the seek-bar listeners are built with this activity and can read or set
     * these public values.
     */
    public double speechRate = 0;
    public double pitch = 0;
    public TextToSpeech tts;
    public TextView questionText;
    public SeekBar speechRateBar;
    public SeekBar pitchBar;
    public LessonLoader database = new LessonLoader(this);
    /**
     * These are the defaults used when the launching intent lacks the matching extra; an empty
     * query selects the by-course lookup in onCreate.
     */
    public String connectedUser = "Non";
    public String query = "";

    public static String getConnectedUser(PresentationActivity activity) {
        return activity.connectedUser;
    }

    /**
     * Rebuilds a comma-separated id list by trimming each part and parsing it as a long, so " 3,
     * 017 ,5" becomes "3,17,5". A part that is not a number throws NumberFormatException, which
     * onCreate does not catch; this includes the empty part left by a trailing comma.
     */
    private static String toIdList(String raw) {
        StringBuilder ids = new StringBuilder();
        for (String part : raw.split(",")) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(Long.parseLong(part.trim()));
        }
        return ids.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The locale is forced to French before super.onCreate and setContentView, so the layout
        // inflates with French resources.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_presentation);
        try {
            // A missing extras bundle or key makes get or toString throw, and the catch then falls
            // back to "Non".
            this.connectedUser = getIntent().getExtras().get("Connected").toString();
        } catch (Exception e) {
            this.connectedUser = "Non";
        }
        try {
            this.query = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e2) {
            this.query = "";
        }
        this.database = new LessonLoader(this);
        if (this.query.isEmpty()) {
            // Unlike the two extras above, RAPPEL is read without a fallback, so it must be
            // present whenever no query is given.
            this.questions = this.database.getAllQuestionByCours(getIntent().getExtras().get("RAPPEL").toString());
        } else {
            this.questions = this.database.getQuestionsBySql("select * from lesquestions where id in(" + toIdList(this.query) + ")");
        }
        MobileAds.initialize(this, new PresentationAdsInitListener(this));
        this.retourButton = (Button) findViewById(R.id.btnRetour);
        this.retourButton.setVisibility(View.GONE);
        getIntent();
        ((TextView) findViewById(R.id.textView)).append(Html.fromHtml(this.questions.get(0).text));
        this.questionText = (TextView) findViewById(R.id.textEt);
        this.speakButton = (Button) findViewById(R.id.speakBtn);
        this.evaluationButton = (Button) findViewById(R.id.evaluation4);
        this.stopButton = (Button) findViewById(R.id.stopBtn);
        this.speechRateBar = (SeekBar) findViewById(R.id.sBSpeechRate);
        this.pitchBar = (SeekBar) findViewById(R.id.sBPitchRate);
        this.nextImage = (ImageView) findViewById(R.id.imgSuivant);
        // The stop button and both seek bars start hidden but keep their layout space, unlike the
        // back button, which is set to GONE.
        this.stopButton.setVisibility(View.INVISIBLE);
        this.speechRateBar.setVisibility(View.INVISIBLE);
        this.pitchBar.setVisibility(View.INVISIBLE);
        // Both text views show the first question, so the lookup must return at least one row or
        // get(0) throws.
        this.questionText.setText(Html.fromHtml(this.questions.get(0).text));
        this.speechRateBar.setOnSeekBarChangeListener(new PresentationSeekBarListener(this));
        this.pitchBar.setOnSeekBarChangeListener(new PitchSeekListener(this));
        // The engine is built on the application context and reports readiness to
        // PresentationTtsInitListener, which holds this activity.
        this.tts = new TextToSpeech(getApplicationContext(), new PresentationTtsInitListener(this));
        this.evaluationButton.setOnClickListener(new KarimTextSetListener(this));
        this.speakButton.setOnClickListener(new SpeakTextClickListener(this));
        this.nextImage.setOnClickListener(new PresentationChoiceOpener(this));
        this.stopButton.setOnClickListener(new PresentationSilenceListener(this));
        this.retourButton.setOnClickListener(new PresentationReadTextOpener(this));
    }

    @Override
    public void onPause() {
        // Halts speech whenever the activity leaves the foreground.
        if (this.tts != null || this.tts.isSpeaking()) {
            this.tts.stop();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
