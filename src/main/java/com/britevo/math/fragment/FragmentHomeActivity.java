/*
 * Shows the home menu and starts the screen each of its four buttons picks. Only the general exam
 * button writes the shared static choice before starting GameFragment, whose onCreate reads that
 * field to decide which fragment to show. The easy, medium and hard buttons open their exam
 * activities directly and leave the field as it was.
 */
package com.britevo.math.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.britevo.math.R;
import com.britevo.math.examen.Activity_Examen_difficile;
import com.britevo.math.examen.Activity_Examen_facile;
import com.britevo.math.examen.Activity_Examen_moyen;
import com.britevo.math.examen.ExamenActivity;

public class FragmentHomeActivity extends AppCompatActivity {

    /**
     * Shared across screens with no single owner: GameFragment switches on it, and the quiz
     * fragments overwrite it with their own tag when their view is built, so it holds whatever was
     * written last.
     */
    public static String choix;

    Button examen, examen_facile, examen_moyen, examen_difficile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);

        examen = findViewById(R.id.examen);
        examen_facile = findViewById(R.id.examen_facile);
        examen_moyen = findViewById(R.id.examen_moyen);
        examen_difficile = findViewById(R.id.examen_difficile);

        examen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before the start so that GameFragment's switch lands on its
                // ExamenActivity case.
                choix = ExamenActivity.TAG;
                startActivity(new Intent(FragmentHomeActivity.this, GameFragment.class));
            }
        });

        examen_facile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FragmentHomeActivity.this, Activity_Examen_facile.class));
            }
        });

        examen_moyen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FragmentHomeActivity.this, Activity_Examen_moyen.class));
            }
        });

        examen_difficile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FragmentHomeActivity.this, Activity_Examen_difficile.class));
            }
        });
    }
}
