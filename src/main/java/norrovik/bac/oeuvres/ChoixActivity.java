/*
 * Runs one multiple-choice quiz question. onCreate forces French resources and reads the quiz
 * state carried in the launching intent, each value with its own fallback. It then loads the
 * question list from LessonLoader and displays the question at the given rank, with two or three
 * choices and an optional hint button. Listener classes receive this activity, and the static
 * accessors at the end expose its fields to them. An ad rotation task is posted on resume and
 * removed on pause, an interstitial is preloaded for the back button, and the text-to-speech
 * engine is shut down on destroy.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import app.listeners.ChoixAdRotationTask;
import app.listeners.ChoixChoice3ClickListener;
import app.listeners.ChoixNextClickListener;
import app.listeners.ChoixChoice1ClickListener;
import app.listeners.ChoixChoice2ClickListener;
import app.listeners.ChoixIndiceListener;
import app.listeners.ChoixAdsInitListener;
import app.listeners.ChoixSpeechInitListener;
import app.listeners.DisciplineNavigationTask;
import app.listeners.LessonLoader;
import app.listeners.Question;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ChoixActivity extends Activity {

    /**
     * Loaded in onCreate; onBackPressed shows it only once isLoaded reports true, and otherwise
     * navigates directly.
     */
    public InterstitialAd interstitialAd;
    public TextToSpeech tts;
    public TextView choice1Text, choice2Text, choice3Text, correctAnswerText,choice2cText,headerText;
    public ImageView choiceImage1, choiceImage2, choiceImage3;
    public ArrayList<Question> questions;
    public Button nextButton,hintButton;
    /**
     * Passed to every screen this activity opens under the extra key "Connected"; stays "Non" when
     * the intent lacks it.
     */
    public String connected = "Non";
    public LessonLoader dbHelper = new LessonLoader(this);
    /**
     * Exposed through getCounter and setCounter; this class only initialises it.
     */
    public Integer counter = 0;
    public Handler handler = new Handler();
    public String discipline = "";
    /**
     * Index into questions of the question shown; set from PASSE_RANG in onCreate.
     */
    public Integer rank = 0;
    /**
     * Stays 2 whenever the "Encouragement" extra is missing or not an integer.
     */
    public Integer encouragement = 2;
    public Integer wrongMessageIndex = 0;
    /**
     * Read from the "Score" extra; 0 when it is missing or not numeric.
     */
    public Integer score = 0;

    /**
     * Filled in onCreate: the first two entries are wrong-answer messages and the rest are praise
     * phrases, with repeats.
     */
    public String[] messages = null;
    public String unansweredQuestion = "";

    /**
     * Read from "condFausseRep"; stays the string "0" when that extra is absent.
     */
    public String fausseRepCondition = "0";
    /**
     * Quiz state received as intent extras. Each defaults to an empty string when its extra is
     * absent, except allAnswered, which defaults to "0".
     */
    public String wrongAnswer1 = "", wrongAnswer2 = "", allAnswered = "0", query = "",unanswered1="",unanswered2="",unanswered3="",
            unanswered5="";

    /**
     * Created in the constructor so the same Runnable instance is posted in onResume and removed
     * in onPause; removeCallbacks only matches that identical instance.
     */
    public ChoixAdRotationTask adRotationTask;

    public ChoixActivity() {
        adRotationTask = new ChoixAdRotationTask(this);
    }

    /**
     * A back press never falls through to the default behaviour. With a loaded interstitial it
     * only shows the ad. Otherwise it picks the screen for the current discipline: for example
     * "LEXIQUE" opens LexiqueActivity, and any other value, including the empty default, goes to
     * PrincipalActivity. The new activity is started without finishing this one.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        } else {
            Intent newIntent = null;
            if(discipline.equals("CONJUGAISON")) {
                newIntent = new Intent(getApplicationContext(), IndexActivity.class);
                newIntent.putExtra("Connected", connected);
            }else if(discipline.equals("GRAMMAIRE")) {
                newIntent = new Intent(getApplicationContext(), Grammaire.class);
                newIntent.putExtra("Connected", connected);
            }else if(discipline.equals("LEXIQUE")) {
                newIntent = new Intent(getApplicationContext(), LexiqueActivity.class);
                newIntent.putExtra("Connected", connected);
                newIntent.putExtra("Connected", connected);
            }else if(discipline.equals("ORTHOGRAPHE")) {
                newIntent = new Intent(getApplicationContext(), OrthographeActivity.class);
                newIntent.putExtra("Connected", connected);
            }else{
                newIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
                newIntent.putExtra("Connected", connected);
            }
            startActivity(newIntent);

        }


    }

    /**
     * Window flags, orientation and the French locale are applied before setContentView, so the
     * inflated layout resolves its resources with them. The question list is loaded before any
     * view is filled from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Sets the process default locale and updates the base context's resources, so string and
        // format lookups from here on use French.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        MobileAds.initialize(this, new ChoixAdsInitListener(this));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.a.n = 1;
        AdRequest adRequest = requestBuilder.build();
        AdSize adSize = new AdSize(300, 70);
        // Preloaded now so it may be ready by the time the user presses back; an early back press
        // finds isLoaded false and navigates straight away.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new DisciplineNavigationTask(this));

        messages = new String[]{"La réponse est fausse !", "Non, la réponse est incorrecte", "Excellante réponse", "Génial", "Magnifique",
                "bravo champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline",



                "Génial", "Magnifique",
                "bravo Champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau","Excellante réponse", "Génial", "Magnifique",
                "bravo Champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline",



                "Génial", "Magnifique",
                "bravo Champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau","Excellante réponse", "Génial", "Magnifique",
                "bravo Champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline","Génial", "Magnifique",
                "bravo Champion", "Formidable", "Woow, Tu es doué ",
                "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau"
        };

        // Each extra is read in its own try block. A missing bundle or key makes toString throw,
        // and only that one value falls back to its default while the others are still read.
        try {
            query = getIntent().getExtras().get("REQUETE").toString();
        }catch(Exception ex){
            query=  "";
        }
        try {
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();

        }catch (Exception ex){
            discipline="";
        }
       try {
            fausseRepCondition = getIntent().getExtras().get("condFausseRep").toString();

        }catch (Exception ex){
            fausseRepCondition="0";
        }
        try {
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        }catch(Exception ex){
            wrongAnswer1 = "";

        } try {
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        }catch (Exception ex){
            wrongAnswer2 = "";
        } try {
            unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();
        }catch(Exception ex){
            unanswered1 = "";

        } try {
            unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();
        }catch (Exception ex){
            unanswered2 = "";
        } try {
            unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();
        }catch(Exception ex){
            unanswered3 = "";

        } try {
            String unanswered4 = getIntent().getExtras().get("NonRepondu4").toString();
        }catch (Exception ex){
        }
        try {
            unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();
        }catch(Exception ex){
            unanswered5 = "";

        }


        try {
            unansweredQuestion = getIntent().getExtras().get("QuestionNonRepondu").toString();
        }catch(Exception ex){
            unansweredQuestion = "";
        }
        try {
            // Non-numeric text such as "abc" makes parseInt throw, which also falls back to 2.
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch(Exception ex){
            encouragement = 2;
        }
        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        }catch(Exception ex){
            score = 0;
        }



        dbHelper=new LessonLoader(this);
        // When REQUETE is present it is inserted into an id list, so it must look like "3,8,15".
        // When it is empty, the questions come from the COURS extra, which has no fallback and
        // must be present.
        if(query.isEmpty()) {
            questions = dbHelper.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        }else{
            questions = dbHelper.getQuestionsBySql("select * from lesquestions where id in("+query+")");
        }

        // Uses the application context; the engine is released in onDestroy through
        // TextHelper.shutdown.
        tts = new TextToSpeech(getApplicationContext(), new ChoixSpeechInitListener(this));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choix);
        Intent i = getIntent();
         choiceImage1 = (ImageView) findViewById(R.id.imgOuiChoix1);
         choiceImage2 = (ImageView) findViewById(R.id.imgOuiChoix2);
         choiceImage3 = (ImageView) findViewById(R.id.imgOuiChoix3);
         choice1Text = (TextView) findViewById(R.id.choix1);
         choice2Text = (TextView) findViewById(R.id.choix2);
         choice3Text = (TextView) findViewById(R.id.choix3);
         choice2cText = (TextView) findViewById(R.id.choix2c);
         correctAnswerText = (TextView) findViewById(R.id.txtBonneReponse2);
         nextButton = (Button) findViewById(R.id.btnSuivant2);
        hintButton = (Button) findViewById(R.id.btnIndiceChoix);
         headerText = (TextView) findViewById(R.id.btnEntete);
        final TextView questionDisplay = (TextView) findViewById(R.id.txtQuestion2);
        // PASSE_RANG selects which question of the list is shown, 0 by default; it must be a valid
        // index because get(rank) is called right after.
        try {
            rank = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        }catch(Exception ex){
            rank = 0;
        }
        // Rewrites short course titles for the header. "Accord" is replaced before "L accord", so
        // "Accord du verbe" becomes "L'accord du verbe", while a title already reading "L accord"
        // only gains the apostrophe.
        headerText.setText(questions.get(rank).course.replace("Présent (1)","Présent des verbes du 1er groupe")
                .replace("Utilisation","L'utilisation").replace("Accord","L'accord").replace("L accord","L'accord")
                .replace("l adjectif","l'adjectif"));

        try {
            // TOUT_REPONDU is kept as a string flag, "0" unless the intent supplies another value;
            // setAllAnswered can change it later.
            allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
        }catch (Exception ex){
            allAnswered = "0";
        }



        try {
            // Falls back to "Non", so the value forwarded by onBackPressed is never null.
            connected = getIntent().getExtras().get("Connected").toString();
        }catch(Exception ex){
            connected = "Non";
        }

        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch(Exception ex){
            encouragement = 2;
        }



        try {
            Calendar cal = Calendar.getInstance(Locale.FRANCE);
            cal.setLenient(false);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // Before 6 a.m. the date counts as the previous day
            if (hour < 6) {
                cal.add(Calendar.DATE, -1);
            }
            String month = "";
            int monthValue = cal.get(Calendar.MONTH) + 1;

            if (monthValue < 10){
                month ="0"+monthValue;

            }else{
                month = monthValue+"";
            }
            String day = "";

            int dayValue= cal.get(Calendar.DAY_OF_MONTH);
            if (dayValue < 10){
                day ="0"+dayValue;

            }else{
                day = dayValue+"";
            }
            String dateActuel = day+"-"+month+"-"+cal.get(Calendar.YEAR) ;

        }catch (Exception ex){

        }

        questionDisplay.setText(questions.get(rank).text);
        // Every "xx" is removed from the displayed choices; the Question objects keep their
        // original strings.
        choice1Text.setText(questions.get(rank).choice1.replace("xx", ""));
        choice2Text.setText(questions.get(rank).choice2.replace("xx",""));
        choice3Text.setText(questions.get(rank).choice3.replace("xx", ""));
        // Text containing any of the listed tags is rendered as HTML; otherwise it is shown
        // verbatim, so a plain "<" or "&" in a tag-free question stays as typed. For example, "Il
        // <b>mange</b>" shows mange in bold.
        questionDisplay.setText(!questions.get(rank).text.contains("<br/>") && !questions.get(rank).text.contains("<sup>") && !questions.get(rank).text.contains("<u>")
                && !questions.get(rank).text.contains("<b>") && !questions.get(rank).text.contains("<sup>") ? questions.get(rank).text :
                Html.fromHtml(questions.get(rank).text));

        // A blank or whitespace-only third choice makes this a two-choice question, and
        // choice3Text and choice2cText are hidden together.
        if(choice3Text.getText().toString().trim().isEmpty()){

            choice3Text.setVisibility(View.GONE); choice2cText.setVisibility(View.GONE);
        }else{
            choice3Text.setVisibility(View.VISIBLE);choice2cText.setVisibility(View.VISIBLE);
        }

        // Each listener is given this activity; the next-button listener also receives
        // questionDisplay, which exists only as a local here.
        choice1Text.setOnClickListener(new ChoixChoice1ClickListener(this));

        choice2Text.setOnClickListener(new ChoixChoice2ClickListener(this));

        choice3Text.setOnClickListener(new ChoixChoice3ClickListener(this));
        nextButton.setOnClickListener(new ChoixNextClickListener(this, questionDisplay));

    // The hint button shows only when the current question has a non-null hint with visible
    // characters; its listener is attached either way.
    if(rank < questions.size()) {

        if (questions.get(rank).hint != null && !questions.get(rank).hint.trim().equals("") &&
                !questions.get(rank).hint.trim().isEmpty()) {

            hintButton.setVisibility(View.VISIBLE);
        } else {
            hintButton.setVisibility(View.GONE);
        }

    }

        hintButton.setOnClickListener(new ChoixIndiceListener(this));


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the ad rotation task once after 5000 ms; onPause cancels a pending run so it does
        // not fire while the screen is in the background.
        handler.postDelayed(adRotationTask, 5000);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(adRotationTask);
        super.onPause();
    }

    /**
     * Static accessors take the activity as a parameter; each setter returns the value it stored,
     * so it can be used inside an expression.
     */
    public static String getAllAnswered(ChoixActivity activity) {
        return activity.allAnswered;
    }

    public static String setAllAnswered(ChoixActivity activity, String value) {
        activity.allAnswered = value;
        return value;
    }

    public static TextView getChoice1Text(ChoixActivity activity) {
        return activity.choice1Text;
    }

    public static TextView getChoice2Text(ChoixActivity activity) {
        return activity.choice2Text;
    }

    public static TextView getChoice3Text(ChoixActivity activity) {
        return activity.choice3Text;
    }

    public static TextView getChoice2cText(ChoixActivity activity) {
        return activity.choice2cText;
    }

    public static ImageView getChoiceImage1(ChoixActivity activity) {
        return activity.choiceImage1;
    }

    public static ImageView getChoiceImage2(ChoixActivity activity) {
        return activity.choiceImage2;
    }

    public static ImageView getChoiceImage3(ChoixActivity activity) {
        return activity.choiceImage3;
    }

    public static String getConnected(ChoixActivity activity) {
        return activity.connected;
    }

    public static TextView getCorrectAnswerText(ChoixActivity activity) {
        return activity.correctAnswerText;
    }

    public static Integer getCounter(ChoixActivity activity) {
        return activity.counter;
    }

    public static Integer setCounter(ChoixActivity activity, Integer value) {
        activity.counter = value;
        return value;
    }

    public static String getDiscipline(ChoixActivity activity) {
        return activity.discipline;
    }

    public static String getUnansweredQuestion(ChoixActivity activity) {
        return activity.unansweredQuestion;
    }

    public static String getFausseRepCondition(ChoixActivity activity) {
        return activity.fausseRepCondition;
    }

    public static Handler getHandler(ChoixActivity activity) {
        return activity.handler;
    }

    public static TextView getHeaderText(ChoixActivity activity) {
        return activity.headerText;
    }

    public static InterstitialAd getInterstitialAd(ChoixActivity activity) {
        return activity.interstitialAd;
    }

    public static String[] getMessages(ChoixActivity activity) {
        return activity.messages;
    }

    public static String getQuery(ChoixActivity activity) {
        return activity.query;
    }

    public static String setQuery(ChoixActivity activity, String value) {
        activity.query = value;
        return value;
    }

    public static String getUnanswered1(ChoixActivity activity) {
        return activity.unanswered1;
    }

    public static String setUnanswered1(ChoixActivity activity, String value) {
        activity.unanswered1 = value;
        return value;
    }

    public static String getUnanswered2(ChoixActivity activity) {
        return activity.unanswered2;
    }

    public static String setUnanswered2(ChoixActivity activity, String value) {
        activity.unanswered2 = value;
        return value;
    }

    public static String getUnanswered3(ChoixActivity activity) {
        return activity.unanswered3;
    }

    public static String setUnanswered3(ChoixActivity activity, String value) {
        activity.unanswered3 = value;
        return value;
    }

    public static String getUnanswered5(ChoixActivity activity) {
        return activity.unanswered5;
    }

    public static String setUnanswered5(ChoixActivity activity, String value) {
        activity.unanswered5 = value;
        return value;
    }

    public static String getWrongAnswer1(ChoixActivity activity) {
        return activity.wrongAnswer1;
    }

    public static String setWrongAnswer1(ChoixActivity activity, String value) {
        activity.wrongAnswer1 = value;
        return value;
    }

    public static String getWrongAnswer2(ChoixActivity activity) {
        return activity.wrongAnswer2;
    }

    public static String setWrongAnswer2(ChoixActivity activity, String value) {
        activity.wrongAnswer2 = value;
        return value;
    }



    @Override
    public void onDestroy() {
        // Shuts down the text-to-speech engine created in onCreate before the activity is torn
        // down.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
