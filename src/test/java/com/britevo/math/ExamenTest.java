/*
 * Tests the exam screens: the exam shown inside the game activity, and the easy, medium and hard
 * exam activities. Each page has three rows of question, answer field and check button. The tests
 * read each question, work out its answer with solve and type it in. Pressing suivant moves to the
 * next page only when every answer is right; otherwise a toast appears and the page stays. passes
 * answers a given number of pages and then expects the end dialog, whose buttons replay or quit.
 */
package com.britevo.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.britevo.math.examen.Activity_Examen_difficile;
import com.britevo.math.examen.Activity_Examen_facile;
import com.britevo.math.examen.Activity_Examen_moyen;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ExamenTest extends Host {

    /**
     * Parallel arrays indexed by row 0 to 2.
     */
    static final int[] QUESTIONS = {R.id.question, R.id.question2, R.id.question3};
    static final int[] ANSWERS = {R.id.answer, R.id.answer2, R.id.answer3};
    static final int[] CHECKS = {R.id.check, R.id.check2, R.id.check3};

    /** The answer to a question shown as "a op b = ". */
    static String solve(String question) {
        // "12 + 5 = " splits into 12, +, 5 and =, so a is 12, b is 5 and the answer is "17".
        String[] p = question.trim().split(" ");
        int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
        switch (p[1]) {
            case "+": return Integer.toString(a + b);
            case "-": return Integer.toString(a - b);
            case "*": return Integer.toString(a * b);
            // Any operator other than +, - and * is taken as integer division, which truncates: 7
            // / 2 gives "3".
            default: return Integer.toString(a / b);
        }
    }

    static void answer(View exam, int i, String text) {
        ((EditText) exam.findViewById(ANSWERS[i])).setText(text);
    }

    @Test
    public void examChecksEachAnswerAndMovesOnWhenAllAreRight() throws Exception {
        FragmentActivity activity = tap(home, home.findViewById(R.id.examen));
        View exam = game(activity).getView();
        // The question text is kept so the page can be shown not to change when only one answer is
        // filled in.
        String page = text(exam, R.id.question);
        answer(exam, 0, solve(page));
        exam.findViewById(R.id.suivant).performClick();
        assertEquals("Oops vérifier les réponses", ShadowToast.getTextOfLatestToast());
        assertEquals(page, text(exam, R.id.question));

        // A wrong answer turns its check button colorAccent and a right one turns it colorwin, row
        // by row.
        for (int i = 0; i < 3; i++) {
            answer(exam, i, "-1");
            exam.findViewById(CHECKS[i]).performClick();
            assertEquals(home.getColor(R.color.colorAccent), background(exam.findViewById(CHECKS[i])));
            answer(exam, i, solve(text(exam, QUESTIONS[i])));
            exam.findViewById(CHECKS[i]).performClick();
            assertEquals(home.getColor(R.color.colorwin), background(exam.findViewById(CHECKS[i])));
        }
        // The toast count stays at 1, so no new toast appeared. The cleared answer and the
        // colorPrimary button show that a fresh page is loaded.
        exam.findViewById(R.id.suivant).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", text(exam, R.id.answer));
        assertEquals(home.getColor(R.color.colorPrimary), background(exam.findViewById(R.id.check)));

        // Pages 2 to 60 all answered right; after the sixtieth page the activity finishes.
        for (int next = 2; next <= 60; next++) {
            for (int i = 0; i < 3; i++) {
                answer(exam, i, solve(text(exam, QUESTIONS[i])));
            }
            exam.findViewById(R.id.suivant).performClick();
            assertEquals(1, ShadowToast.shownToastCount());
        }
        assertTrue(activity.isFinishing());
    }

    /** Answers every page of an exam from the home screen right, up to its end dialog. */
    Activity passes(int button, Class<?> type, int pages) throws Exception {
        Activity exam = tap(home, home.findViewById(button));
        assertEquals(type, exam.getClass());
        View view = exam.getWindow().getDecorView();
        for (int page = 0; page < pages; page++) {
            // No dialog may appear before the last page is answered.
            assertEquals(null, ShadowDialog.getLatestDialog());
            for (int i = 0; i < 3; i++) {
                answer(view, i, solve(text(view, QUESTIONS[i])));
            }
            view.findViewById(R.id.suivant).performClick();
            // A zero toast count means every page was accepted.
            assertEquals(0, ShadowToast.shownToastCount());
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return exam;
    }

    /**
     * Returns the view tree of the latest dialog, which is the exam's end dialog once passes
     * returns.
     */
    static View end() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void easyExamEndsWithADialogThatReplays() throws Exception {
        // The easy exam runs 24 pages, the medium 19 and the hard 17.
        Activity exam = passes(R.id.examen_facile, Activity_Examen_facile.class, 24);
        // Replay finishes the exam and starts a new easy exam activity.
        end().findViewById(R.id.btn_rejouer).performClick();
        assertTrue(exam.isFinishing());
        assertEquals(Activity_Examen_facile.class.getName(),
                shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mediumExamEndsWithADialogThatQuits() throws Exception {
        Activity exam = passes(R.id.examen_moyen, Activity_Examen_moyen.class, 19);
        end().findViewById(R.id.quiter).performClick();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void hardExamRunsToItsEndAndItsArrowCloses() throws Exception {
        Activity exam = passes(R.id.examen_difficile, Activity_Examen_difficile.class, 17);
        // The arrow closes the hard exam even while its end dialog is showing.
        exam.findViewById(R.id.array).performClick();
        assertTrue(exam.isFinishing());
    }
}
