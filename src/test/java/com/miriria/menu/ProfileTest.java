package com.miriria.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.miriria.AppTest;
import com.miriria.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Saves a profile through the Profile menu item, reopens the screen and checks that every field
 * shows what was saved. It then saves a change and checks that the new name replaces the old one.
 */
public class ProfileTest extends AppTest {

    private static final int[] FIELDS = {R.id.ProfileNameTxt, R.id.ProfileCompanyTxt, R.id.ProfileContactTxt,
            R.id.ProfileEmailTxt, R.id.ProfileSignatureTxt};

    private Activity openProfile() {
        // Profile is reached from the options menu of the screen that tile 1 opens.
        Activity templates = tile(launch(), 1);
        shadowOf(templates).clickMenuItem(R.id.Menu_Profile);
        return next(templates);
    }

    /**
     * Values go in FIELDS order: name, company, contact, email, signature. Every save must end
     * with the "Profile Saved" toast.
     */
    private static void save(Activity profile, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) profile.findViewById(FIELDS[i])).setText(values[i]);
        }
        profile.findViewById(R.id.SaveProfileBtn).performClick();
        assertEquals("Profile Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedProfileShowsAgainAndAChangeReplacesIt() {
        save(openProfile(), "Ann", "Northwind", "5550100", "ann@example.com", "Ann at Northwind");
        Activity again = openProfile();
        String[] shown = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            shown[i] = text(again.findViewById(android.R.id.content), FIELDS[i]);
        }
        assertEquals("[Ann, Northwind, 5550100, ann@example.com, Ann at Northwind]", java.util.Arrays.toString(shown));

        // This second save finds a profile row already present, so it only updates that row.
        save(again, "Bo", "Northwind", "5550100", "bo@example.com", "Bo");
        assertEquals("Bo", text(openProfile().findViewById(android.R.id.content), R.id.ProfileNameTxt));
    }
}
