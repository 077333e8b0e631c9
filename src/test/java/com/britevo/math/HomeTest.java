package com.britevo.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.britevo.math.examen.Activity_Examen_difficile;
import com.britevo.math.examen.Activity_Examen_facile;
import com.britevo.math.examen.Activity_Examen_moyen;
import com.britevo.math.examen.ExamenActivity;
import com.britevo.math.fragment.FragmentHomeActivity;
import com.britevo.math.home.FragmentEasy;
import com.britevo.math.home.FragmentHard;
import com.britevo.math.home.FragmentMedium;

import org.junit.Test;

public class HomeTest extends Host {

    @Test
    public void startShowsTheThreeMenusAndTheExams() throws Exception {
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.easy) instanceof FragmentEasy);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.medium) instanceof FragmentMedium);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.hard) instanceof FragmentHard);

        assertEquals("Examen", text(home.getWindow().getDecorView(), R.id.examen));
        assertTrue(game(tap(home, home.findViewById(R.id.examen))) instanceof ExamenActivity);
        assertEquals(ExamenActivity.TAG, FragmentHomeActivity.choix);
        assertTrue(tap(home, home.findViewById(R.id.examen_facile)) instanceof Activity_Examen_facile);
        assertTrue(tap(home, home.findViewById(R.id.examen_moyen)) instanceof Activity_Examen_moyen);
        assertTrue(tap(home, home.findViewById(R.id.examen_difficile)) instanceof Activity_Examen_difficile);
    }
}
