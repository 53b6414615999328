/*
 * Lists the saved templates through SmsListAdapter. The adapter gets the list, the fullText view,
 * the add button and the database, so its rows can act on them. The add button opens
 * NewSmsTemplateActivity.
 */
package com.miriria.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.miriria.R;
import com.miriria.adapter.SmsListAdapter;
import com.miriria.database.DBController;

// Lists the saved templates
public class SmsTemplateActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_template);
        DBController db = DBController.getInstance(getApplicationContext());

        ListView list = (ListView) findViewById(R.id.list);
        TextView fullText = (TextView) findViewById(R.id.fullText);
        Button addButton = (Button) findViewById(R.id.AddNewTemplateBtn);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SmsTemplateActivity.this, NewSmsTemplateActivity.class));
            }
        });

        // The saved templates are read once here, when the screen is created.
        list.setAdapter(new SmsListAdapter(this, R.layout.custom_row, db.getSavedListData(), list, fullText, addButton, db));
    }
}
