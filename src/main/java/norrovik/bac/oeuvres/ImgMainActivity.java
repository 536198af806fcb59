/*
 * Shows one multiple-choice question with an image. It first reads the session state from intent
 * extras: rank, score, unanswered count, wrong-answer and unanswered markers, the encouragement
 * setting and the connected flag. It then loads the question list either by course name or by a
 * list of ids, starts text-to-speech and fills the views for the question at rank. Clicks go to
 * listener objects that receive the activity itself. Those listeners share the public fields,
 * directly or through the static getters and setters, and the speech engine is shut down in
 * onDestroy.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ImgMainChoice1ClickListener;
import app.listeners.ImgMainChoice2ClickListener;
import app.listeners.ImgMainChoice3ClickListener;
import app.listeners.ImgMainIndiceListener;
import app.listeners.LessonLoader;
import app.listeners.NextQuestionClickListener;
import app.listeners.Question;
import app.listeners.ImgMainTtsInitListener;
import app.util.TextHelper;

import java.util.ArrayList;

public class ImgMainActivity extends Activity {

    /**
     * The loader built here gets this before onCreate has run. onCreate replaces it with a fresh
     * loader before any query is made.
     */
    public LessonLoader questionDatabase = new LessonLoader(this);

    /**
     * rank is the index into questions of the question on screen. onCreate takes it from the
     * PASSE_RANG extra and falls back to 0.
     */
    public Integer attempts = 0,rank=0;
    public ImageView choiceImage1, choiceImage2, choiceImage3, questionImage;
    public TextView choice1, choice2, choice3, questionText;
    public Button nextButton, indiceButton;
    public TextView altChoice2, correctAnswer, header;
    public TextToSpeech speech;
    public MediaPlayer mediaPlayer;
    public String discipline = "";
    public ArrayList<Question> questions;
    public String initialImage;
    /**
     * These defaults match the fallbacks used in onCreate when an extra is missing or not numeric,
     * so a fresh start and a failed read end in the same state.
     */
    public Integer nonAnswered = 0, score = 0,encouragement = 3;
    /**
     * Stays null until onCreate fills it. Listeners reach it through getEncouragementMessages.
     */
    public String[] encouragementMessages = null;
    /**
     * wrongAnswerCond and allAnswered are flags kept as strings, with "0" as their default both
     * here and in the onCreate fallbacks.
     */
    public String pending = "", wrongAnswerCond = "0", allAnswered="0", wrongAnswer1 = "", wrongAnswer2 = "";
    public String request = "", unanswered1 = "", unanswered2 = "", unanswered3 = "",  unanswered5 = "";
    public String connected = "Non";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView, so the layout is laid out
        // full screen from the start.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The first two entries are the wrong-answer messages and all later entries are praise, so
        // code that picks from this array must index by that split.
        encouragementMessages = new String[]{"La réponse est fausse !", "Non, la réponse est incorrecte",

                "Excellante réponse", "Génial", "Magnifique", "bravo Yanis", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail Yanis", "Chapeau", "Je te tire chapeau et je m'incline ",

                "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau",

                "Excellante réponse", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau",

                "Je te tire chapeau et je m'incline", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau",

                "Excellante réponse", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau",

                "Je te tire chapeau et je m'incline", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait",
                "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau"};
        // Each extra is read in its own try block. A missing bundle or key makes toString throw,
        // and the catch applies that field's default without touching the fields read before or
        // after it.
        try {
            request = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception ex) {
            request = "";
        }
        try {
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception ex) {
            discipline = "";
        }
        try {
            wrongAnswerCond = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception ex) {
            wrongAnswerCond = "0";
        }
        try {
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception ex) {
            wrongAnswer1 = "";
        }
        try {
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception ex) {
            wrongAnswer2 = "";
        }
        try {
            unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception ex) {
            unanswered1 = "";
        }
        try {
            unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception ex) {
            unanswered2 = "";
        }
        try {
            unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception ex) {
            unanswered3 = "";
        }
        try {
            String unanswered4 = getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception ex) {

        }
        try {
            unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception ex) {
            unanswered5 = "";
        }

        // parseInt can also throw NumberFormatException, so a non-numeric Encouragement value
        // falls back to 3 just as a missing one does.
        try {
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception ex) {
            encouragement = 3;
        }
        try {
            connected = getIntent().getExtras().get("Connected").toString();
        } catch (Exception ex) {
            connected = "Non";
        }
        try {
            // pending holds the QuestionNonRepondu extra as text. An empty string means none was
            // passed.
            pending = getIntent().getExtras().get("QuestionNonRepondu").toString();
        } catch (Exception ex) {
            pending = "";
        }
        try {
            // A value such as "2" gives nonAnswered 2, while "abc" or no extra at all gives 0.
            nonAnswered = Integer.parseInt(getIntent().getExtras().get("non").toString());
        } catch (Exception ex) {
            nonAnswered = 0;
        }
        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception ex) {
            score = 0;
        }

        // When REQUETE is empty, the COURS extra must be present, because this read has no
        // fallback. The question list decides everything shown below.
        questionDatabase = new LessonLoader(this);
        if (request.isEmpty()) {
            questions = questionDatabase.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        } else {
            // idList turns the REQUETE text into a comma list for the IN clause. For example, "3,
            // 7,,x" becomes 3,7,'x', so only whole integers go in unquoted.
            questions = questionDatabase.getQuestionsBySql("select * from lesquestions where id in(" + idList(request) + ")");
        }
        // The engine starts up asynchronously, and the init listener receives the activity so it
        // can configure speech once the engine is ready.
        speech = new TextToSpeech(getApplicationContext(), new ImgMainTtsInitListener (this));
        // super.onCreate runs only after the extras and questions are loaded, and setContentView
        // must come before any findViewById below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_main);
        Intent intent = getIntent();
        try {
            initialImage = getIntent().getExtras().get("ImgchoixInit").toString();
        } catch (Exception ex) {
            initialImage = "";
        }

        choiceImage1 = ((ImageView) findViewById(R.id.imgOuiChoix1)); // declaration 1st choice context
        choiceImage2 = ((ImageView) findViewById(R.id.imgOuiChoix2)); // declaration 2nd choice context
        choiceImage3 = ((ImageView) findViewById(R.id.imgOuiChoix3)); // declaration 3rd choice context
        choice1 = ((TextView) findViewById(R.id.choix1));
        choice2 = ((TextView) findViewById(R.id.choix2)); // declaration 2nd choice
        choice3 = ((TextView) findViewById(R.id.choix3)); // declaration 3rd choice

        altChoice2 = ((TextView) findViewById(R.id.choix2c)); // 2nd alternative choice content

        questionImage = ((ImageView) findViewById(R.id.imgQuestion)); // declaration of question image
        correctAnswer = ((TextView) findViewById(R.id.txtBonneReponse2)); // answer content correction
        nextButton = ((Button) findViewById(R.id.btnSuivant2));// next question button

        indiceButton = ((Button) findViewById(R.id.btnIndiceChoix)); // indice button
        header = ((TextView) findViewById(R.id.btnEntete));// the lesson title
        header.setVisibility(View.GONE);
        questionText = ((TextView) findViewById(R.id.textQuestion)); // question statement
        questionImage = (ImageView) findViewById(R.id.imgQuestion); // question image
        questionText.setText(questions.get(rank).text);

        indiceButton.setVisibility(View.INVISIBLE);


        // JavaScript is enabled on the math WebView, but both branches below hide it.
        WebView wvmath = (WebView) this.findViewById(R.id.webviewmat);
        wvmath.getSettings().setJavaScriptEnabled(true);
        TextView mathContent = (TextView) this.findViewById(R.id.txtQuestion2);
        try {
            // PASSE_RANG must be a valid index into questions. The next line calls
            // questions.get(rank), which throws for an out-of-range value.
            rank = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception ex) {
            rank = 0;
        }
        header.setText(questions.get(rank).course); // question header
        try {
            allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception ex) {
            allAnswered = "0";
        }
        try {
            // Encouragement is read a second time with the same key and the same fallback, so the
            // value set earlier is simply recomputed.
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception ex) {
            encouragement = 3;
        }
        // Update questions for math

        if (questions.get(rank).text.contains("$")) {
            mathContent.setVisibility(View.INVISIBLE);
            wvmath.setVisibility(View.GONE);
            wvmath.setVisibility(View.GONE);
        } else {
            mathContent.setText(questions.get(rank).text + "\n");
            wvmath.setVisibility(View.GONE);
            mathContent.setVisibility(View.INVISIBLE);
        }

        questionText.setText(questions.get(rank).text);

        // put the correct image
        String packageRef = getApplicationContext().getPackageName();
        // The drawable is looked up by name at runtime, with the question's own image used when
        // ImgchoixInit is absent. getIdentifier returns 0 when no drawable has that name.
        if (initialImage.isEmpty()) {
            initialImage = questions.get(rank).getImage();
        }
        // The resource is resolved from a "package:drawable/name" string, so initialImage must be
        // a bare drawable name without an extension.
        int imgId = getResources().getIdentifier(packageRef + ":drawable/" + initialImage, null, null);
        // These console lines only print the looked-up id and package name for debugging.
        System.out.println("*********************************************************************** ");
        System.out.println("IMG ID :: " + imgId);
        System.out.println("PACKAGE_NAME :: " + packageRef);
        Bitmap bigBitmap = BitmapFactory.decodeResource(getResources(), imgId);
        questionImage.setImageBitmap(bigBitmap);

        CharSequence contenuTexteMath;

        // these lessons are shown as HTML, the others as plain text
        if (questions.get(rank).course.equals("التناسبية(6): الكتلة الحجمية") || questions.get(rank).course.equals("الموشور القائم و الأسطوانة القائمة: المساحة الجانبية و الكلية") || questions.get(rank).course.equals("وحدات قياس المساحة") || questions.get(rank).course.equals("الموشور القائم و الأسطوانة القائمة: الحجم") || questions.get(rank).course.equals("وحدات قياس الحجوم و السعات") || questions.get(rank).course.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")) {
            // Lessons matched by exact course title get their text parsed as HTML. Any other
            // course is shown as raw text.
            mathContent.setText(Html.fromHtml(questions.get(rank).text)); // html formating for math questions
            // Each Western digit is swapped for its Arabic-Indic form one replace at a time, so
            // "12" becomes "١٢". The swap runs on the raw markup before parsing, so digits inside
            // tags are swapped too.
            contenuTexteMath = Html.fromHtml(questions.get(rank).text.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠"));
        } else {
            mathContent.setText(questions.get(rank).text + "\n");
            // Same digit swap on the plain text. The trailing + "" only forces a String.
            contenuTexteMath = questions.get(rank).text.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠") + "";
        }
        // This overwrites what 244 or 247 put in mathContent, so the view ends up holding the
        // converted text.
        mathContent.setText(contenuTexteMath);
        questionText.setText(questions.get(rank).text);
        // Now populate the question choices.
        choice1.setText(questions.get(rank).choice1.replace("xx", "")); // loading 1st choice
        choice2.setText(questions.get(rank).choice2.replace("xx", ""));  //loading 2nd choice
        choice3.setText(questions.get(rank).choice3.replace("xx", ""));  //loading the 3rd choice
        questionText.setText(questions.get(rank).text);


        // check whether the mcq has 2 or 3 choices

        String thirdChoice = choice3.getText().toString();
        // A third choice that is empty or only spaces hides both choice3 and altChoice2, which
        // turns the screen into a two-choice question.
        if (thirdChoice.trim().isEmpty()) {
            choice3.setVisibility(View.INVISIBLE);
            altChoice2.setVisibility(View.INVISIBLE);

        } else {
            choice3.setVisibility(View.VISIBLE);
            altChoice2.setVisibility(View.VISIBLE);

        }

        // Each listener gets the activity and works through its public fields and static
        // accessors.
        choice1.setOnClickListener(new ImgMainChoice1ClickListener(this)); // 1st choice
        choice2.setOnClickListener(new ImgMainChoice2ClickListener(this));  //2nd choice
        choice3.setOnClickListener(new ImgMainChoice3ClickListener(this)); // 3rd choice
        // The next-question listener also receives mathContent, because that view is a local
        // variable and not kept in a field.
        nextButton.setOnClickListener(new NextQuestionClickListener(this, mathContent));  // next question push button
        indiceButton.setOnClickListener(new ImgMainIndiceListener(this));
    }

    /**
     * Splits on commas, trims each part and skips empty parts. Integer tokens such as "-2" are
     * kept as they are, and any other token is quoted by sqlEscapeString, so "4, a'b" gives
     * 4,'a''b'. An input with no tokens returns an empty string.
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

    /**
     * This starts the menu for the current discipline, with PrincipalActivity for any other value.
     * super.onBackPressed is not called, so this activity is not finished and stays on the back
     * stack.
     */
    @Override
    public void onBackPressed() {
        Intent mainIntent;
        if (discipline.equals("CONJUGAISON")) {
            mainIntent = new Intent(getApplicationContext(), IndexActivity.class);
        } else if (discipline.equals("GRAMMAIRE")) {
            mainIntent = new Intent(getApplicationContext(), Grammaire.class);
        } else if (discipline.equals("LEXIQUE")) {
            mainIntent = new Intent(getApplicationContext(), LexiqueActivity.class);
        } else if (discipline.equals("ORTHOGRAPHE")) {
            mainIntent = new Intent(getApplicationContext(), OrthographeActivity.class);
        } else {
            mainIntent = new Intent(getApplicationContext(), PrincipalActivity.class);
        }

        // The connected flag is passed on so the next screen keeps the same login state.
        mainIntent.putExtra("Connected", connected);
        startActivity(mainIntent);
    }

    /**
     * The static accessors take the activity as a parameter. Each setter returns the value it
     * stored, so a caller can assign and use it in one expression.
     */
    public static String getAllAnswered(ImgMainActivity activity) {
        return activity.allAnswered;
    }

    public static String setAllAnswered(ImgMainActivity activity, String value) {
        activity.allAnswered = value;
        return value;
    }

    public static TextView getAltChoice2(ImgMainActivity activity) {
        return activity.altChoice2;
    }

    public static Integer getAttempts(ImgMainActivity activity) {
        return activity.attempts;
    }

    public static Integer setAttempts(ImgMainActivity activity, Integer value) {
        activity.attempts = value;
        return value;
    }

    public static TextView getChoice1(ImgMainActivity activity) {
        return activity.choice1;
    }

    public static TextView getChoice2(ImgMainActivity activity) {
        return activity.choice2;
    }

    public static TextView getChoice3(ImgMainActivity activity) {
        return activity.choice3;
    }

    public static ImageView getChoiceImage1(ImgMainActivity activity) {
        return activity.choiceImage1;
    }

    public static ImageView getChoiceImage2(ImgMainActivity activity) {
        return activity.choiceImage2;
    }

    public static ImageView getChoiceImage3(ImgMainActivity activity) {
        return activity.choiceImage3;
    }

    public static String getConnected(ImgMainActivity activity) {
        return activity.connected;
    }

    public static TextView getCorrectAnswer(ImgMainActivity activity) {
        return activity.correctAnswer;
    }

    public static String getDiscipline(ImgMainActivity activity) {
        return activity.discipline;
    }

    public static String[] getEncouragementMessages(ImgMainActivity activity) {
        return activity.encouragementMessages;
    }

    public static Button getIndiceButton(ImgMainActivity activity) {
        return activity.indiceButton;
    }

    public static String getPending(ImgMainActivity activity) {
        return activity.pending;
    }

    public static ImageView getQuestionImage(ImgMainActivity activity) {
        return activity.questionImage;
    }

    public static TextView getQuestionText(ImgMainActivity activity) {
        return activity.questionText;
    }

    public static String getRequest(ImgMainActivity activity) {
        return activity.request;
    }

    public static String setRequest(ImgMainActivity activity, String value) {
        activity.request = value;
        return value;
    }

    public static String getUnanswered1(ImgMainActivity activity) {
        return activity.unanswered1;
    }

    public static String setUnanswered1(ImgMainActivity activity, String value) {
        activity.unanswered1 = value;
        return value;
    }

    public static String getUnanswered2(ImgMainActivity activity) {
        return activity.unanswered2;
    }

    public static String setUnanswered2(ImgMainActivity activity, String value) {
        activity.unanswered2 = value;
        return value;
    }

    public static String getUnanswered3(ImgMainActivity activity) {
        return activity.unanswered3;
    }

    public static String setUnanswered3(ImgMainActivity activity, String value) {
        activity.unanswered3 = value;
        return value;
    }

    public static String getUnanswered5(ImgMainActivity activity) {
        return activity.unanswered5;
    }

    public static String setUnanswered5(ImgMainActivity activity, String value) {
        activity.unanswered5 = value;
        return value;
    }

    public static String getWrongAnswer1(ImgMainActivity activity) {
        return activity.wrongAnswer1;
    }

    public static String setWrongAnswer1(ImgMainActivity activity, String value) {
        activity.wrongAnswer1 = value;
        return value;
    }

    public static String getWrongAnswer2(ImgMainActivity activity) {
        return activity.wrongAnswer2;
    }

    public static String setWrongAnswer2(ImgMainActivity activity, String value) {
        activity.wrongAnswer2 = value;
        return value;
    }

    public static String getWrongAnswerCond(ImgMainActivity activity) {
        return activity.wrongAnswerCond;
    }

    @Override
    public void onDestroy() {
        // TextHelper releases the speech engine before super.onDestroy.
        TextHelper.shutdown(speech);
        super.onDestroy();
    }
}
