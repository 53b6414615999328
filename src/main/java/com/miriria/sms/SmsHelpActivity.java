/*
 * Hosts the Help fragment in the container view. AboutActivity subclasses this, so both screens
 * show the same pages.
 */
package com.miriria.sms;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.miriria.Help;
import com.miriria.R;

// Shows the Help pages
public class SmsHelpActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        getSupportFragmentManager().beginTransaction().add(R.id.container, Help.newInstance(), Help.TAG).commit();
    }
}
