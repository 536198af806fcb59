/*
 * Runs one single-answer quiz question per activity instance. onCreate reads the navigation state
 * from intent extras: question rank, score, encouragement counter, course or SQL id list, pending
 * wrong and unanswered entries, and the connection flag. It then loads the question list through
 * LessonLoader and fills nine choice views from the question at the current rank. Nine per-choice
 * click listeners and a next listener receive this activity and read or update its counters and
 * views through the static get/set pairs. The text-to-speech engine is created in onCreate and
 * passed to TextHelper.shutdown in onDestroy.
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
import android.widget.TextView;

import app.listeners.SelectionChoice9ClickListener;
import app.listeners.SelectionChoice8ClickListener;
import app.listeners.SelectionChoice2ClickListener;
import app.listeners.LessonLoader;
import app.util.TextHelper;
import app.listeners.Question;
import app.listeners.SelectionChoice4ClickListener;
import app.listeners.SelectionChoice3ClickListener;
import app.listeners.SelectionChoice6ClickListener;
import app.listeners.SelectionChoice5ClickListener;
import app.listeners.SelectionChoice7ClickListener;
import app.listeners.SelectionNextListener;
import app.listeners.SelectionTtsInitListener;
import app.listeners.SelectionChoice1ClickListener;

import java.util.ArrayList;
import java.util.Locale;

/** A question with up to nine choices; the right one is the choice equal to the answer. */
public class SelectionActivity extends Activity {

    /**
     * Created in onCreate with SelectionTtsInitListener. The engine reports readiness through that
     * listener's init callback, which arrives asynchronously after construction.
     */
    public TextToSpeech tts;
    public TextView headerText, questionView, resultView;
    public TextView choice1View, choice2View, choice3View, choice4View, choice5View, choice6View, choice7View,
            choice8View, choice9View;
    public Button nextButton;
    /**
     * Filled once per onCreate. questionIndex picks the question shown and must satisfy 0 <=
     * questionIndex < questions.size().
     */
    public ArrayList<Question> questions;
    public LessonLoader dbHelper = new LessonLoader(this);
    public String connected = "Non";
    public String discipline = "";
    /**
     * Rank of the current question, read from the PASSE_RANG extra. It falls back to 0 when the
     * extra is missing or unparsable.
     */
    public Integer questionIndex = 0;
    public Integer clickCount = 0;
    /**
     * Starts at 2 unless the Encouragement extra parses as an integer.
     */
    public Integer encouragement = 2;
    public Integer wrongMessageIndex = 0;
    public Integer score = 0;

    /**
     * Sixteen phrases. Entries 0 and 1 report a wrong answer, and entries 2 to 15 praise a right
     * one.
     */
    public String[] messages = null;
    public String unansweredQuestion = "";

    /**
     * These strings default to "0" or empty and are overwritten in onCreate from extras of
     * matching keys. Values passed along in the intent are therefore kept for this question.
     */
    public String fausseRepCondition = "0";
    public String wrongAnswer1 = "", wrongAnswer2 = "", allAnswered = "0", query = "", unanswered1 = "", unanswered2 = "",
            unanswered3 = "", unanswered5 = "";

    /**
     * Picks the menu screen from the discipline by exact, case-sensitive match. An unknown or
     * empty discipline, or "grammaire" in lower case, falls back to PrincipalActivity. The
     * Connected flag is forwarded in every branch.
     */
    @Override
    public void onBackPressed() {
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

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        messages = new String[]{"La réponse est fausse !", "Non, la réponse est incorrecte", "Excellante réponse", "Génial", "Magnifique",
                "bravo champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau"
        };

        // Each string extra is read with the default given as the third argument. An empty query
        // selects the COURS path further down.
        query = TextHelper.extra(this, "REQUETE", "");
        discipline = TextHelper.extra(this, "DISCIPLINE", "");
        fausseRepCondition = TextHelper.extra(this, "condFausseRep", "0");
        wrongAnswer1 = TextHelper.extra(this, "fausseRep1", "");
        wrongAnswer2 = TextHelper.extra(this, "fausseRep2", "");
        unanswered1 = TextHelper.extra(this, "NonRepondu1", "");
        unanswered2 = TextHelper.extra(this, "NonRepondu2", "");
        unanswered3 = TextHelper.extra(this, "NonRepondu3", "");
        unanswered5 = TextHelper.extra(this, "NonRepondu5", "");
        unansweredQuestion = TextHelper.extra(this, "QuestionNonRepondu", "");
        allAnswered = TextHelper.extra(this, "TOUT_REPONDU", "0");
        connected = TextHelper.extra(this, "Connected", "Non");
        // A missing bundle, a missing key or unparsable text such as "abc" throws inside the try.
        // The field then falls back to its default: 2 here, and 0 for Score and PASSE_RANG.
        try {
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

        dbHelper = new LessonLoader(this);
        // With an empty query, every question of the COURS extra is loaded, so COURS must be
        // present or toString throws. Otherwise the query is an id list placed inside in(...); for
        // example, "3,7,12" gives select * from lesquestions where id in(3,7,12).
        if (query.isEmpty()) {
            questions = dbHelper.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        } else {
            questions = dbHelper.getQuestionsBySql("select * from lesquestions where id in(" + query + ")");
        }

        tts = new TextToSpeech(getApplicationContext(), new SelectionTtsInitListener(this));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        headerText = (TextView) findViewById(R.id.btnEntete);
        questionView = (TextView) findViewById(R.id.txtQuestion2);
        resultView = (TextView) findViewById(R.id.txtBonneReponse2);
        nextButton = (Button) findViewById(R.id.btnSuivant2);
        choice1View = (TextView) findViewById(R.id.choix1);
        choice2View = (TextView) findViewById(R.id.choix2);
        choice3View = (TextView) findViewById(R.id.choix3);
        choice4View = (TextView) findViewById(R.id.choix4);
        choice5View = (TextView) findViewById(R.id.choix5);
        choice6View = (TextView) findViewById(R.id.choix6);
        choice7View = (TextView) findViewById(R.id.choix7);
        choice8View = (TextView) findViewById(R.id.choix8);
        choice9View = (TextView) findViewById(R.id.choix9);

        // Throws if the list is empty or PASSE_RANG is at or past its size.
        Question question = questions.get(questionIndex);
        headerText.setText(question.course);
        // Only text containing <br/>, <sup>, <u> or <b> is parsed as HTML. For example,
        // "x<sup>2</sup>" shows a superscript, while "a < b" contains none of the four tags and is
        // shown as plain text.
        questionView.setText(!question.text.contains("<br/>") && !question.text.contains("<sup>") && !question.text.contains("<u>")
                && !question.text.contains("<b>") ? question.text : Html.fromHtml(question.text));
        String[] choices = {question.choice1, question.choice2, question.choice3, question.choice4, question.choice5,
                question.choice6, question.choice7, question.choice8, question.choice9};
        TextView[] views = {choice1View, choice2View, choice3View, choice4View, choice5View, choice6View, choice7View,
                choice8View, choice9View};
        // The two arrays are in matching order, so choice k of the question goes to view k. A
        // blank choice, such as one made only of spaces, hides its view with GONE so it takes no
        // room. Every choice must be non-null, because trim is called on it.
        for (int c = 0; c < views.length; c++) {
            views[c].setText(choices[c]);
            views[c].setVisibility(choices[c].trim().isEmpty() ? View.GONE : View.VISIBLE);
        }

        // One listener class per choice view. Each is built with this activity, so it can reach
        // the accessors below.
        choice1View.setOnClickListener(new SelectionChoice1ClickListener(this));
        choice2View.setOnClickListener(new SelectionChoice2ClickListener(this));
        choice3View.setOnClickListener(new SelectionChoice3ClickListener(this));
        choice4View.setOnClickListener(new SelectionChoice4ClickListener(this));
        choice5View.setOnClickListener(new SelectionChoice5ClickListener(this));
        choice6View.setOnClickListener(new SelectionChoice6ClickListener(this));
        choice7View.setOnClickListener(new SelectionChoice7ClickListener(this));
        choice8View.setOnClickListener(new SelectionChoice8ClickListener(this));
        choice9View.setOnClickListener(new SelectionChoice9ClickListener(this));
        nextButton.setOnClickListener(new SelectionNextListener(this));
    }

    /**
     * Static get/set pairs expose counters and views to the listener classes. Each setter returns
     * the value it stored, so setScore(a, getScore(a) + 1) with a score of 4 stores 5 and returns
     * 5.
     */
    public static Integer getClickCount(SelectionActivity a) {
        return a.clickCount;
    }

    public static Integer setClickCount(SelectionActivity a, Integer v) {
        a.clickCount = v;
        return v;
    }

    public static Integer getScore(SelectionActivity a) {
        return a.score;
    }

    public static Integer setScore(SelectionActivity a, Integer v) {
        a.score = v;
        return v;
    }

    /**
     * Returns the array itself, not a copy, so callers see the live phrases.
     */
    public static String[] getMessages(SelectionActivity a) {
        return a.messages;
    }

    public static Integer getWrongMessageIndex(SelectionActivity a) {
        return a.wrongMessageIndex;
    }

    public static Integer setWrongMessageIndex(SelectionActivity a, Integer v) {
        a.wrongMessageIndex = v;
        return v;
    }

    public static Integer getEncouragement(SelectionActivity a) {
        return a.encouragement;
    }

    public static Integer setEncouragement(SelectionActivity a, Integer v) {
        a.encouragement = v;
        return v;
    }

    public static String getFausseRepCondition(SelectionActivity a) {
        return a.fausseRepCondition;
    }

    public static String getWrongAnswer1(SelectionActivity a) {
        return a.wrongAnswer1;
    }

    public static String setWrongAnswer1(SelectionActivity a, String v) {
        a.wrongAnswer1 = v;
        return v;
    }

    public static String getWrongAnswer2(SelectionActivity a) {
        return a.wrongAnswer2;
    }

    public static String setWrongAnswer2(SelectionActivity a, String v) {
        a.wrongAnswer2 = v;
        return v;
    }

    /**
     * These view accessors return the views bound in onCreate. They are null if called before
     * setContentView has run.
     */
    public static TextView getResultView(SelectionActivity a) {
        return a.resultView;
    }

    public static TextView getChoice1View(SelectionActivity a) {
        return a.choice1View;
    }

    public static TextView getChoice2View(SelectionActivity a) {
        return a.choice2View;
    }

    public static TextView getChoice3View(SelectionActivity a) {
        return a.choice3View;
    }

    public static TextView getChoice4View(SelectionActivity a) {
        return a.choice4View;
    }

    public static TextView getChoice5View(SelectionActivity a) {
        return a.choice5View;
    }

    public static TextView getChoice6View(SelectionActivity a) {
        return a.choice6View;
    }

    public static TextView getChoice7View(SelectionActivity a) {
        return a.choice7View;
    }

    public static TextView getChoice8View(SelectionActivity a) {
        return a.choice8View;
    }

    public static TextView getChoice9View(SelectionActivity a) {
        return a.choice9View;
    }

    @Override
    public void onDestroy() {
        // The engine created in onCreate is handed to TextHelper.shutdown before super.onDestroy,
        // so each creation is paired with one release.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
