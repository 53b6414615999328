package com.miriria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miriria.menu.AboutActivity;
import com.miriria.menu.ProfileActivity;

import org.junit.Test;

/**
 * Opens Help from tile 6 and walks its three pages by swiping, checking each page's title and
 * text. A second test works the options menu, Up and Back on two screens opened from the main
 * menu. Checking a page means finding a section id in the view tree that is actually visible, not
 * just present.
 */
public class HelpTest extends AppTest {

    /** Drags a finger from right to left across the pager. */
    private static void swipeLeft(View pager) {
        // All three events share one down time and are 50 ms apart. The finger moves 200 pixels
        // leftward, from x 250 to x 50, and the test expects that to advance the pager one page.
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 200, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 150, 205, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 205, 0));
    }

    /** The text of the view with id that is on show under view, or null: every page holds each section. */
    private static String shown(View view, int id) {
        // Only views visible down the whole path count, so a section hidden on the current page
        // reads as null rather than its text.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void helpShowsThreePagesOneSwipeApart() {
        Activity help = tile(launch(), 6);
        View pager = help.findViewById(R.id.pager);
        assertNotNull(find(pager, "ABOUT COMPANY"));
        assertTrue(shown(pager, R.id.aboutpos2Txt).startsWith("Northwind Systems is an IT company"));
        assertTrue(shown(pager, R.id.PhoneTxt).contains("+1 555 0100"));

        swipeLeft(pager);
        assertNotNull(find(pager, "ABOUT APPLICATION"));
        // After the swipe the company text is no longer visible, which shows the page really
        // changed and not just a title.
        assertNull(shown(pager, R.id.aboutpos2Txt));
        assertTrue(shown(pager, R.id.aboutpos1Txt).startsWith("Northwind Systems Point of Sale"));

        swipeLeft(pager);
        assertNotNull(find(pager, "TERMS & CONDITIONS"));
        assertNull(shown(pager, R.id.aboutpos1Txt));
        assertTrue(shown(pager, R.id.aboutRestaurantTxt).contains("Governing Law"));
        assertTrue(shown(pager, R.id.aboutRestaurantTxt).contains("Terms of Service\n1."));
    }

    @Test
    public void menusAndBackLeadToTheirScreens() {
        SmsActivity main = launch();
        // Tiles 1 and 5 open two different screens, and the same menu actions are checked on each.
        for (int tile : new int[]{1, 5}) {
            Activity screen = tile(main, tile);

            shadowOf(screen).clickMenuItem(R.id.Menu_About);
            Activity about = next(screen);
            assertEquals(AboutActivity.class, about.getClass());
            assertTrue(shown(about.findViewById(R.id.pager), R.id.aboutpos2Txt).startsWith("Northwind Systems"));

            shadowOf(screen).clickMenuItem(R.id.Menu_Profile);
            assertEquals(ProfileActivity.class, next(screen).getClass());

            shadowOf(screen).clickMenuItem(R.id.Menu_Exit);
            // Exit is checked by the intent it starts carrying the home category.
            assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

            // android.R.id.home is the action bar's Up item, and it starts the main menu.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertEquals(SmsActivity.class, next(screen).getClass());

            // Back both finishes the screen and starts SmsActivity.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertEquals(SmsActivity.class, next(screen).getClass());
        }
    }
}
