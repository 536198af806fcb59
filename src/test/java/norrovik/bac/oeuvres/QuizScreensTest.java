/*
 * Starts each quiz screen alone with the extras its opener sends, then checks how it shows, grades
 * and speaks. It also checks how the screen hands over to the next question, the hint screen and
 * the score screen. quiz() builds that baseline Intent, and start() runs the Activity through
 * Robolectric's setup. click() clicks and then drains the main looper, and opened() pops the next
 * Activity the screen started and checks its class. Questions come from "Chapitre 1", whose four
 * ranks each use a different screen, so a handover is checked by the class and rank of the next
 * Intent. QuizRoundsTest shares these helpers.
 */
package norrovik.bac.oeuvres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J19, J20, J24, J25, J26, J27: the quiz screens, started as their openers start them. */
@RunWith(RobolectricTestRunner.class)
public class QuizScreensTest {

    /** Chapitre 1 holds: 0 Choix (id 201), 1 Main (2000), 2 Voice (2001), 3 ImgMain (2002). */
    static Intent quiz(Class<?> screen, String course, String rank, String connected) {
        // Baseline round state: score zero, first round and no replay list. Both wrong-answer
        // lists are empty, with the first one filling (condFausseRep "0"). Tests override single
        // extras after this call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("PASSE_RANG", rank);
        intent.putExtra("COURS", course);
        intent.putExtra("Encouragement", "2");
        intent.putExtra("Score", "0");
        intent.putExtra("TOUT_REPONDU", "0");
        intent.putExtra("REQUETE", "");
        intent.putExtra("fausseRep1", "");
        intent.putExtra("fausseRep2", "");
        intent.putExtra("condFausseRep", "0");
        intent.putExtra("DISCIPLINE", "CONJUGAISON");
        intent.putExtra("Connected", connected);
        return intent;
    }

    /**
     * setup() creates, starts and resumes the Activity, so its views and listeners are in place
     * before any click.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Shortcut for connected mode on "Chapitre 1". For example, rank "2" is the dictation, id
     * 2001.
     */
    static <T extends Activity> T start(Class<T> screen, String rank) {
        return start(screen, quiz(screen, "Chapitre 1", rank, "Oui"));
    }

    static Intent opened(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the Intent it returns, so each call sees the next start.
        // With nothing pending it returns null, and getComponent then fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the tasks the click posted to the main looper before the test reads any state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String spoken(TextToSpeech tts) {
        // Only the latest utterance is returned, so each assertion sees just what was spoken last.
        return shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void mainTypedAnswer() {
        // Rank 1 of Chapitre 1 is the typed question 2000, whose answer is "Chapitre".
        MainActivity main = start(MainActivity.class, "1");
        assertTrue(text(main, R.id.textQuestion).contains("Écrivez le mot « Chapitre »"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnIndice).getVisibility());
        // The rank toast appears only after the main looper's clock is moved forward five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("le passe est :     1", ShadowToast.getTextOfLatestToast());
        // An empty field shows a prompt and is not graded.
        click(main, R.id.btnValider);
        assertEquals("Veuillez saisir votre réponse ...", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.txtReponse)).setText(" chapitre ");
        click(main, R.id.btnValider);
        assertEquals(1, MainActivity.getScore(main).intValue());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgOui).getVisibility());
        // Valider is disabled once a right answer has been graded.
        assertFalse(main.findViewById(R.id.btnValider).isEnabled());
        assertEquals("Excellante réponse", spoken(main.tts));
        ReadingJobsTest.assertShutAtDestroy(main, main.tts);

        MainActivity wrong = start(MainActivity.class, "1");
        ((EditText) wrong.findViewById(R.id.txtReponse)).setText("chapitrx");
        click(wrong, R.id.btnValider);
        assertEquals("La réponse est incorrecte.\n\nLa bonne réponse est : Chapitre", text(wrong, R.id.mytxtview));
        assertEquals("La réponse est fausse !", spoken(wrong.tts));
        // The wrong id goes to the first list because condFausseRep is "0".
        assertEquals("2000", MainActivity.getWrongAnswer1(wrong));
        assertEquals(0, MainActivity.getScore(wrong).intValue());
        click(wrong, R.id.btnIndice);
        Intent hint = opened(wrong, IndiceActivity.class);
        assertEquals("1", hint.getStringExtra("PASSE_RANG"));
        // Moving on goes to rank 2, the dictation, carrying the wrong id in both fausseRep1 and
        // fausseRep.
        click(wrong, R.id.btnSuivant);
        Intent next = opened(wrong, Voice_QuestionActivity.class);
        assertEquals("2", next.getStringExtra("PASSE_RANG"));
        assertEquals("2000", next.getStringExtra("fausseRep1"));
        assertEquals("2000", next.getStringExtra("fausseRep"));
        assertEquals("Oui", next.getStringExtra("Connected"));
    }

    @Test
    public void choixTaps() {
        // Rank 0 is the three-choice question 201, whose right answer is choix2.
        ChoixActivity right = start(ChoixActivity.class, "0");
        assertEquals("la réponse juste", text(right, R.id.choix2));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("C 'est pour la PUBLICITE    0", ShadowToast.getTextOfLatestToast());
        click(right, R.id.choix2);
        assertEquals("Bonne réponse...", text(right, R.id.txtBonneReponse2).trim());
        assertEquals(1, right.score.intValue());
        // A second tap changes neither the score nor the wrong list, so the first tap decides.
        click(right, R.id.choix1);
        assertEquals(1, right.score.intValue());
        assertEquals("", ChoixActivity.getWrongAnswer1(right));
        click(right, R.id.btnSuivant2);
        Intent next = opened(right, MainActivity.class);
        // The rank is read as an object and converted with String.valueOf. The check holds whether
        // the screen stores it as a number or as text.
        assertEquals("1", String.valueOf(next.getExtras().get("PASSE_RANG")));
        assertEquals("1", next.getStringExtra("Score"));

        ChoixActivity wrong = start(ChoixActivity.class, "0");
        click(wrong, R.id.choix1);
        assertEquals("Réponse incorrecte...", text(wrong, R.id.txtBonneReponse2).trim());
        // A wrong tap records 201, and imgOuiChoix2 still becomes visible.
        assertEquals("201", ChoixActivity.getWrongAnswer1(wrong));
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.imgOuiChoix2).getVisibility());
        click(wrong, R.id.btnIndiceChoix);
        assertEquals("0", opened(wrong, IndiceActivity.class).getStringExtra("PASSE_RANG"));
        // System back returns to the conjugation index and keeps the mode.
        wrong.onBackPressed();
        assertEquals("Oui", opened(wrong, IndexActivity.class).getStringExtra("Connected"));
    }

    @Test
    public void voiceDictation() {
        // Rank 2 is dictation 2001: its text is shown in txtALire and read aloud by the speak
        // button.
        Voice_QuestionActivity voice = start(Voice_QuestionActivity.class, "2");
        assertEquals("Chapitre 1 : texte de la dictée provisoire.", text(voice, R.id.txtALire));
        click(voice, R.id.speakBtnVoice);
        assertEquals("Chapitre 1 : texte de la dictée provisoire.", spoken(voice.tts));
        ((EditText) voice.findViewById(R.id.txtReponseVoice)).setText("chapitre 1 : texte de la dictée provisoire.");
        click(voice, R.id.btnValiderVoice);
        assertTrue(spoken(voice.tts).startsWith("Non, Le text est faux. Vous avez écrit chapitre 1"));
        assertTrue(text(voice, R.id.txtBonneRepVoice).endsWith("Chapitre 1 : texte de la dictée provisoire."));
        assertEquals(0, Voice_QuestionActivity.getScore(voice).intValue());
        // The wrong dictation is kept for the score screen's retry.
        click(voice, R.id.btnSuivantVoice);
        ImgMainActivity img = start(ImgMainActivity.class, opened(voice, ImgMainActivity.class));
        click(img, R.id.choix2);
        click(img, R.id.btnSuivant2);
        ScoreActivity score = start(ScoreActivity.class, opened(img, ScoreActivity.class));
        // Only the image question was answered right, giving 1 of the course's 4 questions.
        assertTrue(text(score, R.id.lescore).contains("Votre score est : 1 / 4"));
        click(score, R.id.retourReponseFausse);
        assertEquals("2001", opened(score, Voice_QuestionActivity.class).getStringExtra("REQUETE"));

        Voice_QuestionActivity right = start(Voice_QuestionActivity.class, "2");
        ((EditText) right.findViewById(R.id.txtReponseVoice)).setText("Chapitre 1 :  texte de la dictée provisoire.");
        click(right, R.id.btnValiderVoice);
        assertEquals("Bonne réponse ...", text(right, R.id.txtBonneRepVoice).trim());
        assertEquals(1, Voice_QuestionActivity.getScore(right).intValue());
        assertFalse(right.findViewById(R.id.btnValiderVoice).isEnabled());
        click(right, R.id.btnIndiceVoice);
        Intent hint = opened(right, IndiceActivity.class);
        assertEquals("2", hint.getStringExtra("PASSE_RANG"));
        assertEquals("Chapitre 1", hint.getStringExtra("COURS"));
        click(right, R.id.btnSuivantVoice);
        Intent next = opened(right, ImgMainActivity.class);
        // The next screen receives rank 3 and the running Score of "1".
        assertEquals("3", next.getStringExtra("PASSE_RANG"));
        assertEquals("1", next.getStringExtra("Score"));
    }

    @Test
    public void imageChoices() {
        // Rank 3 is image question 2002, and choix2 is its right answer.
        ImgMainActivity img = start(ImgMainActivity.class, "3");
        assertTrue(text(img, R.id.textQuestion).contains("Que montre l'image ?"));
        assertNotNull(((android.widget.ImageView) img.findViewById(R.id.imgQuestion)).getDrawable());
        click(img, R.id.choix2);
        assertEquals(1, img.score.intValue());
        assertEquals(View.VISIBLE, img.findViewById(R.id.imgOuiChoix2).getVisibility());
        assertEquals(View.VISIBLE, img.findViewById(R.id.btnIndiceChoix).getVisibility());
        click(img, R.id.btnSuivant2);
        Intent score = opened(img, ScoreActivity.class);
        assertEquals("1", score.getStringExtra("Score"));
        assertEquals("Oui", score.getStringExtra("Connected"));
        // Each Suivant click starts exactly one ScoreActivity: after it is popped nothing else is
        // pending, and a second click starts one more.
        assertNull(shadowOf(img).getNextStartedActivity());
        click(img, R.id.btnSuivant2);
        opened(img, ScoreActivity.class);
        assertNull(shadowOf(img).getNextStartedActivity());

        ImgMainActivity wrong = start(ImgMainActivity.class, "3");
        click(wrong, R.id.choix1);
        // A wrong image choice records 2002 and speaks through the speech field.
        assertEquals("2002", ImgMainActivity.getWrongAnswer1(wrong));
        assertEquals("La réponse est fausse !", spoken(wrong.speech));
        assertEquals(0, wrong.score.intValue());
    }

    @Test
    public void hintScreen() {
        // Rank 1 gives the help text of the typed question. Line breaks are stripped from textView
        // before comparing.
        IndiceActivity hint = start(IndiceActivity.class, quiz(IndiceActivity.class, "Chapitre 1", "1", "Oui"));
        assertEquals("Aide Chapitre 1 : le mot à écrire est « Chapitre ».", text(hint, R.id.textView).replace("\n", "").trim());
        assertEquals("Chapitre 1 : le mot à écrire est « Chapitre ».", text(hint, R.id.textEt).trim());
        click(hint, R.id.speakBtn);
        assertTrue(spoken(hint.speech).contains("Chapitre 1"));
        ReadingJobsTest.assertShutAtDestroy(hint, hint.speech);
    }

    @Test
    public void scoreAndRetry() {
        Intent intent = quiz(ScoreActivity.class, "Chapitre 1", " passe.toString()", "Oui");
        // A Score of "2" with wrong id 2000 shows "2 / 4" and makes the retry button visible.
        intent.putExtra("Score", "2");
        intent.putExtra("fausseRep1", "2000");
        ScoreActivity score = start(ScoreActivity.class, intent);
        assertTrue(text(score, R.id.lescore).contains("Cours : Chapitre 1"));
        assertTrue(text(score, R.id.lescore).contains("Votre score est : 2 / 4"));
        assertEquals(View.VISIBLE, score.findViewById(R.id.retourReponseFausse).getVisibility());
        click(score, R.id.retourReponseFausse);
        Intent retry = opened(score, MainActivity.class);
        assertEquals("2000", retry.getStringExtra("REQUETE"));
        // The retry replays list 1 and sets condFausseRep to "1", so a wrong answer in the retry
        // goes to list 2.
        assertEquals("1", retry.getStringExtra("condFausseRep"));
        MainActivity again = start(MainActivity.class, retry);
        assertTrue(text(again, R.id.textQuestion).contains("« Chapitre »"));
        ((EditText) again.findViewById(R.id.txtReponse)).setText("non");
        click(again, R.id.btnValider);
        assertEquals("2000", MainActivity.getWrongAnswer2(again));
        // The score screen stays usable after its retry: the home button opens the index with the
        // mode kept.
        click(score, R.id.retourPrincipal);
        assertEquals("Oui", opened(score, IndexActivity.class).getStringExtra("Connected"));

        // The same Intent with Score "4" makes the retry button invisible, although fausseRep1
        // still holds 2000.
        intent.putExtra("Score", "4");
        ScoreActivity full = start(ScoreActivity.class, intent);
        assertEquals(View.INVISIBLE, full.findViewById(R.id.retourReponseFausse).getVisibility());
    }
}
