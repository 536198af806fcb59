/*
 * End-of-quiz screen. It reads the score, course, connected user, reading flag and wrong-answer
 * lists from the launching intent, each with a fallback except the course. The course's questions
 * give the total shown as score over total, and the button back to wrong answers appears only for
 * an imperfect, non-reading quiz. onCreate also picks which of two wrong-answer lists is current
 * and flips their flag. The static getters expose these values to the listeners built with this
 * activity, and Back leads to IndexActivity.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import app.listeners.LessonLoader;
import app.listeners.Question;
import app.listeners.ScoreAdsInitListener;
import app.listeners.ScoreIndexClickListener;
import app.listeners.ScoreNextListener;

import java.util.List;
import java.util.Locale;

public class ScoreActivity extends Activity {
    public List<Question> questions;
    public TextView scoreText;
    public Button wrongAnswerButton;
    public Button mainButton;
    public String lecture = "";
    /**
     * These defaults stay in place when the matching extras are missing or cannot be parsed.
     */
    public Integer encouragement = 2;
    public Integer score = 0;
    public String wrongAnswerCondition = "0";
    public String wrongAnswer1 = "";
    public String wrongAnswer2 = "";
    public String wrongAnswer = "";
    public String connectedUser = "Non";
    public LessonLoader database = new LessonLoader(this);

    /**
     * Static getters let the listener classes, which receive this activity, read the values
     * settled in onCreate.
     */
    public static String getConnectedUser(ScoreActivity activity) {
        return activity.connectedUser;
    }

    public static String getWrongAnswer(ScoreActivity activity) {
        return activity.wrongAnswer;
    }

    public static String getWrongAnswer1(ScoreActivity activity) {
        return activity.wrongAnswer1;
    }

    public static String getWrongAnswer2(ScoreActivity activity) {
        return activity.wrongAnswer2;
    }

    public static Integer getEncouragement(ScoreActivity activity) {
        return activity.encouragement;
    }

    public static Integer getScore(ScoreActivity activity) {
        return activity.score;
    }

    public static String getWrongAnswerCondition(ScoreActivity activity) {
        return activity.wrongAnswerCondition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        MobileAds.initialize(this, new ScoreAdsInitListener(this));
        this.scoreText = (TextView) findViewById(R.id.lescore);
        this.wrongAnswerButton = (Button) findViewById(R.id.retourReponseFausse);
        this.mainButton = (Button) findViewById(R.id.retourPrincipal);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Questions are loaded here to know the total; COURS has no fallback, so it must be
        // present.
        this.questions = this.database.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());
        try {
            this.connectedUser = getIntent().getExtras().get("Connected").toString();
        } catch (Exception e) {
            this.connectedUser = "Non";
        }
        try {
            // A missing or non-numeric Score extra yields 0.
            this.score = Integer.valueOf(Integer.parseInt(getIntent().getExtras().get("Score").toString()));
        } catch (Exception e2) {
            this.score = 0;
        }
        try {
            this.lecture = getIntent().getExtras().get("Lecture").toString();
        } catch (Exception e3) {
            this.lecture = "Rien";
        }
        // The wrong-answer button shows only for an imperfect quiz outside reading mode: 7 of 10
        // shows it, while 10 of 10 or a Lecture run hides it.
        if (this.score.intValue() >= this.questions.size() || this.lecture.equals("Lecture")) {
            this.wrongAnswerButton.setVisibility(View.INVISIBLE);
        } else {
            this.wrongAnswerButton.setVisibility(View.VISIBLE);
        }
        try {
            this.encouragement = Integer.valueOf(Integer.parseInt(getIntent().getExtras().get("Encouragement").toString()));
        } catch (Exception e4) {
            this.encouragement = 2;
        }
        try {
            this.wrongAnswerCondition = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e5) {
            this.wrongAnswerCondition = "0";
        }
        try {
            this.wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e6) {
            this.wrongAnswer1 = "";
        }
        try {
            this.wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e7) {
            this.wrongAnswer2 = "";
        }
        // alternate between the two stored wrong-answer lists
        if (this.wrongAnswerCondition.equals("0")) {
            // With "0", list 1 is offered, list 2 is cleared and the flag flips to "1". A value
            // other than "0" or "1" leaves wrongAnswer empty and the flag unchanged.
            this.wrongAnswer = this.wrongAnswer1;
            this.wrongAnswer2 = "";
            this.wrongAnswerCondition = "1";
        } else if (this.wrongAnswerCondition.equals("1")) {
            // With "1", list 2 is offered, list 1 is cleared and the flag is set back to "0".
            this.wrongAnswer = this.wrongAnswer2;
            this.wrongAnswer1 = "";
            this.wrongAnswerCondition = "0";
        }
        // The course name is tidied by three replacements, so "Accord de l adjectif" becomes
        // "L'accord de l'adjectif"; the score then reads as score over total, e.g. "7 / 10".
        this.scoreText.setText(Html.fromHtml("<p style='text-align:center;'> <font color='#D81B60'><b>LEXIMO</b> </font><p><b> Le quiz est terminé.<br/>   Cours : <font color='#D81B60'>" + getIntent().getExtras().get("COURS").toString().replace("Accord", "L'accord").replace("L accord", "L'accord").replace("l adjectif", "l'adjectif") + "</font> <br/><br/> Votre score est : <font color='#D81B60'>" + this.score + " / " + ("" + String.valueOf(this.questions.size()))));
        if (this.lecture.equals("Lecture")) {
            // Reading mode replaces the whole text with a fixed message that shows no score.
            this.scoreText.setText(Html.fromHtml("<p style='text-align:center;'> <font color='#D81B60'><b>LEXIMO </b><br/><br/> </font><p><b> Le quiz est terminé.<br/><br/>  <br/><br/> Cours : <font color='#D81B60'> Activités de Lecture  </font> <br/><br/> "));
        }
        this.mainButton.setOnClickListener(new ScoreIndexClickListener(this));
        this.wrongAnswerButton.setOnClickListener(new ScoreNextListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back opens IndexActivity with the connected-user value instead of returning to the quiz;
        // super is not called.
        Intent intent = new Intent(getApplicationContext(), IndexActivity.class);
        intent.putExtra("Connected", this.connectedUser);
        startActivity(intent);
    }
}
