/*
 * Checks how the home activity is wired. The three menu fragments sit in the easy, medium and hard
 * containers, and each exam button starts its own activity. Opening the game exam records its tag
 * in FragmentHomeActivity.choix. A started game comes back after its activity is recreated. Each
 * tile of the easy menu opens its own quiz fragment.
 */
package com.britevo.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.britevo.math.deviner.DevineAdd;
import com.britevo.math.examen.Activity_Examen_difficile;
import com.britevo.math.examen.Activity_Examen_facile;
import com.britevo.math.examen.Activity_Examen_moyen;
import com.britevo.math.examen.ExamenActivity;
import com.britevo.math.fragment.FragmentHomeActivity;
import com.britevo.math.home.FragmentEasy;
import com.britevo.math.home.FragmentHard;
import com.britevo.math.home.FragmentMedium;
import com.britevo.math.jouer.QuizMath1Fragment;
import com.britevo.math.jouer.QuizMath2Fragment;
import com.britevo.math.jouer.QuizMath3Fragment;
import com.britevo.math.jouer.QuizMath4Fragment;

import org.junit.Test;

public class HomeTest extends Host {

    @Test
    public void startShowsTheThreeMenusAndTheExams() throws Exception {
        // Each menu is found by the id of the container that holds it.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.easy) instanceof FragmentEasy);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.medium) instanceof FragmentMedium);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.hard) instanceof FragmentHard);

        assertEquals("Examen", text(home.getWindow().getDecorView(), R.id.examen));
        assertTrue(game(tap(home, home.findViewById(R.id.examen))) instanceof ExamenActivity);
        // Opening the exam sets the static choice to the exam fragment's tag.
        assertEquals(ExamenActivity.TAG, FragmentHomeActivity.choix);
        assertTrue(tap(home, home.findViewById(R.id.examen_facile)) instanceof Activity_Examen_facile);
        assertTrue(tap(home, home.findViewById(R.id.examen_moyen)) instanceof Activity_Examen_moyen);
        assertTrue(tap(home, home.findViewById(R.id.examen_difficile)) instanceof Activity_Examen_difficile);
    }

    @Test
    public void aGameComesBackWhenItsScreenIsRecreated() throws Exception {
        tile(R.id.hard, R.id.plus);
        FragmentHomeActivity.choix = null; // the process was killed, and the choice with it
        // The recreated activity still shows DevineAdd even though the static choice was cleared.
        started.recreate();
        assertTrue(game((FragmentActivity) started.get()) instanceof DevineAdd);
    }

    @Test
    public void easyMenuPractisesEachOperationWithItsQuiz() throws Exception {
        // On the easy menu, plus, moin, fois and div open QuizMath1 to QuizMath4 in that order.
        assertEquals(QuizMath1Fragment.class, tile(R.id.easy, R.id.plus).getClass());
        assertEquals(QuizMath2Fragment.class, tile(R.id.easy, R.id.moin).getClass());
        assertEquals(QuizMath3Fragment.class, tile(R.id.easy, R.id.fois).getClass());
        assertEquals(QuizMath4Fragment.class, tile(R.id.easy, R.id.div).getClass());
    }
}
