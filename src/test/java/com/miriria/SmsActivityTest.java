package com.miriria;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;

import com.miriria.sms.BulkSmsActivity;
import com.miriria.sms.NewSmsTemplateActivity;
import com.miriria.sms.SmsCampaignActivity;
import com.miriria.sms.SmsHelpActivity;
import com.miriria.sms.SmsSeriesActivity;
import com.miriria.sms.SmsTemplateActivity;

import org.junit.Test;

/**
 * Launches the app, checks that the menu grid holds six tiles, then clicks each tile in turn. Each
 * click must start the expected screen class, in tile order.
 */
public class SmsActivityTest extends AppTest {

    @Test
    public void sixTilesEachStartTheirScreen() {
        SmsActivity main = launch();
        assertEquals(6, ((GridView) main.findViewById(R.id.grid)).getAdapter().getCount());

        Class<?>[] screens = {NewSmsTemplateActivity.class, SmsTemplateActivity.class, BulkSmsActivity.class,
                SmsCampaignActivity.class, SmsSeriesActivity.class, SmsHelpActivity.class};
        // The same main activity takes every click. tile reads the oldest started intent, so each
        // screen is taken before the next click.
        for (int tile = 1; tile <= 6; tile++) {
            Activity screen = tile(main, tile);
            assertEquals(screens[tile - 1], screen.getClass());
        }
    }
}
