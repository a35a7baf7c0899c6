/*
 * Robolectric tests of the home screen in two-pane mode. twoPanes launches the app and hands the
 * activity's layoutConsumer a WindowLayoutInfo holding a fold, after which a tap on a notes page
 * row puts a detail fragment tagged "memo" into the detail container. The @Before method resets
 * the NoteDatabase singleton. It then writes a text note, a to-do list with one ticked item and a
 * drawing with a brush row and a PNG, partly through NoteDatabase and partly through its raw
 * SQLite store, and keeps their ids in fields. Each landscape test taps one of them and checks the
 * pane's type, contents and buttons against the database or the started intent; in portrait the
 * tap opens NoteActivity instead.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.WindowLayoutInfo;

import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.NoteActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Predicate;

import app.memo.ui.DayMemoFragment;
import app.memo.ui.MemoDetailFragment;
import app.memo.ui.NoteEditFragment;
import app.notepad.NoteDatabase;
import app.notes.NotesFragment;
import model.Memo;
import model.Note;
import model.NoteDetail;
import model.NoteRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The two-pane home screen: a fold reported in landscape, the notes page's taps open the detail pane. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class DetailPaneTest {
    /**
     * A display feature whose bounds are a 10-pixel square; the lambda works because
     * DisplayFeature has one method to supply, its bounds.
     */
    private static final DisplayFeature FOLD = () -> new Rect(0, 0, 10, 10);

    private Application app;
    private NoteDatabase db;
    /**
     * Ids of the three notes, set in notes() from the newest row after each insert.
     */
    private int text;
    private int todo;
    private int drawing;

    @Before
    public void notes() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance open a database for this test's application
        // instead of returning one from an earlier test.
        NoteDatabase.instance = null;
        db = NoteDatabase.getInstance(app);
        ArrayList<Memo> body = new ArrayList<>();
        body.add(new Memo(0, 0, 0, "<b>Dear</b> diary"));
        // The fourth argument is the kind these tests give each note: 0 for the text note, 1 for
        // the to-do list, 2 for the drawing.
        db.insertNote("Diary", body, "2026.01.06", 0, 0, 0, null);
        text = newest();
        ArrayList<Memo> items = new ArrayList<>();
        items.add(new Memo(0, 0, 0, "milk"));
        items.add(new Memo(0, 0, 0, "eggs"));
        db.insertNote("Shopping", items, "2026.01.06", 1, 0, 0, null);
        todo = newest();
        ContentValues tick = new ContentValues();
        tick.put("todocheck", 1);
        // The tick is set by the item's text, so every memo row reading "milk" is ticked; here
        // there is one.
        store().update("memo", tick, "memo=?", new String[]{"milk"});
        // a drawing as the drawing editor stores it: a note row and a brush row naming its picture
        db.insertNote("Sketch", new ArrayList<>(), "2026.01.06", 2, 0, 0, null);
        drawing = newest();
        ContentValues brush = new ContentValues();
        brush.put("note_id", drawing);
        brush.put("path", "sketch.png");
        store().insert("brush", null, brush);
        // The brush row only names the file, so a real 4×4 PNG is written under that name in the
        // app's external Pictures directory for the pane to load.
        try (FileOutputStream png = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sketch.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private SQLiteDatabase store() {
        // The raw SQLiteDatabase is used for updates and inserts that NoteDatabase is not called
        // for here.
        return (SQLiteDatabase) db.store;
    }

    private int newest() {
        // The highest id is the row just inserted; get(0) throws if the table is empty.
        return db.getNotes(null, "id desc").get(0).id;
    }

    private static MainActivity twoPanes() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        // The fold is delivered straight to the activity's layout listener, as a window layout
        // update would be, and then settled so the panes are laid out.
        activity.layoutConsumer.accept(new WindowLayoutInfo(Collections.singletonList(FOLD)));
        StartApp.settle();
        return activity;
    }

    /** Taps the notes page's row of the item that matches. */
    private static void tap(MainActivity activity, Predicate<Object> item) {
        // the pager's pages live in the activity's fragment manager
        NotesFragment page = null;
        // The last NotesFragment with a view wins; with none, page stays null and the next line
        // throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotesFragment && fragment.getView() != null) {
                page = (NotesFragment) fragment;
            }
        }
        RecyclerView list = page.binding.recyclerView;
        int position = 0;
        // Linear search through the adapter's items; if nothing matches it runs past the end and
        // throws.
        while (!item.test(page.adapter.items.get(position))) {
            position++;
        }
        // Scrolling first makes sure the row has a bound view holder to click.
        list.scrollToPosition(position);
        StartApp.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartApp.settle();
    }

    private static Fragment pane(MainActivity activity) {
        // Null when no detail fragment is attached under the "memo" tag.
        return activity.getSupportFragmentManager().findFragmentByTag("memo");
    }

    private static void click(Fragment pane, int id) {
        pane.requireView().findViewById(id).performClick();
        StartApp.settle();
    }

    private static TextView row(Fragment pane, int index) {
        // Index counts the row views on screen, not adapter positions.
        return (TextView) ((RecyclerView) pane.requireView().findViewById(R.id.recyclerview)).getChildAt(index);
    }

    /**
     * A text note opens in MemoDetailFragment; its buttons favour it, start the editor and close
     * the pane.
     */
    @Test
    public void textNoteShowsInThePaneWithItsButtons() throws Exception {
        MainActivity activity = twoPanes();
        tap(activity, item -> item instanceof Note && ((Note) item).id == text);

        MemoDetailFragment pane = (MemoDetailFragment) pane(activity);
        assertEquals(text, MemoDetailFragment.selectedNoteId);
        assertEquals("Diary", pane.titleText.getText().toString());
        // The body is stored as "<b>Dear</b> diary", and the row shows only its text, without the
        // tags.
        assertEquals("Dear diary", row(pane, 0).getText().toString());

        click(pane, R.id.favorite_memo);
        assertEquals(1, db.getNote(text).favorite);

        click(pane, R.id.share_memo);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(text, editor.getIntExtra("id", 0));

        // add_memo closes the pane: the tagged fragment is gone and the detail container has no
        // children left.
        click(pane, R.id.add_memo);
        assertNull(pane(activity));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.detail)).getChildCount());
    }

    /**
     * The to-do note is listed as a NoteDetail and opens in DayMemoFragment with a checkbox for
     * each item.
     */
    @Test
    public void todoListShowsItsItemsWithTheirTicks() throws Exception {
        MainActivity activity = twoPanes();
        tap(activity, item -> item instanceof NoteDetail && ((NoteDetail) item).id == todo);

        DayMemoFragment pane = (DayMemoFragment) pane(activity);
        assertEquals("Shopping", pane.titleText.getText().toString());
        RecyclerView list = pane.requireView().findViewById(R.id.recyclerview);
        assertEquals(2, list.getChildCount());
        assertEquals("milk", ((TextView) list.getChildAt(0).findViewById(R.id.memo_text)).getText().toString());
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertEquals(false, ((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).isChecked());

        click(pane, R.id.favorite_memo);
        assertEquals(1, db.getNote(todo).favorite);
        click(pane, R.id.add_memo);
        assertNull(pane(activity));
    }

    /**
     * The drawing is listed as a NoteRecord and opens in NoteEditFragment with the PNG from
     * notes() as its picture.
     */
    @Test
    public void drawingShowsItsPicture() throws Exception {
        MainActivity activity = twoPanes();
        tap(activity, item -> item instanceof NoteRecord && ((NoteRecord) item).id == drawing);

        NoteEditFragment pane = (NoteEditFragment) pane(activity);
        assertEquals("Sketch", pane.titleText.getText().toString());
        assertNotNull(((ImageView) pane.requireView().findViewById(R.id.brush_image)).getDrawable());

        click(pane, R.id.favorite_memo);
        assertEquals(1, db.getNote(drawing).favorite);
        click(pane, R.id.add_memo);
        assertNull(pane(activity));
    }

    /**
     * A reminder and a phone number are stored before launch; the pane shows the reminder, dials
     * the number and removes the reminder.
     */
    @Test
    public void reminderIsRemovedAndTheNumberDialled() throws Exception {
        // The alarm row is written raw, in the "yyyy.MM.dd HH:mm" form the button is expected to
        // show unchanged.
        ContentValues alarm = new ContentValues();
        alarm.put("note_id", text);
        alarm.put("alarm", "2099.01.07 09:00");
        store().insert("alarm", null, alarm);
        db.insertPhone(text, "555-0100");
        MainActivity activity = twoPanes();
        tap(activity, item -> item instanceof Note && ((Note) item).id == text);
        Fragment pane = pane(activity);
        Button alarmButton = pane.requireView().findViewById(R.id.button_alarm);
        assertEquals("2099.01.07 09:00", alarmButton.getText().toString());
        assertEquals(View.VISIBLE, alarmButton.getVisibility());

        click(pane, R.id.dial_button);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());

        // add_alarm deletes the stored reminder, so getAlarm returns null for the note.
        click(pane, R.id.add_alarm);
        assertNull(db.getAlarm(text));
        // the label goes with the reminder
        assertEquals(View.GONE, alarmButton.getVisibility());
    }

    /**
     * A note with a recording opens a player dialog whose length comes from the media info
     * registered for the file.
     */
    @Test
    public void recordingPlaysInTheNoteEditorsPlayer() throws Exception {
        File clip = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "clip.mp3");
        // An empty file is enough: ShadowMediaPlayer supplies the media info registered for its
        // path below.
        clip.createNewFile();
        ContentValues recorder = new ContentValues();
        recorder.put("recorder", clip.getPath());
        store().update("note", recorder, "id=?", new String[]{String.valueOf(text)});
        // A duration of 65000 ms is 1 minute 5 seconds, which is why the player is expected to
        // show "01:05" and the seek bar a maximum of 65000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // The storage permission is granted before launch, so the pane does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = twoPanes();
        tap(activity, item -> item instanceof Note && ((Note) item).id == text);
        Fragment pane = pane(activity);
        assertEquals("clip.mp3", ((TextView) pane.requireView().findViewById(R.id.text_recorder)).getText().toString());

        click(pane, R.id.play_button);
        AlertDialog player = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(player.isShowing());
        assertEquals("01:05", ((TextView) player.findViewById(R.id.player_duration)).getText().toString());
        SeekBar seek = player.findViewById(R.id.player_seek);
        assertEquals(65000, seek.getMax());
    }

    /**
     * The portrait qualifier overrides the class's landscape one; even with the fold reported, the
     * tap opens the editor and adds no pane.
     */
    @Test
    @Config(qualifiers = "port")
    public void inPortraitTheTapOpensTheEditor() throws Exception {
        MainActivity activity = twoPanes();
        tap(activity, item -> item instanceof Note && ((Note) item).id == text);
        assertNull(pane(activity));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(text, editor.getIntExtra("id", 0));
    }
}
