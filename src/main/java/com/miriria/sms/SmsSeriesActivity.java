package com.miriria.sms;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.miriria.R;
import com.miriria.SmsActivity;
import com.miriria.adapter.SendSms;
import com.miriria.database.DBController;
import com.miriria.menu.AboutActivity;
import com.miriria.menu.ProfileActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SmsSeriesActivity extends Activity implements View.OnClickListener
{
    DBController db;
    Spinner SmsDropDown;
    // DropdownList
    ArrayList<String> SMS_Templates;
    static ArrayList<String> dataTemplateId;
    static String SignatureSelected;
    static String SelectedTemplate;
    static String SelectedTemplateId;
    EditText StartNo,EndNo,Delay;
    Button StartBtn;
    int counterTimer=0;
    CheckBox SignChk;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_sms);

        ActionBar actionBar = getActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        db = DBController.getInstance(getApplicationContext());
        SmsDropDown = (Spinner)findViewById(R.id.SelectSMSTemplate);
        StartNo = (EditText)findViewById(R.id.StartNoTxt);
        EndNo = (EditText)findViewById(R.id.EndNoTxt);
        Delay = (EditText)findViewById(R.id.DelayTxt);

        StartBtn = (Button)findViewById(R.id.StartMarketingBtn);
        SignChk = (CheckBox)findViewById(R.id.SignaturecheckBox);
        StartBtn.setOnClickListener(this);


        SMS_Templates = db.getTemplateForSpinner();
        dataTemplateId = db.getSelectedTemplateID();
        SMS_Templates.add(0,"Please Select Template");
        dataTemplateId.add(0,"0");

        // Set text fields
        ArrayAdapter template_list_dataAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,SMS_Templates);
        template_list_dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        SmsDropDown.setAdapter(template_list_dataAdapter);
        SmsDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {

                SelectedTemplateId = dataTemplateId.get(position);
                //  Get Selected Data
                SelectedTemplate = db.GetTemplate(SelectedTemplateId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    public void itemClickedChkBox(View view)
    {

        boolean checked = ((CheckBox) view).isChecked();

        if(checked)
        {
            {
                SignatureSelected = "1";
            }
        }
        else
            {
                SignatureSelected = "0";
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
                startActivity(new Intent(SmsSeriesActivity.this, AboutActivity.class));
                return true;



            case android.R.id.home:

                Intent upIntent = new Intent(this, SmsActivity.class);
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upIntent);
                return true;

            case R.id.Menu_Profile:
                startActivity(new Intent(SmsSeriesActivity.this, ProfileActivity.class));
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

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.SignaturecheckBox:

                if(SignChk.isChecked())
                {
                    String sign = db.GetSignature();
                    try
                    {
                        if (sign.isEmpty() || sign.equalsIgnoreCase(null))
                        {
                            SignChk.setChecked(false);
                        }
                        else
                        {
                            SignChk.setChecked(true);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.StartMarketingBtn:


                //Validation Block


              if(!StartNo.getText().toString().isEmpty() && !EndNo.getText().toString().isEmpty() && !Delay.getText().toString().isEmpty() && !SelectedTemplateId.equalsIgnoreCase("0"))
              {
                //Permission Block
                  ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 1);

              }
                else
                  {
                      if (StartNo.getText().toString().isEmpty())
                      {
                          StartNo.setError("REQUIRED");
                      }
                      if (EndNo.getText().toString().isEmpty())
                      {
                          EndNo.setError("REQUIRED");
                      }
                      if (Delay.getText().toString().isEmpty())
                      {
                          Delay.setError("REQUIRED");
                      }
                      if (SelectedTemplateId.equalsIgnoreCase("0"))
                      {
                          Toast.makeText(SmsSeriesActivity.this, "Template Not Selected", Toast.LENGTH_SHORT).show();

                      }

                      break;
                  }


        }
    }

//**************************************************************************************************/
    // CHECK SIM BLOCK
    private void CheckSim()
    {
            //SIM STATE
            TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

            int simState = tm.getSimState();

        switch(simState) {
            case (TelephonyManager.SIM_STATE_UNKNOWN): {
                Toast.makeText(SmsSeriesActivity.this, "DEVICE ISN'T COMPATIBLE", Toast.LENGTH_SHORT).show();
                break;
            }
            case (TelephonyManager.SIM_STATE_NETWORK_LOCKED): {
                Toast.makeText(SmsSeriesActivity.this, "SIM LOCKED", Toast.LENGTH_SHORT).show();
                break;
            }
            case (TelephonyManager.SIM_STATE_ABSENT): {
                Toast.makeText(SmsSeriesActivity.this, "SIM NOT AVAILABLE", Toast.LENGTH_SHORT).show();
                break;
            }
            case (TelephonyManager.SIM_STATE_PIN_REQUIRED): {
                Toast.makeText(SmsSeriesActivity.this, "SIM PIN REQUIRED", Toast.LENGTH_SHORT).show();
                break;
            }
            case (TelephonyManager.SIM_STATE_PUK_REQUIRED): {
                Toast.makeText(SmsSeriesActivity.this, "SIM PUK REQUIRED", Toast.LENGTH_SHORT).show();
                break;
            }
            case (TelephonyManager.SIM_STATE_READY): {
                OpenDialog();
                break;
            }

        }
    }


    // On Permission Result

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CheckSim();

                } else {
                    Toast.makeText(SmsSeriesActivity.this, "Send SMS, Permission Denied", Toast.LENGTH_LONG).show();

                }
                return;
            }

        }

    }


//**************************************************************************************************
    //UPDATE TEXT

    public  void UpdateText(final String number, String message,final TextView chk , final TextView CurrentNumber, final String TotalNumber, final Dialog dialog)
    {
        //Validates Signature
        if (SignChk.isChecked())
        {
            String sign = db.GetSignature();
            if (sign != null && !sign.equalsIgnoreCase(null) && !sign.trim().isEmpty())
            {
                new SendSms("0"+number,message+"\n"+sign,SmsSeriesActivity.this);
                Log.d("SmsSignNA","0"+number+"\n"+message+"\n"+sign);

            }

            else
                {
                    new SendSms("0"+number,message,SmsSeriesActivity.this);
                    Log.d("SmsSign","0"+number+"\n"+message);
                }
        }

        else
        {
            new SendSms("0"+number,message,SmsSeriesActivity.this);
            Log.d("SmsSignNTick","0"+number+"\n"+message);
        }



        // Counter
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                chk.setText(String.valueOf(++counterTimer) +" out of "+TotalNumber);
                CurrentNumber.setText(number);
                Log.d("CounterTimer",String.valueOf(counterTimer));
                Log.d("Total",TotalNumber);

            }
        });
        Log.d("CounterTimer2",String.valueOf(counterTimer));
        Log.d("Total2",TotalNumber);

        // TIMER AMOUNT
        try
        {
            String Duration_time = Delay.getText().toString();
            int time = Integer.parseInt(Duration_time)*1000;
            Thread.sleep(time);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

    }

//**************************************************************************************************
    // Open Dialog Window

    private void OpenDialog()
    {
        final Dialog dialog = new Dialog(SmsSeriesActivity.this);
        dialog.setContentView(R.layout.series_dialog);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);


        dialog.setTitle("SENDING SMS");
       final TextView StatusTxt = (TextView) dialog.findViewById(R.id.StatusTxt);
        final TextView CurrentNumber = (TextView) dialog.findViewById(R.id.current_number);
       final TextView duration = (TextView) dialog.findViewById(R.id.duration);
       final Button Stop = (Button) dialog.findViewById(R.id.StopBtn);
        final WebView web = (WebView) dialog.findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
       web.loadUrl("file:///android_asset/mypage.html");
        dialog.show();


        final AtomicBoolean stopped = new AtomicBoolean();
        Stop.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                stopped.set(true);
                dialog.dismiss();
                finish();
                startActivity(new Intent(SmsSeriesActivity.this,SmsActivity.class));
            }
        });

        //*************
        // Try catch
        Thread sendThread = new Thread(new Runnable() {
            @Override
            public void run()
            {

                try
                {

                    long Start = Long.parseLong(StartNo.getText().toString().trim());
                    long  End= Long.parseLong(EndNo.getText().toString().trim());
                    long Total = End-Start;


                    if(Total>0)
                    {
                        for(long i=0;i<=Total && !stopped.get();i++)
                        {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    duration.setText(Delay.getText()+" second/s");
                                }
                            });


                            long Numbers = Long.parseLong(StartNo.getText().toString()) + i;
                            // Update Text
                            UpdateText(String.valueOf(Numbers), SelectedTemplate, StatusTxt, CurrentNumber, String.valueOf(Total+1), dialog);


                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StatusTxt.setText("Marketing Completed");
                                web.setVisibility(View.GONE);
                                Stop.setText("CLOSE");

                            }
                        });

                    }

                    else
                        {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run()
                                {
                                    Toast.makeText(getApplicationContext(),"End No must be Greater than Start No",Toast.LENGTH_LONG).show();
                                    dialog.dismiss();
                                }
                            });
                        }




                }
                catch (Exception p)
                {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Numbers not Found", Toast.LENGTH_LONG).show();

                        }
                    });


                }

                // End Block
            }
        });
        sendThread.start();


        //*******************

        // Prevent on keycode back button
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    Toast.makeText(SmsSeriesActivity.this, "Marketing in Process", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });




    }

 //**************************************************************************************************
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
