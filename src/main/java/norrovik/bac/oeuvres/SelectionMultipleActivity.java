/*
 * Runs one multiple-answer quiz question per activity instance: the user toggles any of ten
 * options and then checks the selection. onCreate reads the same kind of navigation state from
 * intent extras as the single-answer screen, plus fausseRep and NonRepondu4. It loads questions
 * through LessonLoader and fills the ten option views with the "xx" marker removed from their
 * text. Ten toggle listeners, a check listener and a next listener receive this activity and share
 * its per-option state integers, counters, score and pending entries through the static get/set
 * pairs. The text-to-speech engine lives from onCreate until onDestroy passes it to
 * TextHelper.shutdown.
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
import android.widget.RadioButton;
import android.widget.TextView;

import app.listeners.LessonLoader;
import app.util.TextHelper;
import app.listeners.SelectionToggleFiveListener;
import app.listeners.SelectionMultipleNextListener;
import app.listeners.Question;
import app.listeners.SelectionAnswerCheckListener;
import app.listeners.SelectionToggleTenListener;
import app.listeners.SelectionToggleFourListener;
import app.listeners.SelectionToggleSixListener;
import app.listeners.SelectionToggleSevenListener;
import app.listeners.SelectionToggleEightListener;
import app.listeners.SelectionToggleOneListener;
import app.listeners.SelectionToggleThreeListener;
import app.listeners.SelectionToggleTwoListener;
import app.listeners.SelectionMultipleTtsInitListener;
import app.listeners.SelectionToggleNineListener;

import java.util.ArrayList;
import java.util.Locale;

/** A question with up to ten options; every option holding "xx" is right. Tap to select, then check. */
public class SelectionMultipleActivity extends Activity {

    /**
     * Created in onCreate with SelectionMultipleTtsInitListener. Readiness is reported through
     * that listener's asynchronous init callback.
     */
    public TextToSpeech textToSpeech;
    public TextView headerText, questionView, resultView;
    /**
     * Option 5 is held separately as a RadioButton, while the other nine options are plain
     * TextViews.
     */
    public TextView option1View, option2View, option3View, option4View, option6View, option7View, option8View,
            option9View, option10View;
    /**
     * The layout's choix5 must be a RadioButton, or the cast in onCreate throws
     * ClassCastException.
     */
    public RadioButton option5View;
    public Button checkButton, nextButton;
    public ArrayList<Question> questions;
    public LessonLoader dbHelper = new LessonLoader(this);
    public String connected = "Non";
    public String discipline = "";
    /**
     * Rank of the current question, from PASSE_RANG. Listeners can move it with setQuestionIndex.
     */
    public Integer questionIndex = 0;
    public Integer encouragement = 2;
    public Integer wrongPhraseIndex = 0;
    public Integer score = 0;
    /**
     * Both counters start at 0 for each new instance. Listeners change them through setClickCount
     * and setSelectedCount.
     */
    public Integer clickCount = 0, selectedCount = 0;
    /**
     * One integer per option, all 0 when the activity starts. Option k's state lives in
     * optionkState and its view in optionkView, and listeners reach both through the matching
     * getOptionkState, setOptionkState and getOptionkView methods.
     */
    public Integer option1State = 0, option2State = 0, option3State = 0, option4State = 0, option5State = 0,
            option6State = 0, option7State = 0, option8State = 0, option9State = 0, option10State = 0;

    /**
     * The same sixteen phrases as the single-answer screen: indices 0 and 1 report a wrong answer,
     * and 2 to 15 praise a right one.
     */
    public String[] speechPhrases = null;
    public String questionNonRepondu = "";

    /**
     * These defaults match the fallbacks passed in onCreate. A missing extra therefore leaves the
     * field with the same value it started with.
     */
    public String condFausseRep = "0";
    public String fausseRep1 = "", fausseRep2 = "", fausseRep = "", toutRepondu = "0", requete = "", nonRepondu1 = "",
            nonRepondu2 = "", nonRepondu3 = "", nonRepondu4 = "", nonRepondu5 = "";

    /**
     * Chooses the menu screen by exact, case-sensitive match on the discipline. Anything else,
     * including an empty discipline, opens PrincipalActivity. The Connected flag is forwarded in
     * every branch.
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

        // Fullscreen and portrait are requested before super.onCreate and before the layout is
        // set, so the first layout is drawn with both.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Locale locale = new Locale("fr");
        // Sets the default locale for the whole process and then updates this context's resources
        // to French.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        speechPhrases = new String[]{"La réponse est fausse !", "Non, la réponse est incorrecte", "Excellante réponse", "Génial", "Magnifique",
                "bravo champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau"
        };

        // Each string extra is read into the field of matching name with the given default.
        // fausseRep and NonRepondu4 are read only on this screen.
        requete = TextHelper.extra(this, "REQUETE", "");
        discipline = TextHelper.extra(this, "DISCIPLINE", "");
        condFausseRep = TextHelper.extra(this, "condFausseRep", "0");
        fausseRep1 = TextHelper.extra(this, "fausseRep1", "");
        fausseRep2 = TextHelper.extra(this, "fausseRep2", "");
        fausseRep = TextHelper.extra(this, "fausseRep", "");
        nonRepondu1 = TextHelper.extra(this, "NonRepondu1", "");
        nonRepondu2 = TextHelper.extra(this, "NonRepondu2", "");
        nonRepondu3 = TextHelper.extra(this, "NonRepondu3", "");
        nonRepondu4 = TextHelper.extra(this, "NonRepondu4", "");
        nonRepondu5 = TextHelper.extra(this, "NonRepondu5", "");
        questionNonRepondu = TextHelper.extra(this, "QuestionNonRepondu", "");
        toutRepondu = TextHelper.extra(this, "TOUT_REPONDU", "0");
        connected = TextHelper.extra(this, "Connected", "Non");
        // A missing bundle, a missing key or unparsable text throws inside the try. The field then
        // falls back to 2 for Encouragement, and to 0 for Score and PASSE_RANG.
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
        // An empty requete loads the questions of the COURS extra, which must then be present.
        // Otherwise requete is an id list placed inside in(...); for example, "4,9" gives select *
        // from lesquestions where id in(4,9).
        if (requete.isEmpty()) {
            questions = dbHelper.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        } else {
            questions = dbHelper.getQuestionsBySql("select * from lesquestions where id in(" + requete + ")");
        }

        // The engine is built before the layout exists. Its init callback comes back through
        // SelectionMultipleTtsInitListener.
        textToSpeech = new TextToSpeech(getApplicationContext(), new SelectionMultipleTtsInitListener(this));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_multiple);
        headerText = (TextView) findViewById(R.id.btnEntete);
        questionView = (TextView) findViewById(R.id.txtQuestion2);
        resultView = (TextView) findViewById(R.id.txtBonneReponse2);
        checkButton = (Button) findViewById(R.id.btnValider);
        nextButton = (Button) findViewById(R.id.btnSuivant2);
        option1View = (TextView) findViewById(R.id.choix1);
        option2View = (TextView) findViewById(R.id.choix2);
        option3View = (TextView) findViewById(R.id.choix3);
        option4View = (TextView) findViewById(R.id.choix4);
        option5View = (RadioButton) findViewById(R.id.choix5);
        option6View = (TextView) findViewById(R.id.choix6);
        option7View = (TextView) findViewById(R.id.choix7);
        option8View = (TextView) findViewById(R.id.choix8);
        option9View = (TextView) findViewById(R.id.choix9);
        option10View = (TextView) findViewById(R.id.choix10);

        // Requires 0 <= questionIndex < questions.size(). An empty list or an out-of-range
        // PASSE_RANG throws here.
        Question question = questions.get(questionIndex);
        headerText.setText(question.course);
        // Only text containing <br/>, <sup>, <u> or <b> goes through Html.fromHtml. Any other
        // text, even text containing "<", is set as plain text.
        questionView.setText(!question.text.contains("<br/>") && !question.text.contains("<sup>") && !question.text.contains("<u>")
                && !question.text.contains("<b>") ? question.text : Html.fromHtml(question.text));
        // Options are listed in choice1 to choice10 order to line up with the views array below.
        // All ten must be non-null, because replace and trim are called on each.
        String[] options = {question.choice1, question.choice2, question.choice3, question.choice4, question.choice5,
                question.choice6, question.choice7, question.choice8, question.choice9, question.choice10};
        TextView[] views = {option1View, option2View, option3View, option4View, option5View, option6View, option7View,
                option8View, option9View, option10View};
        // Option text is shown with every "xx" removed, so "Parisxx" shows "Paris". Visibility
        // tests the raw text, not the shown text. An option made only of "xx" therefore stays
        // VISIBLE with empty text, while a blank one is GONE.
        for (int o = 0; o < views.length; o++) {
            views[o].setText(options[o].replace("xx", ""));
            views[o].setVisibility(options[o].trim().isEmpty() ? View.GONE : View.VISIBLE);
        }

        // Each toggle listener is tied to one option view. The check and next listeners are
        // attached after all ten options are wired.
        option1View.setOnClickListener(new SelectionToggleOneListener(this));
        option2View.setOnClickListener(new SelectionToggleTwoListener(this));
        option3View.setOnClickListener(new SelectionToggleThreeListener(this));
        option4View.setOnClickListener(new SelectionToggleFourListener(this));
        option5View.setOnClickListener(new SelectionToggleFiveListener(this));
        option6View.setOnClickListener(new SelectionToggleSixListener(this));
        option7View.setOnClickListener(new SelectionToggleSevenListener(this));
        option8View.setOnClickListener(new SelectionToggleEightListener(this));
        option9View.setOnClickListener(new SelectionToggleNineListener(this));
        option10View.setOnClickListener(new SelectionToggleTenListener(this));
        checkButton.setOnClickListener(new SelectionAnswerCheckListener(this));
        nextButton.setOnClickListener(new SelectionMultipleNextListener(this));
    }

    /**
     * Static get/set pairs give the listener classes read and write access. Each setter returns
     * the value it stored, so setQuestionIndex(a, getQuestionIndex(a) + 1) at rank 2 stores and
     * returns 3.
     */
    public static Integer getQuestionIndex(SelectionMultipleActivity a) {
        return a.questionIndex;
    }

    public static Integer setQuestionIndex(SelectionMultipleActivity a, Integer v) {
        a.questionIndex = v;
        return v;
    }

    public static Integer getScore(SelectionMultipleActivity a) {
        return a.score;
    }

    public static Integer setScore(SelectionMultipleActivity a, Integer v) {
        a.score = v;
        return v;
    }

    public static Integer getEncouragement(SelectionMultipleActivity a) {
        return a.encouragement;
    }

    public static Integer setEncouragement(SelectionMultipleActivity a, Integer v) {
        a.encouragement = v;
        return v;
    }

    public static Integer getWrongPhraseIndex(SelectionMultipleActivity a) {
        return a.wrongPhraseIndex;
    }

    public static Integer setWrongPhraseIndex(SelectionMultipleActivity a, Integer v) {
        a.wrongPhraseIndex = v;
        return v;
    }

    /**
     * Returns the live array, not a copy.
     */
    public static String[] getSpeechPhrases(SelectionMultipleActivity a) {
        return a.speechPhrases;
    }

    public static String getCondFausseRep(SelectionMultipleActivity a) {
        return a.condFausseRep;
    }

    public static String getFausseRep1(SelectionMultipleActivity a) {
        return a.fausseRep1;
    }

    public static String setFausseRep1(SelectionMultipleActivity a, String v) {
        a.fausseRep1 = v;
        return v;
    }

    public static String getFausseRep2(SelectionMultipleActivity a) {
        return a.fausseRep2;
    }

    public static String setFausseRep2(SelectionMultipleActivity a, String v) {
        a.fausseRep2 = v;
        return v;
    }

    /**
     * In this class, the fields with only a getter (fausseRep, condFausseRep, nonRepondu4,
     * questionNonRepondu, discipline and connected) are written only in onCreate.
     */
    public static String getFausseRep(SelectionMultipleActivity a) {
        return a.fausseRep;
    }

    public static String getToutRepondu(SelectionMultipleActivity a) {
        return a.toutRepondu;
    }

    /**
     * Lets a listener change the TOUT_REPONDU value held by this instance.
     */
    public static String setToutRepondu(SelectionMultipleActivity a, String v) {
        a.toutRepondu = v;
        return v;
    }

    public static String getNonRepondu1(SelectionMultipleActivity a) {
        return a.nonRepondu1;
    }

    public static String setNonRepondu1(SelectionMultipleActivity a, String v) {
        a.nonRepondu1 = v;
        return v;
    }

    public static String getNonRepondu2(SelectionMultipleActivity a) {
        return a.nonRepondu2;
    }

    public static String setNonRepondu2(SelectionMultipleActivity a, String v) {
        a.nonRepondu2 = v;
        return v;
    }

    public static String getNonRepondu3(SelectionMultipleActivity a) {
        return a.nonRepondu3;
    }

    public static String setNonRepondu3(SelectionMultipleActivity a, String v) {
        a.nonRepondu3 = v;
        return v;
    }

    public static String getNonRepondu5(SelectionMultipleActivity a) {
        return a.nonRepondu5;
    }

    public static String setNonRepondu5(SelectionMultipleActivity a, String v) {
        a.nonRepondu5 = v;
        return v;
    }

    public static String getNonRepondu4(SelectionMultipleActivity a) {
        return a.nonRepondu4;
    }

    public static String getRequete(SelectionMultipleActivity a) {
        return a.requete;
    }

    /**
     * Replacing requete does not reload questions. The list for this instance was already loaded
     * in onCreate from the value read then.
     */
    public static String setRequete(SelectionMultipleActivity a, String v) {
        a.requete = v;
        return v;
    }

    public static String getQuestionNonRepondu(SelectionMultipleActivity a) {
        return a.questionNonRepondu;
    }

    public static String getDiscipline(SelectionMultipleActivity a) {
        return a.discipline;
    }

    public static String getConnected(SelectionMultipleActivity a) {
        return a.connected;
    }

    /**
     * Only setters are offered for clickCount and selectedCount. Both fields are public.
     */
    public static Integer setClickCount(SelectionMultipleActivity a, Integer v) {
        a.clickCount = v;
        return v;
    }

    public static Integer setSelectedCount(SelectionMultipleActivity a, Integer v) {
        a.selectedCount = v;
        return v;
    }

    /**
     * Returns the view bound in onCreate, or null before setContentView has run.
     */
    public static TextView getResultView(SelectionMultipleActivity a) {
        return a.resultView;
    }

    /**
     * Each option has a state getter, a state setter and a view getter. The state is a plain
     * Integer that starts at 0.
     */
    public static Integer getOption1State(SelectionMultipleActivity a) {
        return a.option1State;
    }

    public static Integer setOption1State(SelectionMultipleActivity a, Integer v) {
        a.option1State = v;
        return v;
    }

    public static TextView getOption1View(SelectionMultipleActivity a) {
        return a.option1View;
    }

    public static Integer getOption2State(SelectionMultipleActivity a) {
        return a.option2State;
    }

    public static Integer setOption2State(SelectionMultipleActivity a, Integer v) {
        a.option2State = v;
        return v;
    }

    public static TextView getOption2View(SelectionMultipleActivity a) {
        return a.option2View;
    }

    public static Integer getOption3State(SelectionMultipleActivity a) {
        return a.option3State;
    }

    public static Integer setOption3State(SelectionMultipleActivity a, Integer v) {
        a.option3State = v;
        return v;
    }

    public static TextView getOption3View(SelectionMultipleActivity a) {
        return a.option3View;
    }

    public static Integer getOption4State(SelectionMultipleActivity a) {
        return a.option4State;
    }

    public static Integer setOption4State(SelectionMultipleActivity a, Integer v) {
        a.option4State = v;
        return v;
    }

    public static TextView getOption4View(SelectionMultipleActivity a) {
        return a.option4View;
    }

    public static Integer getOption5State(SelectionMultipleActivity a) {
        return a.option5State;
    }

    public static Integer setOption5State(SelectionMultipleActivity a, Integer v) {
        a.option5State = v;
        return v;
    }

    /**
     * Returns the RadioButton type, matching the field, so callers get its checked state without a
     * cast.
     */
    public static RadioButton getOption5View(SelectionMultipleActivity a) {
        return a.option5View;
    }

    public static Integer getOption6State(SelectionMultipleActivity a) {
        return a.option6State;
    }

    public static Integer setOption6State(SelectionMultipleActivity a, Integer v) {
        a.option6State = v;
        return v;
    }

    public static TextView getOption6View(SelectionMultipleActivity a) {
        return a.option6View;
    }

    public static Integer getOption7State(SelectionMultipleActivity a) {
        return a.option7State;
    }

    public static Integer setOption7State(SelectionMultipleActivity a, Integer v) {
        a.option7State = v;
        return v;
    }

    public static TextView getOption7View(SelectionMultipleActivity a) {
        return a.option7View;
    }

    public static Integer getOption8State(SelectionMultipleActivity a) {
        return a.option8State;
    }

    public static Integer setOption8State(SelectionMultipleActivity a, Integer v) {
        a.option8State = v;
        return v;
    }

    public static TextView getOption8View(SelectionMultipleActivity a) {
        return a.option8View;
    }

    public static Integer getOption9State(SelectionMultipleActivity a) {
        return a.option9State;
    }

    public static Integer setOption9State(SelectionMultipleActivity a, Integer v) {
        a.option9State = v;
        return v;
    }

    public static TextView getOption9View(SelectionMultipleActivity a) {
        return a.option9View;
    }

    public static Integer getOption10State(SelectionMultipleActivity a) {
        return a.option10State;
    }

    public static Integer setOption10State(SelectionMultipleActivity a, Integer v) {
        a.option10State = v;
        return v;
    }

    public static TextView getOption10View(SelectionMultipleActivity a) {
        return a.option10View;
    }

    @Override
    public void onDestroy() {
        // The engine created in onCreate is passed to TextHelper.shutdown before super.onDestroy,
        // so each creation is paired with one release.
        TextHelper.shutdown(textToSpeech);
        super.onDestroy();
    }
}
