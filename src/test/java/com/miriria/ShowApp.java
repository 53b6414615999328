/*
 * Prints an activity's visible view tree as an indented outline, one line per view. Each line
 * shows the view's class, its resource entry name, its text in quotes or its hint in parentheses,
 * and a drawable's resource name in brackets. start resolves the screen to print from the launch
 * intent and builds it fully before printing.
 */
package com.miriria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here, Robolectric: the manifest's launcher activity, then prints
 * what its screen shows. With -Dtile=N it also clicks tile N and prints the screen that opens.
 * Not one of the tests: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowApp {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        print(main);

        String tile = System.getProperty("tile");
        if (tile != null) {
            GridView grid = main.findViewById(R.id.grid);
            // Unlike AppTest.tile, this clicks the grid's laid-out child. A tile past the children
            // shown gives a null child and a NullPointerException, and a non-number throws
            // NumberFormatException.
            grid.getChildAt(Integer.parseInt(tile) - 1).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            print(Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(name(view.getId()));
        }
        // An empty field prints its hint in parentheses and a filled one prints its text in
        // quotes, so "(Name)" and "\"Ann\"" tell the two cases apart.
        if (view instanceof TextView && ((TextView) view).length() == 0 && ((TextView) view).getHint() != null) {
            line.append(" (").append(((TextView) view).getHint()).append(')');
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ').trim();
            // Newlines become spaces and text longer than 100 characters is cut with "...",
            // keeping each view on one output line. A 250-character help page prints its first 100
            // characters.
            line.append(" \"").append(text.length() > 100 ? text.substring(0, 100) + "..." : text).append('"');
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // The shadow records which resource a drawable was made from, so the menu tiles print
            // by drawable name, such as tile_help.
            line.append(" [").append(name(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId())).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of nesting adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Ids with no resource entry, such as ones generated at runtime, print as the raw number
     * instead.
     */
    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
