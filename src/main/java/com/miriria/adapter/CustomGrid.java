/*
 * Backs a grid of image tiles where each tile opens one of the SMS screens. imageId gives the
 * picture for each position, and the parallel Cases array picks which activity a click on that
 * tile starts. getView inflates a fresh tile on every call and attaches that click listener to it.
 */
package com.miriria.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miriria.R;
import com.miriria.sms.BulkSmsActivity;
import com.miriria.sms.NewSmsTemplateActivity;
import com.miriria.sms.SmsCampaignActivity;
import com.miriria.sms.SmsHelpActivity;
import com.miriria.sms.SmsSeriesActivity;
import com.miriria.sms.SmsTemplateActivity;

public class CustomGrid extends BaseAdapter {
    private Context mContext;
    int[] imageId;
    int[] Cases;
    /**
     * The inflater is static, so all instances share it, and each constructor replaces it with one
     * from its own context.
     */
    private static LayoutInflater inflater = null;

    public CustomGrid(Context c, int[] imageId, int[] Cases) {
        mContext = c;
        this.imageId = imageId;
        this.Cases = Cases;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The tile count comes from imageId alone. Cases must have at least as many entries, or a
        // click past its end throws.
        return imageId.length;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * convertView is ignored. Each call inflates and binds a new tile, and the Holder is never
     * stored on the view.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();

        final View rowView;

        rowView = inflater.inflate(R.layout.grid_row, null);

        holder.img = (ImageView) rowView.findViewById(R.id.grid_image);

        holder.img.setImageResource(imageId[position]);

        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Values 1 to 6 each start one activity from mContext, and any other value makes
                // the click do nothing. For example, Cases[2] = 4 makes the third tile open
                // SmsCampaignActivity.
                switch (Cases[position]) {
                    case 1:
                        mContext.startActivity(new Intent(mContext, NewSmsTemplateActivity.class));
                        break;
                    case 2:
                        mContext.startActivity(new Intent(mContext, SmsTemplateActivity.class));
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, BulkSmsActivity.class));
                        break;
                    case 4:
                        mContext.startActivity(new Intent(mContext, SmsCampaignActivity.class));
                        break;
                    case 5:
                        mContext.startActivity(new Intent(mContext, SmsSeriesActivity.class));
                        break;
                    case 6:
                        mContext.startActivity(new Intent(mContext, SmsHelpActivity.class));
                        break;
                }
            }
        });
        return rowView;
    }

    public class Holder {
        ImageView img;
    }
}
