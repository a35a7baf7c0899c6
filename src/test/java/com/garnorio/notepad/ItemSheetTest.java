/*
 * Drives the per-row menu sheet end to end. Each test seeds notes in a new database, launches the
 * app through StartApp, finds a row on the pager's current page by its title, opens the sheet from
 * one of the row's views and taps its entries. Results are checked where they land: the clipboard,
 * the next started activity or activity-for-result intent, a byte stream registered for the picked
 * document's uri, the confirmation dialog, and the database rows. The helpers call StartApp.settle
 * after each click, so fragment transactions and queued work have run before the sheet or the page
 * is inspected.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.notepad.NoteDatabase;
import app.ui.ItemFragment;
import model.Memo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The row's menu sheet (ItemFragment, ClickActionListener kind 9) from the launched app's list pages. */
@RunWith(RobolectricTestRunner.class)
public class ItemSheetTest {
    // the rows' views, by the ids the first commit's code gives them
    private static final int TITLE = 2131231369;
    /**
     * Either of these row views opens the same sheet, and open accepts either.
     */
    private static final int MENU_BUTTON = 2131230881;
    private static final int DIVIDER = 2131231364;

    /**
     * Rebuilt by freshDatabase before each test; the tests seed rows and read back ids through it.
     */
    private NoteDatabase db;

    @Before
    public void freshDatabase() {
        // Clearing the static singleton makes getInstance build a database for this test's
        // application instead of handing back one kept from an earlier test.
        NoteDatabase.instance = null;
        db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserts a note with one memo per text and returns its id by reading the note with the
     * highest id, which assumes each insert gets a larger id. The tests pass 0 as list for a text
     * note, 1 for a to-do list and 2 for a drawing.
     */
    private int add(String title, int list, String... texts) {
        ArrayList<Memo> items = new ArrayList<>();
        for (String text : texts) {
            // With no texts no memo is added, so add("Blank", 0) stores a note without memos.
            items.add(new Memo(0, 0, 0, text));
        }
        db.insertNote(title, items, "2026.01.05", list, 0, 0, null);
        // Sorting by id descending puts the note just inserted first.
        return db.getNotes(null, "id desc").get(0).id;
    }

    /** The row of the pager's current page whose title reads title, or null. */
    private static View row(Activity activity, String title) {
        // ViewPager2 hosts its pages in an inner RecyclerView at child 0, and that RecyclerView's
        // layout manager returns the view at the current position, so rows on other pages are
        // never searched.
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text case-insensitively and by substring, hence the exact id
        // and text check below.
        page.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.getId() == TITLE && ((TextView) view).getText().toString().equals(title)) {
                // Climbs from the title to the direct child of the list's RecyclerView, which is
                // the whole row, so callers can find the row's buttons with findViewById.
                while (!(view.getParent() instanceof RecyclerView)) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        // Null lets a test assert that a deleted row has left the page.
        return null;
    }

    /**
     * Clicks the given view of the row, lets pending work run, then finds the sheet by its "note"
     * tag in the activity's fragment manager and fails unless it is attached.
     */
    private static ItemFragment open(Activity activity, View row, int button) {
        row.findViewById(button).performClick();
        StartApp.settle();
        ItemFragment sheet = (ItemFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("note");
        assertTrue(sheet.isAdded());
        return sheet;
    }

    /**
     * The entry is looked up in the sheet's own view; settling afterwards makes effects such as
     * the sheet's dismissal visible.
     */
    private static void tap(ItemFragment sheet, int entry) {
        sheet.requireView().findViewById(entry).performClick();
        StartApp.settle();
    }

    /**
     * The entry must exist in the sheet's view; only its visibility tells whether this kind of
     * note offers it.
     */
    private static boolean shows(ItemFragment sheet, int entry) {
        return sheet.requireView().findViewById(entry).getVisibility() == View.VISIBLE;
    }

    @Test
    public void textNoteSheetCopiesAndSharesItsText() throws Exception {
        // A text note with one memo: its sheet shows the copy, share and text-file entries.
        add("Diary", 0, "Dear diary");
        Activity activity = StartApp.launch();
        ItemFragment sheet = open(activity, row(activity, "Diary"), MENU_BUTTON);
        assertEquals("Diary", ((TextView) sheet.requireView().findViewById(TITLE)).getText().toString());
        assertTrue(shows(sheet, R.id.more_data_txt) && shows(sheet, R.id.share_data_txt) && shows(sheet, R.id.create_file_txt));

        // The copy entry puts the memo text on the clipboard and dismisses the sheet.
        tap(sheet, R.id.more_data_txt);
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("Dear diary", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(sheet.isAdded());

        // the row's divider opens the same sheet
        tap(open(activity, row(activity, "Diary"), DIVIDER), R.id.share_data_txt);
        // The share entry starts a plain-text ACTION_SEND whose extra text is the note's text.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Dear diary", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void todoListSheetSharesItsItemsAndOffersNoCopy() throws Exception {
        // A to-do list with two items: its sheet hides the copy entry.
        add("Shopping", 1, "milk", "eggs");
        Activity activity = StartApp.launch();
        ItemFragment sheet = open(activity, row(activity, "Shopping"), MENU_BUTTON);
        assertEquals("Shopping", ((TextView) sheet.requireView().findViewById(TITLE)).getText().toString());
        assertFalse(shows(sheet, R.id.more_data_txt));

        tap(sheet, R.id.share_data_txt);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", sent.getType());
        // Shared items each end with a newline, the last one too: "milk" and "eggs" give
        // "milk\neggs\n".
        assertEquals("milk\neggs\n", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The text file entry: the create-document picker, then the picked document gets the text. */
    private static String saveAsTextFile(Activity activity, String title, String file) throws Exception {
        // The entry must start an ACTION_CREATE_DOCUMENT request for a result rather than write a
        // file on its own.
        tap(open(activity, row(activity, title), MENU_BUTTON), R.id.create_file_txt);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        // The suggested name is the title, then eight digits, a dash and six digits in
        // parentheses, then ".txt".
        assertTrue(request.intent.getStringExtra(Intent.EXTRA_TITLE).matches(title + "\\(\\d{8}-\\d{6}\\)\\.txt"));
        // the document that the picker hands back, as its provider would open it
        Uri picked = Uri.parse("content://documents/" + file);
        // Registering the stream makes the shadow content resolver hand it out when the app opens
        // this uri for writing; receiveResult then delivers an OK result carrying the uri, as the
        // picker would.
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(picked, document);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Whatever the app wrote is decoded as UTF-8 for comparison.
        return document.toString(StandardCharsets.UTF_8.name());
    }

    @Test
    public void textFileEntryWritesTheTextIntoThePickedDocument() throws Exception {
        // The stored text has leading and trailing spaces but the expected file text has none, so
        // the file gets the trimmed text.
        add("Diary", 0, "  Dear diary ");
        add("Shopping", 1, "milk", "eggs");
        add("Tools", 1, "saw");
        Activity activity = StartApp.launch();
        assertEquals("Dear diary", saveAsTextFile(activity, "Diary", "diary.txt"));
        // A to-do list's file puts a black circle and a space before each item and a newline after
        // it.
        assertEquals("\u25CF milk\n\u25CF eggs\n", saveAsTextFile(activity, "Shopping", "shopping.txt"));
        // a second list's file holds its own items only
        assertEquals("\u25CF saw\n", saveAsTextFile(activity, "Tools", "tools.txt"));
    }

    @Test
    public void textFileOfANoteWithoutMemosIsEmptyAndAFileThatCannotBeWrittenOpensNoPicker() throws Exception {
        // A note with no memos yields an empty document.
        add("Blank", 0);
        // the title names a folder that isn't there, so the local file can't be written
        add("1/2 cup", 0, "sugar");
        Activity activity = StartApp.launch();
        assertEquals("", saveAsTextFile(activity, "Blank", "blank.txt"));
        ItemFragment sheet = open(activity, row(activity, "1/2 cup"), MENU_BUTTON);
        tap(sheet, R.id.create_file_txt);
        // No create-document request starts for that note, the sheet closes, and a toast beginning
        // "error : " reports the failure.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(sheet.isAdded());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("error : "));
    }

    /**
     * The delete entry closes the sheet and shows an AlertDialog; answer chooses the button
     * clicked, negative to keep the note and positive to remove it.
     */
    private static void delete(Activity activity, ItemFragment sheet, int answer) {
        tap(sheet, R.id.sdcard_save_txt);
        assertFalse(sheet.isAdded());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        StartApp.settle();
    }

    @Test
    public void deleteAsksFirstAndTheFoldersPageDropsTheRow() throws Exception {
        int kept = add("Keep", 0, "a");
        int gone = add("Gone", 0, "b");
        Activity activity = StartApp.launch();
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        StartApp.settle();

        delete(activity, open(activity, row(activity, "Keep"), MENU_BUTTON), DialogInterface.BUTTON_NEGATIVE);
        // Cancelling keeps both the database row and the row on the page.
        assertEquals(1, db.getNotes("id=" + kept, null).size());
        assertNotNull(row(activity, "Keep"));

        delete(activity, open(activity, row(activity, "Gone"), MENU_BUTTON), DialogInterface.BUTTON_POSITIVE);
        // Confirming removes the note from the database, and the page refreshes without its row.
        assertEquals(0, db.getNotes("id=" + gone, null).size());
        assertNull(row(activity, "Gone"));

        // a drawing's sheet offers the delete entry alone
        int drawing = add("Sketch", 2);
        // The brush row ties the drawing note to an image path and is written straight into the
        // underlying SQLiteDatabase.
        ContentValues brush = new ContentValues();
        brush.put("note_id", drawing);
        brush.put("path", "sketch.png");
        ((SQLiteDatabase) db.store).insert("brush", null, brush);
        // Settling lets the page pick up the new rows before the sheet is opened.
        StartApp.settle();
        ItemFragment sheet = open(activity, row(activity, "Sketch"), MENU_BUTTON);
        assertFalse(shows(sheet, R.id.more_data_txt) || shows(sheet, R.id.share_data_txt) || shows(sheet, R.id.create_file_txt));
        delete(activity, sheet, DialogInterface.BUTTON_POSITIVE);
        assertNull(row(activity, "Sketch"));
        // Deleting the drawing leaves the note kept earlier on the page.
        assertNotNull(row(activity, "Keep"));
    }
}
