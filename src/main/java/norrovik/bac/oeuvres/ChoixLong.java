/*
 * Shows one question of a quiz pass with up to four long options and hands the pass state on to
 * the next screen. onCreate rebuilds that state from intent extras and loads the question list,
 * either by course or by an id query. It then starts a speech engine and fills the views for the
 * question at PASSE_RANG. The option and next listeners work on the public fields, mostly through
 * the static get and set pairs, so the fields stay the single copy of the state.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ChoixLongOption1ClickListener;
import app.listeners.ChoixLongOption4ClickListener;
import app.listeners.ChoixLongOption3ClickListener;
import app.listeners.LessonLoader;
import app.util.TextHelper;
import app.listeners.NextQuestionListener;
import app.listeners.Question;
import app.listeners.ChoixLongOption2ClickListener;
import app.listeners.ChoixLongTtsInitListener;

import java.util.ArrayList;
import java.util.Locale;

/** A question with four long options; the right one holds "xx". */
public class ChoixLong extends Activity {

    /**
     * Created in onCreate and shut down in onDestroy through TextHelper.shutdown.
     */
    public TextToSpeech tts;
    public TextView headerView, questionView, feedbackText;
    public TextView option1View, option2View, option3View, option4View;
    public ImageView tick1, tick2, tick3, tick4, feedbackIcon;
    public View suggestionContainer3;
    public Button nextButton;
    /**
     * Holds either every question of the course or only the rows whose ids are in requestQuery.
     */
    public ArrayList<Question> questions;
    public LessonLoader database = new LessonLoader(this);
    public String connected = "Non";
    public String discipline = "";
    /**
     * Position in questions of the question on screen, taken from PASSE_RANG and 0 by default.
     */
    public Integer questionIndex = 0;
    /**
     * Starts at 0 and is changed by the listeners through setAnsweredFlag.
     */
    public Integer answeredFlag = 0;
    /**
     * Carried between screens as text in the Encouragement extra, and 2 when that extra is missing
     * or unreadable.
     */
    public Integer encouragement = 2;
    public Integer wrongIndex = 0;
    public Integer score = 0;

    /**
     * Spoken phrases: the first two are wrong-answer remarks and the rest are praise.
     */
    public String[] speechTexts = null;
    public String unansweredQuestion = "";

    public String wrongAnswerFlag = "0";
    /**
     * The comma-separated id lists and the pass marker passed from screen to screen as extras.
     * Each is rebuilt in onCreate, with "" as the default and "0" for allAnswered.
     */
    public String wrongAnswer1 = "", wrongAnswer2 = "", allAnswered = "0", requestQuery = "", unanswered1 = "", unanswered2 = "",
            unanswered3 = "", unanswered4 = "";

    @Override
    public void onBackPressed() {
        // Every other discipline, including an empty one, falls back to PrincipalActivity. Only
        // Connected is passed, so the quiz state is left behind.
        Intent newIntent = null;
        if (discipline.equals("CONJUGAISON")) {
            newIntent = new Intent(getApplicationContext(), IndexActivity.class);
        } else if (discipline.equals("GRAMMAIRE")) {
            newIntent = new Intent(getApplicationContext(), Grammaire.class);
        } else if (discipline.equals("LEXIQUE")) {
            newIntent = new Intent(getApplicationContext(), LexiqueActivity.class);
        } else if (discipline.equals("ORTHOGRAPHE")) {
            newIntent = new Intent(getApplicationContext(), OrthographeActivity.class);
        } else {
            newIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        }
        newIntent.putExtra("Connected", connected);
        startActivity(newIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window flags, orientation, locale, extras and the speech engine are all set up before
        // super.onCreate. The views are looked up only after setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // French is forced as the default locale and pushed into the resources, so French strings
        // and formats are used.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        speechTexts = new String[]{"La réponse est fausse !", "Non, la réponse est incorrecte", "Excellante réponse", "Génial", "Magnifique",
                "bravo champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau"
        };

        // TextHelper.extra never throws, so a missing extra just gives the default named here.
        requestQuery = TextHelper.extra(this, "REQUETE", "");
        discipline = TextHelper.extra(this, "DISCIPLINE", "");
        wrongAnswerFlag = TextHelper.extra(this, "condFausseRep", "0");
        wrongAnswer1 = TextHelper.extra(this, "fausseRep1", "");
        wrongAnswer2 = TextHelper.extra(this, "fausseRep2", "");
        unanswered1 = TextHelper.extra(this, "NonRepondu1", "");
        unanswered2 = TextHelper.extra(this, "NonRepondu2", "");
        unanswered3 = TextHelper.extra(this, "NonRepondu3", "");
        unanswered4 = TextHelper.extra(this, "NonRepondu4", "");
        unansweredQuestion = TextHelper.extra(this, "QuestionNonRepondu", "");
        allAnswered = TextHelper.extra(this, "TOUT_REPONDU", "0");
        connected = TextHelper.extra(this, "Connected", "Non");
        try {
            // Absent or non-numeric text falls back to the default in the catch, and the same
            // holds for Score and PASSE_RANG below.
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception ex) {
            encouragement = 2;
        }
        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception ex) {
            score = 0;
        }
        try {
            questionIndex = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception ex) {
            questionIndex = 0;
        }

        database = new LessonLoader(this);
        // With no query the COURS extra is required, since get(...).toString() throws when it is
        // missing.
        if (requestQuery.isEmpty()) {
            questions = database.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        } else {
            // A query such as "3,5" becomes "... where id in(3,5)", which selects the ids the
            // previous screen sent.
            questions = database.getQuestionsBySql("select * from lesquestions where id in(" + requestQuery + ")");
        }

        // The engine starts asynchronously and reports to ChoixLongTtsInitListener, which is
        // handed this screen.
        tts = new TextToSpeech(getApplicationContext(), new ChoixLongTtsInitListener(this));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix_long);
        headerView = (TextView) findViewById(R.id.btnEntete);
        questionView = (TextView) findViewById(R.id.txtQuestion2);
        feedbackText = (TextView) findViewById(R.id.txtBonneReponse2);
        feedbackIcon = (ImageView) findViewById(R.id.imgOui);
        nextButton = (Button) findViewById(R.id.btnSuivant2);
        option1View = (TextView) findViewById(R.id.choix1);
        option2View = (TextView) findViewById(R.id.choix2);
        option3View = (TextView) findViewById(R.id.choix3);
        option4View = (TextView) findViewById(R.id.choix4);
        suggestionContainer3 = findViewById(R.id.choix3c);
        tick1 = (ImageView) findViewById(R.id.imgOuiChoix1);
        tick2 = (ImageView) findViewById(R.id.imgOuiChoix2);
        tick3 = (ImageView) findViewById(R.id.imgOuiChoix3);
        tick4 = (ImageView) findViewById(R.id.imgOuiChoix4);

        // questionIndex comes straight from PASSE_RANG and must lie inside the list, or get
        // throws.
        Question question = questions.get(questionIndex);
        headerView.setText(question.course);
        // Plain text is set as it is. Text holding <br/>, <sup>, <u> or <b> is rendered as HTML,
        // so "a<br/>b" shows on two lines.
        questionView.setText(!question.text.contains("<br/>") && !question.text.contains("<sup>") && !question.text.contains("<u>")
                && !question.text.contains("<b>") ? question.text : Html.fromHtml(question.text));
        // Each option is shown with "xx" stripped, so "xxParis" shows as "Paris". The question's
        // own choice strings keep the marker.
        option1View.setText(question.choice1.replace("xx", ""));
        option2View.setText(question.choice2.replace("xx", ""));
        option3View.setText(question.choice3.replace("xx", ""));
        option4View.setText(question.choice4.replace("xx", ""));
        // A blank third choice hides its whole container, while a blank fourth choice hides only
        // its text view.
        suggestionContainer3.setVisibility(question.choice3.trim().isEmpty() ? View.GONE : View.VISIBLE);
        option4View.setVisibility(question.choice4.trim().isEmpty() ? View.GONE : View.VISIBLE);

        // Each option has its own listener class, and all four get this screen.
        option1View.setOnClickListener(new ChoixLongOption1ClickListener(this));
        option2View.setOnClickListener(new ChoixLongOption2ClickListener(this));
        option3View.setOnClickListener(new ChoixLongOption3ClickListener(this));
        option4View.setOnClickListener(new ChoixLongOption4ClickListener(this));
        nextButton.setOnClickListener(new NextQuestionListener(this, questionView));
    }

    /**
     * These static accessors let the listeners read and change this screen's fields. Each setter
     * returns the value it stored.
     */
    public static Integer getAnsweredFlag(ChoixLong a) {
        return a.answeredFlag;
    }

    public static Integer setAnsweredFlag(ChoixLong a, Integer v) {
        a.answeredFlag = v;
        return v;
    }

    public static String[] getSpeechTexts(ChoixLong a) {
        return a.speechTexts;
    }

    public static String getWrongAnswerFlag(ChoixLong a) {
        return a.wrongAnswerFlag;
    }

    public static String getWrongAnswer1(ChoixLong a) {
        return a.wrongAnswer1;
    }

    public static String setWrongAnswer1(ChoixLong a, String v) {
        a.wrongAnswer1 = v;
        return v;
    }

    public static String getWrongAnswer2(ChoixLong a) {
        return a.wrongAnswer2;
    }

    public static String setWrongAnswer2(ChoixLong a, String v) {
        a.wrongAnswer2 = v;
        return v;
    }

    public static String getAllAnswered(ChoixLong a) {
        return a.allAnswered;
    }

    public static String setAllAnswered(ChoixLong a, String v) {
        a.allAnswered = v;
        return v;
    }

    public static String getUnanswered1(ChoixLong a) {
        return a.unanswered1;
    }

    public static String setUnanswered1(ChoixLong a, String v) {
        a.unanswered1 = v;
        return v;
    }

    public static String getUnanswered2(ChoixLong a) {
        return a.unanswered2;
    }

    public static String setUnanswered2(ChoixLong a, String v) {
        a.unanswered2 = v;
        return v;
    }

    public static String getUnanswered3(ChoixLong a) {
        return a.unanswered3;
    }

    public static String setUnanswered3(ChoixLong a, String v) {
        a.unanswered3 = v;
        return v;
    }

    public static String getUnanswered4(ChoixLong a) {
        return a.unanswered4;
    }

    public static String setUnanswered4(ChoixLong a, String v) {
        a.unanswered4 = v;
        return v;
    }

    public static String getUnansweredQuestion(ChoixLong a) {
        return a.unansweredQuestion;
    }

    public static String getRequestQuery(ChoixLong a) {
        return a.requestQuery;
    }

    public static String setRequestQuery(ChoixLong a, String v) {
        a.requestQuery = v;
        return v;
    }

    public static String getDiscipline(ChoixLong a) {
        return a.discipline;
    }

    public static String getConnected(ChoixLong a) {
        return a.connected;
    }

    public static TextView getOption1View(ChoixLong a) {
        return a.option1View;
    }

    public static TextView getOption2View(ChoixLong a) {
        return a.option2View;
    }

    public static TextView getOption3View(ChoixLong a) {
        return a.option3View;
    }

    public static TextView getOption4View(ChoixLong a) {
        return a.option4View;
    }

    public static ImageView getTick1(ChoixLong a) {
        return a.tick1;
    }

    public static ImageView getTick2(ChoixLong a) {
        return a.tick2;
    }

    public static ImageView getTick3(ChoixLong a) {
        return a.tick3;
    }

    public static ImageView getTick4(ChoixLong a) {
        return a.tick4;
    }

    public static ImageView getFeedbackIcon(ChoixLong a) {
        return a.feedbackIcon;
    }

    public static TextView getFeedbackText(ChoixLong a) {
        return a.feedbackText;
    }

    public static View getSuggestionContainer3(ChoixLong a) {
        return a.suggestionContainer3;
    }

    @Override
    public void onDestroy() {
        // Stops and releases the speech engine before the activity is torn down. A null engine is
        // skipped.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
