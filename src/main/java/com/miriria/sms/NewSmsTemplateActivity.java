package com.miriria.sms;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.miriria.R;
import com.miriria.SmsActivity;
import com.miriria.database.DBController;
import com.miriria.menu.AboutActivity;
import com.miriria.menu.ProfileActivity;

// Stores User SMS
public class NewSmsTemplateActivity extends Activity implements View.OnClickListener
{

    EditText TemplateTxt;
    Button SaveSms;
    DBController db;
    LinearLayout coordinator;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sms_template);
        db = DBController.getInstance(getApplicationContext());

        //AD Block
        AdView mAdView = (AdView) findViewById(R.id.newSms_Banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //SnackBar
        coordinator = (LinearLayout) findViewById(R.id.linear);
        //TextBox
        TemplateTxt = (EditText)findViewById(R.id.NewSmsTemplateTxt);
        //Save Button
        SaveSms = (Button)findViewById(R.id.SaveSmsTemplateBtn);
        SaveSms.setOnClickListener(this);

        //Action Bar
        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        String val = db.GetPhoneBook();
        Log.d("CountPB",String.valueOf(db.CheckPhoneBook()));
        Log.d("PBVAL",val);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.SaveSmsTemplateBtn:

                if (TemplateTxt.getText().toString().trim().isEmpty())
                {
                    Toast.makeText(getApplicationContext(),"Nothing Found",Toast.LENGTH_SHORT).show();
                }
                else
                    {
                        db.CreateNewTemplate(TemplateTxt.getText().toString());

                        // Empty TextBox
                        TemplateTxt.setText(null);

                        // Sent Confirmation
                        Snackbar.make(coordinator, "Template Saved", Snackbar.LENGTH_LONG).show();
                        finish();
                        Intent intent = new Intent(this, SmsTemplateActivity.class );
                        startActivity(intent);

                    }

                break;
        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.Menu_Exit:

                startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;

            case R.id.Menu_About:
                startActivity(new Intent(NewSmsTemplateActivity.this, AboutActivity.class));
                return true;



            case android.R.id.home:

                Intent upIntent = new Intent(this, SmsActivity.class);
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upIntent);
                return true;

            case R.id.Menu_Profile:
                startActivity(new Intent(NewSmsTemplateActivity.this, ProfileActivity.class));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // Back Button
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), SmsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
