/*
 * Runs one reading quiz screen. onCreate reads the score, position, discipline and follow-up
 * answer fields from the launching intent's extras. It then loads a question list, either by
 * course or from an id list, and shows the question at questionIndex. Views, answer state and
 * encouragement phrases are public fields, and the static get/set pairs read and write them for
 * any code holding the activity. Button and editor actions go to listener objects built with this
 * activity, the back key picks a target screen from the discipline string, and onDestroy hands the
 * speech engine to TextHelper.shutdown.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.listeners.LectureMainAnswerSubmitListener;
import app.listeners.LectureAnswerListener;
import app.listeners.LectureMainIndiceListener;
import app.listeners.LectureMainNoopListener;
import app.listeners.LectureMainTtsInitListener;
import app.listeners.LectureTimerRunnable;
import app.listeners.LessonLoader;
import app.listeners.Question;
import app.listeners.SubmitClickListener;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LectureMainActivity extends Activity {

    /**
     * onCreate replaces this loader with a new one built the same way, so the instance made during
     * construction is superseded once the activity is created.
     */
    public LessonLoader database=new LessonLoader(this);
    /**
     * wrongAnswerCond is a string flag defaulting to "0" and is overwritten from the condFausseRep
     * extra when that extra is present.
     */
    public String wrongAnswer="",pendingText="",wrongAnswerCond="0";

        /**
         * Default of 2 is also the fallback when the Encouragement extra is missing or not an
         * integer.
         */
        public Integer encouragementLevel=2;

    // declaration des objets
    public String discipline="";
    /**
     * Starts at 0 and changes here only through setAttemptCount.
     */
    public Integer attemptCount=0;
    public ImageView yesImage ;
    public Button hintButton,nextButton;


    /**
     * These hold the fausseRep1, fausseRep2, TOUT_REPONDU and NonRepondu1 to NonRepondu5 extras;
     * each falls back to "" when absent, except allAnswered, which falls back to "0".
     */
    public String wrongAnswer1="",wrongAnswer2="",allAnswered="0",unanswered1="",unanswered2="",unanswered3="",unanswered4="",unanswered5="";

    /**
     * Position in questions, taken from PASSE_RANG and reset to 0 in onCreate when it is at or
     * past the end of the list.
     */
    public Integer questionIndex=0;
    public Integer score=0;
    /**
     * Stays null until onCreate loads it, so accessors that reach questions must not run earlier.
     */
    public List<Question> questions;
    public Integer counter = 0;
    /**
     * Filled in onCreate; entries 0 and 1 are the two wrong-answer messages, and every later entry
     * is a praise phrase, many of them repeated.
     */
    public String[] encouragements=null;
    public EditText answerField;
    public Button validateButton;
    public TextView questionView;
    public TextToSpeech tts;
    public TextView messageView;
    public TextView correctAnswerView;
    public TextView headerView;
    public AdView adView;
    /**
     * Comma-separated question ids from the REQUETE extra; when it is empty, questions are loaded
     * by course instead.
     */
    public String query="";

    /**
     * Created during construction, so it is bound to the thread that builds the activity and
     * carries the delayed timer task.
     */
    public Handler handler = new Handler();




    /**
     * Built at field initialisation with this activity, then attached to answerField in onCreate
     * after the view is bound.
     */
    public TextView.OnEditorActionListener txtReponseListener=new LectureMainAnswerSubmitListener(this);

    /**
     * The timer runnable is posted 5000 ms after the activity object is constructed, which is
     * measured from construction and not from onCreate.
     */
    public LectureMainActivity() {
        Integer.valueOf(0);
        new ArrayList<String>();
        handler.postDelayed(new LectureTimerRunnable(this), 5000);
    }

    @Override
    public void onBackPressed() {
        // The target depends only on discipline; any other value, including the "" fallback, opens
        // PrincipalActivity.
        Intent newIntent = null;
        if(discipline.equals("CONJUGAISON") )
            newIntent = new Intent(getApplicationContext(), IndexActivity.class);
        else if(discipline.equals("GRAMMAIRE") )
            newIntent = new Intent(getApplicationContext(), Grammaire.class);
        else if(discipline.equals("LEXIQUE"))
            newIntent = new Intent(getApplicationContext(), LexiqueActivity.class);
        else if(discipline.equals("ORTHOGRAPHE") )
            newIntent = new Intent(getApplicationContext(), OrthographeActivity.class);
        else if(discipline.equals("ORTHOGRAPHE"))
            newIntent = new Intent(getApplicationContext(), OrthographeActivity.class);
        else
            newIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        // super.onBackPressed is not called, so the back key starts the chosen screen instead of
        // finishing this one by default.
        startActivity(newIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView so the window is
        // created without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lecture_main);


        // The ads SDK is initialised, and the banner from the layout then gets its load request
        // right away.
        MobileAds.initialize(this, new LectureMainNoopListener(this));
        adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a.n = 1;
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        new AdSize(300, 70);


        //library DB
        database = new LessonLoader(this);

        // The process default locale and the base context's resources are forced to French, so
        // resources resolve in French whatever the device language.
        String lang="fr";
        Locale locale2 = new Locale(lang);
        Locale.setDefault(locale2);
        Configuration config2 = new Configuration();
        config2.locale = locale2;
        getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());


        //declaration des objets
        headerView=(TextView)findViewById(R.id.btnEntete);
        // These lookups need setContentView above to have run, and each id must exist in
        // activity_lecture_main, or the casts receive null.
        answerField=(EditText)findViewById(R.id.txtReponse);
        questionView=(TextView)findViewById(R.id.textQuestion);
        validateButton=(Button)findViewById(R.id.btnValider);

        nextButton=(Button)findViewById(R.id.btnSuivant) ;
        correctAnswerView=(TextView)findViewById(R.id.txtBonneRep);
        yesImage=(ImageView)findViewById(R.id.imgOui);
        messageView=(TextView)findViewById(R.id.mytxtview) ;
        hintButton =(Button)findViewById(R.id.btnIndice);

        // The correct-answer view is hidden at start and takes no layout space.
        correctAnswerView.setVisibility(View.GONE);
        answerField.setOnEditorActionListener(txtReponseListener);



        encouragements=new String []{
                "La réponse est fausse !", "Non, la réponse est incorrecte", "Excellante réponse", "Génial", "Magnifique", "bravo champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Excellante réponse", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Excellante réponse", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau"
        };





        // recuperation des parametres envoyés
        try { score = Integer.parseInt(this.getIntent().getExtras().get("Score").toString());} catch (Exception e) { score = 0; }
        // Each extra has its own try, so a missing bundle, a missing key (toString on null throws)
        // or a bad number resets only that field; for example, Score "abc" throws
        // NumberFormatException and score becomes 0.
        try { questionIndex = Integer.parseInt(this.getIntent().getExtras().get("PASSE_RANG").toString());} catch (Exception e) { questionIndex = 0; }
        try { discipline = (this.getIntent().getExtras().get("DISCIPLINE").toString());} catch (Exception e) { discipline = "";}
        try { wrongAnswerCond = (this.getIntent().getExtras().get("condFausseRep").toString());} catch (Exception e) { wrongAnswerCond= "0";}
        try { wrongAnswer1 = (this.getIntent().getExtras().get("fausseRep1").toString());} catch (Exception e) { wrongAnswer1 = "";}
        try { wrongAnswer2 = (this.getIntent().getExtras().get("fausseRep2").toString());} catch (Exception e) { wrongAnswer2 = "";}
        try { allAnswered = (this.getIntent().getExtras().get("TOUT_REPONDU").toString());} catch (Exception e) { allAnswered= "0";}
        try { unanswered1 = (this.getIntent().getExtras().get("NonRepondu1").toString());} catch (Exception e) { unanswered1 = "";}
        try { unanswered2 = (this.getIntent().getExtras().get("NonRepondu2").toString());} catch (Exception e) { unanswered2= "";}
        try { unanswered3 = (this.getIntent().getExtras().get("NonRepondu3").toString());} catch (Exception e) { unanswered3 = "";}
        try { unanswered4 = (this.getIntent().getExtras().get("NonRepondu4").toString());} catch (Exception e) { unanswered4 = "";}
        try { unanswered5 = (this.getIntent().getExtras().get("NonRepondu5").toString());} catch (Exception e) {unanswered5 = "";}
        try { encouragementLevel= Integer.parseInt(this.getIntent().getExtras().get("Encouragement").toString());} catch (Exception e) {encouragementLevel = 2;}
        try { query= this.getIntent().getExtras().get("REQUETE").toString();} catch (Exception e) {query= "";}

        // With no query the COURS extra is read without a guard, so it must be present, or
        // toString on null throws.
        if(query.isEmpty()){
            questions = database.getAllQuestionByCours(this.getIntent().getExtras().get("COURS").toString());

        } else {
            query= this.getIntent().getExtras().get("REQUETE").toString();
            // The ids pass through idList before they are concatenated into the IN clause, so only
            // numeric tokens reach the SQL text.
            questions = database.getQuestionsBySql("select * from lesquestions where id in(" + idList(query) + ")");
        }




        // The speech engine uses the application context, and its readiness is reported to
        // LectureMainTtsInitListener.
        tts = new TextToSpeech(this.getApplicationContext(), new LectureMainTtsInitListener(this));

        // questions must hold at least one entry, since get(questionIndex) follows the reset. The
        // text is shown plain unless the id is one of nine listed ids or the course matches one of
        // four listed titles; then it is parsed with Html.fromHtml. For example, id 1253 goes
        // through Html.fromHtml.
        if(questionIndex >= questions.size())
            questionIndex = 0;
        // certaines questions sont affichees en HTML
        if(questions.get(questionIndex).id!=1251 && questions.get(questionIndex).id!=1252 && questions.get(questionIndex).id!=1253 && questions.get(questionIndex).id!=1254 && questions.get(questionIndex).id!=1255 && questions.get(questionIndex).id!=1256 && questions.get(questionIndex).id!=1257&&
                questions.get(questionIndex).id!=1266&& questions.get(questionIndex).id!=1267
                && !questions.get(questionIndex).course.equals("وحدات قياس المساحة")
                && !questions.get(questionIndex).course.equals("الموشور القائم و الأسطوانة القائمة: الحجم")
                && !questions.get(questionIndex).course.equals("وحدات قياس الحجوم و السعات")
                && !questions.get(questionIndex).course.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة"))
            questionView.setText(questions.get(questionIndex).text);



        else
           questionView.setText(Html.fromHtml(questions.get(questionIndex).text));

        // The header is fixed to "Lecture" whatever the discipline is.
        headerView.setText("Lecture");
        if   (questionIndex<questions.size())
        {
            // The hint button is hidden when the hint is null, empty or only whitespace, and shown
            // otherwise.
            if  (questions.get(questionIndex).hint==null || questions.get(questionIndex).hint.trim().equals("") || questions.get(questionIndex).hint.trim().isEmpty()) {hintButton.setVisibility(View.GONE);} else{hintButton.setVisibility(View.VISIBLE);}
        }


        // Each listener receives this activity and works through its public fields and static
        // accessors.
        hintButton.setOnClickListener(new LectureMainIndiceListener(this));





        validateButton.setOnClickListener(new LectureAnswerListener(this));
        nextButton.setOnClickListener(new SubmitClickListener(this));






    }

    /**
     * Static accessors take the activity explicitly; each setter stores the value and returns it,
     * so a call can sit inside an expression.
     */
    public static EditText getAnswerField(LectureMainActivity activity) {
        return activity.answerField;
    }

    public static TextView getCorrectAnswerView(LectureMainActivity activity) {
        return activity.correctAnswerView;
    }

    public static Integer getQuestionIndex(LectureMainActivity activity) {
        return activity.questionIndex;
    }

    /**
     * Only the field is stored here; the question and hint views are not refreshed by this call.
     */
    public static Integer setQuestionIndex(LectureMainActivity activity, Integer value) {
        activity.questionIndex = value;
        return value;
    }

    public static ImageView getYesImage(LectureMainActivity activity) {
        return activity.yesImage;
    }

    public static Integer getCounter(LectureMainActivity activity) {
        return activity.counter;
    }

    public static Button getValidateButton(LectureMainActivity activity) {
        return activity.validateButton;
    }

    public static Button getHintButton(LectureMainActivity activity) {
        return activity.hintButton;
    }

    public static Integer getEncouragementLevel(LectureMainActivity activity) {
        return activity.encouragementLevel;
    }

    public static Integer setEncouragementLevel(LectureMainActivity activity, Integer value) {
        activity.encouragementLevel = value;
        return value;
    }

    /**
     * Returns the array itself, not a copy, so changes made through it alter the activity's
     * phrases.
     */
    public static String[] getEncouragements(LectureMainActivity activity) {
        return activity.encouragements;
    }

    public static Integer getScore(LectureMainActivity activity) {
        return activity.score;
    }

    public static Integer setScore(LectureMainActivity activity, Integer value) {
        activity.score = value;
        return value;
    }

    public static String getWrongAnswer(LectureMainActivity activity) {
        return activity.wrongAnswer;
    }

    public static String setWrongAnswer(LectureMainActivity activity, String value) {
        activity.wrongAnswer = value;
        return value;
    }

    public static String getPendingText(LectureMainActivity activity) {
        return activity.pendingText;
    }

    public static TextView getMessageView(LectureMainActivity activity) {
        return activity.messageView;
    }

    public static Integer getAttemptCount(LectureMainActivity activity) {
        return activity.attemptCount;
    }

    public static Integer setAttemptCount(LectureMainActivity activity, Integer value) {
        activity.attemptCount = value;
        return value;
    }

    public static String getWrongAnswerCond(LectureMainActivity activity) {
        return activity.wrongAnswerCond;
    }

    public static String getWrongAnswer1(LectureMainActivity activity) {
        return activity.wrongAnswer1;
    }

    public static String setWrongAnswer1(LectureMainActivity activity, String value) {
        activity.wrongAnswer1 = value;
        return value;
    }

    public static String getWrongAnswer2(LectureMainActivity activity) {
        return activity.wrongAnswer2;
    }

    public static String setWrongAnswer2(LectureMainActivity activity, String value) {
        activity.wrongAnswer2 = value;
        return value;
    }

    public static String getDiscipline(LectureMainActivity activity) {
        return activity.discipline;
    }

    public static String getQuery(LectureMainActivity activity) {
        return activity.query;
    }

    public static String setQuery(LectureMainActivity activity, String value) {
        activity.query = value;
        return value;
    }

    public static String getAllAnswered(LectureMainActivity activity) {
        return activity.allAnswered;
    }

    public static String setAllAnswered(LectureMainActivity activity, String value) {
        activity.allAnswered = value;
        return value;
    }

    public static String getUnanswered1(LectureMainActivity activity) {
        return activity.unanswered1;
    }

    public static String setUnanswered1(LectureMainActivity activity, String value) {
        activity.unanswered1 = value;
        return value;
    }

    public static String getUnanswered2(LectureMainActivity activity) {
        return activity.unanswered2;
    }

    public static String setUnanswered2(LectureMainActivity activity, String value) {
        activity.unanswered2 = value;
        return value;
    }

    public static String getUnanswered3(LectureMainActivity activity) {
        return activity.unanswered3;
    }

    public static String setUnanswered3(LectureMainActivity activity, String value) {
        activity.unanswered3 = value;
        return value;
    }

    public static String getUnanswered4(LectureMainActivity activity) {
        return activity.unanswered4;
    }

    public static String getUnanswered5(LectureMainActivity activity) {
        return activity.unanswered5;
    }

    public static String setUnanswered5(LectureMainActivity activity, String value) {
        activity.unanswered5 = value;
        return value;
    }

    public static TextView getQuestionView(LectureMainActivity activity) {
        return activity.questionView;
    }

    public static TextView getHeaderView(LectureMainActivity activity) {
        return activity.headerView;
    }

    public static Handler getHandler(LectureMainActivity activity) {
        return activity.handler;
    }

    /**
     * Splits on commas, trims each part, skips empty parts and any part that Long.parseLong
     * rejects, then rejoins the rest with bare commas; "3, 15,,abc, 42" becomes "3,15,42", and an
     * input with no numeric part gives "".
     */
    private static String idList(String raw) {
        StringBuilder ids = new StringBuilder();
        for (String part : raw.split(",")) {
            String id = part.trim();
            if (id.isEmpty()) continue;
            try {
                long value = Long.parseLong(id);
                if (ids.length() > 0) ids.append(',');
                // The parsed long is appended, not the raw token, so "007" is written as 7 and
                // "+7" as 7.
                ids.append(value);
            } catch (NumberFormatException e) {
                // identifiant non numerique ignore
            }
        }
        return ids.toString();
    }










    /**
     * The speech engine goes to TextHelper.shutdown before the framework teardown in
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
