/*
 * Opens the note editor the way a user does, from a note row or the new-note button on the main
 * screen's notes page, then builds NoteActivity from the intent the main screen started, since
 * Robolectric records started activities without launching them. Tests drive the editor through
 * its options menu and dialogs, found with ShadowDialog.getLatestDialog, and check what lands in
 * the database, the alarm manager, the WebView's evaluated JavaScript and the file system. Each
 * test starts from a new NoteDatabase instance, and StartApp.settle runs after each step so queued
 * work and fragment transactions finish.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import app.notepad.NoteDatabase;
import app.notes.NotesFragment;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.NoteActivity;
import com.garnorio.notepad.service.AlarmService;
import jp.wasabeef.richeditor.RichEditor;
import model.Memo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The note editor, opened from the launched main screen's notes page. */
@RunWith(RobolectricTestRunner.class)
public class NoteEditorTest {

    private NoteDatabase db;

    @Before
    public void openDatabase() {
        // Clearing the singleton gives this test's application its own database instead of one
        // kept from an earlier test.
        NoteDatabase.instance = null;
        db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserts a note titled "Title" with one memo, passing 1 where NotesPagesTest passes the
     * folder and recording as its recording path, null for none; returns the new note's id as the
     * highest id.
     */
    private int addNote(String text, String recording) {
        ArrayList<Memo> memos = new ArrayList<>();
        memos.add(new Memo(0, 0, 0, text));
        db.insertNote("Title", memos, "2026.01.05", 0, 0, 1, recording);
        return db.getNotes(null, "id desc").get(0).id;
    }

    /**
     * Fails the test when no NotesFragment is among the activity's fragments.
     */
    private static NotesFragment notesPage(MainActivity main) {
        // the pager's pages are the activity's fragments
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof NotesFragment) {
                return (NotesFragment) page;
            }
        }
        throw new AssertionError("no notes page");
    }

    /** Taps the notes page's first note row and starts the editor it asks for, as Android would. */
    private static ActivityController<NoteActivity> openFirstNote() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        RecyclerView list = (RecyclerView) notesPage(main).binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only the first row whose view type is 1 is clicked; rows of other types are skipped.
            if (list.getChildViewHolder(row).getItemViewType() == 1) {
                row.performClick();
                return started(main);
            }
        }
        throw new AssertionError("no note row");
    }

    private static ActivityController<NoteActivity> started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The last started intent must target NoteActivity; setup then takes the built activity
        // through create, start and resume.
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NoteActivity> editor = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        StartApp.settle();
        return editor;
    }

    private static void tapMenu(NoteActivity editor, int id) {
        // Calls the activity's handler directly with the item from its stored options menu, so the
        // menu must already have been created by setup.
        editor.onOptionsItemSelected(editor.optionsMenu.findItem(id));
        StartApp.settle();
    }

    /**
     * The editor's dialogs are either AndroidX or framework AlertDialogs, each with its own
     * getButton, so both kinds are handled.
     */
    private static void tapPositive(Dialog dialog) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        StartApp.settle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachFormatButtonShowsItsOwnIconAndSendsItsOwnCommand() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        ((View) notesPage(main).binding.fabNew).performClick();
        NoteActivity editor = started(main).get();
        RichEditor text = (RichEditor) editor.binding.editor;
        // the host's part: the editor's page has loaded
        shadowOf(text).getWebViewClient().onPageFinished(text, shadowOf(text).getLastLoadedUrl());

        // The two arrays are parallel: each button's index gives the RichEditor function it must
        // call.
        int[] buttons = {R.id.format_bold, R.id.format_italic, R.id.format_underline, R.id.format_strike,
                R.id.format_quote, R.id.format_bullets, R.id.format_numbers, R.id.format_left,
                R.id.format_center, R.id.format_right};
        String[] commands = {"setBold", "setItalic", "setUnderline", "setStrikeThrough", "setBlockquote",
                "setBullets", "setNumbers", "setJustifyLeft", "setJustifyCenter", "setJustifyRight"};
        ArrayList<Bitmap> icons = new ArrayList<>();
        for (int i = 0; i < buttons.length; i++) {
            // The format dialog is reopened each round, because clicking a button closes it.
            editor.findViewById(R.id.btnFormat).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Each icon is drawn into a 48 by 48 bitmap and must differ from every icon before it,
            // so no two buttons share an image.
            Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            Drawable drawable = ((ImageButton) dialog.findViewById(buttons[i])).getDrawable();
            drawable.setBounds(0, 0, 48, 48);
            drawable.draw(new Canvas(icon));
            for (Bitmap other : icons) {
                assertFalse(icon.sameAs(other));
            }
            icons.add(icon);
            dialog.findViewById(buttons[i]).performClick();
            // The command is sent as "javascript:RE." plus the name and "();", so the first button
            // gives "javascript:RE.setBold();".
            assertEquals("javascript:RE." + commands[i] + "();", shadowOf(text).getLastEvaluatedJavascript());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void reminderOfALaterYearIsScheduledAndRemovingItUnschedulesIt() throws Exception {
        // The notification permission is granted before the editor opens, so the reminder flow
        // runs with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        int id = addNote("call the dentist", null);
        NoteActivity editor = openFirstNote().get();

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        tapMenu(editor, R.id.menu_note_alarm);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date in the past is refused with the past-time toast, and the date dialog stays the
        // latest one, so no time picker follows.
        date.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        tapPositive(date);
        assertEquals(editor.getString(R.string.note_past_time), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == date);

        // January 1st of next year: a later year, an earlier month
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        tapMenu(editor, R.id.menu_note_alarm);
        date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picking January 1st of next year chains to a time picker; 9:30 is set, then saving asks
        // for confirmation, which is accepted.
        date.updateDate(nextYear, 0, 1);
        tapPositive(date);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        tapPositive(time);
        tapMenu(editor, R.id.menu_note_save);
        tapPositive(ShadowDialog.getLatestDialog());

        AlarmService service = (AlarmService) editor.database.holder;
        // the alarm is set off the main thread, after its row is written
        for (int wait = 0; wait < 100 && shadowOf(service.alarmManager).getScheduledAlarms().isEmpty(); wait++) {
            Thread.sleep(50);
        }
        StartApp.settle();
        // The reminder is stored as year, two-digit month and day joined by dots, then the 24-hour
        // time: January 1st at 9:30 becomes "<year>.01.01 09:30".
        assertEquals(nextYear + ".01.01 09:30", db.getAlarm(id).alarm);
        assertEquals(1, shadowOf(service.alarmManager).getScheduledAlarms().size());

        // opened again, the reminder is removed and the editor left without saving
        ActivityController<NoteActivity> again = openFirstNote();
        // On a note that has a reminder, the alarm menu item removes it instead of opening the
        // date dialog.
        tapMenu(again.get(), R.id.menu_note_alarm);
        again.get().finish();
        // The rest of the lifecycle runs after finish, so teardown has happened before the
        // reminder's removal is checked.
        again.pause().stop().destroy();
        assertNull(db.getAlarm(id));
        assertEquals(0, shadowOf(service.alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void savingAPhoneNoteAgainKeepsOnePhoneRow() throws Exception {
        int id = addNote("plumber", null);
        // The note starts with one phone row.
        db.insertPhone(id, "0101234567");
        // Each round opens the note, saves it and confirms; three saves must still leave exactly
        // one phone row with the number unchanged.
        for (int save = 0; save < 3; save++) {
            NoteActivity editor = openFirstNote().get();
            tapMenu(editor, R.id.menu_note_save);
            tapPositive(ShadowDialog.getLatestDialog());
            assertTrue(editor.isFinishing());
        }
        assertEquals(1, DatabaseUtils.queryNumEntries((SQLiteDatabase) db.store, "phone", "note_id=" + id));
        assertEquals("0101234567", db.getPhone(id).number);
    }

    @Test
    public void deletingANoteWithARecordingClosesTheEditor() throws Exception {
        // The recording is a real file under the app's files directory, so its deletion can be
        // checked.
        File recording = new File(RuntimeEnvironment.getApplication().getFilesDir(), "memo.mp3");
        assertTrue(recording.createNewFile());
        int id = addNote("voice memo", recording.getPath());
        ActivityController<NoteActivity> editor = openFirstNote();
        tapMenu(editor.get(), R.id.menu_note_delete);
        tapPositive(ShadowDialog.getLatestDialog());
        assertTrue(editor.get().isFinishing());
        // Completing the lifecycle after finish lets the activity tear down before the checks.
        editor.pause().stop().destroy();

        // Deleting removes the note's row and its recording file.
        assertTrue(db.getNotes("id=" + id, null).isEmpty());
        assertFalse(recording.exists());
    }
}
