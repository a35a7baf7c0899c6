/*
 * Exercises NoteDatabase under Robolectric, starting each test from a newly built singleton. Notes
 * are inserted with their memos, read back by filter and order, and deleted. The tests check that
 * deleting a note also removes its memo, alarm and phone rows, or its brush row and image file for
 * a drawing. Alarm, note and brush rows are written straight through db.store cast to
 * SQLiteDatabase, in the shape the app's own writers give them. A last test checks that updateDate
 * writes one-digit month and day parts with two digits.
 */
package app.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.FolderItem;
import model.Memo;
import model.Note;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoteDatabaseTest {

    private NoteDatabase db;

    @Before
    public void open() {
        // Clearing the cached instance makes getInstance open a database for this test's
        // application, not return the one an earlier test filled.
        NoteDatabase.instance = null;
        db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds memo rows that carry only their text; all three numeric fields are zero.
     */
    private static ArrayList<Memo> memos(String... texts) {
        ArrayList<Memo> list = new ArrayList<>();
        for (String text : texts) {
            list.add(new Memo(0, 0, 0, text));
        }
        return list;
    }

    /**
     * The insert calls here do not hand back an id, so the newest note is found by ordering ids
     * descending and taking the first; this relies on each insert getting a higher id.
     */
    private int newestNoteId() {
        return db.getNotes(null, "id desc").get(0).id;
    }

    @Test
    public void notesLiveAndDieWithTheirRows() {
        // A new database already holds one folder, so after adding Work there are two and Work is
        // the second entry.
        db.addFolder("Work");
        List<FolderItem> folders = db.getFolders();
        assertEquals(2, folders.size());
        int work = folders.get(1).id;

        db.insertNote("Shopping", memos("milk", "bread"), "2026.01.05", 1, 0, 0, null);
        int shopping = newestNoteId();
        db.insertNote("Report", memos("draft"), "2026.03.01", 0, 0, work, null);
        int report = newestNoteId();

        // The filter goes in as a raw where clause and the order as an order-by clause. Dates in
        // year.month.day form with two-digit parts sort correctly as text, so date desc puts
        // Report first.
        List<Note> inWork = db.getNotes("folder_id=" + work, "date desc");
        assertEquals(1, inWork.size());
        assertEquals("Report", inWork.get(0).title);
        List<Note> byDate = db.getNotes(null, "date desc");
        assertEquals("Report", byDate.get(0).title);
        assertEquals("Shopping", byDate.get(1).title);
        // Shopping was inserted with a folder argument of 0 (the sixth argument) yet reads back
        // folder 1, so a zero folder is stored as the first folder.
        assertEquals(1, db.getNote(shopping).folderId);
        assertEquals(2, db.getMemos(shopping, "memo_id").size());

        db.updateFavorite(report, 1);
        assertEquals(1, db.getNote(report).favorite);
        // the reminder row, as AlarmService.scheduleAlarm writes it
        ContentValues alarm = new ContentValues();
        alarm.put("note_id", report);
        alarm.put("alarm", "2026.03.02 09:30");
        ((SQLiteDatabase) db.store).insert("alarm", null, alarm);
        db.insertPhone(report, "0101234");
        assertEquals("2026.03.02 09:30", db.getAlarm(report).alarm);
        assertNotNull(db.getPhone(report));

        // deleteNote must remove the note's memo, alarm and phone rows along with it, while
        // Shopping survives; getNote returns null for an id that was never inserted, such as 9999.
        db.deleteNote(report);
        assertNull(db.getNote(report));
        assertTrue(db.getMemos(report, "memo_id").isEmpty());
        assertNull(db.getAlarm(report));
        assertNull(db.getPhone(report));
        assertNotNull(db.getNote(shopping));
        assertNull(db.getNote(9999));
    }

    @Test
    public void drawingNoteTakesItsImageWithIt() throws Exception {
        // the rows a drawing note gets, as the drawing screen's save writes them
        ContentValues note = new ContentValues();
        note.put("title", "Sketch");
        note.put("folder_id", 1);
        // A list value of 2 marks a drawing note, and the brush row links it to its image by file
        // name.
        note.put("list", 2);
        note.put("favorite", 0);
        note.put("date", "2026.02.01");
        SQLiteDatabase store = (SQLiteDatabase) db.store;
        store.insert("note", null, note);
        int id = newestNoteId();
        ContentValues brush = new ContentValues();
        brush.put("note_id", id);
        brush.put("path", "sketch.png");
        store.insert("brush", null, brush);
        // The file sits in the app's external Pictures directory under the brush path, which is
        // where deleteNote must find and remove it, as the last assertion checks.
        File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "sketch.png");
        assertTrue(image.createNewFile());

        // getBrushNote combines the brush row's path with the note row's title.
        assertEquals("sketch.png", db.getBrushNote(id).path);
        assertEquals("Sketch", db.getBrushNote(id).title);
        db.deleteNote(id);
        assertNull(db.getBrushNote(id));
        assertNull(db.getNote(id));
        assertFalse(image.exists());
    }

    @Test
    public void restoredDatesAreWrittenWithTwoDigits() {
        db.insertNote("Old", memos("x"), "2025.3.7", 0, 0, 0, null);
        // The note is stored with one-digit month and day; updateDate must rewrite it as
        // 2025.03.07, and getDates then still returns one date for the one note.
        db.updateDate("2025.3.7");
        assertEquals("2025.03.07", db.getNote(newestNoteId()).date);
        assertEquals(1, db.getDates(null, "date").size());
    }
}
