/*
 * Runs a read-aloud exercise for one course. onCreate makes the screen fullscreen, requests a
 * banner ad and starts text-to-speech. It loads the questions of the course named by the COURS
 * extra and gives the speak and next buttons to listener objects that receive this activity. When
 * a result with request code 1 comes back, onActivityResult takes the top transcription and
 * applies two word substitutions. It then compares the result case-insensitively with expectedText
 * and shows and speaks either praise or a retry message. The public fields and static accessors
 * are the state the listeners share, and expectedText changes only through setExpectedText.
 */
package norrovik.bac.oeuvres;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.listeners.AdsInitListener;
import app.listeners.LectureAudioNextListener;
import app.listeners.LessonLoader;
import app.listeners.Question;
import app.listeners.LectureAudioTtsInitListener;
import app.listeners.SpeechRecognizeClickListener;
import app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class LectureAudioActivity extends Activity {
    /**
     * passeRang comes from the PASSE_RANG extra in onCreate; score is never changed in this class
     * and is only read through getScore.
     */
    public Integer passeRang = 0, score = 0;
    public TextView textView , verificationView ;
    public Button phrasesuivante;
    public ImageButton btnSpeak;
    public AdView mAdView;

    /**
     * The loader built here is replaced by a fresh instance in onCreate before this class uses it.
     */
    public LessonLoader questionRepository = new LessonLoader(this);


    public List<Question> questions = null;

    /**
     * recognizedText keeps the raw transcription, before any substitution; expectedText is the
     * sentence the reading is checked against.
     */
    public String recognizedText = "", expectedText = "";

    public TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, so the first layout
        // is drawn without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_audio);

        // Initialisation de Mobileds
        MobileAds.initialize(this, new AdsInitListener(this));
        mAdView = (AdView) findViewById(R.id.adView);


        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a.n = 1;
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);

        new AdSize(300, 70);

        //Fin admods
        // Initialisation de la synthèse vocale

        tts = new TextToSpeech(getApplicationContext(), new LectureAudioTtsInitListener(this));
        // These lookups must follow setContentView; before it, findViewById returns null and every
        // later use of these fields would fail.
        textView = (TextView) findViewById(R.id.txtText);
        verificationView = (TextView) findViewById(R.id.verifierlecture);
        phrasesuivante = (Button) findViewById(R.id.phrasesuivante);
        btnSpeak = (ImageButton) findViewById(R.id.btnSpeak);

        questionRepository = new LessonLoader(this);
        // COURS is required: with no extras or no COURS key, this chained call throws and the
        // activity fails to start, because it has no fallback.
        questions = questionRepository.getAllQuestionByCours(getIntent().getExtras().get("COURS").toString());

        try {
            // A missing extra and a non-numeric value both land in the catch, so "3" gives 3 while
            // an absent or "abc" value gives 1.
            passeRang = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());
        } catch (Exception e) {
            passeRang = 1;

        }

        btnSpeak.setOnClickListener(new SpeechRecognizeClickListener(this));


        phrasesuivante.setOnClickListener(new LectureAudioNextListener(this));


    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 1:
                // A cancelled recognition or a null intent leaves the screen and both text fields
                // unchanged.
                if (resultCode == RESULT_OK && null != data) {

                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);


                    // EXTRA_RESULTS is ordered by recognizer confidence, so index 0 is the best
                    // guess.
                    textView.setText(result.get(0));

                    recognizedText = textView.getText().toString();

                    // Both replacements are case-sensitive and also match inside words: "une
                    // langue route" becomes "une longue route", "langues" becomes "longues", and
                    // "des géant arbres" becomes "des géants arbres". A sentence-final "géant"
                    // with no trailing space stays as it is.
                    String correctedText = recognizedText.replace("langue", "longue");
                    correctedText = correctedText.replace("géant ", "géants ");


                    // Only the corrected recognized side is trimmed and case-folded, so
                    // expectedText must already be trimmed; " Bonjour " matches "bonjour".
                    if (correctedText.trim().equalsIgnoreCase(expectedText.toString())) {
                        // getText on the Spanned built by Html.fromHtml returns the plain message
                        // without tags, so the speech line below says only the sentence.
                        textView.setText(Html.fromHtml("<b><font color='#85C441'>" + "Bravo, votre lecture est bonne." + "</b></font>"));
                        tts.speak(textView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

                    } else {
                        textView.setText(Html.fromHtml("<b><font color='#D81B60'>" + " " + "</font></b>") + recognizedText);

                        textView.setText(Html.fromHtml("<b><font color='#D81B60'>" + "Non c'est faux. Relisez la phrase. " + "</b></font>"));
                        // The raw transcription, not the corrected one, is appended after the red
                        // message so the user sees what was heard.
                        textView.append(recognizedText);

                        // QUEUE_FLUSH drops any speech still playing, and the spoken correction
                        // reads whatever verificationView currently shows.
                        tts.speak("Non c'est faux. Ce mot se prononce:" + verificationView.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);

                    }


                }

                break;

        }
    }

    @Override
    public void onBackPressed() {

        // The index screen is started on top without finishing this activity, so this activity
        // stays in the back stack.
        Intent mainIntent = new Intent(getApplicationContext(), LectureIndexActivity.class);
        startActivity(mainIntent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an empty options menu.
        return true;
    }

    /**
     * These static accessors let the listener classes read and write the fields; each setter
     * returns the value it stored.
     */
    public static Integer getPasseRang(LectureAudioActivity activity) {
        return activity.passeRang;
    }

    public static Integer setPasseRang(LectureAudioActivity activity, Integer value) {
        activity.passeRang = value;
        return value;
    }

    public static TextView getVerificationView(LectureAudioActivity activity) {
        return activity.verificationView;
    }

    public static TextView getTextView(LectureAudioActivity activity) {
        return activity.textView;
    }

    public static Integer getScore(LectureAudioActivity activity) {
        return activity.score;
    }

    public static String setExpectedText(LectureAudioActivity activity, String value) {
        activity.expectedText = value;
        return value;
    }


    @Override
    public void onDestroy() {
        // The engine was created with the application context, so the activity's own teardown does
        // not release it; it is handed to TextHelper.shutdown first.
        TextHelper.shutdown(tts);
        super.onDestroy();
    }
}
