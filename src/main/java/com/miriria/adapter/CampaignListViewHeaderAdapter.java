/*
 * Shows read-only campaign rows from string maps in the same campaign_list layout. It binds Name,
 * Number and Template, and the row's button is always hidden.
 */
package com.miriria.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.miriria.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CampaignListViewHeaderAdapter extends BaseAdapter
{
    public ArrayList<HashMap<String, String>> list;
    public ArrayList<String> list1;

    Activity activity;

    /**
     * The caller's list is kept by reference, not copied.
     */
    public CampaignListViewHeaderAdapter(Activity activity, ArrayList <HashMap<String, String>> list)
    {
        super();
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    /**
     * This holder has no id view, so each row's IDTxt view is left as inflated.
     */
    private class ViewHolder
    {
        TextView txtFirst,txtSecond,txtThird;
        Button RunAgainBtn;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder;

        LayoutInflater inflater = activity.getLayoutInflater();

        if (convertView == null)
        {

            convertView = inflater.inflate(R.layout.campaign_list, null);

            holder = new ViewHolder();

            holder.txtFirst = ( TextView ) convertView.findViewById(R.id.NameTxt);
            holder.txtSecond = ( TextView ) convertView.findViewById(R.id.NoTxt);
            holder.txtThird = ( TextView ) convertView.findViewById(R.id.TemplateTxt);
            holder.RunAgainBtn = ( Button ) convertView.findViewById(R.id.RunAgainBtn);

            convertView.setTag(holder);

        }
        else
        {

            holder = (ViewHolder) convertView.getTag();

        }

        HashMap map = list.get(position);

        try
        {

            // A missing Name, Number or Template key throws here. The catch prints the error and
            // returns the row with only the earlier fields set, and the button keeps its
            // visibility from the recycled view.
            holder.txtFirst.setText(map.get("Name").toString());
            holder.txtSecond.setText(map.get("Number").toString());
            holder.txtThird.setText(map.get("Template").toString());
            // The button is hidden on every successful bind, so a recycled row never shows it.
            holder.RunAgainBtn.setVisibility(View.GONE);

        }
        catch (Exception e)
        {

            System.out.println("Error IMG: "+e.toString() );

        }

        return convertView;
    }

}
