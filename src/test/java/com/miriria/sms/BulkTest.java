package com.miriria.sms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.miriria.AppTest;
import com.miriria.R;
import com.miriria.SentTexts;
import com.miriria.SmsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Runs a bulk campaign end to end: save a template, import contacts through the picker flow, fill
 * the form, then check the texts sent and the campaign list. A second test checks each rule that
 * stops a start.
 */
public class BulkTest extends AppTest {

    /** Picks a CSV file of lines through the system picker, as the user does with the import button. */
    private static void importCsv(BulkSmsActivity bulk, String... lines) throws Exception {
        // The file sits in the app's cache directory and is overwritten on each call, so repeated
        // imports reuse one path with new lines.
        File csv = new File(bulk.getCacheDir(), "contacts.csv");
        Files.write(csv.toPath(), Arrays.asList(lines));
        bulk.findViewById(R.id.ImportCsvBtn).performClick();
        Intent pick = shadowOf(bulk).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult hands the picker's answer to onActivityResult as if the user chose this
        // file. The file: Uri is one the content resolver can open.
        shadowOf(bulk).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
    }

    private static void fill(BulkSmsActivity bulk, int id, String text) {
        ((EditText) bulk.findViewById(id)).setText(text);
    }

    /** Fills the form, picks the first template and presses start. */
    private static void start(BulkSmsActivity bulk, String name, String delay, String limit) {
        fill(bulk, R.id.CampaignNameTxt, name);
        fill(bulk, R.id.DelayTxt, delay);
        fill(bulk, R.id.LimitTxt, limit);
        ((Spinner) bulk.findViewById(R.id.SelectSMSTemplate)).setSelection(1);
        // The spinner reports a selection through a posted callback. Without running the looper
        // first, SelectedTemplateId would still be "0" when start is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        bulk.findViewById(R.id.StartMarketingBtn).performClick();
    }

    @Test
    public void campaignSendsToEachImportedContact() throws Exception {
        SmsActivity main = launch();
        saveTemplate(main, "Hi");
        BulkSmsActivity bulk = tile(main, 3);
        importCsv(bulk, "Ann,3001", "Bob,3002");
        assertEquals("2 Contacts Imported", ShadowToast.getTextOfLatestToast());
        start(bulk, "Spring", "0", "10");

        Activity sending = next(bulk);
        // Sending goes on after the screen opens, so the test waits for the final toast.
        idleUntil(() -> "SMS SENT DONE".equals(ShadowToast.getTextOfLatestToast()));
        // The imported 3001 and 3002 come out with a leading 0 as 03001 and 03002.
        assertEquals(Arrays.asList("03001: Hi", "03002: Hi"), SentTexts.sent);
        assertEquals("2", text(sending.findViewById(android.R.id.content), R.id.textView3));

        // the shared database still answers: the campaign lists with both sent, the templates too
        ListView campaigns = tile(main, 4).findViewById(R.id.campaignList);
        // One campaign row shows both contacts and both texts sent.
        assertEquals(1, campaigns.getChildCount());
        assertEquals("Spring", text(campaigns.getChildAt(0), R.id.NameTxt));
        assertEquals("2", text(campaigns.getChildAt(0), R.id.NoTxt));
        assertEquals("2", text(campaigns.getChildAt(0), R.id.TemplateTxt));
        assertEquals(1, ((ListView) tile(main, 2).findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void nothingStartsWithoutFieldsTemplateOrContacts() throws Exception {
        SmsActivity main = launch();
        saveTemplate(main, "Hi");
        BulkSmsActivity bulk = tile(main, 3);

        // With everything empty, the fields get REQUIRED and the toast is the template one, since
        // that check comes first.
        bulk.findViewById(R.id.StartMarketingBtn).performClick();
        assertEquals("REQUIRED", ((EditText) bulk.findViewById(R.id.CampaignNameTxt)).getError().toString());
        assertEquals("Template Not Selected", ShadowToast.getTextOfLatestToast());

        // Fields and template are now set, but no contacts have been imported yet.
        start(bulk, "Spring", "0", "10");
        assertEquals("No Contacts Imported", ShadowToast.getTextOfLatestToast());

        // a later file replaces the earlier one; lines without a number are left out
        importCsv(bulk, "Ann,3001", "Bob,3002");
        // The second file drops Ann and Bob. Only "Cy,3003" has a number, so the count is 1.
        importCsv(bulk, "Cy,3003", "no number", "");
        assertEquals("1 Contacts Imported", ShadowToast.getTextOfLatestToast());
        // Contacts and template now pass, so only the blank limit's error stops the start, and no
        // activity is started.
        start(bulk, "Spring", "0", "");
        assertEquals("REQUIRED", ((EditText) bulk.findViewById(R.id.LimitTxt)).getError().toString());
        assertEquals(null, shadowOf(bulk).getNextStartedActivity());
    }
}
