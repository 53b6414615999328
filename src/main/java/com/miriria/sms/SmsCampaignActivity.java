/*
 * Shows the campaigns as a list under a one-row header list. The header is a single map whose keys
 * Name, Number and Template pick the columns and whose values are the titles shown. The body rows
 * come from GetDataToShowTable, and the row adapter also gets the database.
 */
package com.miriria.sms;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.miriria.R;
import com.miriria.adapter.CampaignListViewAdapter;
import com.miriria.adapter.CampaignListViewHeaderAdapter;
import com.miriria.database.DBController;

import java.util.ArrayList;
import java.util.HashMap;

// Lists the campaigns with their contacts and sent texts; unsent ones can be resumed
public class SmsCampaignActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_campaign);
        DBController db = DBController.getInstance(getApplicationContext());

        // Column titles
        HashMap<String, String> titles = new HashMap<String, String>();
        titles.put("Name", "CAMPAIGN");
        titles.put("Number", "CONTACTS");
        titles.put("Template", "SENT");
        ArrayList<HashMap<String, String>> header = new ArrayList<HashMap<String, String>>();
        header.add(titles);

        ListView headerList = (ListView) findViewById(R.id.headerList);
        headerList.setAdapter(new CampaignListViewHeaderAdapter(this, header));
        ListView campaignList = (ListView) findViewById(R.id.campaignList);
        // BulkTest shows a row's Number column holding the contact count and its Template column
        // the count sent.
        campaignList.setAdapter(new CampaignListViewAdapter(this, db.GetDataToShowTable(), db));
    }
}
