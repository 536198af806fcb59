/*
 * Plays whole quiz rounds across screens by starting each screen with the Intent the previous one
 * sent. This covers replay rounds of skipped questions, the guest cut-off, typed-answer matching
 * and the two wrong-answer lists. Round state passes between screens in extras. PASSE_RANG is the
 * position and TOUT_REPONDU the round counter. REQUETE holds the comma-separated ids replayed in a
 * round, and NonRepondu1 the skipped ids. fausseRep, fausseRep1 and fausseRep2 hold wrong ids, and
 * condFausseRep selects which wrong list is filling. The helpers come from QuizScreensTest.
 */
package norrovik.bac.oeuvres;

import static norrovik.bac.oeuvres.QuizScreensTest.click;
import static norrovik.bac.oeuvres.QuizScreensTest.opened;
import static norrovik.bac.oeuvres.QuizScreensTest.quiz;
import static norrovik.bac.oeuvres.QuizScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J28 (rounds), J29 (guest limit), and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class QuizRoundsTest {

    private static final String COD = "Le C.O.D et le C.O.I";

    /** Le C.O.D et le C.O.I holds: 0 Main (id 280), 1 Choix (2010), 2 Main (2011). */
    private static MainActivity main(Intent intent, String answer) {
        MainActivity main = start(MainActivity.class, intent);
        ((EditText) main.findViewById(R.id.txtReponse)).setText(answer);
        // An empty answer is never validated, which leaves the question unanswered so it is
        // collected as skipped.
        if (!answer.isEmpty()) {
            click(main, R.id.btnValider);
        }
        return main;
    }

    @Test
    public void blankQuestionsComeBackThenScore() {
        // In round 1 every question is skipped, and their ids build up in NonRepondu1 in order:
        // "280", then "280,2010".
        MainActivity first = main(quiz(MainActivity.class, COD, "0", "Oui"), "");
        click(first, R.id.btnSuivant);
        Intent toChoix = opened(first, ChoixActivity.class);
        assertEquals("280", toChoix.getStringExtra("NonRepondu1"));
        ChoixActivity choix = start(ChoixActivity.class, toChoix);
        click(choix, R.id.btnSuivant2);
        Intent toMain = opened(choix, MainActivity.class);
        assertEquals("280,2010", toMain.getStringExtra("NonRepondu1"));
        MainActivity last = main(toMain, "");
        click(last, R.id.btnSuivant);
        // After the last question, the skipped ids start a new round. It opens on MainActivity at
        // rank 0, with TOUT_REPONDU "1" and REQUETE holding all three ids.
        Intent round2 = opened(last, MainActivity.class);
        assertEquals("1", round2.getStringExtra("TOUT_REPONDU"));
        assertEquals("280,2010,2011", round2.getStringExtra("REQUETE"));
        assertEquals("0", round2.getStringExtra("PASSE_RANG"));

        // Round 2 replays the REQUETE ids in order, so the first screen shows question 280 again.
        MainActivity again = main(round2, "complément");
        assertTrue(((TextView) again.findViewById(R.id.textQuestion)).getText().toString().contains("« complément »"));
        click(again, R.id.btnSuivant);
        ChoixActivity choix2 = start(ChoixActivity.class, opened(again, ChoixActivity.class));
        // The final Score of "3" means this tap on choix3 counted as right for question 2010.
        click(choix2, R.id.choix3);
        click(choix2, R.id.btnSuivant2);
        MainActivity last2 = main(opened(choix2, MainActivity.class), "objet");
        click(last2, R.id.btnSuivant);
        Intent score = opened(last2, ScoreActivity.class);
        // Score started at "0", and each right answer of round 2 added one: 0 + 1 + 1 + 1 = 3.
        assertEquals("3", score.getStringExtra("Score"));
        assertEquals(COD, score.getStringExtra("COURS"));
    }

    @Test
    public void rightAnswerLeavesTheWrongAnswerList() {
        // Each case is {wrong list before, wrong list after}. A right answer to question 2000
        // removes its id wherever it sits, so "2000,280" becomes "280" and "2000" becomes empty.
        String[][] cases = {{"2000", ""}, {"2000,280", "280"}, {"280,2000", "280"}};
        for (String[] c : cases) {
            // The Valider button and the keyboard's GO action must apply the same check.
            for (boolean goKey : new boolean[]{false, true}) {
                Intent round = quiz(MainActivity.class, "Chapitre 1", "1", "Oui");
                round.putExtra("fausseRep", c[0]);
                MainActivity main = start(MainActivity.class, round);
                EditText field = (EditText) main.findViewById(R.id.txtReponse);
                field.setText("Chapitre");
                if (goKey) {
                    field.onEditorAction(EditorInfo.IME_ACTION_GO);
                } else {
                    click(main, R.id.btnValider);
                }
                click(main, R.id.btnSuivant);
                // The starting list is the failure message.
                assertEquals(c[0], c[1], opened(main, Voice_QuestionActivity.class).getStringExtra("fausseRep"));
            }
        }
    }

    @Test
    public void guestStopsAtThirdMainQuestion() {
        // A guest at rank 2 who moves on gets Myinformations instead of the next question. The
        // skipped question is not added to NonRepondu1.
        MainActivity guest = main(quiz(MainActivity.class, COD, "2", "Non"), "");
        click(guest, R.id.btnSuivant);
        assertEquals("Non", opened(guest, Myinformations.class).getStringExtra("Connected"));
        assertEquals("", MainActivity.getNotAnswered1(guest));

        // At rank 1 a guest still goes on to the next question, so the stop comes only at rank 2.
        MainActivity second = main(quiz(MainActivity.class, COD, "1", "Non"), "");
        click(second, R.id.btnSuivant);
        opened(second, MainActivity.class);
    }

    @Test
    public void typedAnswerComparison() {
        // Each case is {typed answer, expected score}. Outer spaces and case are ignored, accented
        // capitals included, but an inner space or an extra letter scores 0.
        String[][] cases = {{"complément", "1"}, {"  COMPLÉMENT  ", "1"}, {"com plément", "0"}, {"compléments", "0"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], MainActivity.getScore(main(quiz(MainActivity.class, COD, "0", "Oui"), c[0])).toString());
        }
        MainActivity go = start(MainActivity.class, quiz(MainActivity.class, COD, "2", "Oui"));
        EditText field = (EditText) go.findViewById(R.id.txtReponse);
        // The GO action also accepts a trailing space and a capital first letter.
        field.setText("Objet ");
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(1, MainActivity.getScore(go).intValue());

        // The diff ignores case as the check does: only the wrong last letter is red.
        MainActivity wrong = main(quiz(MainActivity.class, "Chapitre 1", "1", "Oui"), "chapitrx");
        Spanned diff = (Spanned) ((TextView) wrong.findViewById(R.id.mytxtview)).getText();
        int start = diff.toString().indexOf("Chapitre");
        // For "chapitrx", positions 0 to 6 expect 0xFF85C441 and position 7 expects Color.RED. The
        // test compares the last span returned for each letter.
        for (int i = 0; i < 8; i++) {
            ForegroundColorSpan[] spans = diff.getSpans(start + i, start + i + 1, ForegroundColorSpan.class);
            assertEquals("letter " + i, i == 7 ? Color.RED : 0xFF85C441, spans[spans.length - 1].getForegroundColor());
        }
    }

    @Test
    public void dictationRoundChange() {
        Intent pass1 = quiz(Voice_QuestionActivity.class, "Chapitre 1", "0", "Oui");
        // TOUT_REPONDU "1" with REQUETE "2001" sets up a replay round holding only the dictation.
        pass1.putExtra("TOUT_REPONDU", "1");
        pass1.putExtra("REQUETE", "2001");
        Voice_QuestionActivity blank = start(Voice_QuestionActivity.class, pass1);
        click(blank, R.id.btnSuivantVoice);
        // Skipping the only question again moves the counter from "1" to "2" and replays the same
        // id from rank 0.
        Intent pass2 = opened(blank, Voice_QuestionActivity.class);
        assertEquals("2", pass2.getStringExtra("TOUT_REPONDU"));
        assertEquals("2001", pass2.getStringExtra("REQUETE"));
        assertEquals("0", pass2.getStringExtra("PASSE_RANG"));

        // pass1 is reused here. With the counter at "3", a skip wraps it back to "1" and collects
        // 2001 in NonRepondu1 again.
        pass1.putExtra("TOUT_REPONDU", "3");
        Voice_QuestionActivity third = start(Voice_QuestionActivity.class, pass1);
        click(third, R.id.btnSuivantVoice);
        Intent back = opened(third, Voice_QuestionActivity.class);
        assertEquals("1", back.getStringExtra("TOUT_REPONDU"));
        assertEquals("2001", back.getStringExtra("NonRepondu1"));

        // pass2 carries TOUT_REPONDU "2". A wrong dictation there ends at ScoreActivity with 2001
        // in fausseRep.
        Voice_QuestionActivity answered = start(Voice_QuestionActivity.class, pass2);
        ((EditText) answered.findViewById(R.id.txtReponseVoice)).setText("faux");
        click(answered, R.id.btnValiderVoice);
        click(answered, R.id.btnSuivantVoice);
        Intent score = opened(answered, ScoreActivity.class);
        assertEquals("2001", score.getStringExtra("fausseRep"));
        assertEquals("Chapitre 1", score.getStringExtra("COURS"));
    }

    @Test
    public void imageQuestionsOpenTheImageScreen() {
        Intent round = quiz(MainActivity.class, "Chapitre 1", "0", "Oui");
        // In a replay round the rank indexes REQUETE. After 2000 at rank 0, rank 1 is 2002, the
        // image question, so ImgMainActivity opens.
        round.putExtra("REQUETE", "2000,2002");
        MainActivity main = main(round, "Chapitre");
        click(main, R.id.btnSuivant);
        assertEquals("1", opened(main, ImgMainActivity.class).getStringExtra("PASSE_RANG"));

        Intent end = quiz(ScoreActivity.class, "Chapitre 1", "0", "Oui");
        // The retry screen follows the wrong id's question type: 2002 reopens the image screen.
        end.putExtra("fausseRep1", "2002");
        ScoreActivity score = start(ScoreActivity.class, end);
        click(score, R.id.retourReponseFausse);
        assertEquals("2002", opened(score, ImgMainActivity.class).getStringExtra("REQUETE"));
    }

    @Test
    public void wrongAnswerListsFollowTheFlag() {
        Intent second = quiz(ChoixActivity.class, "Chapitre 1", "0", "Oui");
        // With condFausseRep "1", a wrong answer goes to the second list. 201 is appended after
        // 2000, and list 1 keeps "9".
        second.putExtra("condFausseRep", "1");
        second.putExtra("fausseRep1", "9");
        second.putExtra("fausseRep2", "2000");
        ChoixActivity choix = start(ChoixActivity.class, second);
        click(choix, R.id.choix3);
        assertEquals("2000,201", ChoixActivity.getWrongAnswer2(choix));
        assertEquals("9", ChoixActivity.getWrongAnswer1(choix));

        Intent end = quiz(ScoreActivity.class, "Chapitre 1", "0", "Oui");
        // A retry with the flag at "1" replays list 2, sets the flag back to "0" and empties list
        // 1. The two lists swap roles on each retry.
        end.putExtra("condFausseRep", "1");
        end.putExtra("fausseRep1", "9");
        end.putExtra("fausseRep2", "201,2000");
        ScoreActivity score = start(ScoreActivity.class, end);
        click(score, R.id.retourReponseFausse);
        Intent retry = opened(score, ChoixActivity.class);
        assertEquals("201,2000", retry.getStringExtra("REQUETE"));
        assertEquals("0", retry.getStringExtra("condFausseRep"));
        assertEquals("", retry.getStringExtra("fausseRep1"));
    }
}
