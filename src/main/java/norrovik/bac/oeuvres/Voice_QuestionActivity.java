/*
 * Runs one spoken-question quiz screen: onCreate rebuilds the quiz state from the launching
 * Intent's extras (position, score, discipline, wrong-answer and unanswered markers), loads the
 * question list through LessonLoader either by course or from a list of ids, and shows the
 * question at currentIndex. Every listener is built with this activity and works through its
 * public fields or the static get/set pairs, so those fields are the state they share. The
 * TextToSpeech engine created in onCreate is released in onDestroy. Pressing back opens a screen
 * chosen by discipline and passes the Connected value along.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.listeners.AnswerCheckClickListener;
import app.listeners.AnswerEditorActionListener;
import app.listeners.LessonLoader;
import app.listeners.Question;
import app.quiz.core.NextButtonClickListener;
import app.listeners.VoiceQuestionPitchListener;
import app.listeners.VoiceQuestionRateListener;
import app.listeners.VoiceQuestionSilenceListener;
import app.listeners.VoiceQuestionSpeakListener;
import app.listeners.VoiceQuestionToIndiceOpener;
import app.listeners.VoiceQuestionTtsInitListener;
import app.util.TextHelper;

import java.util.List;
import java.util.Locale;

/**
 * Fields are public and read or written by the listener objects, so renaming or retyping one
 * touches code outside this class.
 */
public class Voice_QuestionActivity extends Activity {

    public EditText answerInput;
    public Button validateButton;
    public Button nextButton;
    public Integer score;
    public Button speakButton;
    public Button stopButton;
    public ImageView yesImage;
    public List<Question> questions;
    public LessonLoader helper;
    public TextToSpeech tts;
    public TextView questionView;
    public TextView correctAnswerView;
    public TextView headerView;
    public TextView toReadView;
    public double speechRate;
    public SeekBar speechRateBar;
    public SeekBar pitchBar;
    public double pitchRate;
    /**
     * Position in questions; onCreate reads text, course and textToRead at this index, so it must
     * be below questions.size().
     */
    public Integer currentIndex;
    public Integer attempts;
    public String spokenText;
    public String discipline;
    /**
     * Filled in onCreate; the first two entries are wrong-answer phrases and every later one is a
     * praise phrase.
     */
    public String[] feedbackMessages;
    public Button hintButton;
    public Integer encouragement;
    /**
     * Defaults to "Non" when absent and is forwarded unchanged to whichever screen onBackPressed
     * opens.
     */
    public String connected;
    public String unansweredQuestion;
    public String wrongCondition;
    public String wrongAnswer1;
    public String wrongAnswer2;
    public String wrongAnswer;
    public String hintText;
    public String allAnswered;
    public String query;
    public String unanswered1;
    public String unanswered2;
    public String unanswered3;
    public String unanswered4;
    public String unanswered5;
    /**
     * Kept in a field because the constructor builds it and onCreate attaches it to answerInput.
     */
    public TextView.OnEditorActionListener editorActionListener;

    /**
     * Runs before onCreate, so no Intent is read yet; the defaults here match the fallbacks
     * onCreate uses when an extra is missing, and the LessonLoader built here is replaced by a new
     * one in onCreate.
     */
    public Voice_QuestionActivity(){
        this.speechRate = 0;
        this.pitchRate = 0;
        this.helper = new LessonLoader(this);
        this.currentIndex = 0;
        this.score = 0;
        attempts = 0;
        discipline = "";
        feedbackMessages = null;
        encouragement = 0;
        connected = "Non";
        unansweredQuestion = "";
        wrongCondition = "0";
        wrongAnswer1 = "";
        wrongAnswer2 = "";
        wrongAnswer = "";
        hintText = "";
        allAnswered = "0";
        query = "";
        unanswered1 = "";
        unanswered2 = "";
        unanswered3 = "";
        unanswered4 = "";
        unanswered5 = "";
        this.editorActionListener = new AnswerEditorActionListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate and setContentView, so
        // the layout is shown without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice__question);
        // Sets French as the JVM default locale and pushes it into the base context's resource
        // configuration; this happens after setContentView, so it affects resource lookups and
        // locale-sensitive string handling made afterwards, not the layout already inflated.
        Locale locale2 = new Locale("fr");
        Locale.setDefault(locale2);
        Configuration config2 = new Configuration();
        config2.locale = locale2;
        getBaseContext().getResources().updateConfiguration(config2, getBaseContext().getResources().getDisplayMetrics());
        this.helper = new LessonLoader(this);
        // PASSE_RANG is required: it is read and parsed outside any try, so the Intent must carry
        // extras with a numeric value for this key.
        int rank = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        try{
            this.currentIndex = rank;
        }
        catch(Exception ea){
            currentIndex = 0;
        }

        // Each optional extra follows one pattern: when the key is absent, get returns null and
        // toString throws, and the catch puts back the same default the constructor used.
        try{
            connected = getIntent().getExtras().get("Connected").toString();
        }
        catch(Exception eac){
            connected = "Non";
        }

        // The five praise blocks repeat mostly the same phrases, so the array is long and praise
        // strings occur many times.
        this.feedbackMessages = new String[]{"La réponse est fausse !", "Non, la réponse est incorrecte", "Excellante réponse",
                "Génial", "Magnifique", "bravo champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau","Je te tire chapeau et je m'incline Nabil",
                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau","Excellante réponse",
                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau","Je te tire chapeau et je m'incline",
                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau","Excellante réponse",
                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau","Je te tire chapeau et je m'incline",
                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau",
        };
        try{
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        }
        catch(Exception ed){
            discipline = "";
        }
        // The wrong-answer extras carry results between successive question screens;
        // wrongCondition falls back to "0" and the three text fields to an empty string.
        try{
            wrongAnswer = getIntent().getExtras().get("fausseRep").toString();

        }
        catch(Exception ef){
            wrongAnswer = "";
        }
        try{
            wrongCondition = getIntent().getExtras().get("condFausseRep").toString();
        }
        catch(Exception ex){
            wrongCondition = "0";
        }
        try{
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        }
        catch(Exception e1){
            wrongAnswer1 = "";
        }
        try{
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        }
        catch(Exception e2){
            wrongAnswer2 = "";
        }
        // TOUT_REPONDU falls back to "0" when it is not passed.
        try {
            allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();

        }
        catch (Exception eall){
            allAnswered = "0";
        }
        // Five separate unanswered slots, NonRepondu1 to NonRepondu5, each defaulting to an empty
        // string when absent.
        try{
            unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();
        }
        catch(Exception eu1){
            unanswered1 = "";
        }
        try{
            unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();
        }
        catch(Exception eu2){
            unanswered2 = "";
        }
        try{
            unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();
        }
        catch(Exception eu3){
            unanswered3 = "";
        }
        try{
            unanswered4 = getIntent().getExtras().get("NonRepondu4").toString();
        }
        catch(Exception eu4){
            unanswered4 = "";
        }
        try{
            unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();
        }
        catch(Exception eu5){
            unanswered5 = "";
        }
        // Encouragement and Score must parse as integers; a missing key or a non-numeric value
        // such as "abc" lands in the catch and resets the counter to 0.
        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }
        catch (Exception mf){
            encouragement  = 0;
        }
        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());

        }
        catch (Exception msc){
            score = 0;
        }
        try {
            unansweredQuestion = getIntent().getExtras().get("QuestionNonRepondu").toString();
        }
        catch (Exception ea){
            unansweredQuestion = "";
        }

        try {
            query = getIntent().getExtras().get("REQUETE").toString();
        }
        catch (Exception eops){
            query = "";
        }
        // With no REQUETE the questions come from the course named in COURS, which must then be
        // present; otherwise REQUETE is read again and treated as a comma-separated id list for an
        // IN clause.
        if(query.isEmpty()){
            this.questions = helper.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        }
        else{
            this.query = getIntent().getExtras().get("REQUETE").toString();
            // The ids are requoted before being put into the SQL text, e.g. REQUETE "3, '7'" gives
            // "... where id in('3','7')".
            this.questions = helper.getQuestionsBySql("select * from lesquestions where id in(" + quoteIdList(query) + ")");
        }

        this.headerView = (TextView) findViewById(R.id.btnEntete);
        this.answerInput = (EditText) findViewById(R.id.txtReponseVoice);
        this.toReadView = (TextView) findViewById(R.id.txtALire);
        this.questionView = (TextView) findViewById(R.id.textQuestionVoice);
        this.validateButton = (Button) findViewById(R.id.btnValiderVoice);
        this.nextButton = (Button) findViewById(R.id.btnSuivantVoice);
        this.correctAnswerView = (TextView) findViewById(R.id.txtBonneRepVoice);
        this.yesImage = (ImageView) findViewById(R.id.imgOuiVoice);
        this.hintButton = (Button) findViewById(R.id.btnIndiceVoice);
        this.speakButton = (Button) findViewById(R.id.speakBtnVoice);
        this.stopButton = (Button) findViewById(R.id.stopBtnVoice);
        this.speechRateBar = (SeekBar) findViewById(R.id.sBSpeechRateVoice);
        this.pitchBar = (SeekBar) findViewById(R.id.sBPitchRateVoice);

        // Indexes the loaded list directly: an empty result or a PASSE_RANG at or past the list
        // size throws here and stops onCreate.
        this.toReadView.setText(this.questions.get(this.currentIndex).textToRead);
        this.speechRateBar.setOnSeekBarChangeListener(new VoiceQuestionRateListener(this));
        this.pitchBar.setOnSeekBarChangeListener(new VoiceQuestionPitchListener(this));
        // TextToSpeech starts asynchronously with the application context; the init listener
        // receives this activity, so the engine is ready only after that callback, not when the
        // constructor returns.
        this.tts = new TextToSpeech(getApplicationContext(),new VoiceQuestionTtsInitListener(this));
        this.speakButton.setOnClickListener(new VoiceQuestionSpeakListener(this));
        this.stopButton.setOnClickListener(new VoiceQuestionSilenceListener(this));
        this.questionView.setText(this.questions.get(this.currentIndex).text);
        this.headerView.setText(this.questions.get(this.currentIndex).course);
        this.hintButton.setOnClickListener(new VoiceQuestionToIndiceOpener(this));
        this.validateButton.setOnClickListener(new AnswerCheckClickListener(this));
        this.answerInput.setOnEditorActionListener(this.editorActionListener);
        // Listeners are wired only after the question text and header are set, so every handler
        // sees a filled screen.
        this.nextButton.setOnClickListener(new NextButtonClickListener(this));



    }

    /**
     * Builds a quoted, comma-joined list: each comma-separated piece is trimmed, one surrounding
     * pair of single quotes is removed if present, inner single quotes are doubled, and the piece
     * is wrapped in single quotes. Example: "3, 'x', a'b" gives "'3','x','a''b'". A lone "'" is
     * too short to strip and becomes "''''". An empty input yields one empty piece, so the result
     * is "''".
     */
    private static String quoteIdList(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String part : ids.split(",")) {
            String id = part.trim();
            if (id.length() >= 2 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1);
            }
            // The comma goes in only once the builder has content, so there is no leading
            // separator and no trailing one.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append('\'').append(id.replace("'", "''")).append('\'');
        }
        return sb.toString();
    }

    /**
     * Does not call super.onBackPressed, so the current activity is not finished here; a new
     * activity is started on top instead. The target depends on the discipline string: CONJUGAISON
     * opens IndexActivity, GRAMMAIRE opens Grammaire, LEXIQUE opens LexiqueActivity, ORTHOGRAPHE
     * opens OrthographeActivity, and any other value, including the empty default, opens
     * PrincipalActivity.
     */
    @Override
    public void onBackPressed(){
        Intent intent;
        if(this.discipline.equals("CONJUGAISON")){
            intent = new Intent(getApplicationContext(), IndexActivity.class);

        }
        else if(this.discipline.equals("GRAMMAIRE")){
            intent = new Intent(getApplicationContext(), Grammaire.class);
        }
        else if(this.discipline.equals("LEXIQUE")){
            intent = new Intent(getApplicationContext(), LexiqueActivity.class);
        }
        else if(this.discipline.equals("ORTHOGRAPHE")){
            intent = new Intent(getApplicationContext(), OrthographeActivity.class);
        }
        else if(this.discipline.equals("ORTHOGRAPHE")){
            intent = new Intent(getApplicationContext(), OrthographeActivity.class);
        }
        else{
            intent = new Intent(getApplicationContext(), PrincipalActivity.class);
        }
        // Only the Connected value travels back; score, position and the other quiz fields are not
        // put on this Intent.
        intent.putExtra("Connected", this.connected);
        startActivity(intent);
    }

    /**
     * Static accessors take the activity as an argument and read or write its field directly; each
     * setter returns the value it stored, so a caller can assign and use the result in one
     * expression.
     */
    public static String getAllAnswered(Voice_QuestionActivity activity) {
        return activity.allAnswered;
    }

    public static String setAllAnswered(Voice_QuestionActivity activity, String value) {
        activity.allAnswered = value;
        return value;
    }

    public static EditText getAnswerInput(Voice_QuestionActivity activity) {
        return activity.answerInput;
    }

    public static Integer getAttempts(Voice_QuestionActivity activity) {
        return activity.attempts;
    }

    /**
     * attempts starts at 0 and is never read from the Intent, so a fresh screen always begins with
     * zero attempts.
     */
    public static Integer setAttempts(Voice_QuestionActivity activity, Integer value) {
        activity.attempts = value;
        return value;
    }

    public static String getConnected(Voice_QuestionActivity activity) {
        return activity.connected;
    }

    public static TextView getCorrectAnswerView(Voice_QuestionActivity activity) {
        return activity.correctAnswerView;
    }

    public static Integer getCurrentIndex(Voice_QuestionActivity activity) {
        return activity.currentIndex;
    }

    /**
     * Changing currentIndex alone does not refresh the views; onCreate is the only shown code that
     * reads the question at this index into them.
     */
    public static Integer setCurrentIndex(Voice_QuestionActivity activity, Integer value) {
        activity.currentIndex = value;
        return value;
    }

    public static String getDiscipline(Voice_QuestionActivity activity) {
        return activity.discipline;
    }

    public static Integer getEncouragement(Voice_QuestionActivity activity) {
        return activity.encouragement;
    }

    public static Integer setEncouragement(Voice_QuestionActivity activity, Integer value) {
        activity.encouragement = value;
        return value;
    }

    public static String[] getFeedbackMessages(Voice_QuestionActivity activity) {
        return activity.feedbackMessages;
    }

    public static Button getNextButton(Voice_QuestionActivity activity) {
        return activity.nextButton;
    }

    public static String getQuery(Voice_QuestionActivity activity) {
        return activity.query;
    }

    public static String setQuery(Voice_QuestionActivity activity, String value) {
        activity.query = value;
        return value;
    }

    public static Integer getScore(Voice_QuestionActivity activity) {
        return activity.score;
    }

    /**
     * score is a boxed Integer, so callers that add to it unbox the stored value and box the
     * result again.
     */
    public static Integer setScore(Voice_QuestionActivity activity, Integer value) {
        activity.score = value;
        return value;
    }

    public static String getSpokenText(Voice_QuestionActivity activity) {
        return activity.spokenText;
    }

    /**
     * spokenText has no default in the constructor or onCreate, so it stays null until something
     * sets it.
     */
    public static String setSpokenText(Voice_QuestionActivity activity, String value) {
        activity.spokenText = value;
        return value;
    }

    public static String getUnanswered1(Voice_QuestionActivity activity) {
        return activity.unanswered1;
    }

    public static String setUnanswered1(Voice_QuestionActivity activity, String value) {
        activity.unanswered1 = value;
        return value;
    }

    public static String getUnanswered2(Voice_QuestionActivity activity) {
        return activity.unanswered2;
    }

    public static String setUnanswered2(Voice_QuestionActivity activity, String value) {
        activity.unanswered2 = value;
        return value;
    }

    public static String getUnanswered3(Voice_QuestionActivity activity) {
        return activity.unanswered3;
    }

    public static String setUnanswered3(Voice_QuestionActivity activity, String value) {
        activity.unanswered3 = value;
        return value;
    }

    public static String getUnanswered5(Voice_QuestionActivity activity) {
        return activity.unanswered5;
    }

    public static String setUnanswered5(Voice_QuestionActivity activity, String value) {
        activity.unanswered5 = value;
        return value;
    }

    public static String getUnansweredQuestion(Voice_QuestionActivity activity) {
        return activity.unansweredQuestion;
    }

    public static Button getValidateButton(Voice_QuestionActivity activity) {
        return activity.validateButton;
    }

    public static String getWrongAnswer(Voice_QuestionActivity activity) {
        return activity.wrongAnswer;
    }

    public static String setWrongAnswer(Voice_QuestionActivity activity, String value) {
        activity.wrongAnswer = value;
        return value;
    }

    public static String getWrongAnswer1(Voice_QuestionActivity activity) {
        return activity.wrongAnswer1;
    }

    public static String setWrongAnswer1(Voice_QuestionActivity activity, String value) {
        activity.wrongAnswer1 = value;
        return value;
    }

    public static String getWrongAnswer2(Voice_QuestionActivity activity) {
        return activity.wrongAnswer2;
    }

    public static String setWrongAnswer2(Voice_QuestionActivity activity, String value) {
        activity.wrongAnswer2 = value;
        return value;
    }

    public static String getWrongCondition(Voice_QuestionActivity activity) {
        return activity.wrongCondition;
    }

    public static ImageView getYesImage(Voice_QuestionActivity activity) {
        return activity.yesImage;
    }

    /**
     * Passes the engine built in onCreate to TextHelper.shutdown before super.onDestroy, so the
     * speech engine is released while the activity is still being torn down.
     */
    @Override
    public void onDestroy() {
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
