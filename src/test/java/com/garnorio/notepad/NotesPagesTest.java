/*
 * Exercises the main screen's list pages through the controls a user would use: the toolbar menu
 * for search, sort and folder deletion, row buttons for deleting notes, and the folder spinner.
 * Notes are seeded straight into a new NoteDatabase before launch, pages are switched on the
 * ViewPager2 without animation, and each page's fragment is looked up by class among the
 * activity's fragments to read its adapter or binding. StartApp.settle follows every action, so
 * queued database work and UI updates finish before the assertions.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;

import app.memo.BrushNoteViewHolder;
import app.memo.MainAdapter;
import app.notepad.NoteDatabase;
import app.notes.NoteListFragment;
import app.notes.NotesFragment;
import app.notes.FavoritesFragment;
import model.FolderItem;
import model.Memo;
import model.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The list pages as a user meets them: search, drawing rows, sort, deleting rows and folders. */
@RunWith(RobolectricTestRunner.class)
public class NotesPagesTest {

    private NoteDatabase db;

    @Before
    public void open() {
        // Clearing the singleton gives this test a new database instance, so only the notes seeded
        // here are listed.
        NoteDatabase.instance = null;
        db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Inserts a text note with one memo in the given folder and returns its id as the highest id
     * in the table.
     */
    private int addNote(String title, String text, String date, int folder) {
        ArrayList<Memo> memos = new ArrayList<>();
        memos.add(new Memo(0, 0, 0, text));
        db.insertNote(title, memos, date, 0, 0, folder, null);
        return db.getNotes(null, "id desc").get(0).id;
    }

    private static void showPage(Activity activity, int page) {
        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        StartApp.settle();
    }

    /** Taps an item of the toolbar's menu (its overflow or a sub-menu), as a user would. */
    private static void tapMenu(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar2);
        // performIdentifierAction only returns false for an id the menu lacks, so the assertion
        // makes a missing item fail the test.
        assertNotNull(toolbar.getMenu().findItem(id));
        toolbar.getMenu().performIdentifierAction(id, 0);
        StartApp.settle();
    }

    /**
     * Returns the first attached fragment of the given class and fails the test when there is
     * none.
     */
    private static <T extends Fragment> T page(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName() + " not shown");
    }

    private static ArrayList<String> titles(MainAdapter adapter) {
        ArrayList<String> titles = new ArrayList<>();
        // The adapter mixes notes with other entries, so only Note titles are kept, in adapter
        // order.
        for (Object item : adapter.items) {
            if (item instanceof Note) {
                titles.add(((Note) item).title);
            }
        }
        return titles;
    }

    @Test
    public void searchFromEachPageFindsNotesByAWordOfTheirText() throws Exception {
        addNote("Diary", "pancakes on sunday", "2026.01.05", 0);
        addNote("Work", "quarterly report", "2026.01.06", 0);
        Activity activity = StartApp.launch();
        // With checkActivities on, startActivity fails for an activity the manifest doesn't
        // declare, so the search screen must be registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent started = null;
        // Search must be reachable from pages 0, 2 and 3; the intent from the last page opens the
        // search screen below.
        for (int page : new int[] {0, 2, 3}) {
            showPage(activity, page);
            tapMenu(activity, R.id.action_search);
            started = shadowOf(activity).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        }

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        EditText text = search.findViewById(R.id.search_text);
        // Results follow the text as it changes: a word from one note's text finds only that note,
        // and an unknown word finds none.
        text.setText("pancakes");
        assertEquals(1, search.adapter.getItemCount());
        assertEquals("Diary", ((Note) search.adapter.items.get(0)).title);
        text.setText("zebra");
        assertEquals(0, search.adapter.getItemCount());
    }

    @Test
    public void drawingOnTheNotesPageShowsAsADrawingRow() throws Exception {
        // the rows a drawing note gets, as the drawing screen's save writes them
        ContentValues values = new ContentValues();
        values.put("title", "Sketch");
        values.put("folder_id", 1);
        // A list value of 2 makes this a drawing note.
        values.put("list", 2);
        values.put("date", "2026.02.01");
        SQLiteDatabase store = (SQLiteDatabase) db.store;
        // insert returns the new row's id, which the brush row refers to through note_id.
        long id = store.insert("note", null, values);
        values = new ContentValues();
        values.put("note_id", id);
        values.put("path", "sketch.png");
        store.insert("brush", null, values);

        Activity activity = StartApp.launch();
        RecyclerView list = page(activity, NotesFragment.class).binding.recyclerView;
        BrushNoteViewHolder row = null;
        // The last drawing row on screen is kept; the test needs only one.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof BrushNoteViewHolder) {
                row = (BrushNoteViewHolder) holder;
            }
        }
        assertNotNull(row);
        assertEquals("Sketch", row.nameView.getText().toString());
    }

    @Test
    public void sortByCreationSurvivesGoingToTheBack() throws Exception {
        // The older note is inserted first with the earlier date, so the default order shows Newer
        // first and creation order shows Older first.
        addNote("Older", "a", "2026.01.01", 0);
        addNote("Newer", "b", "2026.03.01", 0);
        StartApp.bindServicesAsAndroidWould();
        // The controller is kept so the activity can be paused, stopped and restarted; services
        // are bound first through StartApp.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        StartApp.settle();
        NotesFragment notes = page(controller.get(), NotesFragment.class);
        assertEquals("Newer", titles(notes.adapter).get(0));

        tapMenu(controller.get(), R.id.action_sort_created);
        assertEquals("Older", titles(notes.adapter).get(0));
        // Going to the back and returning must not reset the sort, so Older stays first.
        controller.pause().stop();
        controller.restart().start().resume();
        StartApp.settle();
        assertEquals("Older", titles(notes.adapter).get(0));
    }

    /** Taps a button of the row that shows the given title. */
    private static void tapRowButton(RecyclerView list, String title, int button) {
        // Rows without a title_text view are skipped; the first matching row's button is clicked
        // and the page settled.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.title_text);
            if (name != null && title.equals(name.getText().toString())) {
                row.findViewById(button).performClick();
                StartApp.settle();
                return;
            }
        }
        throw new AssertionError(title + " not on the page");
    }

    @Test
    public void deletingARowRemovesItFromThePage() throws Exception {
        int diary = addNote("Diary", "pancakes", "2026.01.05", 0);
        ArrayList<Memo> memos = new ArrayList<>();
        memos.add(new Memo(0, 0, 0, "milk"));
        // Shopping gets a 1 in the argument before its folder and is the note the favourites page
        // shows below.
        db.insertNote("Shopping", memos, "2026.01.06", 0, 1, 0, null);
        Activity activity = StartApp.launch();
        NotesFragment notes = page(activity, NotesFragment.class);
        assertEquals(2, titles(notes.adapter).size());

        // Deleting from the notes page removes the note from the database and its row from the
        // adapter.
        tapRowButton(notes.binding.recyclerView, "Diary", R.id.btn_delete);
        assertNull(db.getNote(diary));
        assertEquals(Collections.singletonList("Shopping"), titles(notes.adapter));

        // the favourites page
        showPage(activity, 2);
        FavoritesFragment favourites = page(activity, FavoritesFragment.class);
        tapRowButton(favourites.binding.recyclerView, "Shopping", R.id.btn_delete);
        // Deleting the favourites page's only row empties its adapter and shows the empty view.
        assertEquals(0, titles(favourites.noteAdapter).size());
        assertEquals(View.VISIBLE, favourites.binding.emptyView.getVisibility());
    }

    @Test
    public void deletingAFolderRemovesItAndItsNotes() throws Exception {
        db.addFolder("Work");
        // getFolders holds the new folder at index 1; the folder at index 0 remains after the
        // delete.
        int work = db.getFolders().get(1).id;
        int report = addNote("Report", "draft", "2026.03.01", work);
        int diary = addNote("Diary", "pancakes", "2026.01.05", 0);
        Activity activity = StartApp.launch();
        showPage(activity, 3);

        // Deleting a folder takes two dialogs: a list where position 0 picks the folder, then a
        // confirmation whose positive button is clicked.
        tapMenu(activity, R.id.action_delete_folder);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, 0, 0);
        StartApp.settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();

        ArrayList<FolderItem> folders = db.getFolders();
        // Only that folder's notes go, and the folder spinner on page 3 drops to one entry.
        assertEquals(1, folders.size());
        assertNull(db.getNote(report));
        assertNotNull(db.getNote(diary));
        Spinner spinner = page(activity, NoteListFragment.class).binding.spinnerFolders;
        assertEquals(1, spinner.getCount());
    }

    @Test
    public void chosenFolderSurvivesARestart() throws Exception {
        db.addFolder("Work");
        Activity activity = StartApp.launch();
        showPage(activity, 3);
        // Selects the second folder; settling lets the choice be stored before the next launch.
        page(activity, NoteListFragment.class).binding.spinnerFolders.setSelection(1);
        StartApp.settle();

        activity = StartApp.launch();
        showPage(activity, 3);
        // The second launch must show the same spinner position on page 3.
        assertEquals(1, page(activity, NoteListFragment.class).binding.spinnerFolders.getSelectedItemPosition());
    }
}
