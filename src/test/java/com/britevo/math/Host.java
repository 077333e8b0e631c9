package com.britevo.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.britevo.math.fragment.FragmentHomeActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.TimeZone;

/** What the host does to run the app under Robolectric, and the taps of a user. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    /**
     * Built anew before each test by start().
     */
    FragmentHomeActivity home;
    /** The activity that the last tap started. */
    static ActivityController<? extends Activity> started;

    @Before
    public void start() {
        // Kolkata is UTC+5:30, and the level times checked as "00:25" must hold in a zone half an
        // hour off UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Each sound gets a 100 ms length and no prepare delay. Without media info, the shadow
        // player rejects a source.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        home = Robolectric.buildActivity(FragmentHomeActivity.class).setup().get();
    }

    /** Clicks the view, then starts the activity that the click asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tap(Activity from, View view) throws Exception {
        view.performClick();
        // Robolectric only records the intent, and this takes it off the queue. It is null if the
        // click started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Building from the intent gives the new activity its extras.
        started = Robolectric.buildActivity(type, intent).setup();
        return (T) started.get();
    }

    /** Taps a menu's tile on the home screen and returns the game that GameFragment shows. */
    Fragment tile(int menu, int tile) throws Exception {
        View tiles = home.getSupportFragmentManager().findFragmentById(menu).getView();
        return game(tap(home, tiles.findViewById(tile)));
    }

    static Fragment game(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layoutContainer);
    }

    static void idle(long millis) {
        // Advances the main looper's clock and runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int number(View root, int id) {
        return Integer.parseInt(text(root, id));
    }

    static int background(View view) {
        // Throws ClassCastException unless the background is a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int createdFrom(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** An equation's rule: a op b = c. */
    interface Rule {
        boolean holds(int a, int b, int c);
    }

    /** Checks the four choices (consecutive numbers, one of them right by the rule) and returns the right one. */
    static Button right(View game, Rule rule, boolean devine) {
        Button right = null;
        for (int i = 0; i < 4; i++) {
            Button choice = game.findViewById(new int[]{R.id.choix1, R.id.choix2, R.id.choix3, R.id.choix4}[i]);
            int value = Integer.parseInt(choice.getText().toString());
            // The choices must be four consecutive numbers counting up from choix1.
            assertEquals(Integer.parseInt(text(game, R.id.choix1)) + i, value);
            // In devine mode the choice is b and n3 is c. Otherwise the choice is c.
            boolean holds = devine ? rule.holds(number(game, R.id.n1), value, number(game, R.id.n3))
                    : rule.holds(number(game, R.id.n1), number(game, R.id.n2), value);
            if (holds) {
                // A second choice that holds fails here, so exactly one is right.
                assertEquals(null, right);
                right = choice;
            }
        }
        assertTrue(right != null);
        return right;
    }

    static Button wrong(View game, Button right) {
        // Any choice but the right one: choix2 when the right one is choix1.
        return game.findViewById(right.getId() == R.id.choix1 ? R.id.choix2 : R.id.choix1);
    }

    /** Opens a game from its menu tile, answers wrong then right, and waits for the next equation;
     *  ends the level (its time, in a zone half an hour off UTC), then leaves within 2.5 s of the next level's end. */
    void plays(int menu, int tile, Class<?> type, Rule rule) throws Exception {
        Fragment game = tile(menu, tile);
        assertEquals(type, game.getClass());
        View view = game.getView();
        // Only devine layouts have n3.
        boolean devine = view.findViewById(R.id.n3) != null;
        Button right = right(view, rule, devine);
        Button wrong = wrong(view, right);
        wrong.performClick();
        assertEquals(R.drawable.test_incorrest, createdFrom(wrong));
        // The result reads right answers over taps: 0/1 after the miss, then 1/2.
        assertEquals("0/1", text(view, R.id.result));
        right.performClick();
        assertEquals(R.drawable.test_correct, createdFrom(right));
        assertEquals("1/2", text(view, R.id.result));
        if (devine) {
            assertEquals(right.getText().toString(), text(view, R.id.n2));
        }
        idle(2500);
        // After 2.5 s the right button has its plain drawable again and stays enabled.
        assertEquals(R.drawable.test, createdFrom(right));
        assertTrue(right.isEnabled());
        // There are twenty answers in all. The tenth ends level one after ten waits of 2.5 s,
        // hence 00:25.
        for (int q = 1; q < 20; q++) {
            if (q == 10) {
                View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                assertEquals("00:25", text(dialog, R.id.timee));
                dialog.findViewById(R.id.btn).performClick();
            }
            right(view, rule, devine).performClick();
            if (q < 19) {
                idle(2500);
            }
        }
        // The twentieth answer ends level two without a wait. Destroying and then idling runs its
        // pending tasks on a destroyed screen, which must not throw.
        started.pause().stop().destroy();
        idle(2500);
    }
}
