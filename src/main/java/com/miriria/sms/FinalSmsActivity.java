package com.miriria.sms;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.gsm.SmsManager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.miriria.R;
import com.miriria.database.DBController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class FinalSmsActivity extends Activity{

    DBController db;
    String Campaign;
    String TemplateId;
    String Duration;
    String Camp_limit;
    TextView chk;
    int counterTimer;
    String Signature;

    Timer updateTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_sms);

        //Get DB Instance
        this.db = DBController.getInstance(getApplicationContext());
        //Get Campaign Data from Previous Activity
        Bundle extras = getIntent().getExtras();
        Campaign = extras.getString("campaign");
        TemplateId = extras.getString("temp_id");
        Duration = extras.getString("duration");
        Camp_limit = extras.getString("limit");
        Signature = "n";

        // TIMER
        updateTimer = new Timer();
        chk = (TextView)findViewById(R.id.textView3);
        counterTimer=0;

        //Background Process

        AsyncTask.execute(new Runnable() {
            @Override
            public void run()
            {
                SendSms();

            }
        });

    }

    @Override
    protected void onDestroy()
    {
        updateTimer.cancel();
        super.onDestroy();
    }

//**************************************************************************************************
    //SEND SMS

private  void SendSms()
    {
        // OPEN DB
        DBController db=new DBController(this);
        db.OpenDb();

        // Create Campaign
       long id = db.CreateCampaign(Campaign,TemplateId,Duration,Camp_limit,Signature);

        ArrayList<HashMap<String, String>> idList = db.GetCSVData();
        db.DropCSVTable();
        int i;
        for(i=0;i<idList.size();i++)
        {
            HashMap<String, String> map =idList.get(i);

            String name = String.valueOf(map.get("name"));
            String number = String.valueOf(map.get("number"));

            Log.d("DB NAME", name);
            Log.d("DB NUMBER", number);

            db.CreateSMSContact(name, number, id);



        }


      ArrayList<HashMap<String, String>> data = db.GetDataToSendSMS(id);


        for(i=0;i<data.size();i++)
        {
            HashMap<String, String> map =data.get(i);
            Log.d("DB ID.:", String.valueOf(map.get("id")));
            Log.d("DB No.:", String.valueOf(map.get("number")));
            Log.d("DB TEMPLATE", String.valueOf(map.get("template")));
            Log.d("DB DURATION", String.valueOf(map.get("duration")));
            Log.d("DB LIMIT", String.valueOf(map.get("limit")));
            UpdateText(map.get("number").toString(),map.get("template").toString(),Long.parseLong(map.get("duration").toString()),String.valueOf(map.get("id")),db);

        }

        //Close Db

        db.CloseDb();



        // Message
        runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                Toast.makeText(FinalSmsActivity.this, "SMS SENT DONE", Toast.LENGTH_SHORT).show();
            }
        });

    }
//**************************************************************************************************

    public  void UpdateText(String number, String temp, long dur,String data_id,DBController db)
        {
            long id;


            sendSMS("0"+number,temp,FinalSmsActivity.this,dur);


            // Counter
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
           counterTimer++;

                        chk.setText(String.valueOf(counterTimer));

                }
            });


            //Update Contacts

                db.OpenDb();
                id = db.UpdateContact(data_id);
                db.CloseDb();
                Log.d("ID UPDATED", String.valueOf(id));


            // TIMER AMOUNT
            long time = dur*1000;
            try {
                Thread.sleep(time);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


        }

    // Sends one SMS; the delay argument is not used here
    private void sendSMS(String phoneNumber, String message, Context context, long delay)
    {
        PendingIntent pi = PendingIntent.getActivity(context, 0,
                new Intent(context, SMS.class), 0);
        SmsManager.getDefault().sendTextMessage(phoneNumber, null, message, pi, null);
    }
//**************************************************************************************************
    //TIMER CLASS

    private  class UpdateTimer extends TimerTask {

        Handler mHandler ;
        FinalSmsActivity ref;
        DBController dba;
        String num;
        String tem;
        String idSelected;
        long dur;

        UpdateTimer(Handler mHandler, FinalSmsActivity ref, String num,String tem,long dur,String idSelected, DBController dba)
        {
            this.mHandler = mHandler;
            this.ref=ref;
            this.num=num;
            this.tem=tem;
            this.dur = dur;
            this.idSelected=idSelected;
            this.dba=dba;

        };

        @Override
        public void run()
        {

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ref.UpdateText(num,tem,dur,idSelected,dba);


                }
            });

        };


    }

//**************************************************************************************************

}
