/*
 * Sends one text message as soon as it is constructed, using the default SmsManager with the given
 * number and body; the pending intent, which the platform fires when the send succeeds or fails,
 * opens the SMS activity.
 */
package com.miriria.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.gsm.SmsManager;

import com.miriria.sms.SMS;

@SuppressWarnings("all")
public class SendSms {
    public SendSms(String number, String dialog, Context context) {
        PendingIntent sentPI = PendingIntent
                .getActivity(context, 0, new Intent(context
                        , SMS.class), 0);

        SmsManager sms = SmsManager.getDefault();
        sms.sendTextMessage(number, null, dialog, sentPI, null);
    }
}
