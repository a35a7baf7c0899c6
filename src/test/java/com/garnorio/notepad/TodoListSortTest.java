package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.memo.MainAdapter;
import app.memo.MemoViewHolder;
import app.memo.TodoGroupViewHolder;
import app.notepad.NoteDatabase;
import com.garnorio.notepad.activity.TodoListActivity;
import model.Memo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** The to-do list screen's sort menu, ticking and reminder label, opened from the notes page's row. */
@RunWith(RobolectricTestRunner.class)
public class TodoListSortTest {

    /** The notes page's row of the list titled title, tapped: the screen it starts, set up. */
    static TodoListActivity openFromNotesPage(Activity main, String title) {
        // This is the first shown RecyclerView with a MainAdapter. The isShown check skips lists
        // on pager pages that are not on screen.
        RecyclerView list = find(main.getWindow().getDecorView(), MainAdapter.class);
        assertNotNull(list);
        // Only rows that are laid out are children, so the list's row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof TodoGroupViewHolder && title.equals(((TodoGroupViewHolder) holder).titleView.getText().toString())) {
                holder.itemView.performClick();
                // The click only records the start. Its intent is checked, then built into a real
                // activity.
                Intent started = Shadows.shadowOf(main).getNextStartedActivity();
                assertEquals(TodoListActivity.class.getName(), started.getComponent().getClassName());
                TodoListActivity screen = Robolectric.buildActivity(TodoListActivity.class, started).setup().get();
                StartApp.settle();
                return screen;
            }
        }
        // No laid-out group row had this title.
        throw new AssertionError("no row " + title);
    }

    static RecyclerView find(View view, Class<?> adapter) {
        // Depth-first search: the first match in child order wins, and null means none.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter()) && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows on screen as "text" or "text+" when ticked. */
    static String rows(TodoListActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row is assumed to be a MemoViewHolder. For milk, ticked eggs and bread the
            // result is "milk,eggs+,bread".
            MemoViewHolder row = (MemoViewHolder) list.getChildViewHolder(list.getChildAt(i));
            out.append(i == 0 ? "" : ",").append(row.text.getText()).append(row.checkBox.isChecked() ? "+" : "");
        }
        return out.toString();
    }

    /** Picks the menu item with the given title, as a tap in the toolbar's menu does. */
    static void pick(Activity screen, int titleId) {
        Menu menu = ((Toolbar) screen.findViewById(R.id.note_toolbar)).getMenu();
        // Titles are compared with the resource string, so titleId must be the text the menu
        // shows.
        MenuItem item = find(menu, screen.getString(titleId));
        assertNotNull(item);
        // performIdentifierAction runs the item's action just as a tap would.
        menu.performIdentifierAction(item.getItemId(), 0);
        StartApp.settle();
    }

    private static MenuItem find(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                return item;
            }
            // An item whose submenu holds the title hands the search to that submenu. Items are
            // checked in menu order, each before its submenu.
            if (item.hasSubMenu() && find(item.getSubMenu(), title) != null) {
                return find(item.getSubMenu(), title);
            }
        }
        return null;
    }

    /** A to-do list written with the given items, in that order, as the app inserts one. */
    private static NoteDatabase writeList(String title, String... texts) {
        // Cleared so that getInstance is not answered by an earlier test's database.
        NoteDatabase.instance = null;
        NoteDatabase db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<Memo> items = new ArrayList<>();
        for (String text : texts) {
            items.add(new Memo(0, 0, 0, text));
        }
        db.insertNote(title, items, "2026.01.05", 1, 0, 0, null);
        return db;
    }

    @Test
    public void sortOrdersAndTickingKeepEveryItemOnce() throws Exception {
        NoteDatabase db = writeList("Shopping", "milk", "eggs", "bread");
        ((SQLiteDatabase) db.store).execSQL("update memo set todocheck = 1 where memo = ?", new Object[]{"eggs"});

        TodoListActivity screen = openFromNotesPage(StartApp.launch(), "Shopping");
        // This is the written order, with eggs ticked straight in the table.
        assertEquals("milk,eggs+,bread", rows(screen));
        pick(screen, R.string.todo_sort_unchecked_first);
        // Unchecked first puts milk and bread ahead of the ticked eggs.
        assertEquals("milk,bread,eggs+", rows(screen));

        // ticking milk in the sorted list: every item once, in the sorted order, with its tick
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Position 0 is milk in the sorted list. Ticking it moves it into the ticked group ahead
        // of eggs, giving bread, milk+, eggs+.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        StartApp.settle();
        assertEquals("bread,milk+,eggs+", rows(screen));

        pick(screen, R.string.todo_sort_created);
        // Created order brings back the written order, milk, eggs, bread, with both ticks kept.
        assertEquals("milk+,eggs+,bread", rows(screen));
        // the order is kept: the screen opened again shows it
        Intent again = new Intent(screen, TodoListActivity.class).putExtra("id", screen.listId);
        // A new activity for the same list id shows created order too, so the chosen sort outlives
        // the screen.
        TodoListActivity reopened = Robolectric.buildActivity(TodoListActivity.class, again).setup().get();
        StartApp.settle();
        assertEquals("milk+,eggs+,bread", rows(reopened));
    }

    @Test
    public void neverTickedAndUntickedItemsKeepTheirWrittenOrderInBothGroups() throws Exception {
        writeList("Groceries", "milk", "bread", "butter");
        TodoListActivity screen = openFromNotesPage(StartApp.launch(), "Groceries");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Position 0 is milk and position 2 is butter both times, so milk ends ticked and butter
        // is ticked then unticked. The order does not change in created order, so the positions
        // stay valid.
        for (int position : new int[]{0, 2, 2}) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            StartApp.settle();
        }
        assertEquals("milk+,bread,butter", rows(screen));
        pick(screen, R.string.todo_sort_checked_first);
        // Checked first keeps bread before butter, though only butter was ever ticked.
        assertEquals("milk+,bread,butter", rows(screen));
        pick(screen, R.string.todo_sort_unchecked_first);
        // Unchecked first gives bread, butter, then milk+, again in written order.
        assertEquals("bread,butter,milk+", rows(screen));
    }

    @Test
    public void reminderRemovedElsewhereLeavesNoLabelWhenTheScreenResumes() throws Exception {
        NoteDatabase db = writeList("Trip", "passport");
        // The highest id is the list just written.
        int id = db.getNotes(null, "id desc").get(0).id;
        ContentValues alarm = new ContentValues();
        alarm.put("note_id", id);
        // The alarm row is written straight into the table, with a time far ahead so it is still
        // pending.
        alarm.put("alarm", "2099.01.07 09:00");
        ((SQLiteDatabase) db.store).insert("alarm", null, alarm);
        TodoListActivity screen = openFromNotesPage(StartApp.launch(), "Trip");
        // alarmButton is the reminder label, shown when the screen opens.
        View label = screen.binding.alarmButton;
        assertEquals(View.VISIBLE, label.getVisibility());

        // the reminder goes in another screen, then the user comes back to this one
        db.deleteAlarm(id);
        // Pause and resume through the instrumentation run the screen's lifecycle callbacks. After
        // the resume, the label is gone because the alarm row no longer exists.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        assertEquals(View.GONE, label.getVisibility());
    }
}
