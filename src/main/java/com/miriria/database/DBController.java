/*
 * Keeps a local SQLite store of seven tables: a user profile, SMS templates, campaigns, the
 * contacts queued under each campaign, an imported number list, a phone book and a list of
 * unverified numbers. It offers insert, update, count and fetch methods over them. Callers take
 * the shared instance from getInstance and must call OpenDb before anything else, because every
 * method works through the db field that OpenDb fills via the nested helper, and the helper builds
 * the schema on first open. Query results leave as lists of string maps, with keys chosen by each
 * method. The template, phone book and unverified tables carry a sync column that starts at 0 and
 * that the update methods set to 1 or 2; the matching count and fetch methods pick rows by those
 * values.
 */
package com.miriria.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Several tables share the same column literals, so six of the constants below hold the string
 * name and the contact, sync and id literals repeat too; the public ones name columns of the
 * campaign, contact, CSV, phone book and unverified tables.
 */
public class DBController {
    public static final String KEY_CONTACT_NAME = "name";
    public static final String KEY_CONTACT_NUMBER = "number";
    public static final String KEY_CSV_NAME = "name";
    public static final String KEY_CSV_CONTACT = "contact";
    public static final String KEY_PHONEBOOK_NAME = "name";
    public static final String KEY_PHONEBOOK_CONTACT = "contact";
    public static final String KEY_PHONEBOOK_SYNC = "sync";
    public static final String KEY_CAMP_NAME = "name";
    public static final String KEY_UNVERIFIED_NAME = "name";
    public static final String KEY_UNVERIFIED_SYNC = "sync";
    public static final String KEY_UNVERIFIED_CONTACT = "contact";

    public static final String KEY_CAMP_COMPLETED = "campaign_completed";
    /**
     * Raising this number makes the helper run onUpgrade on the next open, which drops and
     * recreates every table, so every stored row is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "pro_marketer";
    private static final String DATABASE_TABLE_PROFILE = "profile";
    private static final String DATABASE_TABLE_SMS_TEMPLATE = "sms_template";
    public static final String DATABASE_TABLE_UNVERIFIED = "unverified_number";
    public static final String DATABASE_TABLE_CAMPAIGN = "campaign";
    public static final String DATABASE_TABLE_CONTACT = "contact";
    public static final String DATABASE_TABLE_NUMBER_CSV = "number_csv";
    public static final String DATABASE_TABLE_PHONEBOOK = "phonebook";
    private static final String KEY_ID_PROFILE = "id";
    private static final String KEY_NAME_FROM_PROFILE = "name";
    private static final String KEY_COMPNAME_FROM_PROFILE = "company_name";
    private static final String KEY_CONTACT_FROM_PROFILE = "contact";
    private static final String KEY_SIGNATURE_FROM_PROFILE = "signature";
    private static final String KEY_EMAIL_FROM_PROFILE = "email";
    private static final String KEY_SYNC_FROM_PROFILE = "sync_complete";
    private static final String KEY_NETID_FROM_PROFILE = "net_id";
    private static final String KEY_SMS_TEMPLATE = "sms_template";
    private static final String KEY_SMS_ID = "id";
    private static final String KEY_SMS_SYNC = "sync";
    private static final String KEY_CSV_ID = "id";
    private static final String KEY_PHONEBOOK_ID = "id";
    private static final String KEY_CAMP_ID = "id";
    private static final String KEY_CAMP_TEMPLATE_ID = "template_id";
    private static final String KEY_CAMP_LIMIT = "sms_limit";
    private static final String KEY_CAMP_DURATION = "sms_duration";
    private static final String KEY_CAMP_SIGNATURE = "signature_chk";
    private static final String KEY_CONTACT_ID = "id";
    private static final String KEY_CONTACT_CAMPAIGN_ID = "campaign_id";
    private static final String KEY_CONTACT_SENT = "sent";
    private static final String KEY_CONTACT_SYNC = "sync";
    private static final String KEY_UNVERIFIED_ID = "id";
    /**
     * Both stay null until OpenDb runs, and every data method dereferences db.
     */
    private DBHelper dbHelper;
    /**
     * Holds the one instance getInstance hands out; once set, it lives as long as the class stays
     * loaded.
     */
    private static DBController jdbc = null;
    private SQLiteDatabase db;
    /**
     * Used only when OpenDb builds the helper.
     */
    private final Context AppContext;
    /**
     * Scratch string for schema SQL, overwritten before each use by DropCSVTable and by the
     * helper's onCreate.
     */
    String sql = "";

    /**
     * The first caller's context is the one kept; later calls get the existing instance whatever
     * context they pass, and the database is not opened here.
     */
    public static DBController getInstance(Context context) {
        if (jdbc == null) {
            jdbc = new DBController(context);
        }

        return jdbc;
    }

    /**
     * Being public, it can also be called directly, and such an instance has its own db field,
     * separate from the shared one.
     */
    public DBController(Context c) {
        AppContext = c;
    }

    // //---opens the database---
    public DBController OpenDb() {
        // Each call builds a fresh helper and replaces the previous reference; returning this
        // allows chaining such as getInstance(ctx).OpenDb().getUserName().
        dbHelper = new DBHelper(AppContext);
        // On first use this creates the database file and runs onCreate; if the stored version is
        // lower than DATABASE_VERSION it runs onUpgrade instead.
        db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Needs OpenDb to have run, since db is dereferenced; closing goes through the helper, which
     * owns the open database.
     */
    public void CloseDb() {
        if (db.isOpen()) {
            dbHelper.close();
        }
    }

    /**
     * The id column is not set, so the row takes its default 0, and signature stays null until
     * UpdateUser writes one; net_id and sync_complete default to 0. Returns the new row id, or -1
     * if the insert fails.
     */
    public long CreateNewProfile(String userName, String compName,
                                 String phone, String email) {
        ContentValues newProfileValues = new ContentValues();
        newProfileValues.put(KEY_NAME_FROM_PROFILE, userName);
        newProfileValues.put(KEY_COMPNAME_FROM_PROFILE, compName);
        newProfileValues.put(KEY_CONTACT_FROM_PROFILE, phone);
        newProfileValues.put(KEY_EMAIL_FROM_PROFILE, email);

        return db.insert(DATABASE_TABLE_PROFILE, null, newProfileValues);
    }

    /**
     * Matches rows whose id equals the argument; rows made by CreateNewProfile all hold id 0, so
     * passing 0 updates each of them. Returns the number of rows changed, widened to long.
     */
    public long UpdateUser(int id, String userName, String compName,
                           String phone, String email, String signature) {
        ContentValues editProfileValues = new ContentValues();

        editProfileValues.put(KEY_NAME_FROM_PROFILE, userName);
        editProfileValues.put(KEY_COMPNAME_FROM_PROFILE, compName);
        editProfileValues.put(KEY_CONTACT_FROM_PROFILE, phone);
        editProfileValues.put(KEY_EMAIL_FROM_PROFILE, email);
        editProfileValues.put(KEY_SIGNATURE_FROM_PROFILE, signature);
        return db.update(DATABASE_TABLE_PROFILE, editProfileValues,
                KEY_ID_PROFILE + " = " + id, null);
    }

    /**
     * Scans every profile row and keeps the value from the last one. It returns an empty string
     * when the table is empty, and null when that last row's signature was never written.
     */
    public String GetSignature() {
        String[] columns = new String[]{KEY_SIGNATURE_FROM_PROFILE};
        Cursor c = db.query(DATABASE_TABLE_PROFILE, columns, null, null, null,
                null, null);
        int iSig = c.getColumnIndex(KEY_SIGNATURE_FROM_PROFILE);
        c.moveToFirst();
        String result = "";
        // moveToFirst on an empty cursor leaves it after the last row, so the loop exits at once
        // and result stays empty; otherwise each pass overwrites result, so the last row wins.
        for (;; c.moveToNext()) {
            if (c.isAfterLast())
                break;
            result = c.getString(iSig);
        }
        c.close();
        return result;
    }

    /**
     * There is no where clause, so every profile row gets this net_id; the string lands in an
     * INTEGER column.
     */
    public long UpdateUserID(String idUser) {

        ContentValues editProfileValues = new ContentValues();

        Log.d("id_update", idUser);
        editProfileValues.put(KEY_NETID_FROM_PROFILE, idUser);
        return db.update(DATABASE_TABLE_PROFILE, editProfileValues, null, null);
    }

    /**
     * Selects only net_id, so column 0 of each row is that value.
     */
    public int getUserID() {

        String qry = "SELECT " + KEY_NETID_FROM_PROFILE + " FROM "
                + DATABASE_TABLE_PROFILE;
        Log.d("GETID_USER", qry);

        Cursor idcursor = db.rawQuery(qry, null);

        int storedUserID = 0;
        // keeps the value of the last profile row, 0 while there is none
        if (idcursor.moveToFirst())
            do {
                storedUserID = idcursor.getInt(0);
            } while (idcursor.moveToNext());
        idcursor.close();

        Log.d("IDUSER", String.valueOf(storedUserID));
        return storedUserID;
    }

    /**
     * Uses the same last-row-wins scan as GetSignature, applied to the name column; returns an
     * empty string with no profile.
     */
    public String getUserName() {
        String[] columns = new String[]{KEY_NAME_FROM_PROFILE};
        Cursor c = db.query(DATABASE_TABLE_PROFILE, columns, null, null, null,
                null, null);
        int iName = c.getColumnIndex(KEY_NAME_FROM_PROFILE);
        c.moveToFirst();
        String result = "";
        for (;; c.moveToNext()) {
            if (c.isAfterLast())
                break;
            result = c.getString(iName);
        }
        c.close();
        return result;
    }

    /**
     * Uses the same last-row-wins scan over company_name.
     */
    public String getCompanyName() {
        String[] columns = new String[]{KEY_COMPNAME_FROM_PROFILE};
        Cursor c = db.query(DATABASE_TABLE_PROFILE, columns, null, null, null,
                null, null);
        int iCompany = c.getColumnIndex(KEY_COMPNAME_FROM_PROFILE);
        c.moveToFirst();
        String result = "";
        for (;; c.moveToNext()) {
            if (c.isAfterLast())
                break;
            result = c.getString(iCompany);
        }
        c.close();
        return result;
    }

    /**
     * Uses the same last-row-wins scan over the profile contact column.
     */
    public String getContact() {
        String[] columns = new String[]{KEY_CONTACT_FROM_PROFILE};
        Cursor c = db.query(DATABASE_TABLE_PROFILE, columns, null, null, null,
                null, null);
        int iContact = c.getColumnIndex(KEY_CONTACT_FROM_PROFILE);
        c.moveToFirst();
        String result = "";
        for (;; c.moveToNext()) {
            if (c.isAfterLast())
                break;
            result = c.getString(iContact);
        }
        c.close();
        return result;
    }

    /**
     * Uses the same last-row-wins scan over email.
     */
    public String getEmail() {
        String[] columns = new String[]{KEY_EMAIL_FROM_PROFILE};
        Cursor c = db.query(DATABASE_TABLE_PROFILE, columns, null, null, null,
                null, null);
        int iEmail = c.getColumnIndex(KEY_EMAIL_FROM_PROFILE);
        c.moveToFirst();
        String result = "";
        for (;; c.moveToNext()) {
            if (c.isAfterLast())
                break;
            result = c.getString(iEmail);
        }
        c.close();
        return result;
    }

    /**
     * COUNT always yields one row, so on an empty table the guard still passes and row reads 0;
     * with two profile rows it returns 2.
     */
    public int CheckProfile() {
        String countQuery = "Select Count(" + KEY_ID_PROFILE + ") FROM "
                + DATABASE_TABLE_PROFILE;
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }
        cursor.close();
        return row;
    }

    /**
     * Runs both strings as SQL statements, TABLE_NAME first and sqll second, returning nothing; if
     * the first throws SQLException, the second never runs.
     */
    public void CSVToDb(String TABLE_NAME, String sqll) {
        db.execSQL(TABLE_NAME);
        db.execSQL(sqll);
    }

    /**
     * sync is left at its default 0, so a new template counts in CheckUnSyncSMS and appears in
     * getUnSyncSMSData until it is marked.
     */
    public long CreateNewTemplate(String t) {
        ContentValues newTemplateValues = new ContentValues();
        newTemplateValues.put(KEY_SMS_TEMPLATE, t);

        return db.insert(DATABASE_TABLE_SMS_TEMPLATE, null, newTemplateValues);
    }

    /**
     * Changes only the text; the row's sync value stays as it was. The id is joined into the where
     * clause as text.
     */
    public long UpdateTemplate(int id, String t) {
        ContentValues editTemplateValues = new ContentValues();
        editTemplateValues.put(KEY_SMS_TEMPLATE, t);

        return db.update(DATABASE_TABLE_SMS_TEMPLATE, editTemplateValues,
                KEY_SMS_ID + " = " + id, null);
    }

    /**
     * Setting sync to 1 takes the row out of both the sync = 0 and sync = 2 selections below;
     * smsId is placed straight into the where clause, so it must be the numeric id as text.
     */
    public long UpdateSYNCSms(final String smsId) {
        ContentValues editTemplateValues = new ContentValues();
        editTemplateValues.put(KEY_SMS_SYNC, "1");

        return db.update(DATABASE_TABLE_SMS_TEMPLATE, editTemplateValues,
                KEY_SMS_ID + " = " + smsId, null);
    }

    /**
     * Counts templates still at sync 0; with no writes in between it equals the size of the list
     * getUnSyncSMSData returns.
     */
    public int CheckUnSyncSMS() {
        final String countQuery = "Select Count(" + KEY_SMS_ID + ") FROM "
                + DATABASE_TABLE_SMS_TEMPLATE + " WHERE " + KEY_SMS_SYNC
                + " = 0";
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }

        cursor.close();
        return row;
    }

    /**
     * Returns one map per sync 0 template with keys SMS_ID and SMS_CONTENT, and an empty list when
     * there are none.
     */
    public ArrayList<HashMap<String, String>> getUnSyncSMSData() {
        final String[] columns = new String[]{KEY_SMS_ID, KEY_SMS_TEMPLATE};
        Cursor c = db.query(DATABASE_TABLE_SMS_TEMPLATE, columns, KEY_SMS_SYNC
                        + " = 0", null, null, null, null);

        final ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        final int iID = c.getColumnIndex(KEY_SMS_ID);
        final int iTemplate = c.getColumnIndex(KEY_SMS_TEMPLATE);
        if (c.moveToFirst()) {
            do {
                map = new HashMap<String, String>();
                map.put("SMS_ID", c.getString(iID));
                map.put("SMS_CONTENT", c.getString(iTemplate));

                Log.d("SMS_Data", c.getString(iID));
                wordList.add(map);
            } while (c.moveToNext());
        } else {
            Log.d("SMS DB", "ELSE NOTHING");
        }
        c.close();
        return wordList;
    }

    /**
     * Sync 2 moves the template into the set counted by CheckSyncFALIEDSMS and returned by
     * getSyncFAILEDSMSData, and out of the sync 0 set.
     */
    public long UpdateSMSSyncFAILED(final String smsId) {
        ContentValues editTemplateValues = new ContentValues();
        editTemplateValues.put(KEY_SMS_SYNC, "2");

        return db.update(DATABASE_TABLE_SMS_TEMPLATE, editTemplateValues,
                KEY_SMS_ID + " = " + smsId, null);
    }

    /**
     * Counts templates whose sync is 2.
     */
    public int CheckSyncFALIEDSMS() {
        String countQuery = "Select Count(" + KEY_SMS_ID + ") FROM "
                + DATABASE_TABLE_SMS_TEMPLATE + " WHERE " + KEY_SMS_SYNC
                + " = 2";
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }
        cursor.close();
        return row;
    }

    /**
     * First reads the id of the first sync 2 row the cursor yields, then fetches the sync 2 rows
     * whose id is at least that value. For example, if the cursor yields ids 3, 5 and 8, lastSMS
     * is "3" and the second query returns rows 3, 5 and 8, keyed SMS_ID and SMS_CONTENT.
     */
    public ArrayList<HashMap<String, String>> getSyncFAILEDSMSData() {
        final String LAST_SMSID = "Select " + KEY_SMS_ID + " FROM "
                + DATABASE_TABLE_SMS_TEMPLATE + " WHERE " + KEY_SMS_SYNC
                + " = 2";
        Cursor last = db.rawQuery(LAST_SMSID, null);
        final String lastSMS;
        // moveToPosition(0) returns false on an empty cursor, so the bound falls back to "0" and
        // the second query finds no sync 2 rows either.
        if (last.moveToPosition(0)) {
            lastSMS = last.getString(0);
        } else {
            lastSMS = "0";
        }
        Log.d("LAST_SMSID_SYNCFAILD", lastSMS);
        final String[] columns = new String[]{KEY_SMS_ID, KEY_SMS_TEMPLATE};
        Cursor c = db.query(DATABASE_TABLE_SMS_TEMPLATE, columns, KEY_SMS_SYNC
                + " = 2 AND " + KEY_SMS_ID + " >= " + lastSMS, null, null,
                null, null);

        final ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        final int iSms = c.getColumnIndex(KEY_SMS_ID);
        final int iTemplate = c.getColumnIndex(KEY_SMS_TEMPLATE);
        if (c.moveToFirst()) {
            do {
                map = new HashMap<String, String>();
                map.put("SMS_ID", c.getString(iSms));
                map.put("SMS_CONTENT", c.getString(iTemplate));

                Log.d("SMS_Data", c.getString(iSms));
                wordList.add(map);
            } while (c.moveToNext());
        } else {
            Log.d("SMS DB", "ELSE NOTHING");
        }
        // Both cursors stay open until the list is built and are closed here.
        last.close();
        c.close();
        return wordList;
    }

    /**
     * Counts every template whatever its sync value; an empty table gives 0.
     */
    public int CountSavedTemplate() {

        String countQuery = "Select Count(+" + KEY_SMS_ID + ") FROM "
                + DATABASE_TABLE_SMS_TEMPLATE;
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }
        cursor.close();

        return row;
    }

    /**
     * id is a primary key, so at most one row matches; no match returns an empty string and a null
     * template returns null.
     */
    public String GetTemplate(String id) {
        String[] columns = new String[]{KEY_SMS_TEMPLATE};
        Cursor c = db.query(DATABASE_TABLE_SMS_TEMPLATE, columns, KEY_SMS_ID
                + " = " + id, null, null, null, null);
        int iTemplate = c.getColumnIndex(KEY_SMS_TEMPLATE);
        c.moveToFirst();
        String result = "";
        for (;; c.moveToNext()) {
            if (c.isAfterLast())
                break;
            result = c.getString(iTemplate);
        }
        c.close();
        return result;
    }

    /**
     * Campaigns that point at this template keep their template_id, and GetDataToSendSMS joins on
     * it, so their contacts stop appearing in that method's result.
     */
    public void DeleteTemplate(final String id) {

        db.delete(DATABASE_TABLE_SMS_TEMPLATE, KEY_SMS_ID + " = " + id, null);
    }

    /**
     * Map key Id holds the template id and Title holds the full template text, one map per row,
     * whatever the sync value.
     */
    public ArrayList<HashMap<String, String>> getSavedListData() {
        final String[] columns = new String[]{KEY_SMS_ID, KEY_SMS_TEMPLATE};
        Cursor c = db.query(DATABASE_TABLE_SMS_TEMPLATE, columns, null, null,
                null, null, null);
        final ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        final int iID = c.getColumnIndex(KEY_SMS_ID);
        final int iTemplate = c.getColumnIndex(KEY_SMS_TEMPLATE);
        if (c.moveToFirst()) {
            do {
                map = new HashMap<String, String>();
                map.put("Id", c.getString(iID));
                map.put("Title", c.getString(iTemplate));
                wordList.add(map);
            } while (c.moveToNext());
        } else {
            Log.d("ItemName DB", "ELSE NOTHING");
        }
        c.close();
        return wordList;
    }

    /**
     * Lists only the texts; with no writes in between it has the same length as the list from
     * getSelectedTemplateID, which scans the same table with no filter.
     */
    public ArrayList<String> getTemplateForSpinner() {
        String[] columns = new String[]{KEY_SMS_ID, KEY_SMS_TEMPLATE};
        Cursor c = db.query(DATABASE_TABLE_SMS_TEMPLATE, columns, null, null,
                null, null, null);
        ArrayList<String> result = new ArrayList<String>();

        int iTemplate = c.getColumnIndex(KEY_SMS_TEMPLATE);
        for (boolean hasItem = c.moveToFirst(); hasItem; hasItem = c
                .moveToNext()) {
            result.add(c.getString(iTemplate));
        }
        c.close();
        return result;
    }

    /**
     * Reads each id as an int and turns it into text, so id 7 becomes "7".
     */
    public ArrayList<String> getSelectedTemplateID() {
        String[] columns = new String[]{KEY_SMS_ID};
        Cursor c = db.query(DATABASE_TABLE_SMS_TEMPLATE, columns, null, null,
                null, null, null);
        ArrayList<String> result = new ArrayList<String>();

        int iID = c.getColumnIndex(KEY_SMS_ID);

        for (boolean hasItem = c.moveToFirst(); hasItem; hasItem = c
                .moveToNext()) {
            result.add("" + c.getInt(iID));
        }
        c.close();
        return result;
    }

    /**
     * Values arrive as strings for INTEGER columns. sms_duration and sms_limit are NOT NULL, so a
     * null for either makes the insert return -1. campaign_completed and signature_chk default to
     * 0 when not set. The returned row id is the value contact rows store in campaign_id.
     */
    public long CreateCampaign(String n, String tempID, String dura,
                               String limit, String sigCheck) {
        ContentValues newCampValues = new ContentValues();
        newCampValues.put(KEY_CAMP_NAME, n);
        newCampValues.put(KEY_CAMP_TEMPLATE_ID, tempID);
        newCampValues.put(KEY_CAMP_DURATION, dura);
        newCampValues.put(KEY_CAMP_LIMIT, limit);
        newCampValues.put(KEY_CAMP_SIGNATURE, sigCheck);

        return db.insert(DATABASE_TABLE_CAMPAIGN, null, newCampValues);
    }

    /**
     * Returns every imported row as a map keyed name and number; the table's contact column is
     * exposed under the key number.
     */
    public ArrayList<HashMap<String, String>> GetCSVData() {

        String[] columns = new String[]{KEY_CSV_NAME, KEY_CSV_CONTACT};

        Cursor cursorr = db.query(DATABASE_TABLE_NUMBER_CSV, columns, null,
                null, null, null, null);
        ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        int iName = cursorr.getColumnIndex(KEY_CSV_NAME);
        int iNumber = cursorr.getColumnIndex(KEY_CSV_CONTACT);
        if (cursorr.moveToFirst()) {
            do {
                map = new HashMap<String, String>();

                map.put("name", cursorr.getString(iName));
                map.put("number", cursorr.getString(iNumber));
                wordList.add(map);
            } while (cursorr.moveToNext());
        } else {
            Log.d("ItemName DB", "ELSE NOTHING");
        }
        cursorr.close();
        return wordList;
    }

    /**
     * Plain DROP throws SQLException if number_csv is missing; when it succeeds, every imported
     * row is discarded.
     */
    public void DropCSVTable() {

        Log.d("DROP CSV", "DROP table number_csv");
        db.execSQL("DROP table number_csv");
        // This layout repeats the number_csv definition in onCreate; keep the two in step so the
        // table looks the same after a drop.
        sql = "CREATE TABLE number_csv (" + "id INTEGER PRIMARY KEY "
                + "AUTOINCREMENT, " + "name TEXT NOT NULL, "
                + "contact TEXT NOT NULL );";
        Log.d("CREATE CSV", "DROP table number_csv");
        db.execSQL(sql);
    }

    /**
     * name and contact are NOT NULL, so a null argument makes the insert return -1.
     */
    public long CreateCSVContact(String nam, String num) {
        ContentValues newCsvValues = new ContentValues();
        newCsvValues.put(KEY_CSV_NAME, nam);
        newCsvValues.put(KEY_CSV_CONTACT, num);

        return db.insert(DATABASE_TABLE_NUMBER_CSV, null, newCsvValues);
    }

    /**
     * sent and sync take their default 0, so a new contact shows up in GetDataToSendSMS for campID
     * until UpdateContact marks it.
     */
    public long CreateSMSContact(String nam, String num, long campID) {
        ContentValues newNumberValues = new ContentValues();
        newNumberValues.put(KEY_CONTACT_NAME, nam);
        newNumberValues.put(KEY_CONTACT_NUMBER, num);
        newNumberValues.put(KEY_CONTACT_CAMPAIGN_ID, campID);

        return db.insert(DATABASE_TABLE_CONTACT, null, newNumberValues);
    }

    /**
     * Inner-joins contact, campaign and template, keeping only unsent contacts of one campaign, so
     * each map repeats that campaign's template, duration and limit. For campaign 4 with three
     * contacts, one already sent, it returns two maps with the same template text.
     */
    public ArrayList<HashMap<String, String>> GetDataToSendSMS(long campaignID) {
        String sql;
        sql = "select c.number, t.sms_template, ca.sms_duration, ca.sms_limit, c.id from contact c, campaign ca, sms_template t where c.campaign_id = ca.id AND ca.template_id = t.id AND c.sent = 0 AND ca.id = "
                + campaignID;
        Log.d("SELECT Query", sql);

        Cursor cursorr = db.rawQuery(sql, null);

        ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        if (cursorr.moveToFirst()) {
            do {
                map = new HashMap<String, String>();

                // Values are read by position in the select list, so reordering the selected
                // columns means reordering these reads.
                map.put("number", cursorr.getString(0));
                map.put("template", cursorr.getString(1));
                map.put("duration", cursorr.getString(2));
                map.put("limit", cursorr.getString(3));
                map.put("id", cursorr.getString(4));

                wordList.add(map);
            } while (cursorr.moveToNext());
        }
        cursorr.close();
        return wordList;
    }

    /**
     * sent = 1 drops the contact from later GetDataToSendSMS results and adds it to the count from
     * GetDataToShowTableSMSSENT; ID goes straight into the where clause.
     */
    public long UpdateContact(String ID) {
        ContentValues editContactValues = new ContentValues();
        editContactValues.put(KEY_CONTACT_SENT, 1);

        return db.update(DATABASE_TABLE_CONTACT, editContactValues, KEY_CONTACT_ID
                + " = " + ID, null);
    }

    /**
     * Returns one row per campaign that has at least one contact, since the inner join leaves out
     * campaigns with none. For campaign 2 named Promo with 10 contacts, 4 of them sent, the map is
     * id 2, Name Promo, Number 10, Campaign 4; here Number is the total and Campaign is the sent
     * count.
     */
    public ArrayList<HashMap<String, String>> GetDataToShowTable() {
        String sql;
        sql = "select ca.id, ca.name, COUNT(c.id) from contact c, campaign ca where ca.id = c.campaign_id GROUP BY ca.id";
        Log.d("SELECT Query", sql);
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;

        if (cursor.moveToFirst()) {
            do {
                map = new HashMap<String, String>();
                // A row whose id reads null skips the fill, yet its empty map is still added
                // below.
                if (cursor.getString(0) !=null) {
                    // Runs a second query while this cursor is still open, once for each campaign
                    // row.
                    long c = GetDataToShowTableSMSSENT(cursor.getString(0));

                    map.put("id", cursor.getString(0));
                    map.put("Name", cursor.getString(1));
                    map.put("Number", cursor.getString(2));
                    map.put("Campaign", String.valueOf(c));
                }
                wordList.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return wordList;
    }

    /**
     * COUNT yields a single row, giving 0 when nothing is sent; the int is widened to long on
     * return.
     */
    public long GetDataToShowTableSMSSENT(String campaignID) {
        String query;
        query = "select COUNT(c.id) from contact c where c.campaign_id = " + campaignID + " AND c.sent = 1";

        Log.d("SELECT Query", query);
        Cursor cursor = db.rawQuery(query, null);

        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }
        cursor.close();

        return row;
    }

    /**
     * One ContentValues is reused, but both keys are overwritten on every pass, so no value
     * carries over. A map missing PB_NAME or PB_NUMBER stores null, which these nullable columns
     * accept. Each row is a separate insert, and the row id or -1 is only logged.
     */
    public void SavePhoneBook(ArrayList<HashMap<String, String>> wordList) {
        HashMap<String, String> map;
        ContentValues newPhoneBookValues = new ContentValues();
        for (int i = 0; i < wordList.size(); i++) {
            map = wordList.get(i);
            newPhoneBookValues.put(KEY_PHONEBOOK_NAME, map.get("PB_NAME"));
            newPhoneBookValues.put(KEY_PHONEBOOK_CONTACT, map.get("PB_NUMBER"));
            long data = db.insert(DATABASE_TABLE_PHONEBOOK, null, newPhoneBookValues);
            Log.d("DataSaved", String.valueOf(data));
        }

    }

    /**
     * Inserts one row with sync at its default 0 and logs the row id, or -1 on failure.
     */
    public void SavePhoneBook(String name, String number) {
        ContentValues newPhoneBookValues = new ContentValues();
        newPhoneBookValues.put(KEY_PHONEBOOK_NAME, name);
        newPhoneBookValues.put(KEY_PHONEBOOK_CONTACT, number);
        long data = db.insert(DATABASE_TABLE_PHONEBOOK, null, newPhoneBookValues);
        Log.d("DataSaved", String.valueOf(data));

    }

    /**
     * Builds a text block with ID, Name, Number and Sync lines for each row, separated by blank
     * lines; returns an empty string for an empty table.
     */
    public String GetPhoneBook() {
        String result = "";
        int iID, iName, iNumber, iSync;
        String[] columns = new String[]{KEY_PHONEBOOK_NAME,
                KEY_PHONEBOOK_CONTACT, KEY_PHONEBOOK_ID, KEY_PHONEBOOK_SYNC};
        Cursor c = db.query(DATABASE_TABLE_PHONEBOOK, columns, null, null, null,
                null, null);

        iID = c.getColumnIndex(KEY_PHONEBOOK_ID);
        iName = c.getColumnIndex(KEY_PHONEBOOK_NAME);
        iNumber = c.getColumnIndex(KEY_PHONEBOOK_CONTACT);
        iSync = c.getColumnIndex(KEY_PHONEBOOK_SYNC);

        c.moveToFirst();
        for (;; c.moveToNext()) {
            if (c.isAfterLast())
                break;
            result += "\nID: " + c.getString(iID) + "\nName: "
                    + c.getString(iName) + "\nNumber: " + c.getString(iNumber)
                    + "\nSync: " + c.getString(iSync) + "\n\n";
        }
        Log.d("PBVALUES", result);
        c.close();
        return result;
    }

    /**
     * Counts every phone book row whatever its sync value.
     */
    public int CheckPhoneBook() {
        String countQuery = "Select Count(" + KEY_PHONEBOOK_ID + ") FROM "
                + DATABASE_TABLE_PHONEBOOK;
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }
        cursor.close();
        return row;
    }

    /**
     * Counts phone book rows still at sync 0.
     */
    public int CheckUnSyncPhoneBook() {
        String countQuery = "Select Count(" + KEY_PHONEBOOK_ID + ") FROM "
                + DATABASE_TABLE_PHONEBOOK + " WHERE " + KEY_PHONEBOOK_SYNC
                + " = 0";
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }
        cursor.close();

        return row;
    }

    /**
     * Map keys PB_ID, PB_NAME and PB_NUMBER; the last two match the keys SavePhoneBook reads.
     */
    public ArrayList<HashMap<String, String>> getUnSyncPhoneBookData() {
        final String[] columns = new String[]{KEY_PHONEBOOK_ID,
                KEY_PHONEBOOK_NAME, KEY_PHONEBOOK_CONTACT};
        Cursor c = db.query(DATABASE_TABLE_PHONEBOOK, columns,
                KEY_PHONEBOOK_SYNC + " = 0", null, null, null, null);

        final ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        final int iID = c.getColumnIndex(KEY_PHONEBOOK_ID);
        final int iName = c.getColumnIndex(KEY_PHONEBOOK_NAME);
        final int iContact = c.getColumnIndex(KEY_PHONEBOOK_CONTACT);

        if (c.moveToFirst()) {
            do {
                map = new HashMap<String, String>();
                map.put("PB_ID", c.getString(iID));
                map.put("PB_NAME", c.getString(iName));
                map.put("PB_NUMBER", c.getString(iContact));

                Log.d("PB_Data", c.getString(iID));
                wordList.add(map);
            } while (c.moveToNext());
        } else {
            Log.d("ItemName DB", "ELSE NOTHING");
        }
        c.close();
        return wordList;
    }

    /**
     * Counts phone book rows whose sync is 2.
     */
    public int CheckSyncFALIEDPhoneBook() {
        String countQuery = "Select Count(" + KEY_PHONEBOOK_ID + ") FROM "
                + DATABASE_TABLE_PHONEBOOK + " WHERE " + KEY_PHONEBOOK_SYNC
                + " = 2";
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }
        cursor.close();
        return row;
    }

    /**
     * Uses the same two-step read as getSyncFAILEDSMSData: the id of the first sync 2 row the
     * cursor yields, or "0" when there is none, becomes the lower bound for fetching sync 2 rows.
     */
    public ArrayList<HashMap<String, String>> getSyncFAILEDPhoneBookData() {

        final String countQuery = "Select " + KEY_PHONEBOOK_ID + " FROM "
                + DATABASE_TABLE_PHONEBOOK + " WHERE " + KEY_PHONEBOOK_SYNC
                + " = 2";
        final Cursor last = db.rawQuery(countQuery, null);

        final String lastID;
        if (last.moveToPosition(0)) {
            lastID = last.getString(0);
        } else {
            lastID = "0";
        }
        Log.d("LAST_ID_SYNCFAILED", lastID);
        final String[] columns = new String[]{KEY_PHONEBOOK_ID,
                KEY_PHONEBOOK_NAME, KEY_PHONEBOOK_CONTACT};
        final Cursor c = db.query(DATABASE_TABLE_PHONEBOOK, columns,
                KEY_PHONEBOOK_SYNC + " = 2 AND " + KEY_PHONEBOOK_ID + " >= "
                        + lastID, null, null, null, null);

        final ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        final int iID = c.getColumnIndex(KEY_PHONEBOOK_ID);
        final int iName = c.getColumnIndex(KEY_PHONEBOOK_NAME);
        final int iContact = c.getColumnIndex(KEY_PHONEBOOK_CONTACT);

        if (c.moveToFirst()) {
            do {
                map = new HashMap<String, String>();
                map.put("PB_ID", c.getString(iID));
                map.put("PB_NAME", c.getString(iName));
                map.put("PB_NUMBER", c.getString(iContact));

                Log.d("PB_Data", c.getString(iID));
                wordList.add(map);
            } while (c.moveToNext());
        } else {
            Log.d("ItemName DB", "ELSE NOTHING");
        }
        last.close();
        c.close();
        return wordList;
    }

    /**
     * Sets sync to 1 for one row, taking it out of both the sync 0 and the sync 2 selections.
     */
    public long UpdatePhoneBook(String ID) {
        ContentValues editPhoneBookValues = new ContentValues();
        editPhoneBookValues.put(KEY_PHONEBOOK_SYNC, "1");

        return db.update(DATABASE_TABLE_PHONEBOOK, editPhoneBookValues,
                KEY_PHONEBOOK_ID + " = " + ID, null);
    }

    /**
     * No where clause: every phone book row becomes 1, whatever its current value.
     */
    public long UpdatePhoneBookALL() {
        ContentValues editPhoneBookValues = new ContentValues();
        editPhoneBookValues.put(KEY_PHONEBOOK_SYNC, "1");

        return db.update(DATABASE_TABLE_PHONEBOOK, editPhoneBookValues, null,
                null);
    }

    /**
     * No where clause: every row becomes 2, so all of them then count in CheckSyncFALIEDPhoneBook.
     */
    public long UpdatePhoneBookFAILDEDALL() {
        ContentValues editPhoneBookValues = new ContentValues();
        editPhoneBookValues.put(KEY_PHONEBOOK_SYNC, "2");

        return db.update(DATABASE_TABLE_PHONEBOOK, editPhoneBookValues, null,
                null);
    }

    /**
     * Sets one row to sync 2, moving it from the sync 0 set to the sync 2 set.
     */
    public long UpdatePhoneBookSyncFAILED(String ID) {
        ContentValues editPhoneBookValues = new ContentValues();
        editPhoneBookValues.put(KEY_PHONEBOOK_SYNC, "2");

        return db.update(DATABASE_TABLE_PHONEBOOK, editPhoneBookValues,
                KEY_PHONEBOOK_ID + " = " + ID, null);
    }

    /**
     * Sets sync to 1 for one unverified row, removing it from both the 0 and the 2 selections.
     */
    public long UpdateSYNCUNVERIFIED(final String uID) {
        ContentValues editUnverifiedValues = new ContentValues();
        editUnverifiedValues.put(KEY_UNVERIFIED_SYNC, "1");

        return db.update(DATABASE_TABLE_UNVERIFIED, editUnverifiedValues,
                KEY_UNVERIFIED_ID + " = " + uID, null);
    }

    /**
     * Counts unverified rows still at sync 0.
     */
    public int CheckUnSyncUNVERIFIED() {
        final String countQuery = "Select Count(" + KEY_UNVERIFIED_ID
                + ") FROM " + DATABASE_TABLE_UNVERIFIED + " WHERE "
                + KEY_UNVERIFIED_SYNC + " = 0";
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }

        cursor.close();
        return row;
    }

    /**
     * Map keys UNVERIFIED_ID, UNVERIFIED_NAME and UNVERIFIED_NUMBER, one map per sync 0 row;
     * returns an empty list when there are none.
     */
    public ArrayList<HashMap<String, String>> getUnSyncUNVERIFIEDData() {
        final String[] columns = new String[]{KEY_UNVERIFIED_ID,
                KEY_UNVERIFIED_NAME, KEY_UNVERIFIED_CONTACT};
        Cursor c = db.query(DATABASE_TABLE_UNVERIFIED, columns,
                KEY_UNVERIFIED_SYNC + " = 0", null, null, null, null);

        final ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        final int iID = c.getColumnIndex(KEY_UNVERIFIED_ID);
        final int iName = c.getColumnIndex(KEY_UNVERIFIED_NAME);
        final int iContact = c.getColumnIndex(KEY_UNVERIFIED_CONTACT);

        if (c.moveToFirst()) {
            do {
                map = new HashMap<String, String>();
                map.put("UNVERIFIED_ID", c.getString(iID));
                map.put("UNVERIFIED_NAME", c.getString(iName));
                map.put("UNVERIFIED_NUMBER", c.getString(iContact));

                Log.d("UNVERIFIED_ID", c.getString(iID));
                wordList.add(map);
            } while (c.moveToNext());
        } else {
            Log.d("UNVERIFIED DB", "ELSE NOTHING");
        }
        c.close();
        return wordList;
    }

    /**
     * Sync 2 moves the row into the set that CheckSyncFALIEDUNVERIFIED counts.
     */
    public long UpdateUNVERIFIEDSyncFAILED(final String uID) {
        ContentValues editUnverifiedValues = new ContentValues();
        editUnverifiedValues.put(KEY_UNVERIFIED_SYNC, "2");

        return db.update(DATABASE_TABLE_UNVERIFIED, editUnverifiedValues,
                KEY_UNVERIFIED_ID + " = " + uID, null);
    }

    /**
     * No where clause: every unverified row becomes 1.
     */
    public long UpdateUNVERIFIEDALL() {
        ContentValues editUnverifiedValues = new ContentValues();
        editUnverifiedValues.put(KEY_UNVERIFIED_SYNC, "1");

        return db.update(DATABASE_TABLE_UNVERIFIED, editUnverifiedValues, null,
                null);
    }

    /**
     * Counts unverified rows whose sync is 2.
     */
    public int CheckSyncFALIEDUNVERIFIED() {
        String countQuery = "Select Count(" + KEY_UNVERIFIED_ID + ") FROM "
                + DATABASE_TABLE_UNVERIFIED + " WHERE " + KEY_UNVERIFIED_SYNC
                + " = 2";
        Cursor cursor = db.rawQuery(countQuery, null);
        int row = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            row = cursor.getInt(0);
        }
        cursor.close();
        return row;
    }

    /**
     * Uses the same two-step read as the other sync 2 fetches: the first sync 2 id the cursor
     * yields, or "0", is the lower bound for the second query.
     */
    public ArrayList<HashMap<String, String>> getSyncFAILEDUNVERIFIEDData() {

        final String countQuery = "Select " + KEY_UNVERIFIED_ID + " FROM "
                + DATABASE_TABLE_UNVERIFIED + " WHERE " + KEY_UNVERIFIED_SYNC
                + " = 2";
        final Cursor last = db.rawQuery(countQuery, null);

        final String lastID;
        if (last.moveToPosition(0)) {
            lastID = last.getString(0);
        } else {
            lastID = "0";
        }
        Log.d("LAST_UNID_SYNCFAILED", lastID);
        final String[] columns = new String[]{KEY_UNVERIFIED_ID,
                KEY_UNVERIFIED_NAME, KEY_UNVERIFIED_CONTACT};
        final Cursor c = db.query(DATABASE_TABLE_UNVERIFIED, columns,
                KEY_UNVERIFIED_SYNC + " = 2 AND " + KEY_UNVERIFIED_ID + " >= "
                        + lastID, null, null, null, null);

        final ArrayList<HashMap<String, String>> wordList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map;
        final int iID = c.getColumnIndex(KEY_UNVERIFIED_ID);
        final int iName = c.getColumnIndex(KEY_UNVERIFIED_NAME);
        final int iContact = c.getColumnIndex(KEY_UNVERIFIED_CONTACT);

        if (c.moveToFirst()) {
            do {
                map = new HashMap<String, String>();
                map.put("UNVERIFIED_ID", c.getString(iID));
                map.put("UNVERIFIED_NAME", c.getString(iName));
                map.put("UNVERIFIED_NUMBER", c.getString(iContact));

                Log.d("UNVERIFIED_Data", c.getString(iID));
                wordList.add(map);
            } while (c.moveToNext());
        } else {
            Log.d("UNVERIFIED DB", "ELSE NOTHING");
        }
        last.close();
        c.close();
        return wordList;
    }

    /**
     * As an inner class it writes the outer sql field while building the schema.
     */
    private class DBHelper extends SQLiteOpenHelper {
        public DBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // profile has no primary key and id defaults to 0, so every row inserted without an id
            // shares id 0.
            sql = "CREATE TABLE " + DATABASE_TABLE_PROFILE + " ("
                    + KEY_ID_PROFILE + " INTEGER DEFAULT 0, "
                    + KEY_NAME_FROM_PROFILE + " TEXT, "
                    + KEY_COMPNAME_FROM_PROFILE + " TEXT,"
                    + KEY_CONTACT_FROM_PROFILE + " TEXT,"
                    + KEY_SIGNATURE_FROM_PROFILE + " TEXT,"
                    + KEY_SYNC_FROM_PROFILE + " INTEGER DEFAULT 0,"
                    + KEY_NETID_FROM_PROFILE + " INTEGER DEFAULT 0,"
                    + KEY_EMAIL_FROM_PROFILE + " TEXT);";
            db.execSQL(sql);

            sql = "CREATE TABLE " + DATABASE_TABLE_SMS_TEMPLATE + " ("
                    + KEY_SMS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_SMS_TEMPLATE + " TEXT, " + KEY_SMS_SYNC
                    + " INTEGER DEFAULT 0);";
            db.execSQL(sql);

            // template_id is not a declared foreign key; it links to sms_template only through the
            // join in GetDataToSendSMS.
            sql = "CREATE TABLE " + DATABASE_TABLE_CAMPAIGN + " ("
                    + KEY_CAMP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_CAMP_NAME + " TEXT NOT NULL, " + KEY_CAMP_COMPLETED
                    + " ENUM(0,1) DEFAULT 0 , " + KEY_CAMP_TEMPLATE_ID
                    + " INTEGER, " + KEY_CAMP_DURATION
                    + " INTEGER NOT NULL, " + KEY_CAMP_LIMIT
                    + " INTEGER NOT NULL, " + KEY_CAMP_SIGNATURE
                    + " ENUM(0,1) DEFAULT 0);";
            db.execSQL(sql);

            // sent and sync both default to 0; campaign_id is declared as a foreign key to
            // campaign.id.
            sql = "CREATE TABLE " + DATABASE_TABLE_CONTACT + " ("
                    + KEY_CONTACT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_CONTACT_NAME + " TEXT NOT NULL, "
                    + KEY_CONTACT_NUMBER + " TEXT NOT NULL , "
                    + KEY_CONTACT_SYNC + " ENUM (0,1) DEFAULT 0, "
                    + KEY_CONTACT_SENT + " ENUM (0,1) DEFAULT 0, "
                    + KEY_CONTACT_CAMPAIGN_ID + " INTEGER, "
                    + "FOREIGN KEY (" + KEY_CONTACT_CAMPAIGN_ID
                    + ") REFERENCES " + DATABASE_TABLE_CAMPAIGN + "("
                    + KEY_CAMP_ID + "));";
            db.execSQL(sql);

            // Keep this in step with the definition DropCSVTable uses to rebuild the table.
            sql = "CREATE TABLE " + DATABASE_TABLE_NUMBER_CSV + " ("
                    + KEY_CSV_ID + " INTEGER PRIMARY KEY " + "AUTOINCREMENT, "
                    + KEY_CSV_NAME + " TEXT NOT NULL, " + KEY_CSV_CONTACT
                    + " TEXT NOT NULL );";
            db.execSQL(sql);

            // Nullable name and contact, unlike number_csv, so phone book inserts with missing
            // values still succeed.
            sql = "CREATE TABLE " + DATABASE_TABLE_PHONEBOOK + " ("
                    + KEY_PHONEBOOK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_PHONEBOOK_NAME + " TEXT, " + KEY_PHONEBOOK_CONTACT
                    + " TEXT, " + KEY_PHONEBOOK_SYNC + " INTEGER DEFAULT 0 );";
            db.execSQL(sql);

            sql = "CREATE TABLE " + DATABASE_TABLE_UNVERIFIED + " ("
                    + KEY_UNVERIFIED_ID
                    + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + KEY_UNVERIFIED_NAME + " TEXT, " + KEY_UNVERIFIED_CONTACT
                    + " TEXT, " + KEY_UNVERIFIED_SYNC
                    + " INTEGER DEFAULT 0);";
            db.execSQL(sql);
        }

        /**
         * Drops all seven tables, then rebuilds them empty through onCreate, so an upgrade keeps
         * no data.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_PROFILE);
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_SMS_TEMPLATE);
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_PHONEBOOK);
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CONTACT);
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_CAMPAIGN);
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_NUMBER_CSV);
            db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_UNVERIFIED);
            onCreate(db);
        }
    }
}
