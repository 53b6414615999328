/*
 * Tests the template screens. Tile 1 adds a template, and each row of the template list has
 * buttons to edit it, to delete it with an undo bar and to view it in full. A delete that is left
 * alone stays done. Checks go both to what the screen shows and to what DBController holds, and a
 * button that reloads the list is followed through next.
 */
package com.miriria.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.miriria.AppTest;
import com.miriria.R;
import com.miriria.SmsActivity;
import com.miriria.database.DBController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TemplateTest extends AppTest {

    @Test
    public void newTemplateIsSavedAndListed() {
        SmsActivity main = launch();
        NewSmsTemplateActivity add = tile(main, 1);
        EditText text = add.findViewById(R.id.NewSmsTemplateTxt);
        View save = add.findViewById(R.id.SaveSmsTemplateBtn);

        // Text made only of spaces counts as empty, and the add screen stays open.
        text.setText("   ");
        save.performClick();
        assertEquals("Nothing Found", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        text.setText("Sale today 10% off");
        save.performClick();
        // The confirmation appears in the add screen's own content view before that screen
        // finishes and opens the list.
        assertNotNull(find(add.findViewById(android.R.id.content), "Template Saved"));
        assertTrue(add.isFinishing());
        ListView list = next(add).findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Sale today 10% off", text(list.getChildAt(0), R.id.example_itemname));
    }

    @Test
    public void rowButtonsEditDeleteWithUndoAndView() {
        SmsActivity main = launch();
        saveTemplate(main, "First");
        Activity templates = saveTemplate(main, "Second");
        DBController db = DBController.getInstance(RuntimeEnvironment.getApplication());
        ListView list = templates.findViewById(R.id.list);
        assertEquals(2, list.getChildCount());

        View content = templates.findViewById(android.R.id.content);

        // edit: a blank text is refused, another is saved and listed
        list.getChildAt(1).findViewById(R.id.swipe_button1).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("EDIT TEMPLATE", text(edit.getWindow().getDecorView(), R.id.Heading_SMS_Template));
        EditText editText = edit.findViewById(R.id.NewSmsTemplateTxt);
        assertEquals("Second", editText.getText().toString());
        View update = edit.findViewById(R.id.SaveSmsTemplateBtn);
        assertEquals("UPDATE TEMPLATE", text(update, R.id.SaveSmsTemplateBtn));
        editText.setText(" ");
        update.performClick();
        // A blank edit is refused inside the dialog, with the text "No Data " including its
        // trailing space, and the dialog stays open.
        assertNotNull(find(edit.getWindow().getDecorView(), "No Data "));
        editText.setText("Second, changed");
        update.performClick();
        assertFalse(edit.isShowing());
        // The second template saved has row id "2".
        assertEquals("Second, changed", db.GetTemplate("2"));
        // The list picks up the edit only after queued main-thread work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Second, changed", text(list.getChildAt(1), R.id.example_itemname));

        // delete, then UNDO stores the text again and the list reloads
        list.getChildAt(0).findViewById(R.id.swipe_button2).performClick();
        // The row is gone from the database right away, before any undo, and the lookup gives an
        // empty string.
        assertEquals("", db.GetTemplate("1"));
        assertNotNull(find(content, "Template Deleted"));
        assertNotNull(find(content, "UNDO"));
        assertFalse(templates.isFinishing());
        find(content, "UNDO").performClick();
        assertEquals(2, db.getSavedListData().size());
        // The restored "First" comes back at index 1, after "Second, changed".
        assertEquals("First", db.getSavedListData().get(1).get("Title"));
        // Undo reloads by finishing this activity, and the test carries on with the list that
        // opens next.
        assertTrue(templates.isFinishing());
        templates = next(templates);
        list = templates.findViewById(R.id.list);
        assertEquals(2, list.getChildCount());

        // view
        list.getChildAt(0).findViewById(R.id.swipe_button3).performClick();
        content = templates.findViewById(android.R.id.content);
        assertEquals("Second, changed", text(content, R.id.fullText));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.GONE, templates.findViewById(R.id.AddNewTemplateBtn).getVisibility());
        assertNotNull(find(content, "Template No. 2"));
    }

    @Test
    public void deletedTemplateStaysGoneWhenTheBarTimesOut() {
        SmsActivity main = launch();
        Activity templates = saveTemplate(main, "Only");
        ListView list = templates.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.swipe_button2).performClick();
        // Three seconds is longer than the bar's 2750 ms timeout, so the bar times out without
        // undo, and the list is still reloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(templates.isFinishing());
        // With no undo, the reloaded list is empty.
        assertEquals(0, ((ListView) next(templates).findViewById(R.id.list)).getAdapter().getCount());
    }
}
