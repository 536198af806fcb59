/*
 * Checks the finer rules the reading screens keep, using the helpers from ReadingJobsTest. These
 * rules cover how typed answers are compared and corrected, and which question ids are stored as
 * wrong or unanswered, depending on the condFausseRep flag. They also cover how a round with
 * skipped questions is replayed, through the TOUT_REPONDU and REQUETE extras. The remaining tests
 * check which units, texts and parts each reading shows, what the presentation screen does without
 * a Connected extra, and that every tense table loads and speaks.
 */
package norrovik.bac.oeuvres;

import static norrovik.bac.oeuvres.ReadingJobsTest.click;
import static norrovik.bac.oeuvres.ReadingJobsTest.extra;
import static norrovik.bac.oeuvres.ReadingJobsTest.next;
import static norrovik.bac.oeuvres.ReadingJobsTest.spoken;
import static norrovik.bac.oeuvres.ReadingJobsTest.start;
import static norrovik.bac.oeuvres.ReadingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the reading jobs rest on: answer checks, recorded ids, rounds, units and texts. */
@RunWith(RobolectricTestRunner.class)
public class ReadingRulesTest {

    /**
     * Opens the typed-answer step of Lecture 23 at rank 3 with condFausseRep "0". The optional
     * argument becomes TOUT_REPONDU, e.g. typed("0") starts a first round; with no argument
     * TOUT_REPONDU is empty.
     */
    static LectureMainActivity typed(String... round) {
        return start(LectureMainActivity.class, "COURS", "Lecture 23", "PASSE_RANG", "3", "condFausseRep", "0",
                "TOUT_REPONDU", round.length > 0 ? round[0] : "", "Connected", "Oui");
    }

    static void type(LectureMainActivity a, String answer) {
        ((EditText) a.findViewById(R.id.txtReponse)).setText(answer);
    }

    @Test
    public void typedAnswerChecks() {
        // Validating an empty answer only shows a toast.
        LectureMainActivity a = typed();
        click(a, R.id.btnValider);
        assertEquals("Veuillez saisir votre réponse ...", ShadowToast.getTextOfLatestToast());

        // "Lira" is wrong. The correction ends with the expected "lire", the question id "4033"
        // goes to the first wrong-answer list because the flag is "0", the score stays 0, and
        // validation is then disabled.
        type(a, "Lira");
        click(a, R.id.btnValider);
        assertTrue(text(a, R.id.mytxtview).endsWith("La bonne réponse est : lire"));
        assertEquals(0xFF85C441, firstLetterColor(a));
        assertEquals("La réponse est fausse !", spoken(a.tts));
        assertEquals("4033", LectureMainActivity.getWrongAnswer1(a));
        assertEquals(Integer.valueOf(0), LectureMainActivity.getScore(a));
        assertFalse(a.findViewById(R.id.btnValider).isEnabled());

        // The keyboard's GO action validates like the button. "  LIRE " passes, so no id is
        // recorded.
        LectureMainActivity go = typed();
        type(go, "  LIRE ");
        ((EditText) go.findViewById(R.id.txtReponse)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(Integer.valueOf(1), LectureMainActivity.getScore(go));
        assertEquals("", LectureMainActivity.getWrongAnswer1(go));

        // The GO path also builds the coloured correction for a wrong answer.
        LectureMainActivity wrongGo = typed();
        type(wrongGo, "Lira");
        ((EditText) wrongGo.findViewById(R.id.txtReponse)).onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(0xFF85C441, firstLetterColor(wrongGo));
    }

    /** The colour the shown correction gives the first letter of the expected "lire". */
    static int firstLetterColor(LectureMainActivity a) {
        // Takes the last occurrence of "lire", so a typed word earlier in the text is not the one
        // inspected.
        Spanned diff = (Spanned) ((TextView) a.findViewById(R.id.mytxtview)).getText();
        int at = diff.toString().lastIndexOf("lire");
        // Reads the colour spans covering only the first letter and returns the last one getSpans
        // gives. If no span covers that letter, the index -1 throws
        // ArrayIndexOutOfBoundsException.
        ForegroundColorSpan[] spans = diff.getSpans(at, at + 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    @Test
    public void choiceChecksAndRecordsIds() {
        // With condFausseRep "1", a wrong choice records the id in the second wrong-answer list,
        // not the first.
        LectureChoixActivity a = start(LectureChoixActivity.class, "COURS", "Lecture 31", "PASSE_RANG", "2",
                "condFausseRep", "1", "TOUT_REPONDU", "0", "Connected", "Oui");
        click(a, R.id.choix1);
        assertEquals("Réponse incorrecte...", text(a, R.id.txtBonneReponse2).trim());
        assertEquals(View.VISIBLE, a.findViewById(R.id.imgOuiChoix2).getVisibility());
        assertEquals("La réponse est fausse !", spoken(a.tts));
        assertEquals("4042", LectureChoixActivity.getWrongAnswer2(a));
        // A later tap on the right choice does not raise the score, so the first tap decides.
        click(a, R.id.choix2);
        assertEquals(Integer.valueOf(0), a.score);

        // Skipping without answering in a first round sends the id along as NonRepondu1 to the
        // typed step.
        LectureChoixActivity blank = start(LectureChoixActivity.class, "COURS", "Lecture 31", "PASSE_RANG", "2",
                "TOUT_REPONDU", "0", "Connected", "Oui");
        click(blank, R.id.btnSuivant2);
        Intent typed = next(blank, LectureMainActivity.class);
        assertEquals("4042", extra(typed, "NonRepondu1"));
        assertEquals("Lecture 31", extra(typed, "COURS"));

        // TOUT_REPONDU "1" with REQUETE "4042" is a replay round. Each tap of next then starts
        // exactly one score screen, and nothing else is left recorded.
        LectureChoixActivity last = start(LectureChoixActivity.class, "COURS", "Lecture 31", "REQUETE", "4042",
                "PASSE_RANG", "0", "TOUT_REPONDU", "1", "Connected", "Oui");
        click(last, R.id.choix2);
        click(last, R.id.btnSuivant2);
        next(last, ScoreActivity.class);
        click(last, R.id.btnSuivant2);
        next(last, ScoreActivity.class);
        assertNull(shadowOf(last).getNextStartedActivity());
    }

    @Test
    public void blankQuestionsComeBackInTheNextRound() {
        // Runs once validating with the button and once with the GO key, to show both paths end
        // the same way.
        for (boolean goKey : new boolean[]{false, true}) {
            LectureMainActivity a = typed("0");
            // Skipping the last question of the first round starts no screen. Instead it sets
            // TOUT_REPONDU to "1" and the query to "4033" and shows the same question again with
            // validation enabled.
            click(a, R.id.btnSuivant);
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals("1", LectureMainActivity.getAllAnswered(a));
            assertEquals("4033", LectureMainActivity.getQuery(a));
            assertEquals("Lecture 23 : écrivez le mot « lire ».", text(a, R.id.textQuestion));
            assertTrue(a.findViewById(R.id.btnValider).isEnabled());

            type(a, "lire");
            if (goKey) {
                ((EditText) a.findViewById(R.id.txtReponse)).onEditorAction(EditorInfo.IME_ACTION_GO);
            } else {
                click(a, R.id.btnValider);
            }
            // Answered right in the replay, the round ends on the score screen with Score "1" and
            // TOUT_REPONDU "2".
            click(a, R.id.btnSuivant);
            Intent score = next(a, ScoreActivity.class);
            assertEquals("1", extra(score, "Score"));
            // Answered right in the replay, the question leaves the wrong-answer list.
            assertEquals("", extra(score, "fausseRep"));
            assertEquals("2", extra(score, "TOUT_REPONDU"));
        }
    }

    @Test
    public void unitsTextsAndParts() {
        LectureIndexActivity index = start(LectureIndexActivity.class, "Connected", "Oui");
        // Unit 6 of the default discipline opens Lecture 61, whose text is shown without the link
        // to the audio exercise.
        click(index, R.id.unite6);
        LectureActivity six = start(LectureActivity.class, next(index, LectureActivity.class));
        assertTrue(text(six, R.id.textEt).contains("Les skieurs sont de retour"));
        assertEquals(View.GONE, six.findViewById(R.id.autretexte).getVisibility());

        // The bridge for Unité 5 sends its first view to Lecture 51, whose text is about the road
        // code.
        LecturePontActivity pont = start(LecturePontActivity.class, "Unité", "Unité 5", "Discipline", "Lecture");
        click(pont, R.id.unite1);
        Intent first = next(pont, LectureActivity.class);
        assertEquals("Lecture 51", extra(first, "COURS"));
        assertTrue(text(start(LectureActivity.class, first), R.id.textEt).contains("code de la route"));

        // Lecture 11 under "C.A.L" has eight parts, so part8 is visible.
        LectureActivity eleven = start(LectureActivity.class, "Discipline", "C.A.L", "Unité", "Unité 1",
                "COURS", "Lecture 11", "REQUETE", "");
        assertTrue(text(eleven, R.id.textEt).contains("Le papa"));
        assertEquals(View.VISIBLE, eleven.findViewById(R.id.part8).getVisibility());
        click(eleven, R.id.part5);
        assertTrue(spoken(eleven.tts).startsWith("Lecture 11, partie 5"));
        int[] views = {R.id.part5, R.id.part6, R.id.part7, R.id.part8};
        // i runs from 0 to 3 to check parts 5 to 8, e.g. i = 2 expects part7 to start with
        // "Lecture 11, partie 7".
        for (int i = 0; i < 4; i++) {
            assertTrue(text(eleven, views[i]).startsWith("Lecture 11, partie " + (i + 5)));
        }
    }

    @Test
    public void presentationKeepsTheGuestAndChecksItsText() {
        // No Connected extra is given, so this is the guest path.
        PresentationActivity a = start(PresentationActivity.class, "COURS", "Chapitre 2", "RAPPEL", "Chapitre 2-1",
                "DISCIPLINE", "CONJUGAISON");
        // evaluation4 loads its text into textEt but speaks nothing until the speak button is
        // pressed.
        click(a, R.id.evaluation4);
        assertTrue(text(a, R.id.textEt).startsWith("karim. ne va pas bien du tout."));
        assertNull(spoken(a.tts));
        click(a, R.id.speakBtn);
        assertTrue(spoken(a.tts).startsWith("karim. ne va pas bien du tout."));
        // Text of only spaces counts as empty: speak shows a toast instead of reading.
        a.questionText.setText("  ");
        click(a, R.id.speakBtn);
        assertEquals("Veuillez saisir le texte", ShadowToast.getTextOfLatestToast());
        // A missing Connected extra is passed on to the quiz as "Non".
        click(a, R.id.imgSuivant);
        assertEquals("Non", extra(next(a, ChoixActivity.class), "Connected"));
    }

    @Test
    public void everyTenseTableLoadsWithItsWording() {
        // Each row gives the COURS value, a heading the text must contain and a form of the first
        // verb, e.g. "Futur" must show "Futur simple" and "je parlerai".
        String[][] tenses = {{"Présent (1)", "Présent de l'indicatif", "je parle"},
                {"Présent (2)", "Présent de l'indicatif", "je ferme"}, {"Passé Composé", "Passé composé", "j'ai parlé"},
                {"Impératif", "L'impératif présent", "ferme"}, {"Imparfait(2)", "imparfait de l'indicatif", "je fermais"},
                {"Futur", "Futur simple", "je parlerai"}, {"Le conditionnel présent", "Conditionnel présent", "je fermerais"}};
        for (String[] t : tenses) {
            ReadTextActivity a = start(ReadTextActivity.class, "COURS", t[0]);
            assertTrue(t[0], text(a, R.id.textread).contains(t[1]));
            assertTrue(t[0], text(a, R.id.textread).contains(t[2]));
            // The check-data request is answered before clicking, so verbe12 speaks text that
            // includes the verb shown on that view.
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 1, new Intent());
            click(a, R.id.verbe12);
            assertTrue(t[0], spoken(a.tts).contains(text(a, R.id.verbe12)));
        }
    }
}
