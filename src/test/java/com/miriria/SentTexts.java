/*
 * Records each text the app sends through SmsManager in a static list of "number: text" entries
 * for tests to read. The list is synchronized because tests poll it with idleUntil while sending
 * may go on another thread. AppTest clears it before each test.
 */
package com.miriria;

import android.app.PendingIntent;
import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Robolectric's SmsManager, keeping every text sent as "number: text" rather than only the last. */
@Implements(SmsManager.class)
public class SentTexts extends ShadowSmsManager {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    @Override
    protected void sendTextMessage(String destination, String scAddress, String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
        // Calling super keeps Robolectric's own record of the last message working as well.
        super.sendTextMessage(destination, scAddress, text, sentIntent, deliveryIntent);
        sent.add(destination + ": " + text);
    }
}
