/*
 * Runs the hard menu's games under Robolectric, where an equation shows its first number and its
 * result and the player picks the missing middle number from four buttons. The per-operation tests
 * go through Host.plays, which finds the n3 view and so checks each choice as the middle term. The
 * other two tests drive many questions in a row. After every tenth right answer they close the
 * level dialog with its continue button, and they wait 2.5 s after each answer so the next
 * equation appears.
 */
package com.britevo.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.britevo.math.deviner.DevineAdd;
import com.britevo.math.deviner.DevineDiv;
import com.britevo.math.deviner.DevineMul;
import com.britevo.math.deviner.DevineSous;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DevineTest extends Host {

    @Test
    public void hardPlusGuessesTheMissingTerm() throws Exception {
        plays(R.id.hard, R.id.plus, DevineAdd.class, (a, b, c) -> a + b == c);
    }

    @Test
    public void hardMoinGuessesTheMissingSubtrahend() throws Exception {
        plays(R.id.hard, R.id.moin, DevineSous.class, (a, b, c) -> a - b == c);
    }

    @Test
    public void hardMoinTakesTheSmallerNumberAwayFromTheLarger() throws Exception {
        View view = tile(R.id.hard, R.id.moin).getView();
        int zeros = 0;
        // Forty questions make four levels, so the level dialog is closed on questions 10, 20, 30
        // and 40.
        for (int q = 1; q <= 40; q++) {
            if (number(view, R.id.n3) == 0) {
                zeros++;
            }
            right(view, (a, b, c) -> a - b == c, true).performClick();
            idle(2500);
            if (q % 10 == 0) {
                ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.btn).performClick();
            }
        }
        // two equal numbers come once in ten: a smaller first number is swapped with the second, not made equal to it
        assertTrue(zeros < 15);
    }

    @Test
    public void hardFoisGuessesTheMissingFactor() throws Exception {
        plays(R.id.hard, R.id.fois, DevineMul.class, (a, b, c) -> a * b == c);
    }

    @Test
    public void hardDivGuessesTheMissingDivisor() throws Exception {
        // The divisor is the chosen value b, so only a b that divides a exactly passes. The b != 0
        // guard stops a zero divisor from matching when a is 0.
        plays(R.id.hard, R.id.div, DevineDiv.class, (a, b, c) -> b != 0 && a == b * c);
    }

    @Test
    public void tenRightAnswersEndALevelAndTenLevelsEndTheGame() throws Exception {
        Fragment game = tile(R.id.hard, R.id.plus);
        FragmentActivity activity = game.getActivity();
        View view = game.getView();
        int score = 0;
        for (int level = 1; level <= 10; level++) {
            assertEquals(Integer.toString(level), text(view, R.id.level));
            int total = 0;
            for (int q = 0; q < 10; q++) {
                // The first number grows with the level: on level 3 it is at least 20.
                assertTrue(number(view, R.id.n1) >= 10 * (level - 1));
                Button right = right(view, (a, b, c) -> a + b == c, true);
                // An hour of idle time on level 2's first question makes that level's clock read
                // 01:00:25, not 00:25.
                if (level == 2 && q == 0) {
                    idle(3600000);
                }
                // One wrong click per level makes 11 clicks for 10 right answers, which the dialog
                // reports as total 11 and correct 10.
                if (q == 0) {
                    wrong(view, right).performClick();
                    total++;
                }
                right.performClick();
                total++;
                idle(2500);
            }
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // After the tenth level, replay swaps in a new DevineAdd fragment. idle(0) runs the
            // pending main-looper work so the swap is done before the check.
            if (level == 10) {
                dialog.findViewById(R.id.btn_rejouer).performClick();
                idle(0);
                assertNotSame(game, game(activity));
                assertTrue(game(activity) instanceof DevineAdd);
                return;
            }
            // The expected score adds 100 minus the clicks of the level: 89 per level, so 89 after
            // level 1 and 178 after level 2.
            score += 10 * 10 - total;
            assertEquals(Integer.toString(level), text(dialog, R.id.dialog_titile));
            assertEquals("11", text(dialog, R.id.total));
            assertEquals("10", text(dialog, R.id.correct));
            assertEquals(Integer.toString(score), text(dialog, R.id.scoree));
            // Ten waits of 2.5 s give 00:25, and level 2 adds its hour on top.
            assertEquals(level == 2 ? "01:00:25" : "00:25", text(dialog, R.id.timee));
            dialog.findViewById(R.id.btn).performClick();
            // Continuing clears the right/total counter but keeps the score.
            assertEquals("0/0", text(view, R.id.result));
            assertEquals(Integer.toString(score), text(view, R.id.score));
        }
    }
}
