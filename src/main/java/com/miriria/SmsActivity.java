package com.miriria;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.miriria.adapter.CustomGrid;
import com.miriria.database.DBController;

// Main menu: six tiles, each opening a screen
public class SmsActivity extends Activity
{
    // The shared database, opened by the first start and kept open for every screen
    static DBController db;

    int[] imageId = {R.drawable.tile_new_template, R.drawable.tile_templates, R.drawable.tile_bulk_sms,
            R.drawable.tile_campaigns, R.drawable.tile_series_sms, R.drawable.tile_help};
    /**
     * Kept parallel to imageId, one entry per tile in the same order; tile N opens the Nth screen.
     */
    int[] Cases = {1, 2, 3, 4, 5, 6};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);

        // The controller is static, so it outlives this activity and the database opens once per
        // process; AppTest sets it back to null to start each test as a new process.
        if (db == null)
        {
            db = DBController.getInstance(getApplicationContext()).OpenDb();
        }

        GridView grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(new CustomGrid(this, imageId, Cases));
    }
}
