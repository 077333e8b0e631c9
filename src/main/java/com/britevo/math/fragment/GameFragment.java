/*
 * Hosts one game fragment chosen from the static choice left in FragmentHomeActivity and places it
 * in the layout's container. Tags of the guessing, quiz and exam fragments map to their own
 * classes, and four practice names share the quiz fragments for the matching operation.
 */
package com.britevo.math.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.britevo.math.R;
import com.britevo.math.deviner.DevineAdd;
import com.britevo.math.deviner.DevineDiv;
import com.britevo.math.deviner.DevineMul;
import com.britevo.math.deviner.DevineSous;
import com.britevo.math.examen.ExamenActivity;
import com.britevo.math.jouer.QuizMath1Fragment;
import com.britevo.math.jouer.QuizMath2Fragment;
import com.britevo.math.jouer.QuizMath3Fragment;
import com.britevo.math.jouer.QuizMath4Fragment;

public class GameFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_fragment);
        // Returning here keeps the restored fragment and its state instead of replacing it with a
        // fresh instance that would start the game over.
        if (savedInstanceState != null) {
            return; // the fragment manager has put the game back
        }

        Fragment fragment;
        switch (FragmentHomeActivity.choix) {
            case DevineAdd.TAG:
                fragment = new DevineAdd();
                break;
            case DevineSous.TAG:
                fragment = new DevineSous();
                break;
            case DevineMul.TAG:
                fragment = new DevineMul();
                break;
            case DevineDiv.TAG:
                fragment = new DevineDiv();
                break;
            // Each practice name falls through to the quiz for the same operation, e.g.
            // "PratiquerAddition" and QuizMath1Fragment.TAG both open the addition quiz.
            case "PratiquerAddition":
            case QuizMath1Fragment.TAG:
                fragment = new QuizMath1Fragment();
                break;
            case "PratiquerSoustraction":
            case QuizMath2Fragment.TAG:
                fragment = new QuizMath2Fragment();
                break;
            case "PratiquerMultiplication":
            case QuizMath3Fragment.TAG:
                fragment = new QuizMath3Fragment();
                break;
            case "PratiquerDivision":
            case QuizMath4Fragment.TAG:
                fragment = new QuizMath4Fragment();
                break;
            case ExamenActivity.TAG:
                fragment = new ExamenActivity();
                break;
            // An unknown choice leaves the container empty while the layout is still shown.
            default:
                return;
        }
        // replace rather than add, so the container holds just the chosen game.
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutContainer, fragment).commit();
    }
}
