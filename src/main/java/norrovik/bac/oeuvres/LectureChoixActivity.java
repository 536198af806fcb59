/*
 * Shows one multiple-choice question and hands its three answer views, next button and hint button
 * to listener objects. onCreate reads many optional extras into public fields: position, score,
 * encouragement level, pending wrong and unanswered answers and a request id list, each with a
 * default. It then loads questions for the COURS extra or, when REQUETE is non-empty, by id
 * through SQL built with idList. The question at passeRang fills the screen, with the third choice
 * and its label hidden when blank and the hint button hidden when there is no hint. Listeners use
 * the static accessors for shared state, and back navigation picks a menu screen from DISCIPLINE.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.AdVisibilityRunnable;
import app.listeners.LectureChoixIndiceListener;
import app.listeners.LectureChoixChoice1ClickListener;
import app.listeners.LectureChoixChoice3ClickListener;
import app.listeners.LectureChoixChoice2ClickListener;
import app.listeners.LectureChoixNextClickListener;
import app.listeners.LessonLoader;
import app.listeners.Question;
import app.listeners.LectureChoixTtsInitListener;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class LectureChoixActivity extends Activity {

    /**
     * These defaults are the same values the catch blocks in onCreate restore when an extra is
     * missing or unparseable.
     */
    public Integer questionIndex = 0, passeRang = 0, encouragement = 2, wrongMessageIndex = 0, score = 0;
    public ArrayList<Question> questions;
    public LessonLoader questionRepository = new LessonLoader(this);
    public TextView headerText , correctAnswerText, choice1Text, choice2Text, choice3Text, choice2Label;
    public ImageView imageChoice1, imageChoice2, imageChoice3;
    /**
     * Each of these strings mirrors one intent extra read in onCreate; wrongAnswerCondition and
     * allAnswered default to "0", and pendingText is only ever read through its getter.
     */
    public String encouragementMessages[] = null, pendingText = "", discipline = "", wrongAnswerCondition = "0", wrongAnswer1 = "", wrongAnswer2 = "", allAnswered = "0", requestIds = "", unanswered1 = "", unanswered2 = "", unanswered3 = "",  unanswered5 = "";
    public Handler handler;
    public Button nextButton, hintButton;
    public TextToSpeech tts;

    /**
     * The handler is created when the activity object is constructed, so the ad-visibility task
     * runs 5000 ms after construction, not after the layout exists.
     */
    public LectureChoixActivity() {
        this.handler = new Handler();
        handler.postDelayed(new AdVisibilityRunnable(this), 5000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flags are set before super.onCreate so the window starts fullscreen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sets French as the JVM default locale and for this context's resources before
        // setContentView, so the layout inflated below resolves French resources.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Listeners reach this array through getEncouragementMessages; its order matters to
        // whatever index they use, so entries should not be reordered or removed.
        encouragementMessages = new String[]{"La réponse est fausse !", "Non, la réponse est incorrecte", "Excellante réponse", "Génial", "Magnifique", "bravo Samir", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", " Bon travail Samir", "Chapeau", "Je te tire chapeau et je m'incline ", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Excellante réponse", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Excellante réponse", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau", "Je te tire chapeau et je m'incline", "Génial", "Magnifique", "bravo Champion", "Formidable", "Woow, Tu es doué ", "Très Bien", "parfait", "C'est ça", "Tu as réussi", "C'est vraiment bien", "Bien pensé", "Bon travail", "Chapeau"};


        // Each extra is read inside its own try: null extras or a missing key throw from the
        // chained call, and the catch puts the field's default back.
        try {
            requestIds = getIntent().getExtras().get("REQUETE").toString();
        } catch (Exception e) {
            requestIds = "";
        }

        try {
            discipline = getIntent().getExtras().get("DISCIPLINE").toString();
        } catch (Exception e) {
            discipline = "";
        }

        // condFausseRep defaults to the string "0", matching the field initializer.
        try {
            wrongAnswerCondition = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            wrongAnswerCondition = "0";

        }


        try {
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            wrongAnswer1 = "";
        }


        try {
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            wrongAnswer2 = "";

        }

        // *** Non repondu 1,2,3,4,5
        try {
            unanswered1 = getIntent().getExtras().get("NonRepondu1").toString();
        } catch (Exception e) {
            unanswered1 = "";
        }

        try {
            unanswered2 = getIntent().getExtras().get("NonRepondu2").toString();
        } catch (Exception e) {
            unanswered2 = "";
        }

        try {
            unanswered3 = getIntent().getExtras().get("NonRepondu3").toString();
        } catch (Exception e) {
            unanswered3 = "";
        }

        try {
            String unanswered4 = getIntent().getExtras().get("NonRepondu4").toString();
        } catch (Exception e) {
        }


        try {
            unanswered5 = getIntent().getExtras().get("NonRepondu5").toString();
        } catch (Exception e) {
            unanswered5 = "";
        }

//******Encouragement et score
        try {
            // parseInt failures also fall back, so an absent or non-numeric "Encouragement" yields
            // 2.
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement = 2;
        }

        try {
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            score = 0;
        }

        questionRepository = new LessonLoader(this);

        // Questions du cours, ou celles dont les ids sont passés dans REQUETE
        if (requestIds.isEmpty())
            questions = questionRepository.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        else {
            // idList rebuilds the id list from parsed numbers, so "'12', 7 ,'30'" becomes
            // "in(12,7,30)"; a non-numeric id throws NumberFormatException out of onCreate.
            questions = questionRepository.getQuestionsBySql("select * from lesquestions where id in(" + idList(requestIds) + ")");
        }


        // Like the audio screen, the engine is bound to the application context and must be
        // released in onDestroy.
        tts = new TextToSpeech(getApplicationContext(), new LectureChoixTtsInitListener(this));


        // super.onCreate runs only after the extras and questions are loaded; setContentView must
        // still precede the findViewById calls that follow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_choix);

        Intent in = getIntent();


        // Récuperer les images de réponses

        imageChoice1 = (ImageView) findViewById(R.id.imgOuiChoix1);
        imageChoice2 = (ImageView) findViewById(R.id.imgOuiChoix2);
        imageChoice3 = (ImageView) findViewById(R.id.imgOuiChoix3);

        // Definir les chois

        choice1Text = (TextView) findViewById(R.id.choix1);
        choice2Text = (TextView) findViewById(R.id.choix2);
        choice3Text = (TextView) findViewById(R.id.choix3);
        choice2Label = (TextView) findViewById(R.id.choix2c);

        correctAnswerText = (TextView) findViewById(R.id.txtBonneReponse2);

        // Definir les clickés

        nextButton = (Button) findViewById(R.id.btnSuivant2);
        hintButton = (Button) findViewById(R.id.btnIndiceChoix);

        headerText = (TextView) findViewById(R.id.btnEntete);
        // The header view exists in the layout but is hidden on this screen.
        headerText.setVisibility(View.GONE);

        TextView questionText = (TextView) findViewById(R.id.txtQuestion2);


        try {
            // Here the fallback is 0, the first question; passeRang indexes questions directly
            // below, so it must be less than questions.size().
            passeRang = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            passeRang = 0;
        }


        try {
            allAnswered = getIntent().getExtras().get("TOUT_REPONDU").toString();
        } catch (Exception e) {
            allAnswered = "0";
        }
        // *****encouragement


        try {
            // Encouragement is read again with the same key and default, so it ends with the same
            // value set earlier.
            encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragement = 2;
        }


        try {
            Calendar cal = Calendar.getInstance(Locale.FRANCE);
            cal.setLenient(false);


            if (cal.get(Calendar.HOUR_OF_DAY) < 06) cal.add(Calendar.DAY_OF_MONTH, -1);

            int month = cal.get(Calendar.MONTH) + 1;
            String monthstr = month < 10 ? "0" + month : month + "";
            String day = cal.get(Calendar.DATE) < 10 ? "0" + cal.get(Calendar.DATE) : cal.get(Calendar.DATE) + "";


            String nowDateStr = day + "-" + monthstr + "-" + cal.get(Calendar.YEAR);


        } catch (Exception e) {
        }


        // Recuperer le texte de la question
        questionText.setText(questions.get(passeRang).text);


        // Recuperer les choix
        choice1Text.setText(questions.get(passeRang).choice1.replace("xx", ""));
        // Every "xx" is removed only from the displayed text; the Question objects keep their
        // original strings.
        choice2Text.setText(questions.get(passeRang).choice2.replace("xx", ""));
        choice3Text.setText(questions.get(passeRang).choice3.replace("xx", ""));


        // A blank third choice, even one made only of spaces, hides both choice3Text and
        // choice2Label, so two-answer questions show no empty slot.
        if (choice3Text.getText().toString().trim().isEmpty()) {
            choice3Text.setVisibility(View.GONE);
            choice2Label.setVisibility(View.GONE);
        } else {
            choice3Text.setVisibility(View.VISIBLE);
            choice2Label.setVisibility(View.VISIBLE);
        }

        choice1Text.setOnClickListener(new LectureChoixChoice1ClickListener(this));

        choice2Text.setOnClickListener(new LectureChoixChoice2ClickListener(this));


        // The choice 3 and next listeners also receive the question TextView, which is held only
        // in a local variable and not in a field.
        choice3Text.setOnClickListener(new LectureChoixChoice3ClickListener(this, questionText));


        nextButton.setOnClickListener(new LectureChoixNextClickListener(this, questionText));


        if (passeRang < questions.size()) {
            // null is tested first so trim is never called on a missing hint; an empty or
            // all-space hint also hides the button.
            if (questions.get(passeRang).hint == null || questions.get(passeRang).hint.trim().equals("") || questions.get(passeRang).hint.trim().isEmpty()) {
                hintButton.setVisibility(View.GONE);
            } else hintButton.setVisibility(View.VISIBLE);

        }
        // The listener is attached even when the button is hidden, so it only fires if something
        // makes the button visible again.
        hintButton.setOnClickListener(new LectureChoixIndiceListener(this));

    }

    /**
     * Splits on commas, trims each part, strips one surrounding pair of single quotes, skips empty
     * parts and parses the rest as long. For example, "'5', ,''" gives "5": "''" has length 2 and
     * becomes empty, while a lone "'" is not stripped and makes parseLong throw.
     */
    private static String idList(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String part : ids.split(",")) {
            String id = part.trim();
            if (id.length() > 1 && id.startsWith("'") && id.endsWith("'")) {
                id = id.substring(1, id.length() - 1).trim();
            }
            if (id.isEmpty()) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(Long.parseLong(id));
        }
        return sb.toString();
    }

    /**
     * These static get/set pairs are the listeners' route to the activity's fields; each setter
     * returns the value it stored.
     */
    public static Integer getQuestionIndex(LectureChoixActivity activity) {
        return activity.questionIndex;
    }

    public static Integer setQuestionIndex(LectureChoixActivity activity, Integer value) {
        activity.questionIndex = value;
        return value;
    }

    public static TextView getHeaderText(LectureChoixActivity activity) {
        return activity.headerText;
    }

    public static Handler getHandler(LectureChoixActivity activity) {
        return activity.handler;
    }

    public static TextView getCorrectAnswerText(LectureChoixActivity activity) {
        return activity.correctAnswerText;
    }

    public static TextView getChoice1Text(LectureChoixActivity activity) {
        return activity.choice1Text;
    }

    public static TextView getChoice2Text(LectureChoixActivity activity) {
        return activity.choice2Text;
    }

    public static TextView getChoice3Text(LectureChoixActivity activity) {
        return activity.choice3Text;
    }

    public static TextView getChoice2Label(LectureChoixActivity activity) {
        return activity.choice2Label;
    }

    public static ImageView getImageChoice1(LectureChoixActivity activity) {
        return activity.imageChoice1;
    }

    public static ImageView getImageChoice2(LectureChoixActivity activity) {
        return activity.imageChoice2;
    }

    public static ImageView getImageChoice3(LectureChoixActivity activity) {
        return activity.imageChoice3;
    }

    public static String[] getEncouragementMessages(LectureChoixActivity activity) {
        return activity.encouragementMessages;
    }

    public static String getPendingText(LectureChoixActivity activity) {
        return activity.pendingText;
    }

    public static String getDiscipline(LectureChoixActivity activity) {
        return activity.discipline;
    }

    public static String getWrongAnswerCondition(LectureChoixActivity activity) {
        return activity.wrongAnswerCondition;
    }

    public static String getWrongAnswer1(LectureChoixActivity activity) {
        return activity.wrongAnswer1;
    }

    public static String setWrongAnswer1(LectureChoixActivity activity, String value) {
        activity.wrongAnswer1 = value;
        return value;
    }

    public static String getWrongAnswer2(LectureChoixActivity activity) {
        return activity.wrongAnswer2;
    }

    public static String setWrongAnswer2(LectureChoixActivity activity, String value) {
        activity.wrongAnswer2 = value;
        return value;
    }

    public static String getAllAnswered(LectureChoixActivity activity) {
        return activity.allAnswered;
    }

    public static String setAllAnswered(LectureChoixActivity activity, String value) {
        activity.allAnswered = value;
        return value;
    }

    public static String getRequestIds(LectureChoixActivity activity) {
        return activity.requestIds;
    }

    public static String setRequestIds(LectureChoixActivity activity, String value) {
        activity.requestIds = value;
        return value;
    }

    public static String getUnanswered1(LectureChoixActivity activity) {
        return activity.unanswered1;
    }

    public static String setUnanswered1(LectureChoixActivity activity, String value) {
        activity.unanswered1 = value;
        return value;
    }

    public static String getUnanswered2(LectureChoixActivity activity) {
        return activity.unanswered2;
    }

    public static String setUnanswered2(LectureChoixActivity activity, String value) {
        activity.unanswered2 = value;
        return value;
    }

    public static String getUnanswered3(LectureChoixActivity activity) {
        return activity.unanswered3;
    }

    public static String setUnanswered3(LectureChoixActivity activity, String value) {
        activity.unanswered3 = value;
        return value;
    }

    public static String getUnanswered5(LectureChoixActivity activity) {
        return activity.unanswered5;
    }

    public static String setUnanswered5(LectureChoixActivity activity, String value) {
        activity.unanswered5 = value;
        return value;
    }

    @Override
    public void onBackPressed() {
        Intent mainIntent;

        // Matching is exact and case-sensitive; an empty discipline or any other value opens
        // PrincipalActivity, and this activity is not finished.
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

        startActivity(mainIntent);
    }

    @Override
    public void onDestroy() {
        // The engine is handed to TextHelper.shutdown before super.onDestroy.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
