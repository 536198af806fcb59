/*
 * Drives the reading and lesson screens under Robolectric and checks what each one shows, speaks
 * and starts next. Each screen is started from an Intent built out of alternating key and value
 * strings. The test then clicks its views and checks the shown text, the spoken text, the speech
 * rate and pitch, and the Intent it starts. The static helpers here are also imported by
 * ReadingRulesTest and SelectionQuizTest, so changing their signatures or behaviour affects those
 * tests as well. Every call to next() consumes one start recorded by the activity's shadow, so
 * each screen change must be read exactly once. EveryEngine records, in a static list, every
 * speech engine built while it is installed.
 */
package norrovik.bac.oeuvres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The reading and lesson jobs J13-J18, each started with the extras its opener sends. */
@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    /**
     * Starts the screen with a fresh Intent, so only the given extras reach it.
     */
    static <T extends Activity> T start(Class<T> cls, String... extras) {
        return start(cls, new Intent(), extras);
    }

    /**
     * Reads the extras in pairs, e.g. ("COURS", "Lecture 23", "Connected", "Oui") puts two string
     * extras. An odd count makes extras[i + 1] throw ArrayIndexOutOfBoundsException. The Intent
     * passed in is itself changed, so a caller reusing it keeps the added extras.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent, String... extras) {
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs create, start, post-create and resume and makes the window visible, so
        // views can be found and clicked as soon as this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Casts the view to TextView, so an id of another view type throws ClassCastException. An id
     * absent from the layout gives a NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * performClick runs the view's click listener synchronously, so a test can assert on its
     * effects right after the call.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Consumes one recorded start and checks its target class by name. If nothing was started, the
     * Intent is null and the next line throws instead of reporting a mismatch.
     */
    static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * String.valueOf turns a missing key into the string "null", so an assertion against "" tells
     * an empty extra apart from a missing one. It also turns non-String extras into text, e.g. an
     * Integer 3 becomes "3".
     */
    static String extra(Intent intent, String key) {
        return String.valueOf(intent.getExtras().get(key));
    }

    /**
     * Gives the last text passed to speak on this engine, or null if speak was never called;
     * ReadingRulesTest relies on that null.
     */
    static String spoken(TextToSpeech tts) {
        return shadowOf(tts).getLastSpokenText();
    }

    /** The rate or pitch the engine will use, as TextToSpeech keeps it (100 = 1.0). */
    static int ttsParam(TextToSpeech tts, String key) throws Exception {
        // mParams is a private field of the platform class and is reached by reflection.
        // Bundle.getInt returns 0 for a key that was never set, so an untouched rate reads as 0,
        // not 100.
        Field params = TextToSpeech.class.getDeclaredField("mParams");
        params.setAccessible(true);
        return ((Bundle) params.get(tts)).getInt(key);
    }

    /** Leaves the screen for good (pause, stop, destroy); its speech engines are then shut down. */
    static void assertShutAtDestroy(Activity a, TextToSpeech... engines) {
        // Drives the lifecycle directly, in the order a real exit follows, so the onPause and
        // onStop handlers run before onDestroy. The shutdown checks are made only after all three.
        Instrumentation i = ShadowInstrumentation.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnStop(a);
        i.callActivityOnDestroy(a);
        // Passing no engines asserts nothing beyond the lifecycle calls running without an
        // exception.
        for (TextToSpeech tts : engines) {
            assertTrue(shadowOf(tts).isShutdown());
        }
    }

    /** The usual speech-engine shadow, keeping every engine made, also those a screen replaces. */
    @Implements(TextToSpeech.class)
    public static class EveryEngine extends ShadowTextToSpeech {
        /**
         * Static, so it outlives a single test; a test using this shadow must clear it first or it
         * will count engines from earlier tests.
         */
        static final List<TextToSpeech> made = new ArrayList<>();

        @Implementation
        @Override
        protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine,
                String packageName, boolean useFallback) {
            // The super constructor runs first so the shadow is set up; only then does the
            // instance it reports as last created exist to be recorded.
            super.__constructor__(context, listener, engine, packageName, useFallback);
            made.add(getLastTextToSpeechInstance());
        }
    }

    @Test
    public void j13PresentationReadsTheLessonAndOpensTheQuiz() throws Exception {
        // The extras mirror what the lesson opener sends; RAPPEL is supplied but never checked on
        // the next screen.
        PresentationActivity a = start(PresentationActivity.class, "COURS", "Chapitre 1", "RAPPEL", "Chapitre 1-1",
                "DISCIPLINE", "CONJUGAISON", "Connected", "Oui");
        // The lesson sits in textEt, and the wider textView must end with the very same text.
        String lesson = text(a, R.id.textEt);
        assertTrue(lesson.contains("Leçon provisoire : Chapitre 1."));
        assertTrue(text(a, R.id.textView).endsWith(lesson));

        ((SeekBar) a.findViewById(R.id.sBSpeechRate)).setProgress(14);
        ((SeekBar) a.findViewById(R.id.sBPitchRate)).setProgress(4);
        // The spoken text is the lesson trimmed, so leading and trailing whitespace is not read
        // aloud.
        click(a, R.id.speakBtn);
        assertEquals(lesson.trim(), spoken(a.tts));
        // Seek progress 14 is expected to give rate 150, i.e. 1.5x, and progress 4 pitch 50, i.e.
        // 0.5x.
        assertEquals(150, ttsParam(a.tts, TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(50, ttsParam(a.tts, TextToSpeech.Engine.KEY_PARAM_PITCH));
        click(a, R.id.stopBtn);
        assertEquals("Silence", ShadowToast.getTextOfLatestToast());

        // The quiz receives COURS, DISCIPLINE and Connected unchanged from the Intent this screen
        // got.
        click(a, R.id.imgSuivant);
        Intent quiz = next(a, ChoixActivity.class);
        assertEquals("Chapitre 1", extra(quiz, "COURS"));
        assertEquals("CONJUGAISON", extra(quiz, "DISCIPLINE"));
        assertEquals("Oui", extra(quiz, "Connected"));
        // Only the one engine this screen holds is checked for shutdown.
        assertShutAtDestroy(a, a.tts);
    }

    @Test
    public void j14ReadTextShowsTheTableSpeaksAVerbAndGoesBack() {
        // "Imparfait(1)" picks the tense table; the verbs and the conjugated text appear on
        // create, before any click.
        ReadTextActivity a = start(ReadTextActivity.class, "COURS", "Imparfait(1)", "Connected", "Oui");
        assertEquals("parler", text(a, R.id.verbe1));
        assertEquals("penser", text(a, R.id.verbe12));
        assertTrue(text(a, R.id.textread).contains("imparfait de l'indicatif"));
        assertTrue(text(a, R.id.textread).contains("je parlais"));

        // On create the screen starts a CHECK_TTS_DATA request for a result. The test answers it
        // with 1, the value of TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, before any verb is
        // clicked and spoken.
        Intent check = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("android.speech.tts.engine.CHECK_TTS_DATA", check.getAction());
        shadowOf(a).receiveResult(check, 1, new Intent());
        // Clicking verbe3 switches the shown text to that verb's conjugation and speaks it, with
        // the third person read as "il ou bien elle".
        click(a, R.id.verbe3);
        assertTrue(text(a, R.id.textread).contains("j'aimais"));
        assertTrue(spoken(a.tts).contains("il ou bien elle aimait"));
        // With parts cut to 23 entries, clicking verbe12 must neither throw nor change the text:
        // it still shows aimer's conjugation.
        a.parts = Arrays.copyOf(a.parts, 23); // a table whose last verb has no conjugation
        click(a, R.id.verbe12);
        assertTrue(text(a, R.id.textread).contains("j'aimais"));

        // Back opens the conjugation index and keeps the Connected extra.
        a.onBackPressed();
        assertEquals("Oui", extra(next(a, TableauConjugaisonActivity.class), "Connected"));
        // With the back Intent consumed, the start still left is the check-data request from
        // create, because a start for a result is also recorded as a start.
        assertEquals(check.getAction(), shadowOf(a).getNextStartedActivity().getAction());
        assertShutAtDestroy(a, a.tts);
    }

    @Test
    public void j15ReadingIndexOpensUnitsAndUnitsOpenReadings() {
        // With no Discipline extra the index shows the plain reading header and all six units.
        LectureIndexActivity index = start(LectureIndexActivity.class, "Connected", "Oui");
        assertEquals("Lecture", text(index, R.id.btnEntete));
        // Units 1 and 6 open a reading directly, with COURS built from the unit number and a part
        // number of 1, e.g. unit 6 gives "Lecture 61". Unit 3 goes through the bridge screen
        // instead.
        click(index, R.id.unite1);
        Intent reading = next(index, LectureActivity.class);
        assertEquals("Lecture 11", extra(reading, "COURS"));
        assertEquals("Unité 1", extra(reading, "Unité"));
        click(index, R.id.unite6);
        assertEquals("Lecture 61", extra(next(index, LectureActivity.class), "COURS"));
        click(index, R.id.unite3);
        Intent unit = next(index, LecturePontActivity.class);
        assertEquals("Unité 3", extra(unit, "Unité"));
        MenusHomeTest.assertShares(index, R.id.partage);
        click(index, R.id.retourPrincipal1);
        next(index, PrincipalActivity.class);

        // The "C.A.L" discipline changes the header and hides unit 6. Unit 5 then opens the bridge
        // and passes the discipline along.
        LectureIndexActivity cal = start(LectureIndexActivity.class, "Discipline", "C.A.L", "Connected", "Oui");
        assertEquals("Communication et acte de langage", text(cal, R.id.btnEntete));
        assertEquals(View.INVISIBLE, cal.findViewById(R.id.unite6).getVisibility());
        click(cal, R.id.unite5);
        assertEquals("C.A.L", extra(next(cal, LecturePontActivity.class), "Discipline"));

        // The bridge is built from the exact Intent the index sent, so it sees "Unité 3".
        LecturePontActivity pont = Robolectric.buildActivity(LecturePontActivity.class, unit).setup().get();
        MenusHomeTest.assertShares(pont, R.id.partage);
        assertEquals("Rachid el Ouali et DIR IDDIK", text(pont, R.id.unite1));
        int[] views = {R.id.unite1, R.id.unite2, R.id.unite3};
        // Each bridge view opens the reading whose part number follows the view's position, e.g. i
        // = 1 clicks unite2 and expects "Lecture 32" in unit 3.
        for (int i = 0; i < 3; i++) {
            click(pont, views[i]);
            Intent opened = next(pont, LectureActivity.class);
            assertEquals("Lecture 3" + (i + 1), extra(opened, "COURS"));
            assertEquals("Unité 3", extra(opened, "Unité"));
        }
        assertShutAtDestroy(pont, pont.tts);
    }

    @Test
    @Config(shadows = EveryEngine.class)
    public void j16ReadingShowsPartsReadsThemAndOpensTheAudioExercise() throws Exception {
        // The engine list is static, so it is emptied before this screen builds its engines.
        EveryEngine.made.clear();
        LectureActivity a = start(LectureActivity.class, "Discipline", "Lecture", "Unité", "Unité 2",
                "COURS", "Lecture 23", "REQUETE", "");
        assertTrue(text(a, R.id.textEt).contains("Chers papi et mamie"));
        String part1 = "Lecture 23, partie 1 : texte de lecture provisoire à lire à voix haute.";
        assertEquals(part1, text(a, R.id.part1));
        // Lecture 23 has five parts: part5 is shown and part6 is hidden with GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.part5).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.part6).getVisibility());

        ((SeekBar) a.findViewById(R.id.sBSpeechRate)).setProgress(14);
        ((SeekBar) a.findViewById(R.id.sBPitchRate)).setProgress(4);
        click(a, R.id.speakBtn);
        // Speaking the whole text joins the parts with three newlines, starting with part 1 and
        // running through part 5.
        assertTrue(spoken(a.tts).startsWith(part1 + "\n\n\n"));
        assertTrue(spoken(a.tts).contains("Lecture 23, partie 5"));
        assertEquals(150, ttsParam(a.tts, TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(50, ttsParam(a.tts, TextToSpeech.Engine.KEY_PARAM_PITCH));
        // Clicking a single part speaks only that part, e.g. part2 gives the part-1 text with
        // "partie 2".
        click(a, R.id.part2);
        assertEquals(part1.replace("partie 1", "partie 2"), spoken(a.tts));
        ((TextView) a.findViewById(R.id.part6)).setText("Partie six(1).");
        click(a, R.id.part6);
        assertEquals("Partie six.", spoken(a.tts));
        click(a, R.id.stopBtn);
        assertEquals("Silence", ShadowToast.getTextOfLatestToast());

        // Lecture 23 shows the link to the audio exercise; Lecture 61 in ReadingRulesTest hides
        // it.
        assertEquals(View.VISIBLE, a.findViewById(R.id.autretexte).getVisibility());
        click(a, R.id.autretexte);
        Intent audio = next(a, LectureAudioActivity.class);
        // The audio exercise opens at rank "1" with the sentence to verify built from the course
        // name.
        assertEquals("1", extra(audio, "PASSE_RANG"));
        assertEquals("Lecture 23", extra(audio, "COURS"));
        assertEquals("Lecture 23 : je lis le texte.", extra(audio, "VerifierLecture"));
        // Two engines were built over this screen's life, so both must be shut down, not only the
        // one a.tts holds at the end.
        assertEquals(2, EveryEngine.made.size());
        assertShutAtDestroy(a, EveryEngine.made.toArray(new TextToSpeech[0]));
    }

    /**
     * Consumes the recognition request the screen started for a result and checks it asks for
     * free-form French. It then answers RESULT_OK with the heard text first and "autre chose"
     * second. Since "autre chose" never matches a sentence, the passing checks rely on the first
     * candidate.
     */
    static void recognise(Activity a, String heard) {
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals("fr-FR", request.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(heard, "autre chose")));
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
    }

    @Test
    public void j17AudioExerciseChecksTheRecognisedSentence() {
        LectureAudioActivity a = start(LectureAudioActivity.class, "PASSE_RANG", "1", "COURS", "Lecture 23",
                "VerifierLecture", "Lecture 23 : je lis le texte.");
        String sentence = "Je lis la phrase de la Lecture 23.";
        // The speak button shows the target sentence in verifierlecture and starts recognition.
        click(a, R.id.btnSpeak);
        assertEquals(sentence, text(a, R.id.verifierlecture));
        // The heard text differs from the target only in case and in surrounding spaces, and it
        // still counts as a right reading.
        recognise(a, " je lis la phrase de la lecture 23. ");
        assertEquals("Bravo, votre lecture est bonne.", text(a, R.id.txtText));
        assertEquals("Bravo, votre lecture est bonne.", spoken(a.tts));

        click(a, R.id.btnSpeak);
        recognise(a, "je lis la page");
        // On a wrong reading, the heard text is shown after the retry prompt and the target
        // sentence is spoken after the pronunciation prompt.
        assertEquals("Non c'est faux. Relisez la phrase. je lis la page", text(a, R.id.txtText));
        assertEquals("Non c'est faux. Ce mot se prononce:" + sentence, spoken(a.tts));
        // The recognizer's usual slips, "langue" for "longue" and "géant" for "géants", are corrected before the check.
        a.questions.get(1).answer = "Les géants de la Lecture 23 ont une longue barbe.";
        click(a, R.id.btnSpeak);
        recognise(a, "les géant de la lecture 23 ont une langue barbe.");
        assertEquals("Bravo, votre lecture est bonne.", text(a, R.id.txtText));

        // The next screen is the multiple-choice step at rank "2", with Encouragement set to "3".
        click(a, R.id.phrasesuivante);
        Intent questions = next(a, LectureChoixActivity.class);
        assertEquals("2", extra(questions, "PASSE_RANG"));
        assertEquals("Lecture 23", extra(questions, "COURS"));
        assertEquals("3", extra(questions, "Encouragement"));
        assertShutAtDestroy(a, a.tts);

        // Started at rank 3, "next" must leave the rank at 3 rather than go past it.
        LectureAudioActivity last = start(LectureAudioActivity.class, "PASSE_RANG", "3", "COURS", "Lecture 23");
        click(last, R.id.phrasesuivante);
        assertEquals(Integer.valueOf(3), LectureAudioActivity.getPasseRang(last));
    }

    @Test
    public void j18ReadingQuestionsCheckHintNextAndScore() {
        // Every extra the router sends is present, most of them empty, so the screen reads no
        // missing keys.
        LectureChoixActivity choix = start(LectureChoixActivity.class, "PASSE_RANG", "2", "COURS", "Lecture 23",
                "Encouragement", "3", "Score", "0", "TOUT_REPONDU", "", "QuestionNonRepondu", "", "NonRepondu1", "",
                "NonRepondu2", "", "NonRepondu3", "", "REQUETE", "", "fausseRep", "", "fausseRep1", "", "fausseRep2", "",
                "condFausseRep", "", "DISCIPLINE", "");
        assertEquals("Lecture 23 : quelle est la bonne réponse ?", text(choix, R.id.txtQuestion2));
        assertEquals("la réponse B", text(choix, R.id.choix2));
        // choix2 is the right answer, so feedback and the spoken praise both follow.
        click(choix, R.id.choix2);
        assertEquals("Bonne réponse...", text(choix, R.id.txtBonneReponse2).trim());
        assertEquals("Génial", spoken(choix.tts));
        // The hint screen gets the course and the current rank; started from that Intent, it shows
        // the course's hint text.
        click(choix, R.id.btnIndiceChoix);
        Intent hint = next(choix, IndiceActivity.class);
        assertEquals("Lecture 23", extra(hint, "COURS"));
        assertEquals("2", extra(hint, "PASSE_RANG"));
        assertEquals("Indice de la Lecture 23 : relisez le texte.", text(start(IndiceActivity.class, hint), R.id.textEt));
        // The typed step opens at rank "3" with Score "1": the "0" received plus this right
        // answer.
        click(choix, R.id.btnSuivant2);
        Intent typed = next(choix, LectureMainActivity.class);
        assertEquals("3", extra(typed, "PASSE_RANG"));
        assertEquals("1", extra(typed, "Score"));

        LectureMainActivity main = Robolectric.buildActivity(LectureMainActivity.class, typed).setup().get();
        assertEquals("Lecture 23 : écrivez le mot « lire ».", text(main, R.id.textQuestion));
        ((TextView) main.findViewById(R.id.txtReponse)).setText(" Lire ");
        click(main, R.id.btnValider);
        assertEquals("Magnifique", spoken(main.tts));
        assertEquals(Integer.valueOf(2), LectureMainActivity.getScore(main));
        click(main, R.id.btnIndice);
        assertEquals("3", extra(next(main, IndiceActivity.class), "PASSE_RANG"));
        // The score screen receives the total, the "Lecture" activity label and the course, and
        // its text names the reading activities.
        click(main, R.id.btnSuivant);
        Intent score = next(main, ScoreActivity.class);
        assertEquals("2", extra(score, "Score"));
        assertEquals("Lecture", extra(score, "Lecture"));
        assertEquals("Lecture 23", extra(score, "COURS"));
        assertTrue(text(start(ScoreActivity.class, score), R.id.lescore).contains("Activités de Lecture"));
        assertShutAtDestroy(choix, choix.tts);
    }
}
