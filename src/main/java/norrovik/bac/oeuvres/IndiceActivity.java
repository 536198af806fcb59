/*
 * Shows the hint for one question and can read it aloud. It loads questions the same way as the
 * question screen, by course or by id list, picks the one at PASSE_RANG and renders its hint as
 * HTML under an "Aide" heading and in the explanation view. Text-to-speech is set up with seek
 * bars for rate and pitch and buttons to speak and stop. The listeners receive the activity and
 * share its public fields. Speech is stopped on pause and the engine is shut down on destroy.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listeners.IndiceRateListener;
import app.listeners.IndicePitchListener;
import app.listeners.IndiceTtsInitListener;
import app.listeners.IndiceTextSetListener;
import app.listeners.SpeakInputClickListener;
import app.listeners.Question;
import app.listeners.SpeechStopClickListener;
import app.listeners.OpenCourseClickListener;
import app.listeners.LessonLoader;
import app.util.TextHelper;

import java.util.List;
import java.util.Locale;

public class IndiceActivity extends Activity {
    public LessonLoader database = new LessonLoader(this);
    public List<Question> questions;

    public Button evaluationButton;
    public TextView explanationText;
    public Button speakButton;
    public Button stopButton;
    public SeekBar speechRateBar;
    public SeekBar pitchRateBar;
    public TextToSpeech speech;
    /**
     * speechRate and pitchRate start at 0.0 and are public so the seek bar listeners, which
     * receive the activity, can read and write them.
     */
    public double speechRate = 0.0;
    public double pitchRate = 0.0;
    public Button backButton;
    public String request = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // pour sélection de langue
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Unlike the index screen, the French configuration is applied before setContentView, so
        // the layout inflates with French resources.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indice);
        try {
            request = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception ex) {
            request = "";
        }
        database = new LessonLoader(this);
        if (request.isEmpty()) {
            // When REQUETE is empty, the COURS extra must be present, because this read has no
            // fallback.
            questions = database.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        } else {
            // The id list goes through the same idList filtering as on the question screen, so
            // non-integer tokens are quoted.
            questions = database.getQuestionsBySql("select * from lesquestions where id in(" + idList(request) + ")");
        }
        backButton = (Button) findViewById(R.id.btnRetour);
        // The back button is hidden, yet it still gets a click listener further down.
        backButton.setVisibility(View.GONE);
        getIntent();
        TextView headerText = (TextView)findViewById(R.id.textView);
        headerText.setText(Html.fromHtml("<p style=\'text-align:center;\'><font color=\'#D81A60\' ><u>Aide</u> </font></p> "));
        // PASSE_RANG has no fallback here. It must be present, numeric and a valid index into
        // questions, or onCreate throws.
        int rank =Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        // The hint HTML is appended under the heading and then also set as the explanation text,
        // so it shows in two views.
        headerText.append(Html.fromHtml(questions.get(rank).hint));
        explanationText = ((TextView) findViewById(R.id.textEt));

        speakButton = (Button) findViewById(R.id.speakBtn);
        evaluationButton = (Button)findViewById(R.id.evaluation4);
        stopButton = (Button) findViewById(R.id.stopBtn);
        speechRateBar = (SeekBar) findViewById(R.id.sBSpeechRate);
        pitchRateBar = (SeekBar) findViewById(R.id.sBPitchRate);
        explanationText.setText(Html.fromHtml(questions.get(rank).hint));
        speechRateBar.setOnSeekBarChangeListener(new IndiceRateListener(this));
        pitchRateBar.setOnSeekBarChangeListener(new IndicePitchListener(this));
        // The engine starts asynchronously, and the init listener gets the activity to configure
        // it once it is ready.
        speech = new TextToSpeech(getApplicationContext(), new IndiceTtsInitListener(this));
        evaluationButton.setOnClickListener(new IndiceTextSetListener(this));
        speakButton.setOnClickListener(new SpeakInputClickListener(this));
        stopButton.setOnClickListener(new SpeechStopClickListener(this));
        backButton.setOnClickListener(new OpenCourseClickListener(this));

    }


    /**
     * Same filter as on the question screen: trimmed, empty parts skipped, integers kept as they
     * are and every other token quoted with sqlEscapeString.
     */
    private static String idList(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String part : ids.split(",")) {
            String id = part.trim();
            if (id.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            if (id.matches("-?\\d+")) {
                sb.append(id);
            } else {
                sb.append(DatabaseUtils.sqlEscapeString(id));
            }
        }
        return sb.toString();
    }

    @Override
    public void onPause() { // stop speaking when the activity is paused

        if(speech != null || speech.isSpeaking() ){
            speech.stop();
        }

        super.onPause();
    }




    @Override
    public void onDestroy() {
        // The speech engine is released before super.onDestroy.
        TextHelper.shutdown(speech);
        super.onDestroy();
    }
}
