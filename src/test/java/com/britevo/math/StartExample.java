package com.britevo.math;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Starts the app as the host here does (README: mvn -B -q test -Dtest=StartExample) and prints its home screen. */
public class StartExample extends Host {

    @Test
    public void printsTheHomeScreen() {
        // Child 0 of the content view is the root of the home layout.
        print(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0), "");
    }

    static void print(View view, String indent) {
        // Views without an id print none. Others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
