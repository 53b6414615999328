/*
 * Tests the number-series screen on tile 5, which sends a saved template to each number from a
 * start number to an end number. It covers a full run, the stop button, and the refusals for empty
 * fields, a denied permission, a missing SIM and an empty range. It also checks the profile
 * signature that is appended when the box is ticked. The start helper fills the form and presses
 * start, which asks for SEND_SMS. Sending begins only after the answer helper plays back the
 * system's reply, so anything set between the two calls still applies to the run.
 */
package com.miriria.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.miriria.AppTest;
import com.miriria.SentTexts;
import com.miriria.R;
import com.miriria.SmsActivity;
import com.miriria.menu.ProfileActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SeriesTest extends AppTest {

    /**
     * This is the permission array that answer expects in the request and hands back in the
     * result.
     */
    private static final String[] SEND_SMS = {Manifest.permission.SEND_SMS};

    /** Opens tile 5, picks the template at position, fills the fields and presses start. */
    private SmsSeriesActivity start(SmsActivity main, int position, String start, String end, String delay) {
        SmsSeriesActivity series = tile(main, 5);
        ((Spinner) series.findViewById(R.id.SelectSMSTemplate)).setSelection(position);
        // Runs pending main-thread work, such as the spinner's selection callback, before the
        // fields are filled and start is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) series.findViewById(R.id.StartNoTxt)).setText(start);
        ((EditText) series.findViewById(R.id.EndNoTxt)).setText(end);
        ((EditText) series.findViewById(R.id.DelayTxt)).setText(delay);
        series.findViewById(R.id.StartMarketingBtn).performClick();
        return series;
    }

    /** Answers the SEND_SMS request that start made, as the system's permission dialog does. */
    private static void answer(SmsSeriesActivity series, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(series).getLastRequestedPermission();
        // The screen asks with request code 1, and the same code is sent back with the result.
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(SEND_SMS), Arrays.asList(request.requestedPermissions));
        // Robolectric shows no permission dialog, so the activity's result callback is called
        // directly with a single grant or deny.
        series.onRequestPermissionsResult(1, SEND_SMS, new int[]{result});
    }

    @Test
    public void sendsTheTemplateToEachNumber() throws Exception {
        SmsActivity main = launch();
        saveTemplate(main, "Hello");
        SmsSeriesActivity series = start(main, 1, "5001", "5003", "0");
        answer(series, PackageManager.PERMISSION_GRANTED);

        Dialog dialog = ShadowDialog.getLatestDialog();
        idleUntil(() -> text(dialog.getWindow().getDecorView(), R.id.StatusTxt).equals("Marketing Completed"));
        // Both ends are included, so 5001 to 5003 gives three texts, sent in increasing order.
        assertEquals(Arrays.asList("05001: Hello", "05002: Hello", "05003: Hello"), SentTexts.sent);
        // When the run ends, the dialog still shows the last number it texted.
        assertEquals("5003", text(dialog.getWindow().getDecorView(), R.id.current_number));
        dialog.findViewById(R.id.StopBtn).performClick();
        // Closing the finished dialog leads back to the main screen.
        assertEquals(SmsActivity.class, next(series).getClass());
    }

    @Test
    public void stopEndsTheSeries() throws Exception {
        SmsActivity main = launch();
        saveTemplate(main, "Hello");
        SmsSeriesActivity series = start(main, 1, "5001", "5003", "1");
        answer(series, PackageManager.PERMISSION_GRANTED);
        stopAfterTheFirstText();
        assertEquals(Arrays.asList("05001: Hello"), SentTexts.sent);
    }

    @Test
    public void startChecksFieldsPermissionSimAndRange() {
        SmsActivity main = launch();
        saveTemplate(main, "Hello");

        SmsSeriesActivity series = start(main, 0, "", "", "");
        assertEquals("REQUIRED", ((EditText) series.findViewById(R.id.StartNoTxt)).getError().toString());
        assertEquals("REQUIRED", ((EditText) series.findViewById(R.id.EndNoTxt)).getError().toString());
        assertEquals("REQUIRED", ((EditText) series.findViewById(R.id.DelayTxt)).getError().toString());
        assertEquals("Template Not Selected", ShadowToast.getTextOfLatestToast());
        // The empty fields are caught before any permission request is made.
        assertNull(shadowOf(series).getLastRequestedPermission());

        series = start(main, 1, "5001", "5003", "0");
        // This series is left open so the next step can answer its same request again.
        answer(series, PackageManager.PERMISSION_DENIED);
        assertEquals("Send SMS, Permission Denied", ShadowToast.getTextOfLatestToast());

        // The SIM is checked only after the permission is granted, so it is made absent before the
        // second answer.
        shadowOf((TelephonyManager) series.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);
        answer(series, PackageManager.PERMISSION_GRANTED);
        assertEquals("SIM NOT AVAILABLE", ShadowToast.getTextOfLatestToast());
        // No dialog has opened in this test so far, whether after the denial or after the SIM
        // refusal.
        assertNull(ShadowDialog.getLatestDialog());

        // An end equal to the start is refused, even though it names one number, so the end must
        // be strictly greater.
        series = start(main, 1, "5003", "5003", "0");
        shadowOf((TelephonyManager) series.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        answer(series, PackageManager.PERMISSION_GRANTED);
        // The method declares no checked exceptions, so an interrupt from idleUntil is rethrown as
        // a test failure.
        try {
            // The range message comes only after the main looper has run further, so the test
            // waits for it rather than asserting at once.
            idleUntil(() -> "End No must be Greater than Start No".equals(ShadowToast.getTextOfLatestToast()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // None of the four attempts sent anything.
        assertEquals(0, SentTexts.sent.size());
    }

    @Test
    public void tickedBoxAppendsTheProfileSignature() throws Exception {
        SmsActivity main = launch();
        saveTemplate(main, "Hello");
        SmsSeriesActivity series = tile(main, 5);
        shadowOf(series).clickMenuItem(R.id.Menu_Profile);
        ProfileActivity profile = (ProfileActivity) next(series);
        ((EditText) profile.findViewById(R.id.ProfileSignatureTxt)).setText("Ann at Northwind");
        profile.findViewById(R.id.SaveProfileBtn).performClick();

        series = start(main, 1, "7001", "7002", "0");
        // The box is ticked after start is pressed but before the permission answer, and the
        // signature is still added to the run.
        series.findViewById(R.id.SignaturecheckBox).performClick();
        answer(series, PackageManager.PERMISSION_GRANTED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        idleUntil(() -> text(dialog.getWindow().getDecorView(), R.id.StatusTxt).equals("Marketing Completed"));
        // The signature follows the template after a newline in each text.
        assertEquals(Arrays.asList("07001: Hello\nAnn at Northwind", "07002: Hello\nAnn at Northwind"), SentTexts.sent);
    }
}
