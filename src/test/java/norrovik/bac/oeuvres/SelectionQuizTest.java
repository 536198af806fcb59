/*
 * Drives three quiz screens on questions picked by id from the rows LessonLoader returns for a
 * course. SelectionActivity has nine choices and one right answer; SelectionMultipleActivity lets
 * options be toggled on and off and then checked; ChoixLong has four options. opener builds the
 * full set of extras a quiz router sends and sets PASSE_RANG to the position of the id within the
 * course. Each test taps views and compares their ColorDrawable backgrounds with the constants
 * here. It also checks feedback text, speech, score, the ids stored as wrong or skipped, and the
 * screen started next.
 */
package norrovik.bac.oeuvres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import app.listeners.LessonLoader;
import app.listeners.Question;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J21 (nine choices), J22 (several right options), J23 (four options), and J28/J29 through them. */
@RunWith(RobolectricTestRunner.class)
public class SelectionQuizTest {

    /**
     * The backgrounds the tests expect: GREEN marks the right option, GRENAT a wrong tap, and
     * BLANC_CASSE an option toggled on before checking. Untouched options stay Color.WHITE.
     */
    private static final int GREEN = 0xFF596643, GRENAT = 0xFF6E0B14, BLANC_CASSE = 0xFFFAF7EE;

    /** The extras a quiz router sends to open the question with this id in its course. */
    private static Intent opener(Class<?> screen, String course, int id, String connected, String flag) {
        Application app = RuntimeEnvironment.getApplication();
        // Walks the course's rows until the id matches, and that index becomes the rank; e.g. 3001
        // in "Chapitre 2" gives rank 2, as the guest test asserts. An id not in the course throws
        // IndexOutOfBoundsException once rank passes the end.
        ArrayList<Question> rows = new LessonLoader(app).getAllQuestionByCours(course);
        int rank = 0;
        while (rows.get(rank).id != id) {
            rank++;
        }
        Intent intent = new Intent(app, screen);
        intent.putExtra("PASSE_RANG", String.valueOf(rank));
        intent.putExtra("COURS", course);
        // These start a first round: Score "0", TOUT_REPONDU "0", no skipped or replayed ids, and
        // empty wrong-answer lists.
        intent.putExtra("Encouragement", "2");
        intent.putExtra("Score", "0");
        intent.putExtra("TOUT_REPONDU", "0");
        intent.putExtra("NonRepondu1", "");
        intent.putExtra("REQUETE", "");
        intent.putExtra("fausseRep1", "");
        intent.putExtra("fausseRep2", "");
        // The flag decides which wrong-answer list a wrong id goes to: "0" the first and "1" the
        // second.
        intent.putExtra("condFausseRep", flag);
        intent.putExtra("DISCIPLINE", "GRAMMAIRE");
        intent.putExtra("Connected", connected);
        return intent;
    }

    private static <T extends Activity> T start(Class<T> screen, String course, int id) {
        // The common case is a connected user with the flag at "0".
        return start(screen, opener(screen, course, id, "Oui", "0"));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int color(View view) {
        // The background must be a ColorDrawable, or the cast throws ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static String spoken(TextToSpeech tts) {
        return shadowOf(tts).getLastSpokenText();
    }

    private static Intent opened(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static TextView[] choices(SelectionActivity a) {
        // Index i holds choice i + 1, which is why the loops tap choices(a)[tapped - 1].
        return new TextView[]{a.choice1View, a.choice2View, a.choice3View, a.choice4View, a.choice5View,
                a.choice6View, a.choice7View, a.choice8View, a.choice9View};
    }

    private static TextView[] options(ChoixLong a) {
        return new TextView[]{a.option1View, a.option2View, a.option3View, a.option4View};
    }

    @Test
    public void selectionRightAndWrongTapsThenNext() {
        // In "Chapitre 2", question 3000 has choice 3 right.
        SelectionActivity right = start(SelectionActivity.class, "Chapitre 2", 3000);
        assertEquals("la réponse juste", right.choice3View.getText().toString());
        right.choice3View.performClick();
        assertEquals(GREEN, color(right.choice3View));
        assertEquals("Bonne réponse ...", right.resultView.getText().toString().trim());
        assertEquals("Excellante réponse", spoken(right.tts));
        // After the first tap, another choice stays white and the score stays 1, so the question
        // is locked once answered.
        right.choice1View.performClick();
        assertEquals(Color.WHITE, color(right.choice1View));
        assertEquals(Integer.valueOf(1), right.score);
        // The next question is a multiple one; it gets the rank now held by questionIndex and the
        // updated score.
        right.nextButton.performClick();
        Intent next = opened(right, SelectionMultipleActivity.class);
        assertEquals(String.valueOf(right.questionIndex), next.getStringExtra("PASSE_RANG"));
        assertEquals("1", next.getStringExtra("Score"));
        assertEquals("Oui", next.getStringExtra("Connected"));

        // A wrong tap turns the tapped choice GRENAT and still shows the right one in GREEN.
        SelectionActivity wrong = start(SelectionActivity.class, "Chapitre 2", 3000);
        wrong.choice1View.performClick();
        assertEquals(GRENAT, color(wrong.choice1View));
        assertEquals(GREEN, color(wrong.choice3View));
        assertEquals("La réponse est fausse. La bonne réponse est en vert", wrong.resultView.getText().toString().trim());
        assertEquals("La réponse est fausse !", spoken(wrong.tts));
        wrong.nextButton.performClick();
        next = opened(wrong, SelectionMultipleActivity.class);
        assertEquals("0", next.getStringExtra("Score"));
        // With the flag "0", the wrong id goes to fausseRep1.
        assertEquals("3000", next.getStringExtra("fausseRep1"));
        ReadingJobsTest.assertShutAtDestroy(wrong, wrong.tts);
    }

    @Test
    public void selectionMultipleToggleCheckThenNext() {
        SelectionMultipleActivity a = start(SelectionMultipleActivity.class, "Chapitre 2", 3001);
        assertEquals("une réponse juste", a.option1View.getText().toString());
        // Checking with nothing selected shows no result and scores nothing.
        a.checkButton.performClick();
        assertEquals("", a.resultView.getText().toString());
        assertEquals(Integer.valueOf(0), a.score);
        // A second tap on an option turns it back to white, i.e. the selection toggles.
        a.option2View.performClick();
        assertEquals(BLANC_CASSE, color(a.option2View));
        a.option2View.performClick();
        assertEquals(Color.WHITE, color(a.option2View));
        // Options 1 and 3 are the right set. After the check they turn GREEN, the unselected
        // option 2 stays white, and the score becomes 1.
        a.option1View.performClick();
        a.option3View.performClick();
        a.checkButton.performClick();
        assertEquals("Réponse correcte...", a.resultView.getText().toString().trim());
        assertEquals(GREEN, color(a.option1View));
        assertEquals(GREEN, color(a.option3View));
        assertEquals(Color.WHITE, color(a.option2View));
        assertEquals(Integer.valueOf(1), a.score);
        // After the check, further taps no longer change an option.
        a.option4View.performClick();
        assertEquals(Color.WHITE, color(a.option4View));
        a.nextButton.performClick();
        assertEquals("1", opened(a, ScoreActivity.class).getStringExtra("Score"));

        SelectionMultipleActivity wrong = start(SelectionMultipleActivity.class, "Chapitre 2", 3001);
        // Choosing right option 1 together with wrong option 2 fails the whole question. The
        // chosen right option is GREEN, the chosen wrong one GRENAT, and the unchosen right option
        // 3 stays white.
        wrong.option1View.performClick();
        wrong.option2View.performClick();
        wrong.checkButton.performClick();
        assertTrue(wrong.resultView.getText().toString().startsWith("Réponse incorrecte"));
        assertEquals(GREEN, color(wrong.option1View));
        assertEquals(GRENAT, color(wrong.option2View));
        assertEquals(Color.WHITE, color(wrong.option3View));
        // This screen holds its engine in textToSpeech, not tts.
        assertEquals("La réponse est fausse !", spoken(wrong.textToSpeech));
        assertEquals(Integer.valueOf(0), wrong.score);
        wrong.nextButton.performClick();
        assertEquals("3001", opened(wrong, ScoreActivity.class).getStringExtra("fausseRep1"));
        ReadingJobsTest.assertShutAtDestroy(wrong, wrong.textToSpeech);
    }

    @Test
    public void choixLongRightAndWrongTapsThenNext() {
        // Question 3010 in "Le prologue" has option 1 right.
        ChoixLong right = start(ChoixLong.class, "Le prologue", 3010);
        assertEquals("la réponse juste", right.option1View.getText().toString());
        right.option1View.performClick();
        assertEquals(GREEN, color(right.option1View));
        assertEquals("Bonne réponse...", right.feedbackText.getText().toString().trim());
        assertEquals(View.VISIBLE, right.feedbackIcon.getVisibility());
        assertEquals("Excellante réponse", spoken(right.tts));
        right.option2View.performClick();
        assertEquals(Color.WHITE, color(right.option2View));
        assertEquals(Integer.valueOf(1), right.score);
        // The next step is the nine-choice screen. Started from the same Intent, it shows question
        // 3011, whose right answer sits on choice 9.
        right.nextButton.performClick();
        Intent next = opened(right, SelectionActivity.class);
        assertEquals(String.valueOf(right.questionIndex), next.getStringExtra("PASSE_RANG"));
        assertEquals("1", next.getStringExtra("Score"));
        SelectionActivity selection = start(SelectionActivity.class, next);
        assertEquals("la réponse juste", selection.choice9View.getText().toString());

        ChoixLong wrong = start(ChoixLong.class, "Le prologue", 3010);
        // A wrong tap marks the tapped option GRENAT, the right one GREEN, and shows tick1 beside
        // it.
        wrong.option3View.performClick();
        assertEquals(GRENAT, color(wrong.option3View));
        assertEquals(GREEN, color(wrong.option1View));
        assertEquals(View.VISIBLE, wrong.tick1.getVisibility());
        assertEquals("Fausse réponse......", wrong.feedbackText.getText().toString().trim());
        assertEquals("La réponse est fausse !", spoken(wrong.tts));
        wrong.nextButton.performClick();
        next = opened(wrong, SelectionActivity.class);
        assertEquals("0", next.getStringExtra("Score"));
        assertEquals("3010", next.getStringExtra("fausseRep1"));
        ReadingJobsTest.assertShutAtDestroy(wrong, wrong.tts);
    }

    @Test
    public void guestIsSentToMyinformationsAtTheThirdQuestion() {
        // A guest, with Connected "Non", at rank 2 is sent to Myinformations instead of going on.
        Intent guest = opener(SelectionMultipleActivity.class, "Chapitre 2", 3001, "Non", "0");
        SelectionMultipleActivity multiple = start(SelectionMultipleActivity.class, guest);
        assertEquals(Integer.valueOf(2), multiple.questionIndex);
        multiple.nextButton.performClick();
        opened(multiple, Myinformations.class);

        ChoixLong choixLong = start(ChoixLong.class, opener(ChoixLong.class, "Antigone et la nourrice", 3021, "Non", "0"));
        assertEquals(Integer.valueOf(2), choixLong.questionIndex);
        choixLong.option3View.performClick();
        choixLong.nextButton.performClick();
        opened(choixLong, Myinformations.class);

        // A connected user on the same question reaches the score screen. A second tap of next
        // starts it once more, and nothing else is recorded.
        ChoixLong connected = start(ChoixLong.class, "Antigone et la nourrice", 3021);
        connected.option3View.performClick();
        connected.nextButton.performClick();
        assertEquals("1", opened(connected, ScoreActivity.class).getStringExtra("Score"));
        connected.nextButton.performClick();
        opened(connected, ScoreActivity.class);
        assertNull(shadowOf(connected).getNextStartedActivity());
    }

    @Test
    public void blankQuestionsComeBackInTheNextRound() {
        // Skipping 3011 in a first round restarts the same screen with 3011 in REQUETE,
        // TOUT_REPONDU "1" and rank "0".
        SelectionActivity selection = start(SelectionActivity.class, "Le prologue", 3011);
        selection.nextButton.performClick();
        Intent round = opened(selection, SelectionActivity.class);
        assertEquals("3011", round.getStringExtra("REQUETE"));
        assertEquals("1", round.getStringExtra("TOUT_REPONDU"));
        assertEquals("0", round.getStringExtra("PASSE_RANG"));
        // Answered right in that replay round, the quiz ends on the score screen with Score "1".
        SelectionActivity again = start(SelectionActivity.class, round);
        again.choice9View.performClick();
        assertEquals(GREEN, color(again.choice9View));
        again.nextButton.performClick();
        assertEquals("1", opened(again, ScoreActivity.class).getStringExtra("Score"));

        SelectionMultipleActivity multiple = start(SelectionMultipleActivity.class, "Chapitre 2", 3001);
        multiple.nextButton.performClick();
        round = opened(multiple, SelectionMultipleActivity.class);
        assertEquals("3001", round.getStringExtra("REQUETE"));
        assertEquals("1", round.getStringExtra("TOUT_REPONDU"));
        // Skipping again in the replay keeps the same REQUETE and raises TOUT_REPONDU from "1" to
        // "2".
        SelectionMultipleActivity replay = start(SelectionMultipleActivity.class, round);
        replay.nextButton.performClick();
        round = opened(replay, SelectionMultipleActivity.class);
        assertEquals("3001", round.getStringExtra("REQUETE"));
        assertEquals("2", round.getStringExtra("TOUT_REPONDU"));

        ChoixLong choixLong = start(ChoixLong.class, "Antigone et la nourrice", 3021);
        choixLong.nextButton.performClick();
        round = opened(choixLong, ChoixLong.class);
        assertEquals("3021", round.getStringExtra("REQUETE"));
        assertEquals("1", round.getStringExtra("TOUT_REPONDU"));
    }

    @Test
    public void eachSelectionChoiceGradesItsOwnTapAgainstTheCurrentQuestion() {
        // Each row is {question id, right choice, first choice tapped}; e.g. {3011, 9, 8} taps
        // choice 8 and then choice 9. Every tap uses a fresh screen.
        for (int[] question : new int[][]{{3000, 3, 1}, {3011, 9, 8}}) {
            String course = question[0] == 3000 ? "Chapitre 2" : "Le prologue";
            for (int tapped = question[2]; tapped <= 9; tapped++) {
                SelectionActivity a = start(SelectionActivity.class, course, question[0]);
                choices(a)[tapped - 1].performClick();
                String where = question[0] + " choice " + tapped;
                // Whatever is tapped, the right choice turns GREEN.
                assertEquals(where, GREEN, color(choices(a)[question[1] - 1]));
                if (tapped == question[1]) {
                    assertEquals(where, Integer.valueOf(1), a.score);
                    assertEquals(where, "", a.wrongAnswer1);
                } else {
                    // A wrong tap also stores the question id in wrongAnswer1, since the flag is
                    // "0".
                    assertEquals(where, GRENAT, color(choices(a)[tapped - 1]));
                    assertEquals(where, Integer.valueOf(0), a.score);
                    assertEquals(where, String.valueOf(question[0]), a.wrongAnswer1);
                }
            }
        }
    }

    @Test
    public void eachChoixLongOptionFindsTheMarkedOption() {
        // The question at position right - 1 has option number right correct; e.g. 3020 expects
        // option 2 to turn GREEN.
        String[] courses = {"Le prologue", "Antigone et la nourrice", "Antigone et la nourrice", "Utilisation du dictionnaire"};
        int[] ids = {3010, 3020, 3021, 3030};
        for (int right = 1; right <= 4; right++) {
            for (int tapped = 1; tapped <= 4; tapped++) {
                ChoixLong a = start(ChoixLong.class, courses[right - 1], ids[right - 1]);
                options(a)[tapped - 1].performClick();
                String where = ids[right - 1] + " option " + tapped;
                assertEquals(where, GREEN, color(options(a)[right - 1]));
                assertEquals(where, Integer.valueOf(tapped == right ? 1 : 0), a.score);
                assertEquals(where, tapped == right ? "" : String.valueOf(ids[right - 1]), a.wrongAnswer1);
                // answeredFlag becomes 1 after any tap, right or wrong.
                assertEquals(where, Integer.valueOf(1), a.answeredFlag);
            }
        }
    }

    @Test
    public void aWrongAnswerGoesToTheListTheFlagNames() {
        // With the flag "1", a wrong id goes to the second list and the first one stays empty.
        SelectionActivity selection = start(SelectionActivity.class, opener(SelectionActivity.class, "Chapitre 2", 3000, "Oui", "1"));
        selection.choice5View.performClick();
        assertEquals("", selection.wrongAnswer1);
        assertEquals("3000", selection.wrongAnswer2);

        SelectionMultipleActivity multiple = start(SelectionMultipleActivity.class,
                opener(SelectionMultipleActivity.class, "Chapitre 2", 3001, "Oui", "1"));
        // Selecting only option 1 misses option 3 and counts as wrong, yet option 1 is still shown
        // GREEN.
        multiple.option1View.performClick();
        multiple.checkButton.performClick();
        assertEquals("", multiple.fausseRep1);
        assertEquals("3001", multiple.fausseRep2);
        assertEquals(GREEN, color(multiple.option1View));

        ChoixLong choixLong = start(ChoixLong.class, opener(ChoixLong.class, "Le prologue", 3010, "Oui", "1"));
        choixLong.option4View.performClick();
        assertEquals("", choixLong.wrongAnswer1);
        assertEquals("3010", choixLong.wrongAnswer2);
    }
}
