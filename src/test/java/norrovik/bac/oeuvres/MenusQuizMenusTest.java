/*
 * Checks what each row of the Lexique, Grammaire and conjugation-table menus starts, in connected
 * and guest mode. It also checks that each target course's data suits the quiz screen it opens.
 * assertQuiz clicks a row, expects the given quiz class with course, discipline and mode extras,
 * then loads the course through LessonLoader. A MainActivity course must start with a typed
 * question: type "0" with a non-empty answer. A ChoixActivity or ChoixLong course must start with
 * a row that assertChoixRow accepts. The table menu instead opens ReadTextActivity with the tense
 * name as its course, and every menu's share and way back are checked too.
 */
package norrovik.bac.oeuvres;

import static norrovik.bac.oeuvres.MenusHomeTest.assertShares;
import static norrovik.bac.oeuvres.MenusHomeTest.clickOpens;
import static norrovik.bac.oeuvres.MenusHomeTest.start;
import static norrovik.bac.oeuvres.MenusIndexTest.assertChoixRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.listeners.LessonLoader;
import app.listeners.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J10 (Lexique), J11 (Grammaire), J12 (conjugation tables): what each row opens, share and back. */
@RunWith(RobolectricTestRunner.class)
public class MenusQuizMenusTest {

    /** Opens the quiz of the row and checks that its course starts with the row type the quiz shows first. */
    static void assertQuiz(Activity a, int row, Class<?> quiz, String course, String discipline, String connected) {
        clickOpens(a, a.findViewById(row), quiz, "COURS", course, "DISCIPLINE", discipline, "Connected", connected);
        java.util.List<Question> rows = new LessonLoader(a).getAllQuestionByCours(course);
        // Choosing the check by screen class ties course data to the screen. A typed-answer course
        // wired to a choice screen fails here.
        if (quiz == MainActivity.class) {
            assertEquals("0", rows.get(0).type);
            assertFalse(rows.get(0).answer.isEmpty());
        } else {
            // ChoixLong expects four choices and type "11"; every other choice screen expects
            // three choices and type "1".
            assertChoixRow(rows, quiz == ChoixLong.class ? 4 : 3);
        }
    }

    @Test
    public void lexiqueButtonsOpenTheirQuizzes() {
        LexiqueActivity a = start(LexiqueActivity.class, "Connected", "Oui");
        assertQuiz(a, R.id.antoymes, ChoixActivity.class, "Les antonymes", "LEXIQUE", "Oui");
        assertQuiz(a, R.id.utilisationdictionnaire, ChoixLong.class, "Utilisation du dictionnaire", "LEXIQUE", "Oui");
        assertQuiz(a, R.id.prefixesetsuffixe, ChoixActivity.class, "Les préfixes et les suffixes", "LEXIQUE", "Oui");
        assertQuiz(a, R.id.synonymes, ChoixActivity.class, "Les synonymes", "LEXIQUE", "Oui");
        // The proverb view must be hidden on this menu.
        assertEquals(View.GONE, a.findViewById(R.id.proverbe).getVisibility());
        assertShares(a, R.id.partage);
        clickOpens(a, a.findViewById(R.id.retourPrincipal1), PrincipalConnect.class);
    }

    @Test
    public void grammaireRowsOpenTheirQuizzesAndBackFollowsTheMode() {
        Grammaire a = start(Grammaire.class);
        assertQuiz(a, R.id.biographie, ChoixActivity.class, "Biographie Anouilh", "GRAMMAIRE", "Non");
        assertQuiz(a, R.id.chapitre1, ChoixLong.class, "Le prologue", "GRAMMAIRE", "Non");
        assertQuiz(a, R.id.chapitre2, ChoixLong.class, "Antigone et la nourrice", "GRAMMAIRE", "Non");
        assertQuiz(a, R.id.chapitre3, ChoixActivity.class, "La comparaison", "GRAMMAIRE", "Non");
        assertQuiz(a, R.id.chapitre4, MainActivity.class, "Le C.O.D et le C.O.I", "GRAMMAIRE", "Non");
        assertShares(a, R.id.partage);
        // For a guest, both the arrow and system back lead to PrincipalActivity.
        clickOpens(a, a.findViewById(R.id.retourPrincipal1), PrincipalActivity.class, "Connected", "Non");
        a.onBackPressed();
        assertEquals(PrincipalActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        Grammaire connected = start(Grammaire.class, "Connected", "Oui");
        // The same row carries "Oui" when connected, so the mode is handed on to the quiz.
        clickOpens(connected, connected.findViewById(R.id.chapitre4), MainActivity.class, "Connected", "Oui");
        clickOpens(connected, connected.findViewById(R.id.retourPrincipal1), PrincipalConnect.class);
    }

    @Test
    public void eachTenseOpensItsTableAndBackFollowsTheMode() {
        // The screen is started as if opened with a course. Each row click still sends its own
        // tense, whatever COURS the screen received.
        TableauConjugaisonActivity a = start(TableauConjugaisonActivity.class,
                "COURS", "Impératif", "DISCIPLINE", "CONJUGAISON", "Connected", "Oui");
        // rows[r] pairs with tenses[r]. The names must match exactly, spacing included:
        // "Imparfait(1)" has no space before the bracket.
        int[] rows = {R.id.chapitre1, R.id.chapitre2, R.id.chapitre3, R.id.chapitre4, R.id.chapitre5,
                R.id.chapitre6, R.id.chapitre7, R.id.chapitre8};
        String[] tenses = {"Présent (1)", "Présent (2)", "Passé Composé", "Imparfait(1)", "Imparfait(2)", "Futur",
                "Le conditionnel présent", "Impératif"};
        for (int r = 0; r < rows.length; r++) {
            clickOpens(a, a.findViewById(rows[r]), ReadTextActivity.class, "COURS", tenses[r], "Connected", "Oui");
        }
        assertShares(a, R.id.partage);
        clickOpens(a, a.findViewById(R.id.retourPrincipal1), PrincipalConnect.class);

        TableauConjugaisonActivity guest = start(TableauConjugaisonActivity.class);
        // chapitre6 sits at index 5, so it sends "Futur".
        clickOpens(guest, guest.findViewById(R.id.chapitre6), ReadTextActivity.class, "COURS", "Futur", "Connected", "Non");
        // Back from a guest table passes "Non" on to PrincipalActivity.
        guest.onBackPressed();
        Intent back = shadowOf(guest).getNextStartedActivity();
        assertEquals(PrincipalActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Non", back.getStringExtra("Connected"));
    }
}
