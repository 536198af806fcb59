/*
 * Runs one quiz screen. onCreate reads the run's state from Intent extras: score, position,
 * wrong-answer and unanswered slots, encouragement level, discipline and the Connected flag. It
 * then loads questions for either a course name or an id list, and shows the current question with
 * its course header and an optional hint button. Answer checks, hints, moving on and speech are
 * handled by listener classes that are given this activity. Those listeners read and change its
 * private state through the static get/set pairs below, so these fields are the shared state of
 * one quiz pass. Back returns to the menu that matches the discipline.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.AnswerCheckListener;
import app.listeners.MainNextClickListener;
import app.listeners.MainAnswerSubmitListener;
import app.listeners.MainIndiceListener;
import app.listeners.LessonLoader;
import app.listeners.MainTtsInitListener;
import app.listeners.HeaderVisibilityRunnable;
import app.listeners.Question;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity
        extends Activity
{
    /**
     * Source of questions, created in onCreate before either query runs; public so listeners can
     * query it directly.
     */
    public LessonLoader dbHelper;
    private EditText answerField;
    /**
     * Position in questions; onCreate resets it to 0 when the extra points past the end of the
     * list.
     */
    private Integer questionIndex = 0;
    private Integer score = 0;
    /**
     * Flags are kept as strings, with "0" as the value used when the extra is absent or
     * unreadable.
     */
    private String wrongAnswerFlag = "0";
    private String wrongAnswer1 = "", wrongAnswer2 = "", wrongAnswer = "", unansweredQuestion = "";
    private String allAnswered = "0";
    private TextView correctAnswerView;
    private ImageView yesImage;
    private String requestQuery = "";
    private String notAnswered1 = "", notAnswered2 = "", notAnswered3 = "", notAnswered4 = "", notAnswered5 = "";
    private TextView headerView;
    private TextView questionView;
    private TextView messageView;
    private Button validateButton;
    private Button nextButton;
    private Integer pendingCount = 0, unanswered = 0;
    private Button indiceButton;
    /**
     * connected falls back to "Non" when the extra is absent and is passed on unchanged to
     * whichever screen back opens.
     */
    private String discipline = "", connected = "Non";
    /**
     * Public so listeners can speak through the engine without an accessor.
     */
    public TextToSpeech tts;
    /**
     * Filled in onCreate; indexes 0 and 1 hold wrong-answer messages and every later entry is
     * praise.
     */
    private String[] encouragements = null;
    private ImageView encourageImage;
    /**
     * wrongMessageIndex is never read from extras, so each new quiz screen starts it at 0.
     */
    private Integer encouragementLevel = 2, wrongMessageIndex = 0;
    /**
     * Replaced as a whole in onCreate by the loader's result; the empty list only exists until
     * then.
     */
    public List<Question> questions = new ArrayList();
    /**
     * Shared with listeners through getHandler; onPause removes only the header runnable from it,
     * not other posts.
     */
    private Handler handler = new Handler();
    private HeaderVisibilityRunnable headerVisibility;
    /**
     * Handles the keyboard action key on the answer field; attached to it in onCreate.
     */
    TextView.OnEditorActionListener editorActionListener = new MainAnswerSubmitListener(this);

    public MainActivity()
    {
        // Kept, and posted on the handler while the screen shows; it re-posts itself every 5 s
        headerVisibility = new HeaderVisibilityRunnable(this);
    }

    /**
     * Opens the menu of the current discipline as a new screen. The match is exact and
     * case-sensitive, so an empty or unknown discipline goes to PrincipalActivity. Every target
     * receives the Connected value, so the login state carries over.
     */
    public void onBackPressed()
    {
        if (this.discipline.equals("CONJUGAISON"))
        {
            Intent indexIntent = new Intent(getApplicationContext(), IndexActivity.class);
            indexIntent.putExtra("Connected", this.connected);
            startActivity(indexIntent);
            return;
        }
        if (this.discipline.equals("GRAMMAIRE"))
        {
            Intent grammaireIntent = new Intent(getApplicationContext(), Grammaire.class);
            grammaireIntent.putExtra("Connected", this.connected);
            startActivity(grammaireIntent);
            return;
        }
        if (this.discipline.equals("LEXIQUE"))
        {
            Intent lexiqueIntent = new Intent(getApplicationContext(), LexiqueActivity.class);
            lexiqueIntent.putExtra("Connected", this.connected);
            startActivity(lexiqueIntent);
            return;
        }
        if (this.discipline.equals("ORTHOGRAPHE"))
        {
            Intent orthographeIntent = new Intent(getApplicationContext(), OrthographeActivity.class);
            orthographeIntent.putExtra("Connected", this.connected);
            startActivity(orthographeIntent);
            return;
        }
        Intent principalIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        principalIntent.putExtra("Connected", this.connected);
        startActivity(principalIntent);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        // Full screen and portrait are set before setContentView inflates the layout below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        dbHelper = new LessonLoader(this);
        // Sets the process default locale and this context's resources to French, so resource
        // lookups and Locale-dependent formatting use French whatever the device language.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());


        headerView = (TextView) findViewById(R.id.btnEntete);
        answerField = (EditText) findViewById(R.id.txtReponse);
        questionView = (TextView) findViewById(R.id.textQuestion);
        validateButton = (Button) findViewById(R.id.btnValider);
        nextButton = (Button) findViewById(R.id.btnSuivant);
        correctAnswerView = (TextView) findViewById(R.id.txtBonneRep);
        yesImage = (ImageView) findViewById(R.id.imgOui);
        messageView = (TextView) findViewById(R.id.mytxtview);
        indiceButton = (Button) findViewById(R.id.btnIndice);
        encourageImage = (ImageView) findViewById(R.id.encourager);
        // GONE also frees the correct answer's layout space, while INVISIBLE keeps the image's
        // space reserved.
        correctAnswerView.setVisibility(View.GONE);
        encourageImage.setVisibility(View.INVISIBLE);
        answerField.setOnEditorActionListener(editorActionListener);

        this.encouragements = new String[]{
                "La réponse est fausse !",
                "Non, la réponse est incorrecte",
                "Excellante réponse",
                "Génial",
                "Magnifique", "bravo champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline",

                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail",
                "Chapeau", "Excellante réponse", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau",
                "Je te tire chapeau et je m'incline",
                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Excellante réponse", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline",
                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau"
        };
        // Each extra is read in its own try, so one missing or malformed value resets only its own
        // field. A null getExtras() or an absent key makes toString() throw, and a non-numeric
        // Score such as "abc" fails parseInt. Both cases land on the default, here 0.
        try
        {
            this.score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        }
        catch (Exception e)
        {
            this.score = 0;
        }
        try
        {
            this.connected = getIntent().getExtras().get("Connected").toString();
        }
        catch (Exception e)
        {
            this.connected = "Non";
        }
        try
        {
            this.questionIndex = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        }
        catch (Exception e)
        {
            this.questionIndex = 0;
        }
        try
        {
            this.discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        }
        catch (Exception e)
        {
            this.discipline = "";
        }
        try
        {
            this.wrongAnswerFlag = getIntent().getExtras().get("condFausseRep").toString();
        }
        catch (Exception e)
        {
            this.wrongAnswerFlag = "0";
        }
        try
        {
            this.wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        }
        catch (Exception e)
        {
            this.wrongAnswer1 = "";
        }
        try
        {
            this.wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        }
        catch (Exception e)
        {
            this.wrongAnswer2 = "";
        }
        try
        {
            this.allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
        }
        catch (Exception e)
        {
            this.allAnswered = "0";
        }
        try
        {
            this.notAnswered1 = getIntent().getExtras().get("NonRepondu1").toString();
        }
        catch (Exception e)
        {
            this.notAnswered1 = "";
        }
        try
        {
            this.notAnswered2 = getIntent().getExtras().get("NonRepondu2").toString();
        }
        catch (Exception e)
        {
            this.notAnswered2 = "";
        }
        try
        {
            this.notAnswered3 = getIntent().getExtras().get("NonRepondu3").toString();
        }
        catch (Exception e)
        {
            this.notAnswered3 = "";
        }
        try
        {
            this.notAnswered4 = getIntent().getExtras().get("NonRepondu4").toString();
        }
        catch (Exception e)
        {
            this.notAnswered4 = "";
        }
        try
        {
            this.notAnswered5 = getIntent().getExtras().get("NonRepondu5").toString();
        }
        catch (Exception e)
        {
            this.notAnswered5 = "";
        }
        // Level 2 is used when the extra is absent or is not an integer.
        try
        {
            this.encouragementLevel = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }
        catch (Exception e)
        {
            this.encouragementLevel = 2;
        }
        try
        {
            this.requestQuery = getIntent().getExtras().get("REQUETE").toString();
        }
        catch (Exception e)
        {
            this.requestQuery = "";
        }
        try
        {
            this.wrongAnswer = getIntent().getExtras().get("fausseRep").toString();
        }
        catch (Exception e)
        {
            this.wrongAnswer = "";
        }
        try
        {
            this.unansweredQuestion = getIntent().getExtras().get("QuestionNonRepondu").toString();
        }
        catch (Exception e)
        {
            this.unansweredQuestion = "";
        }
        // With no REQUETE, questions are loaded by the COURS name. Otherwise REQUETE is taken as a
        // comma-separated id list and rebuilt by idList before it is placed in the SQL IN clause.
        if (this.requestQuery.isEmpty()) {
            this.questions = this.dbHelper.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        } else {
            this.requestQuery = getIntent().getExtras().get("REQUETE").toString();
            this.questions = this.dbHelper.getQuestionsBySql("select * from lesquestions where id in(" + idList(this.requestQuery) + ")");
        }
        // The speech engine is created after the questions are loaded; MainTtsInitListener
        // receives its initialisation callback.
        this.tts = new TextToSpeech(getApplicationContext(), new MainTtsInitListener(this));
        // A saved index past the end, for example 12 with 10 questions, restarts the pass at 0.
        if (this.questionIndex >= this.questions.size()) {
            this.questionIndex = 0;
        }
        // Questions are rendered through Html.fromHtml when their id is in a fixed set, their
        // course is one of the listed titles, or their text holds <br/>, <sup>, <u> or <b>. All
        // others are set as plain text, so any other markup in them shows literally. For example,
        // "x<sup>2</sup>" is drawn with a superscript.
        if ((this.questions.get(this.questionIndex).id != 1251) && (this.questions.get(this.questionIndex).id != 1252) && (this.questions.get(this.questionIndex).id != 1253) && (this.questions.get(this.questionIndex).id != 1254) && (this.questions.get(this.questionIndex).id != 1255) && (this.questions.get(this.questionIndex).id != 1256) &&
                (this.questions.get(this.questionIndex).id != 1257) && (this.questions.get(this.questionIndex).id != 1266) && (this.questions.get(this.questionIndex).id != 1267) && (!this.questions.get(this.questionIndex).course
                .equals("وحدات قياس المساحة")) &&
                (!this.questions.get(this.questionIndex).course.equals("الموشور القائم و الأسطوانة القائمة: الحجم")) &&
                (!this.questions.get(this.questionIndex).course.equals("وحدات قياس الحجوم و السعات")) && (!this.questions.get(this.questionIndex).course.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")) && (!this.questions.get(this.questionIndex).text.contains("<br/>")) && (!this.questions.get(this.questionIndex).text.contains("<sup>")) && (!this.questions.get(this.questionIndex).text.contains("<u>")) && (!this.questions.get(this.questionIndex).text.contains("<b>")) && (!this.questions.get(this.questionIndex).course.equals("وحدات قياس الحجوم و السعات")) && (!this.questions.get(this.questionIndex).course.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")))
        {
            questionView.setText(questions.get(questionIndex).text);
        } else
        {
            questionView.setText(Html.fromHtml(questions.get(questionIndex).text));
        }
        // Expands short course labels for the header. The replacements run in order and are
        // case-sensitive, so "Accord de l adjectif" becomes "L'accord de l'adjectif".
        headerView.setText(questions.get(questionIndex).course.replace("Imparfait(1)", "Imparfait de l'indicatif des verbes usuels").replace("Présent (1)", "Présent de l'indicatif des verbes usuels")
                .replace("Utilisation",
                        "L'utilisation").replace("Accord", "L'accord").replace("L accord", "L'accord").replace("l adjectif",
                "l'adjectif").replace("l impératif", "l'impératif"));

        if (questionIndex < questions.size())
        {
            // The hint button shows only when the hint has non-whitespace text; null, "" and "   "
            // all hide it.
            if ((questions.get(questionIndex).hint == null) || (questions.get(questionIndex).hint.trim().equals("")) || (questions.get(questionIndex).hint.trim().isEmpty()))
            {
                indiceButton.setVisibility(View.GONE);
            }
            else
            {
                indiceButton.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached last, once the views and the question list exist.
        indiceButton.setOnClickListener(new MainIndiceListener(this));
        validateButton.setOnClickListener(new AnswerCheckListener(this));
        nextButton.setOnClickListener(new MainNextClickListener(this));
    }

    protected void onResume()
    {
        super.onResume();
        // The header runnable first runs 5 s after each resume.
        handler.postDelayed(headerVisibility, 5 * 1000);
    }

    protected void onPause()
    {
        // Removing the pending post on pause stops the runnable from running while the screen is
        // not in front.
        handler.removeCallbacks(headerVisibility);
        super.onPause();
    }

    /**
     * Rebuilds an id list from numbers only. Each comma-separated part is trimmed and parsed as a
     * long, parts that do not parse are dropped, and the rest are joined with commas again. For
     * example, " 12, x,7 ,," gives "12,7", and input with no number gives "".
     */
    private static String idList(String ids)
    {
        StringBuilder list = new StringBuilder();
        for (String part : ids.split(","))
        {
            try
            {
                long id = Long.parseLong(part.trim());
                // A comma is added only between kept items, so dropped parts never leave a leading
                // or doubled comma.
                if (list.length() > 0)
                {
                    list.append(',');
                }
                list.append(id);
            }
            catch (NumberFormatException ignored)
            {
            }
        }
        return list.toString();
    }

    /**
     * These static accessors let listener classes read and write this activity's private fields.
     * Each setter assigns the value and returns the value it was given.
     */
    public static TextView getQuestionView(MainActivity hostActivity)
    {
        return hostActivity.questionView;
    }

    public static String setNotAnswered2(MainActivity hostActivity, String value)
    {
        hostActivity.notAnswered2 = value;
        return value;
    }

    public static String getWrongAnswer2(MainActivity hostActivity)
    {
        return hostActivity.wrongAnswer2;
    }

    public static Integer getWrongMessageIndex(MainActivity hostActivity)
    {
        return hostActivity.wrongMessageIndex;
    }

    public static String setWrongAnswer1(MainActivity hostActivity, String value)
    {
        hostActivity.wrongAnswer1 = value;
        return value;
    }

    public static String getWrongAnswer1(MainActivity hostActivity)
    {
        return hostActivity.wrongAnswer1;
    }

    public static ImageView getEncourageImage(MainActivity hostActivity)
    {
        return hostActivity.encourageImage;
    }

    public static EditText getAnswerField(MainActivity hostActivity)
    {
        return hostActivity.answerField;
    }

    public static String[] getEncouragements(MainActivity hostActivity)
    {
        return hostActivity.encouragements;
    }

    public static TextView getMessageView(MainActivity hostActivity)
    {
        return hostActivity.messageView;
    }

    /**
     * Returns the running score that came in through the Score extra or was last set by a
     * listener.
     */
    public static Integer getScore(MainActivity hostActivity)
    {
        return hostActivity.score;
    }

    /**
     * Changes only the field; nothing in this class redraws the question after onCreate.
     */
    public static Integer setQuestionIndex(MainActivity hostActivity, Integer value)
    {
        hostActivity.questionIndex = value;
        return value;
    }

    public static Button getValidateButton(MainActivity hostActivity)
    {
        return hostActivity.validateButton;
    }

    public static String getNotAnswered2(MainActivity hostActivity)
    {
        return hostActivity.notAnswered2;
    }

    public static String getWrongAnswerFlag(MainActivity hostActivity)
    {
        return hostActivity.wrongAnswerFlag;
    }

    /**
     * Listeners advance this index between wrong answers; the value lasts only as long as this
     * screen.
     */
    public static Integer setWrongMessageIndex(MainActivity hostActivity, Integer value)
    {
        hostActivity.wrongMessageIndex = value;
        return value;
    }

    public static TextView getCorrectAnswerView(MainActivity hostActivity)
    {
        return hostActivity.correctAnswerView;
    }

    public static String getConnected(MainActivity hostActivity)
    {
        return hostActivity.connected;
    }

    public static String setNotAnswered1(MainActivity hostActivity, String value)
    {
        hostActivity.notAnswered1 = value;
        return value;
    }

    public static String getNotAnswered1(MainActivity hostActivity)
    {
        return hostActivity.notAnswered1;
    }

    public static String getNotAnswered3(MainActivity hostActivity)
    {
        return hostActivity.notAnswered3;
    }

    public static ImageView getYesImage(MainActivity hostActivity)
    {
        return hostActivity.yesImage;
    }

    public static TextView getHeaderView(MainActivity hostActivity)
    {
        return hostActivity.headerView;
    }

    public static String getNotAnswered5(MainActivity hostActivity)
    {
        return hostActivity.notAnswered5;
    }

    public static String getRequestQuery(MainActivity hostActivity)
    {
        return hostActivity.requestQuery;
    }

    public static Integer getQuestionIndex(MainActivity hostActivity)
    {
        return hostActivity.questionIndex;
    }

    public static String getAllAnswered(MainActivity hostActivity)
    {
        return hostActivity.allAnswered;
    }

    public static String setWrongAnswer2(MainActivity hostActivity, String value)
    {
        hostActivity.wrongAnswer2 = value;
        return value;
    }

    public static Integer getPendingCount(MainActivity hostActivity)
    {
        return hostActivity.pendingCount;
    }

    public static String setAllAnswered(MainActivity hostActivity, String value)
    {
        hostActivity.allAnswered = value;
        return value;
    }

    public static String getWrongAnswer(MainActivity hostActivity)
    {
        return hostActivity.wrongAnswer;
    }

    public static String setWrongAnswer(MainActivity hostActivity, String value)
    {
        hostActivity.wrongAnswer = value;
        return value;
    }

    public static Integer getEncouragementLevel(MainActivity hostActivity)
    {
        return hostActivity.encouragementLevel;
    }

    public static String setRequestQuery(MainActivity hostActivity, String value)
    {
        hostActivity.requestQuery = value;
        return value;
    }

    public static Integer setEncouragementLevel(MainActivity hostActivity, Integer value)
    {
        hostActivity.encouragementLevel = value;
        return value;
    }

    public static Button getIndiceButton(MainActivity hostActivity)
    {
        return hostActivity.indiceButton;
    }

    public static String getNotAnswered4(MainActivity hostActivity)
    {
        return hostActivity.notAnswered4;
    }

    public static String getDiscipline(MainActivity hostActivity)
    {
        return hostActivity.discipline;
    }

    public static String setNotAnswered3(MainActivity hostActivity, String value)
    {
        hostActivity.notAnswered3 = value;
        return value;
    }

    public static String getUnansweredQuestion(MainActivity hostActivity)
    {
        return hostActivity.unansweredQuestion;
    }

    public static Handler getHandler(MainActivity hostActivity)
    {
        return hostActivity.handler;
    }

    /**
     * Replaces the score instead of adding to it, so the caller passes the new total.
     */
    public static Integer setScore(MainActivity hostActivity, Integer value)
    {
        hostActivity.score = value;
        return value;
    }

    public static String setNotAnswered5(MainActivity hostActivity, String value)
    {
        hostActivity.notAnswered5 = value;
        return value;
    }

    @Override
    protected void onDestroy()
    {
        // The speech engine is handed to TextHelper for shutdown before the activity is torn down.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
