/*
 * Clicks every row of the conjugation index and the Orthographe menu under Robolectric and checks
 * that each row opens the presentation screen for its course, with the right extras. assertRows
 * pairs the n-th course name with the n-th id in ROWS. It then checks the lesson data behind each
 * course through LessonLoader, with assertChoixRow testing a course's first question; the
 * quiz-menu tests reuse both helpers. Each test also checks sharing and where the arrow and system
 * back lead in connected and guest mode.
 */
package norrovik.bac.oeuvres;

import static norrovik.bac.oeuvres.MenusHomeTest.assertHome;
import static norrovik.bac.oeuvres.MenusHomeTest.assertShares;
import static norrovik.bac.oeuvres.MenusHomeTest.clickOpens;
import static norrovik.bac.oeuvres.MenusHomeTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import app.listeners.LessonLoader;
import app.listeners.Question;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8 (conjugation index) and J9 (Orthographe): rows, their lesson data, share and the ways back. */
@RunWith(RobolectricTestRunner.class)
public class MenusIndexTest {

    /**
     * Row ids in the order the rows appear on screen. assertRows indexes this array by course
     * position, so a list of more than 19 names throws ArrayIndexOutOfBoundsException, and a
     * shorter list leaves the trailing rows unchecked.
     */
    static final int[] ROWS = {R.id.biographie, R.id.chapitre1, R.id.chapitre2, R.id.chapitre3, R.id.chapitre4,
            R.id.chapitre5, R.id.chapitre6, R.id.chapitre7, R.id.chapitre8, R.id.chapitre9, R.id.chapitre10,
            R.id.chapitre11, R.id.chapitre12, R.id.chapitre13, R.id.chapitre14, R.id.chapitre15, R.id.chapitre16,
            R.id.chapitre17, R.id.chapitre18};

    /** Each row opens the presentation of its chapter once; the lesson and the first question exist. */
    static void assertRows(Activity a, String discipline, String connected, String... courses) {
        LessonLoader loader = new LessonLoader(a);
        for (int r = 0; r < courses.length; r++) {
            // For example, r = 2 clicks chapitre2 and expects COURS "Chapitre 2" with RAPPEL
            // "Chapitre 2-1". The extras are given to clickOpens as alternating key and value.
            Intent i = clickOpens(a, a.findViewById(ROWS[r]), PresentationActivity.class, "COURS", courses[r],
                    "RAPPEL", courses[r] + "-1", "DISCIPLINE", discipline, "Connected", connected);
            // The reminder course named in RAPPEL must hold at least one question; the course name
            // is the failure message.
            assertFalse(courses[r], loader.getAllQuestionByCours(i.getStringExtra("RAPPEL")).isEmpty());
            // The course itself must start with a three-choice question.
            assertChoixRow(loader.getAllQuestionByCours(courses[r]), 3);
        }
    }

    /** Row 0 of a ChoixActivity (3 choices) or ChoixLong (4) course: type "1" / "11", exactly one choice marked xx. */
    static void assertChoixRow(List<Question> rows, int choices) {
        // get(0) throws on an empty course, so an empty lesson fails here before any count is
        // made.
        Question q = rows.get(0);
        assertEquals(choices == 3 ? "1" : "11", q.type);
        // For three choices the fourth slot is an empty string, which never contains the marker,
        // so the count covers just the real choices. Any value of choices other than 3 expects
        // type "11".
        String[] c = {q.choice1, q.choice2, q.choice3, choices == 4 ? q.choice4 : ""};
        int marked = 0;
        for (String s : c) {
            marked += s.contains("xx") ? 1 : 0;
        }
        // Zero marked choices fails, and so do two; the course name is the message.
        assertEquals(q.course, 1, marked);
    }

    @Test
    public void indexRowsOpenTheirChaptersAndTheArrowGoesBackToTheMenu() {
        // The "Connected" extra sets the mode. The 13 names cover the rows biographie through
        // chapitre12.
        IndexActivity a = start(IndexActivity.class, "Connected", "Oui");
        assertRows(a, "CONJUGAISON", "Oui", "Biographie Sefrioui", "Chapitre 1", "Chapitre 2", "Chapitre 3",
                "Chapitre 4", "Chapitre 5", "Chapitre 6", "Chapitre 7", "Chapitre 8", "Chapitre 9", "Chapitre 10",
                "Chapitre 11", "Chapitre 12");
        assertShares(a, R.id.partage);
        clickOpens(a, a.findViewById(R.id.retourPrincipal1), PrincipalConnect.class);
        a.onBackPressed();
        assertHome(a);

        // Started without extras, the screen passes "Non" on, so a missing extra means guest mode.
        IndexActivity guest = start(IndexActivity.class);
        clickOpens(guest, guest.findViewById(R.id.chapitre6), PresentationActivity.class, "Connected", "Non");
        clickOpens(guest, guest.findViewById(R.id.retourPrincipal1), PrincipalActivity.class, "Connected", "Non");
    }

    @Test
    public void orthographeRowsOpenTheirChaptersAndBackFollowsTheMode() {
        OrthographeActivity a = start(OrthographeActivity.class);
        assertRows(a, "ORTHOGRAPHE", "Non", "Biographie Sefrioui", "Chapitre  1", "Chapitre  2", "Chapitre 3 à 5",
                "Chapitre 6 à 8", "Chapitre 9 à 12", "Chapitre 13", "Chapitre 14 à 16", "Chapitre 17 à 21",
                "Chapitre 22", "Chapitre 23", "Chapitre 24 à 26", "Chapitre 27 à 30", "Chapitre 31 à 33",
                "Chapitre 34 à 36", "Chapitre 37 à 39", "Chapitre 40 à 42", "Chapitre 43", "Chapitre 44 à 49");
        assertShares(a, R.id.partage);
        clickOpens(a, a.findViewById(R.id.retourPrincipal1), PrincipalActivity.class, "Connected", "Non");

        // System back is checked by reading the next started activity directly, since no view is
        // clicked.
        OrthographeActivity connected = start(OrthographeActivity.class, "Connected", "Oui");
        connected.onBackPressed();
        assertEquals(PrincipalConnect.class.getName(),
                org.robolectric.Shadows.shadowOf(connected).getNextStartedActivity().getComponent().getClassName());
    }
}
