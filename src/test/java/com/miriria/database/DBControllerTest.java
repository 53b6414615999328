/*
 * Exercises DBController's sync-flag calls on the database that launching the app opens. Each test
 * adds rows, marks some synced or failed by id, then checks the counts and the rows each query
 * returns. The sorted helper orders each row's keys, so expected strings don't depend on HashMap
 * order.
 */
package com.miriria.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.miriria.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/** The data calls that no screen makes yet, on the database that the app opens. */
public class DBControllerTest extends AppTest {

    private DBController db;

    @Before
    public void openApp() {
        // launch runs SmsActivity.onCreate, which opens the database before any call below.
        launch();
        db = DBController.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The rows, each with its keys in order. */
    private static String sorted(ArrayList<HashMap<String, String>> rows) {
        ArrayList<TreeMap<String, String>> sorted = new ArrayList<>();
        for (HashMap<String, String> row : rows) {
            // TreeMap orders keys alphabetically, so a row prints as {PB_ID=2, PB_NAME=Bob,
            // PB_NUMBER=3002} whatever order the HashMap held.
            sorted.add(new TreeMap<>(row));
        }
        return sorted.toString();
    }

    @Test
    public void phonebookSyncFlags() {
        db.SavePhoneBook("Ann", "3001");
        HashMap<String, String> bob = new HashMap<>();
        bob.put("PB_NAME", "Bob");
        bob.put("PB_NUMBER", "3002");
        ArrayList<HashMap<String, String>> book = new ArrayList<>();
        book.add(bob);
        db.SavePhoneBook(book);
        // Both overloads add rows: one takes a single name and number, the other a list of
        // PB_NAME/PB_NUMBER maps. As the later assertions show, Ann gets id 1 and Bob id 2.
        assertEquals(2, db.CheckPhoneBook());
        assertEquals(2, db.getUnSyncPhoneBookData().size());

        // Marking id 1 synced and id 2 failed leaves no unsynced rows and one failed row, Bob.
        // GetPhoneBook shows that flag as "Sync: 2".
        db.UpdatePhoneBook("1");
        db.UpdatePhoneBookSyncFAILED("2");
        assertEquals(0, db.CheckUnSyncPhoneBook());
        assertEquals(1, db.CheckSyncFALIEDPhoneBook());
        assertEquals("[{PB_ID=2, PB_NAME=Bob, PB_NUMBER=3002}]", sorted(db.getSyncFAILEDPhoneBookData()));
        assertTrue(db.GetPhoneBook().contains("Name: Bob\nNumber: 3002\nSync: 2"));

        // UpdatePhoneBookALL clears the failed flags and UpdatePhoneBookFAILDEDALL marks every row
        // failed, so the failed count goes to 0 and then to 2.
        db.UpdatePhoneBookALL();
        assertEquals(0, db.CheckSyncFALIEDPhoneBook());
        db.UpdatePhoneBookFAILDEDALL();
        assertEquals(2, db.CheckSyncFALIEDPhoneBook());
    }

    @Test
    public void templateAndUnverifiedSyncFlagsAndNetId() {
        db.CreateNewTemplate("Hello");
        db.CreateNewTemplate("Sale");
        db.CreateNewTemplate("Bye");
        assertEquals(3, db.CountSavedTemplate());
        // With template ids 1 to 3, marking 1 synced and 3 failed leaves Sale as the only unsynced
        // template and Bye as the only failed one.
        db.UpdateSYNCSms("1");
        db.UpdateSMSSyncFAILED("3");
        assertEquals(1, db.CheckUnSyncSMS());
        assertEquals("[{SMS_CONTENT=Sale, SMS_ID=2}]", sorted(db.getUnSyncSMSData()));
        assertEquals(1, db.CheckSyncFALIEDSMS());
        assertEquals("[{SMS_CONTENT=Bye, SMS_ID=3}]", sorted(db.getSyncFAILEDSMSData()));

        // nothing in this commit stores unverified numbers: they go in as the sync that fetches them would
        SQLiteDatabase file = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("pro_marketer").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String number : new String[]{"6001", "6002"}) {
            ContentValues row = new ContentValues();
            row.put(DBController.KEY_UNVERIFIED_NAME, "Caller " + number);
            row.put(DBController.KEY_UNVERIFIED_CONTACT, number);
            file.insert(DBController.DATABASE_TABLE_UNVERIFIED, null, row);
        }
        file.close();
        // Both inserted rows start unsynced. After id 1 is synced and id 2 failed, 6002 is the
        // failed one, and UpdateUNVERIFIEDALL clears its flag.
        assertEquals(2, db.CheckUnSyncUNVERIFIED());
        db.UpdateSYNCUNVERIFIED("1");
        db.UpdateUNVERIFIEDSyncFAILED("2");
        assertEquals(0, db.CheckUnSyncUNVERIFIED());
        assertEquals(1, db.CheckSyncFALIEDUNVERIFIED());
        assertEquals("6002", db.getSyncFAILEDUNVERIFIEDData().get(0).get("UNVERIFIED_NUMBER"));
        db.UpdateUNVERIFIEDALL();
        assertEquals(0, db.CheckSyncFALIEDUNVERIFIED());

        // getUserID reads 0 before and after a profile exists. Only UpdateUserID changes it, here
        // to 42 from the string "42".
        assertEquals(0, db.getUserID());
        db.CreateNewProfile("Ann", "Northwind", "5550100", "ann@example.com");
        assertEquals(0, db.getUserID());
        db.UpdateUserID("42");
        assertEquals(42, db.getUserID());
    }
}
