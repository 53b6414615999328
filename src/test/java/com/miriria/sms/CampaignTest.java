/*
 * Tests the campaign list reached through tile 4: row contents, the resume button that texts a
 * campaign's contacts not yet marked sent, its cap at the campaign limit, the stop button, and a
 * recycled row. The campaign helper writes straight into DBController after launch but before tile
 * opens the list, so the list reads seeded rows. The resume helper presses a row's button, waits
 * on the progress dialog's "Marketing Completed" and closes it, and the test then reads the rows
 * from the activity that opens next.
 */
package com.miriria.sms;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.miriria.AppTest;
import com.miriria.R;
import com.miriria.SentTexts;
import com.miriria.SmsActivity;
import com.miriria.database.DBController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class CampaignTest extends AppTest {

    /** A campaign of template "Hi" with one contact a number, the first sent already. */
    private static void campaign(String name, String limit, String duration, String... numbers) {
        DBController db = DBController.getInstance(RuntimeEnvironment.getApplication());
        // The template's row id is passed on as a string, which is the form CreateCampaign takes.
        String template = String.valueOf(db.CreateNewTemplate("Hi"));
        // The helper takes limit before duration, but CreateCampaign takes duration before limit,
        // so the order swaps here.
        long campaign = db.CreateCampaign(name, template, duration, limit, "n");
        for (String number : numbers) {
            long contact = db.CreateSMSContact("Contact " + number, number, campaign);
            // This compares by value, so a later duplicate of the first number would be marked
            // too.
            if (number.equals(numbers[0])) {
                // This marks only that contact, so a fresh campaign shows 1 sent, as the first
                // test checks.
                db.UpdateContact(String.valueOf(contact));
            }
        }
    }

    /** Resumes the campaign in row, waits for the dialog to finish and closes it. */
    private Activity resume(Activity campaigns, int row) throws Exception {
        ((ListView) campaigns.findViewById(R.id.campaignList)).getChildAt(row).findViewById(R.id.RunAgainBtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idleUntil(() -> text(dialog.getWindow().getDecorView(), R.id.incre).equals("Marketing Completed"));
        dialog.findViewById(R.id.StopBtn).performClick();
        // The rows are read again from the activity that opens next, not from the list that was
        // open before the resume.
        return next(campaigns);
    }

    @Test
    public void resumeSendsTheUnsentContacts() throws Exception {
        SmsActivity main = launch();
        campaign("Spring", "10", "0", "3001", "3002", "3003");
        campaign("Done", "10", "0", "4001");
        Activity campaigns = tile(main, 4);
        View header = ((ListView) campaigns.findViewById(R.id.headerList)).getChildAt(0);
        assertEquals("CAMPAIGN", text(header, R.id.NameTxt));
        assertEquals("SENT", text(header, R.id.TemplateTxt));
        ListView list = campaigns.findViewById(R.id.campaignList);
        View spring = list.getChildAt(0);
        assertEquals("Spring", text(spring, R.id.NameTxt));
        // NoTxt holds the contact count, here 3, and TemplateTxt holds the sent count, which the
        // header labels SENT.
        assertEquals("3", text(spring, R.id.NoTxt));
        assertEquals("1", text(spring, R.id.TemplateTxt));
        assertEquals(View.VISIBLE, spring.findViewById(R.id.RunAgainBtn).getVisibility());
        // "Done" has its only contact marked, so nothing is left to resume and its button is
        // hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.RunAgainBtn).getVisibility());

        spring = ((ListView) resume(campaigns, 0).findViewById(R.id.campaignList)).getChildAt(0);
        // Only the two unmarked contacts are texted, in insertion order, and 3001 is never texted
        // again.
        assertEquals(Arrays.asList("03002: Hi", "03003: Hi"), SentTexts.sent);
        assertEquals("3", text(spring, R.id.TemplateTxt));
        assertEquals(View.GONE, spring.findViewById(R.id.RunAgainBtn).getVisibility());
    }

    @Test
    public void resumeStopsAtTheCampaignLimit() throws Exception {
        SmsActivity main = launch();
        campaign("Spring", "1", "0", "3001", "3002", "3003");
        View spring = ((ListView) resume(tile(main, 4), 0).findViewById(R.id.campaignList)).getChildAt(0);
        // A limit of 1 allows one text in this run. The sent count goes from 1 to 2, and the
        // button stays because 3003 is still unsent.
        assertEquals(Arrays.asList("03002: Hi"), SentTexts.sent);
        assertEquals("2", text(spring, R.id.TemplateTxt));
        assertEquals(View.VISIBLE, spring.findViewById(R.id.RunAgainBtn).getVisibility());
    }

    @Test
    public void stopEndsTheResume() throws Exception {
        SmsActivity main = launch();
        // Unlike the runs that finish, this campaign has a duration of 1, and the check is that
        // only 3002 is texted before stop.
        campaign("Spring", "10", "1", "3001", "3002", "3003");
        ((ListView) tile(main, 4).findViewById(R.id.campaignList)).getChildAt(0).findViewById(R.id.RunAgainBtn).performClick();
        stopAfterTheFirstText();
        assertEquals(Arrays.asList("03002: Hi"), SentTexts.sent);
    }

    @Test
    public void recycledRowOfUnnamedCampaignKeepsNothingOfTheLast() {
        SmsActivity main = launch();
        campaign("Spring", "10", "0", "3001", "3002");
        campaign("", "10", "0", "4001", "4002");
        ListView list = tile(main, 4).findViewById(R.id.campaignList);
        // The row view built for "Spring" is passed back as convertView for the unnamed campaign,
        // so any value the adapter fails to reset would carry over.
        View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("", text(row, R.id.IDTxt));
        // The row stays hidden even though 4002 is still unsent.
        assertEquals(View.GONE, row.findViewById(R.id.RunAgainBtn).getVisibility());
    }
}
