/*
 * Collects a campaign name, delay, limit, template and contact list, then hands the campaign to
 * FinalSmsActivity as string extras. The spinner titles and dataTemplateId are parallel lists,
 * kept index-aligned by the placeholder inserted at index 0 in both. The selection listener maps a
 * spinner position to its id in SelectedTemplateId. Contacts reach the database through the picker
 * and onActivityResult. The start branch of onClick reads them back only to check that some exist.
 */
package com.miriria.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.miriria.R;
import com.miriria.database.DBController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

// Imports the contacts of a campaign from a CSV file, one "name,number" a line, then starts it
public class BulkSmsActivity extends Activity implements View.OnClickListener
{
    /**
     * Request code checked in onActivityResult, so only the picker's answer is read as a CSV file.
     */
    static final int PICK_CSV = 1;
    DBController db;
    EditText CampaignName, Delay, Limit;
    ArrayList<String> dataTemplateId;
    /**
     * "0" means no template is chosen. It stays so until the spinner reports a real row, and
     * choosing the placeholder again maps back to "0".
     */
    String SelectedTemplateId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_sms);
        db = DBController.getInstance(getApplicationContext());

        CampaignName = (EditText) findViewById(R.id.CampaignNameTxt);
        Delay = (EditText) findViewById(R.id.DelayTxt);
        Limit = (EditText) findViewById(R.id.LimitTxt);
        findViewById(R.id.ImportCsvBtn).setOnClickListener(this);
        findViewById(R.id.StartMarketingBtn).setOnClickListener(this);

        // Templates, after "Please Select Template" with id 0
        ArrayList<String> templates = db.getTemplateForSpinner();
        templates.add(0, "Please Select Template");
        dataTemplateId = db.getSelectedTemplateID();
        // Shifting the ids by one keeps them aligned with the titles, so spinner position 3 reads
        // dataTemplateId.get(3), the id of the third saved template.
        dataTemplateId.add(0, "0");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, templates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner SmsDropDown = (Spinner) findViewById(R.id.SelectSMSTemplate);
        SmsDropDown.setAdapter(adapter);
        SmsDropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SelectedTemplateId = dataTemplateId.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.ImportCsvBtn)
        {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("text/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_CSV);
            return;
        }

        // The loop doesn't stop early, so every empty field gets its own error mark. A field
        // holding only spaces counts as empty after trim.
        boolean filled = true;
        for (EditText field : new EditText[]{CampaignName, Delay, Limit})
        {
            if (field.getText().toString().trim().isEmpty())
            {
                field.setError("REQUIRED");
                filled = false;
            }
        }
        // The checks run in order: a missing template is reported first, then missing contacts.
        // Only when both pass does a blank field stop the start, with just the field errors shown.
        // With all fields blank and no template, the user sees three REQUIRED marks and the
        // template toast.
        if (SelectedTemplateId.equals("0"))
        {
            Toast.makeText(this, "Template Not Selected", Toast.LENGTH_SHORT).show();
        }
        else if (db.GetCSVData().isEmpty())
        {
            Toast.makeText(this, "No Contacts Imported", Toast.LENGTH_SHORT).show();
        }
        else if (filled)
        {
            Intent intent = new Intent(this, FinalSmsActivity.class);
            intent.putExtra("campaign", CampaignName.getText().toString().trim());
            intent.putExtra("temp_id", SelectedTemplateId);
            intent.putExtra("duration", Delay.getText().toString().trim());
            intent.putExtra("limit", Limit.getText().toString().trim());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the contacts of any earlier import in
        // place.
        if (requestCode != PICK_CSV || resultCode != RESULT_OK || data == null)
        {
            return;
        }
        // Try-with-resources closes the stream. A file that cannot be opened or read lands in the
        // catch as an IOException.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(data.getData()))))
        {
            // The file replaces the contacts of an earlier import
            db.DropCSVTable();
            int count = 0;
            String line;
            while ((line = reader.readLine()) != null)
            {
                // Only the first two comma fields are used. "Ann,3001,x" imports Ann with 3001,
                // while "no number" and an empty line give fewer than two fields and are skipped
                // uncounted. Since the table was dropped first, a file of only such lines leaves
                // no contacts.
                String[] fields = line.split(",");
                if (fields.length >= 2 && !fields[1].trim().isEmpty())
                {
                    db.CreateCSVContact(fields[0].trim(), fields[1].trim());
                    count++;
                }
            }
            Toast.makeText(this, count + " Contacts Imported", Toast.LENGTH_SHORT).show();
        }
        catch (IOException e)
        {
            Toast.makeText(this, "File Not Read", Toast.LENGTH_SHORT).show();
        }
    }
}
