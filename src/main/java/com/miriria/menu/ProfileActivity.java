/*
 * Edits the single user profile held in the database: onCreate fills the five fields from the
 * database's getters, and the Save button's onClick writes them back. A save first creates the
 * profile row when CheckProfile reports none, then calls UpdateUser with all five values. The
 * signature reaches the database only through that update, so both calls are needed on a first
 * save.
 */
package com.miriria.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.miriria.R;
import com.miriria.database.DBController;

// The user's profile; its signature ends the series texts
public class ProfileActivity extends Activity implements View.OnClickListener
{
    DBController db;
    EditText NameTxt, CompanyTxt, ContactTxt, EmailTxt, SignatureTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        db = DBController.getInstance(getApplicationContext());

        NameTxt = (EditText) findViewById(R.id.ProfileNameTxt);
        CompanyTxt = (EditText) findViewById(R.id.ProfileCompanyTxt);
        ContactTxt = (EditText) findViewById(R.id.ProfileContactTxt);
        EmailTxt = (EditText) findViewById(R.id.ProfileEmailTxt);
        SignatureTxt = (EditText) findViewById(R.id.ProfileSignatureTxt);
        Button SaveBtn = (Button) findViewById(R.id.SaveProfileBtn);
        SaveBtn.setOnClickListener(this);

        NameTxt.setText(db.getUserName());
        CompanyTxt.setText(db.getCompanyName());
        ContactTxt.setText(db.getContact());
        EmailTxt.setText(db.getEmail());
        SignatureTxt.setText(db.GetSignature());
    }

    @Override
    public void onClick(View v)
    {
        String name = NameTxt.getText().toString();
        String company = CompanyTxt.getText().toString();
        String contact = ContactTxt.getText().toString();
        String email = EmailTxt.getText().toString();

        // CreateNewProfile takes no signature, so the UpdateUser call below must still run on a
        // first save. ProfileTest checks that a saved signature shows again when the screen
        // reopens.
        if (db.CheckProfile() == 0)
        {
            db.CreateNewProfile(name, company, contact, email);
        }
        // The profile row's id defaults to 0
        db.UpdateUser(0, name, company, contact, email, SignatureTxt.getText().toString());
        Toast.makeText(this, "Profile Saved", Toast.LENGTH_SHORT).show();
    }
}
