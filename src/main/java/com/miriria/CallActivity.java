/*
 * Shows the activity_call layout as a plain AppCompat screen and adds no other behaviour of its
 * own.
 */
package com.miriria;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class CallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);


    }

}
