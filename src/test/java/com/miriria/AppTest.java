package com.miriria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.miriria.database.DBController;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Starts the app as a user does, from the launcher, and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SentTexts.class)
public abstract class AppTest {

    /** Each test is a new start of the app's process, so the statics that live as long as it go. */
    @Before
    public void newProcess() throws Exception {
        // Both fields are static and would survive between tests in one JVM. Nulling them makes
        // each test open its own app's database. Renaming either field makes getDeclaredField
        // throw NoSuchFieldException.
        for (Field f : new Field[]{DBController.class.getDeclaredField("jdbc"), SmsActivity.class.getDeclaredField("db")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        // Static too, so it is cleared or earlier tests' texts would remain.
        SentTexts.sent.clear();
    }

    protected SmsActivity launch() {
        return Robolectric.buildActivity(SmsActivity.class).setup().get();
    }

    /** Clicks tile (1 to 6) of the main menu and returns the screen it starts. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T tile(SmsActivity main, int tile) {
        GridView grid = main.findViewById(R.id.grid);
        // Tile 1 is position 0. The adapter builds the tile's view, so this works even if the grid
        // hasn't laid out its children.
        grid.getAdapter().getView(tile - 1, null, grid).performClick();
        return (T) next(main);
    }

    /** Saves a template through tile 1 and returns the template list that the save opens. */
    protected Activity saveTemplate(SmsActivity main, String text) {
        Activity add = tile(main, 1);
        ((EditText) add.findViewById(R.id.NewSmsTemplateTxt)).setText(text);
        add.findViewById(R.id.SaveSmsTemplateBtn).performClick();
        return next(add);
    }

    /** The oldest started activity not yet taken (Robolectric keeps one queue for the app), created and resumed. */
    protected Activity next(Activity from) {
        // If nothing was started, intent is null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // Needs an explicit intent that names its component class.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread's work until done holds, for work that a background thread posts. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 seconds, before the assert below fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, done.getAsBoolean());
    }

    /** Presses Stop on the sending dialog once the first text is out, then waits past a one-second delay. */
    protected static void stopAfterTheFirstText() throws InterruptedException {
        idleUntil(() -> SentTexts.sent.size() == 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.StopBtn).performClick();
        // 1500 ms is longer than a one-second delay, so the next step has come due after Stop.
        Thread.sleep(1500);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible TextView (or Button) under root that shows exactly text, else null. */
    protected static TextView find(View root, String text) {
        // Hidden subtrees are skipped, so a page that is out of view never matches. The search is
        // depth-first and returns the first match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
