/*
 * Binds saved SMS templates to a list of swipe rows, each showing its Title with three buttons.
 * The first button opens an edit dialog that updates the template through the DBController, then
 * sets a new adapter built over freshly loaded data. The second deletes the template, offers an
 * undo in a Snackbar and restarts the template screen when that Snackbar closes. The third shows
 * the template's full text in place of the list. The ListView, full-text view, add button and
 * DBController passed in are handed on to each adapter that the edit dialog creates.
 */
package com.miriria.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miriria.R;
import com.miriria.database.DBController;
import com.miriria.sms.SmsTemplateActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SmsListAdapter extends ArrayAdapter {
    public ArrayList<HashMap<String, String>> data;
    ArrayList<HashMap<String, String>> dataDB;
    DBController db;
    Activity context;
    int layoutResID;
    /**
     * Set from the Layout view of the most recently inflated row and used as the anchor for every
     * Snackbar in the list, whichever row raised it.
     */
    FrameLayout coordinator;
    LinearLayout linear;
    private static String BlogURL = "http://company.example/blog/";
    ListView LView;
    TextView CompleteTemplate, Header;
    EditText TemplateTxt;
    Button SaveSms, AddNewTemp;

    public SmsListAdapter(Activity context, int layoutResID, ArrayList<HashMap<String, String>> data, final ListView list, TextView txt, Button AddNewTemp, DBController dbcon) {
        super(context, layoutResID, data);
        this.data = data;
        this.context = context;
        this.layoutResID = layoutResID;
        this.LView = list;
        this.CompleteTemplate = txt;
        this.AddNewTemp = AddNewTemp;
        this.db = dbcon;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NewsHolder holder = null;
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            // Passing the parent without attaching lets the new row take its layout params from
            // the list.
            row = inflater.inflate(R.layout.custom_row, parent, false);
            coordinator = (FrameLayout) row.findViewById(R.id.Layout);
            holder = new NewsHolder();
            holder.coordinator = (CoordinatorLayout) row.findViewById(R.id.coordinator);
            holder.itemName = (TextView) row.findViewById(R.id.example_itemname);
            holder.icon = (ImageView) row.findViewById(R.id.example_image);
            holder.button1 = (ImageButton) row.findViewById(R.id.swipe_button1);
            holder.button2 = (ImageButton) row.findViewById(R.id.swipe_button2);
            holder.button3 = (ImageButton) row.findViewById(R.id.swipe_button3);
            row.setTag(holder);
        } else {
            holder = (NewsHolder) row.getTag();
        }

        // The listeners are set again on each bind and capture this position's map, so a recycled
        // row acts on the template it now shows. Every map needs Title and Id keys, or binding and
        // clicks throw.
        final HashMap map = data.get(position);


        holder.itemName.setText(map.get("Title").toString());

        holder.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            EditTemplateDialog(map.get("Id").toString());

            }
        });
        holder.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is read before the delete so that UNDO can write it back with
                // CreateNewTemplate.
                final String deletedTemplate = db.GetTemplate(map.get("Id").toString());

                db.DeleteTemplate(map.get("Id").toString());
                Snackbar snackbar = Snackbar
                        .make(coordinator, "Template Deleted", Snackbar.LENGTH_LONG)
                        .setAction("UNDO", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                db.CreateNewTemplate(deletedTemplate);

                            }
                        });

                snackbar.setCallback(new Snackbar.Callback() {
                    @Override
                    public void onShown(Snackbar snackbar) {
                    }

                    // Runs whether the Snackbar timed out, was swiped away or had its UNDO
                    // pressed, so the activity restarts and lists the templates after any of
                    // these.
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        context.finish();
                        context.startActivity(new Intent(context.getApplicationContext(), SmsTemplateActivity.class));
                    }
                });


                snackbar.show();
            }
        });
        holder.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                String TempID = map.get("Id").toString();

                // Replaces the list and the add button with the full text, and nothing in this
                // adapter shows them again.
                CompleteTemplate.setText(db.GetTemplate(TempID));
                CompleteTemplate.setVisibility(View.VISIBLE);
                LView.setVisibility(View.GONE);
                AddNewTemp.setVisibility(View.GONE);
                Snackbar.make(coordinator, "Template No. " + TempID, Snackbar.LENGTH_LONG).show();

            }
        });

        return row;

    }

    /**
     * Holds the id of the template in the open edit dialog. This field and the dialog's view
     * fields are overwritten each time a dialog opens.
     */
    int id_Template=0;

    private void EditTemplateDialog(final String s) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_new_sms_template);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        linear = (LinearLayout) dialog.findViewById(R.id.linear);
        Header = (TextView) dialog.findViewById(R.id.Heading_SMS_Template);
        TemplateTxt = (EditText) dialog.findViewById(R.id.NewSmsTemplateTxt);
        SaveSms = (Button) dialog.findViewById(R.id.SaveSmsTemplateBtn);
        TemplateTxt.setText(db.GetTemplate(s));
        // A non-numeric id throws here, before the dialog is shown.
        id_Template = Integer.parseInt(s);
        Header.setText("EDIT TEMPLATE");
        SaveSms.setText("UPDATE TEMPLATE");
        SaveSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text keeps the dialog open with a "No Data" notice and
                // writes nothing to the database.
                if (TemplateTxt.getText().toString().trim().isEmpty()) {
                    Snackbar snackbar1 = Snackbar.make(linear, "No Data ", Snackbar.LENGTH_LONG);
                    snackbar1.show();
                } else {

                    db.UpdateTemplate(id_Template, TemplateTxt.getText().toString());
                    TemplateTxt.setText(null);
                    Snackbar snackbar1 = Snackbar.make(linear, "Template Updated", Snackbar.LENGTH_LONG);
                    snackbar1.show();

                    // clear empties the list this adapter was built on, and then data points to a
                    // new list from the database. That new list goes to a fresh adapter, not to
                    // this one.
                    data.clear();
                    data = db.getSavedListData();
                    if (data.size() > 0)

                    {
                        // The click already runs on the UI thread, so runOnUiThread runs this
                        // block at once.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                SmsListAdapter adapter2 = new SmsListAdapter(context, R.layout.custom_row, data, LView, CompleteTemplate, AddNewTemp, db);
                                LView.setAdapter(adapter2);

                            }
                        });
                    } else {
                        // With no templates left, no adapter is set and only a notice shows. The
                        // dialog closes in both cases.
                        snackbar1 = Snackbar.make(coordinator, "Sorry No Templates Saved", Snackbar.LENGTH_LONG);
                        snackbar1.show();
                    }
                    dialog.dismiss();
                }


            }
        });
        dialog.show();

    }


    /**
     * Cached on each row's tag. Its coordinator is looked up, but the Snackbars anchor to the
     * adapter's coordinator field instead.
     */
    static class NewsHolder {

        TextView itemName;
        CoordinatorLayout coordinator;
        ImageView icon;
        ImageButton button1;
        ImageButton button2;
        ImageButton button3;

    }
}
