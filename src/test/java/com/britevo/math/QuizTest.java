/*
 * Tests the medium menu's quizzes, where the equation shows both numbers and the player picks the
 * result. Because these layouts have no n3 view, Host.plays checks each choice as c against n1 and
 * n2. The level test answers two levels of division and checks the score in the dialog. It then
 * leaves through the dialog's quit button.
 */
package com.britevo.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.britevo.math.jouer.QuizMath1Fragment;
import com.britevo.math.jouer.QuizMath2Fragment;
import com.britevo.math.jouer.QuizMath3Fragment;
import com.britevo.math.jouer.QuizMath4Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class QuizTest extends Host {

    /**
     * The quotient is the chosen value c, so only an exact quotient of a by a nonzero b passes.
     */
    static final Rule DIVISION = (a, b, c) -> b != 0 && a == b * c;

    @Test
    public void mediumPlusAsksASum() throws Exception {
        plays(R.id.medium, R.id.plus, QuizMath1Fragment.class, (a, b, c) -> a + b == c);
    }

    @Test
    public void mediumMoinAsksADifferenceThatIsNotNegative() throws Exception {
        // c >= 0 also rejects any choice that would make a negative difference.
        plays(R.id.medium, R.id.moin, QuizMath2Fragment.class, (a, b, c) -> a - b == c && c >= 0);
    }

    @Test
    public void mediumFoisAsksAProduct() throws Exception {
        plays(R.id.medium, R.id.fois, QuizMath3Fragment.class, (a, b, c) -> a * b == c);
    }

    @Test
    public void mediumDivAsksAQuotient() throws Exception {
        plays(R.id.medium, R.id.div, QuizMath4Fragment.class, DIVISION);
    }

    @Test
    public void levelsGoOnWithHigherNumbersOrQuit() throws Exception {
        Fragment game = tile(R.id.medium, R.id.div);
        View view = game.getView();
        for (int level = 1; level <= 2; level++) {
            for (int q = 0; q < 10; q++) {
                // The divisor grows with the level: on level 2 it is at least 5.
                assertTrue(number(view, R.id.n2) >= 5 * (level - 1));
                right(view, DIVISION, false).performClick();
                idle(2500);
            }
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Ten right answers add 90 to the score, so it reads 90 after level 1 and 180 after
            // level 2.
            assertEquals(Integer.toString(90 * level), text(dialog, R.id.scoree));
            // Level 1 goes on through the continue button and level 2 ends through quit.
            dialog.findViewById(level == 1 ? R.id.btn : R.id.quiter).performClick();
        }
        // Quitting leaves the level shown as 2 and finishes the activity.
        assertEquals("2", text(view, R.id.level));
        assertTrue(game.getActivity().isFinishing());
    }
}
