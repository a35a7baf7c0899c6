package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.memo.MainAdapter;
import app.memo.TodoViewHolder;
import app.notepad.NoteDatabase;
import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.TodoListActivity;
import com.github.clans.fab.FloatingActionMenu;
import model.Memo;
import model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The to-do editor: written from the notes page's FAB, opened, edited from the list screen. */
@RunWith(RobolectricTestRunner.class)
public class EditTodoListTest {

    /**
     * Consumes the next started intent of the given activity, so each call must follow the action
     * that started the editor.
     */
    private static EditTodoListActivity start(Activity from) {
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(EditTodoListActivity.class.getName(), started.getComponent().getClassName());
        EditTodoListActivity editor = Robolectric.buildActivity(EditTodoListActivity.class, started).setup().get();
        StartApp.settle();
        return editor;
    }

    private static void add(EditTodoListActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.todo_input)).setText(text);
        // Each click handles one input; a text of only spaces adds no item.
        editor.findViewById(R.id.save_todo).performClick();
    }

    /** Save from the menu, with the title typed in its dialog. */
    private static void save(EditTodoListActivity editor, String title) {
        // The save item opens a dialog whose first EditText takes the title; after confirming, the
        // editor must be finishing.
        TodoListSortTest.pick(editor, R.string.note_save);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
        input.setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertTrue(editor.isFinishing());
    }

    /**
     * Depth-first search that tests the view itself before its children and returns the first
     * instance of the type, or null.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String texts(List<Memo> memos) {
        StringBuilder out = new StringBuilder();
        for (Memo memo : memos) {
            // The comma is left out while the builder is empty, so milk, eggs and bread give
            // "milk,eggs,bread".
            out.append(out.length() == 0 ? "" : ",").append(memo.text);
        }
        return out.toString();
    }

    @Test
    public void writesAListWithAReminderThenEditsItsItems() throws Exception {
        NoteDatabase.instance = null;
        // Notification permission is granted before launch so that setting the reminder does not
        // stop at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Activity main = StartApp.launch();
        // The notes page's list is the RecyclerView whose adapter is a MainAdapter; its FAB menu
        // is a sibling in the same parent.
        RecyclerView notes = TodoListSortTest.find(main.getWindow().getDecorView(), MainAdapter.class);
        FloatingActionMenu fabMenu = ((View) notes.getParent()).findViewById(R.id.fab_toolbar);
        // The menu opens without animation, and its fab_undo item starts the to-do editor.
        fabMenu.open(false);
        fabMenu.findViewById(R.id.fab_undo).performClick();
        EditTodoListActivity editor = start(main);

        add(editor, "milk");
        add(editor, "eggs");
        add(editor, "   ");
        add(editor, "bread");
        // Four adds but three items: the blank entry was dropped.
        assertEquals(3, editor.memoAdapter.getItemCount());

        // a reminder two hours ahead, through the reminder item's date and time pickers
        Calendar at = Calendar.getInstance();
        // Two hours ahead may roll into the next day; the date picker then gets that day, because
        // every field is read from the same Calendar.
        at.add(Calendar.HOUR_OF_DAY, 2);
        TodoListSortTest.pick(editor, R.string.note_alarm_on);
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // The expected alarm string uses minute precision, for example "2026.03.07 14:05", with
        // the zero-based month raised by one.
        String reminder = String.format("%04d.%02d.%02d %02d:%02d", at.get(Calendar.YEAR), at.get(Calendar.MONTH) + 1,
                at.get(Calendar.DAY_OF_MONTH), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        save(editor, "Shopping");

        NoteDatabase db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Newest first; exactly one to-do note must exist after the first save.
        ArrayList<Note> lists = db.getNotes("list = 1", "id desc");
        assertEquals(1, lists.size());
        int id = lists.get(0).id;
        assertEquals("Shopping", lists.get(0).title);
        // Ordering by memo_id gives the items in the order they were added.
        assertEquals("milk,eggs,bread", texts(db.getMemos(id, "memo_id asc")));
        assertEquals(reminder, db.getAlarm(id).alarm);

        // it shows on the notes page and opens in the list screen; Edit there opens it again
        TodoListActivity screen = TodoListSortTest.openFromNotesPage(StartApp.launch(), "Shopping");
        assertEquals("milk,eggs,bread", TodoListSortTest.rows(screen));
        TodoListSortTest.pick(screen, R.string.todo_edit);
        EditTodoListActivity again = start(screen);
        assertEquals(3, again.memoAdapter.getItemCount());
        add(again, "butter");
        RecyclerView items = again.findViewById(R.id.recycler_view);
        // Settling binds the new rows, so the view holder at position 1, "eggs", exists to be
        // deleted.
        StartApp.settle();
        ((TodoViewHolder) items.findViewHolderForAdapterPosition(1)).deleteButton.performClick();
        save(again, "Shopping");

        assertEquals("milk,bread,butter", texts(db.getMemos(id, "memo_id asc")));
        // Saving the edited list updates the same note: there is still one to-do note, its items
        // are milk, bread and butter, and the reminder is kept.
        assertEquals(1, db.getNotes("list = 1", null).size());
        assertEquals(reminder, db.getAlarm(id).alarm);
    }

    @Test
    public void folderPhoneAndDateExtrasReachTheStoredList() throws Exception {
        NoteDatabase.instance = null;
        NoteDatabase db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.addFolder("Work");
        // The test takes the second entry of getFolders as the new folder's id; the spinner below
        // selects the same index.
        int work = db.getFolders().get(1).id;
        Activity main = StartApp.launch();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        StartApp.settle();
        // the folders page's FAB "To-do list" hands on the spinner's folder
        Spinner folders = main.findViewById(R.id.spinnerFolders);
        folders.setSelection(1);
        StartApp.settle();
        FloatingActionMenu fabMenu = ((View) folders.getParent()).findViewById(R.id.fab_toolbar);
        fabMenu.open(false);
        fabMenu.findViewById(R.id.fab_undo).performClick();
        EditTodoListActivity editor = start(main);
        add(editor, "report");

        // The phone menu item asks for the number in a dialog whose first EditText takes it.
        TodoListSortTest.pick(editor, R.string.note_add_phone);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("5551234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        // the phone button dials the number
        editor.findViewById(R.id.btnPhone).performClick();
        Intent dial = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551234", dial.getData().toString());
        save(editor, "Work list");

        Note list = db.getNotes("list = 1", null).get(0);
        // The folder selected in the spinner was passed on to the editor and stored with the list.
        assertEquals(work, list.folderId);
        assertEquals("5551234", db.getPhone(list.id).number);

        // the calendar sheet's start: a new list on the day of extra "date", in the form it sends
        Intent onDay = new Intent(main, EditTodoListActivity.class).putExtra("date", "2026.3.7");
        // The unpadded day in the extra is stored padded, so "2026.3.7" must be found as
        // "2026.03.07"; the list is saved with an empty title.
        EditTodoListActivity dayEditor = Robolectric.buildActivity(EditTodoListActivity.class, onDay).setup().get();
        StartApp.settle();
        add(dayEditor, "call");
        save(dayEditor, "");
        assertEquals(1, db.getNotes("list = 1 and date = '2026.03.07'", null).size());
    }
}
