package com.miriria.menu;

import com.miriria.sms.SmsHelpActivity;

// The menu's About shows the same pages as Help
public class AboutActivity extends SmsHelpActivity
{
}
