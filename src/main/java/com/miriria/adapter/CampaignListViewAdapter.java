/*
 * Lists campaign rows held as string maps and lets the user resume a campaign that still has
 * numbers left to reach. getView binds each map's id, Name, Number and Campaign values, and it
 * shows the row's button only when Number exceeds Campaign. Pressing that button opens a
 * full-screen dialog while a background thread loads the campaign's pending rows from the
 * DBController. For each row the thread sends one SMS through UpdateText, marks the contact as
 * updated and then sleeps. The thread and the dialog share an AtomicBoolean that the stop button
 * sets, and every widget change made from the thread goes through runOnUiThread.
 */
package com.miriria.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.miriria.R;
import com.miriria.database.DBController;
import com.miriria.sms.SmsCampaignActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("all")
public class CampaignListViewAdapter extends BaseAdapter
{

    public ArrayList<HashMap<String, String>> list;
    public ArrayList<String> list1;

    Activity activity;
    DBController db;
/**
 * Counts sends for the progress text. Only UpdateText's UI-thread runnable changes it and nothing
 * resets it, so it keeps counting across every resume started from this adapter.
 */
int counterTimer=0;

    /**
     * The list is kept by reference rather than copied, so changes the caller makes to it appear
     * after notifyDataSetChanged.
     */
    public CampaignListViewAdapter(Activity activity, ArrayList <HashMap<String, String>> list,DBController db)
    {
        this.activity = activity;
        this.db = db;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int i)
    {
        return list.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Every row reports id 0, so callers cannot tell rows apart by their id.
        return 0;
    }

    /**
     * Caches a row's views on its tag, so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder
    {
        TextView txtFirst,txtSecond,txtThird,txtID;
        Button RunCampaignBtn;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup)
    {

        ViewHolder holder;
        LayoutInflater inflater = activity.getLayoutInflater();

        if (convertView == null)
        {

            convertView = inflater.inflate(R.layout.campaign_list, null);

            holder = new ViewHolder();

            holder.txtID = (TextView) convertView.findViewById(R.id.IDTxt);
            holder.txtFirst = (TextView) convertView.findViewById(R.id.NameTxt);
            holder.txtSecond = (TextView) convertView.findViewById(R.id.NoTxt);
            holder.txtThird = (TextView) convertView.findViewById(R.id.TemplateTxt);
            holder.RunCampaignBtn = (Button) convertView.findViewById(R.id.RunAgainBtn);

            // The listener is attached only when a row is inflated, and it reads the id text when
            // clicked. A recycled row therefore resumes whichever campaign it is bound to now.
            final ViewHolder rowHolder = holder;
            holder.RunCampaignBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ResumeMarketing(rowHolder.txtID.getText().toString());

                }
            });
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }

        HashMap map = list.get(i);
        try
        {
            // A row whose Name is empty is shown blank and without its button, as a newly
            // inflated row is. A null Name throws, and the catch below handles it.
            if (!(map.get("Name")).toString().isEmpty()) {

                holder.txtID.setText(map.get("id").toString());
                holder.txtFirst.setText(map.get("Name").toString());
                holder.txtSecond.setText(map.get("Number").toString());
                holder.txtThird.setText(map.get("Campaign").toString());

                // Number and Campaign must parse as longs. If either fails, the exception comes
                // after the texts are set, and the button keeps whatever visibility the recycled
                // view last had.
                long total = Long.parseLong(map.get("Number").toString());
                long campVal = Long.parseLong(map.get("Campaign").toString());

                // The button shows only while numbers remain. Number 100 and Campaign 40 give 60,
                // so the button is visible; 100 and 100 give 0, so it is hidden.
                long result = total - campVal;

                Log.d("total", String.valueOf(total) + "..");
                Log.d("campVal", String.valueOf(campVal) + "..");
                Log.d("result", String.valueOf(result) + "..");
                if (result > 0) {
                    holder.RunCampaignBtn.setVisibility(View.VISIBLE);
                    Log.d("insideIF", String.valueOf(result) + "..");
                } else {
                    holder.RunCampaignBtn.setVisibility(View.GONE);
                    Log.d("insideELSE", String.valueOf(result) + "..");

                }

            } else {
                holder.txtID.setText("");
                holder.txtFirst.setText("");
                holder.txtSecond.setText("");
                holder.txtThird.setText("");
                holder.RunCampaignBtn.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            // A missing key or a parse failure ends up here; it is printed and the row is still
            // returned.
            e.printStackTrace();
            System.out.println("Error IMG: " + e.toString());
        }

        return convertView;
    }
    /**
     * Shows the sending dialog and starts the send loop for the given campaign id, which must
     * parse as a long.
     */
    private void ResumeMarketing(final String CampID) {


        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.chk_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle("SENDING SMS");

        final TextView chk = (TextView) dialog.findViewById(R.id.incre);
        final TextView limit = (TextView) dialog.findViewById(R.id.limit_sms);
        final TextView duration = (TextView) dialog.findViewById(R.id.duration);
        final Button stopButton = (Button) dialog.findViewById(R.id.StopBtn);
        final WebView web = (WebView) dialog.findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // A page from the app's assets plays in the WebView while sending runs, and it is hidden
        // once the loop ends.
        web.loadUrl("file:///android_asset/mypage.html");
        dialog.show();
        // The stop button sets this flag and the worker checks it before each row, so a send or
        // sleep already under way finishes first.
        final AtomicBoolean stopped = new AtomicBoolean();
        stopButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is set first so the worker stops before its next row, even though the
                // dialog and the activity go away at once.
                stopped.set(true);
                if (stopButton.getText() == "CLOSE") {
                    dialog.dismiss();
                    activity.finish();
                    activity.startActivity(new Intent(activity, SmsCampaignActivity.class));
                } else {
                    dialog.dismiss();
                    activity.finish();
                    activity.startActivity(new Intent(activity, SmsCampaignActivity.class));
                }
            }
        });

        new Thread(new Runnable() {
            @Override
            public void run() {
                int limitVal;
                // The database call and all sends run on this thread, off the UI thread, so the
                // sleeps in UpdateText never block the screen.
                ArrayList<HashMap<String, String>> dataDB = db.GetDataToSendSMS(Long.parseLong(CampID));
                for (int k = 0; k < dataDB.size() && !stopped.get(); k++) {
                    final HashMap<String, String> map = dataDB.get(k);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            limit.setText(String.valueOf(map.get("limit")));
                            duration.setText(String.valueOf(map.get("duration")) + " second/s");
                        }
                    });
                    // The limit is read again from each row. With a limit of 3 and five rows, rows
                    // 0 to 2 are sent and the loop breaks at k = 3.
                    limitVal = Integer.parseInt(String.valueOf(map.get("limit")));
                    Log.d("limitVal", limitVal + ".");
                    if (k >= limitVal) {
                        break;
                    }
                    UpdateText(String.valueOf(map.get("number")), String.valueOf(map.get("template")), Long.parseLong(String.valueOf(map.get("duration"))), String.valueOf(map.get("id")), db, chk, web, stopButton, String.valueOf(dataDB.size()), dialog);
                }

                // This runs after the loop, whether it stopped at the limit, ran out of rows or was stopped.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        chk.setText("Marketing Completed");
                        Log.d("timer = to", "compl8");
                        web.setVisibility(View.GONE);
                        stopButton.setText("CLOSE");
                    }
                });
            }
        }).start();
        // onKey returns true for every key, so the dialog consumes all key events; pressing back
        // only shows a toast and does not close it.
        dialog.setOnKeyListener(new Dialog.OnKeyListener(){

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK)
                {
                    Toast.makeText(activity, "Marketing in Process", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }
    /**
     * Sends one message, advances the counter on the UI thread, marks the contact by id_val, then
     * blocks the calling thread for dur seconds; a dur of 5 sleeps 5000 ms. Because of that sleep
     * it must run off the UI thread.
     */
    public void UpdateText(String num, String val, long dur, String id_val, DBController dbcon, final TextView tv, final WebView wv, final Button stopBtn, final String size, final Dialog dialog) {

        // The number gets a leading zero, so "12345" is sent to "012345". The constructor sends at
        // once, and the object is not used after that.
        SendSms sms = new SendSms("0" + num, val, activity);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                counterTimer++;
                // size is the number of rows fetched, not the limit. On a first run the text can
                // therefore end at "3 out of 5" when the loop stops at a limit of 3.
                tv.setText(String.valueOf(counterTimer) + " out of " + size);
            }
        });
        Log.d("ID UPDATED",String.valueOf(dbcon.UpdateContact(id_val)));
        long sleepDur = dur * 1000;
        try {
            Thread.sleep(sleepDur);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
