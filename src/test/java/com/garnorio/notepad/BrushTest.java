/*
 * Exercises BrushActivity, the drawing editor that the notes page's fab_date button starts. Native
 * graphics mode draws the strokes for real, so the tests can read pixels. Strokes come from
 * synthetic touch events on MyCanvas. Colour, brush size, title and delete go through the menu's
 * dialogs, and saved drawings are reopened from their row on the notes page. The tests check pixel
 * colours and the visibility of the undo, redo and eraser buttons. They also check the note and
 * brush rows and the JPEG that a save writes, and the date the date picker sets.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.notepad.NoteDatabase;
import com.flask.colorpicker.ColorPickerView;
import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.view.brush.MyCanvas;
import model.Note;
import model.NoteRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Drawing notes: the notes page's FAB opens the editor; strokes, colours, undo/redo, eraser, save and reopening. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushTest {

    @Before
    public void freshDatabase() {
        // Drops the cached database so each test starts with no notes; the counts and the "newest
        // note" lookups below rely on that.
        NoteDatabase.instance = null;
    }

    /** The editor the started intent names, built as Android would start it. */
    private static BrushActivity open(Intent started) {
        assertEquals(BrushActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the intent passes its extras on as a real start would;
        // settling runs the work posted during setup.
        BrushActivity brush = Robolectric.buildActivity(BrushActivity.class, started).setup().get();
        StartApp.settle();
        return brush;
    }

    private static void stroke(MyCanvas canvas, float y) {
        // One horizontal line at height y, from x 40 through 120 to 200 in a down, move and up
        // sequence; the pixel checks at x 120 fall on it.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, y, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200, y, 0));
    }

    private static AlertDialog latestDialog() {
        StartApp.settle();
        // Settles first so a dialog the last action posted is shown, then casts it to the
        // appcompat AlertDialog so its buttons can be reached.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /** Saves through the menu's title dialog, as a user does. */
    private static void save(BrushActivity brush, String title) {
        shadowOf(brush).clickMenuItem(R.id.item_brush_title);
        AlertDialog dialog = latestDialog();
        // The title dialog holds one EditText; its positive button saves the drawing and must
        // finish the editor.
        EditTodoListTest.find(dialog.getWindow().getDecorView(), EditText.class).setText(title);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertTrue(brush.isFinishing());
    }

    /** Taps the notes page's row that shows this title. */
    private static Intent tapRow(Activity main, String title) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Only rows currently attached are scanned, so a title that is off screen fails with "no
        // row"; an empty title matches a row whose title text is empty.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.title_text);
            if (name != null && title.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static void awaitPicture(MyCanvas canvas) throws InterruptedException {
        // A reopened picture loads off the main thread. The loop polls up to 250 times at 20 ms
        // (about 5 s) and idles the main looper each round so the result is delivered, until
        // canvas.picture is set.
        for (int i = 0; i < 250 && canvas.picture == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(canvas.picture);
    }

    private static boolean near(int expected, int actual) {
        // Each RGB channel may differ by at most 39 and alpha is ignored, since a saved picture
        // comes back through JPEG and its colours shift.
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 40;
    }

    @Test
    public void fabDrawingStrokesInTwoColoursUndoAndRedo() throws Exception {
        Activity main = StartApp.launch();
        main.findViewById(R.id.fab_date).performClick();
        BrushActivity brush = open(shadowOf(main).getNextStartedActivity());
        MyCanvas canvas = brush.findViewById(R.id.myCanvas);
        // On a blank canvas the undo button is hidden.
        assertEquals(View.GONE, brush.btnUndo.getVisibility());

        // The first stroke is drawn in the default colour, black.
        stroke(canvas, 60);
        // the colour from the picker: a touch at its left end picks red, OK applies it
        shadowOf(brush).clickMenuItem(R.id.item_brush_color);
        AlertDialog dialog = latestDialog();
        ColorPickerView picker = EditTodoListTest.find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        stroke(canvas, 120);

        Bitmap drawn = canvas.getBitmap();
        // y 60 holds the black stroke, y 120 the red one, and y 90 between them is still the white
        // background; with two strokes, undo shows and redo is hidden.
        assertEquals(Color.BLACK, drawn.getPixel(120, 60));
        assertEquals(Color.RED, drawn.getPixel(120, 120));
        assertEquals(Color.WHITE, drawn.getPixel(120, 90));
        assertEquals(View.VISIBLE, brush.btnUndo.getVisibility());
        assertEquals(View.GONE, brush.btnRedo.getVisibility());

        // Each undo removes the latest stroke: the first clears the red line, and the second
        // empties the canvas and hides undo. Two redos then bring both strokes back in order and
        // hide redo again.
        brush.btnUndo.performClick();
        assertEquals(Color.WHITE, canvas.getBitmap().getPixel(120, 120));
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(120, 60));
        assertEquals(View.VISIBLE, brush.btnRedo.getVisibility());
        brush.btnUndo.performClick();
        assertEquals(View.GONE, brush.btnUndo.getVisibility());

        brush.btnRedo.performClick();
        brush.btnRedo.performClick();
        assertEquals(Color.RED, canvas.getBitmap().getPixel(120, 120));
        assertEquals(Color.BLACK, canvas.getBitmap().getPixel(120, 60));
        assertEquals(View.GONE, brush.btnRedo.getVisibility());
        // a new stroke after an undo ends the redo
        brush.btnUndo.performClick();
        stroke(canvas, 180);
        assertEquals(View.GONE, brush.btnRedo.getVisibility());
        assertEquals(Color.WHITE, canvas.getBitmap().getPixel(120, 120));
    }

    @Test
    public void savedDrawingIsListedReopensAndErases() throws Exception {
        Activity main = StartApp.launch();
        main.findViewById(R.id.fab_date).performClick();
        BrushActivity brush = open(shadowOf(main).getNextStartedActivity());
        // a thick brush through the size dialog, so the stroke outlasts the JPEG
        shadowOf(brush).clickMenuItem(R.id.item_brush_size);
        // Setting the seek bar to 30 is enough to widen the brush; no dialog button is pressed.
        EditTodoListTest.find(latestDialog().getWindow().getDecorView(), SeekBar.class).setProgress(30);
        stroke(brush.myCanvas, 100);
        // The date button starts on today's date in year.month.day form with two-digit parts, and
        // the save stores exactly that text.
        String date = brush.btnDate.getText().toString();
        assertTrue(date, date.matches("\\d{4}\\.\\d{2}\\.\\d{2}"));

        // an empty title is saved as it is
        save(brush, "");
        // One save makes one note with list 2, which marks a drawing, and a brush row whose path
        // names a file in the external Pictures directory.
        ArrayList<Note> notes = NoteDatabase.getInstance(main).getNotes(null, "id desc");
        assertEquals(1, notes.size());
        assertEquals(2, notes.get(0).list);
        NoteRecord record = NoteDatabase.getInstance(main).getBrushNote(notes.get(0).id);
        assertEquals("", record.title);
        assertEquals(date, record.date);
        File jpeg = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), record.path);
        assertTrue(jpeg.isFile());

        // the notes page lists it; its row reopens the picture, and a title saves over the same note
        main = StartApp.launch();
        brush = open(tapRow(main, ""));
        awaitPicture(brush.myCanvas);
        // The reopened picture still shows the stroke at y 100, close to black after JPEG, and the
        // eraser button is shown for it.
        assertTrue(near(Color.BLACK, brush.myCanvas.getBitmap().getPixel(120, 100)));
        assertEquals(View.VISIBLE, brush.btnEraser.getVisibility());
        // Saving with a title updates the same note, so there is still one note, and the first
        // JPEG no longer exists.
        save(brush, "Sketch");
        assertEquals(1, NoteDatabase.getInstance(main).getNotes(null, null).size());
        assertTrue(!jpeg.exists());

        main = StartApp.launch();
        brush = open(tapRow(main, "Sketch"));
        // Reopening by the new title brings back both the title and the date of the first save.
        assertEquals("Sketch", brush.currentNote.title);
        assertEquals(date, brush.btnDate.getText().toString());
        awaitPicture(brush.myCanvas);
        assertTrue(near(Color.BLACK, brush.myCanvas.getBitmap().getPixel(120, 100)));

        // the eraser paints white over the picture, and off again it draws in the brush colour
        brush.btnEraser.performClick();
        stroke(brush.myCanvas, 100);
        // The eraser must paint pure white, not merely near white, over the loaded picture.
        assertEquals(Color.WHITE, brush.myCanvas.getBitmap().getPixel(120, 100));
        brush.btnEraser.performClick();
        stroke(brush.myCanvas, 200);
        assertEquals(Color.BLACK, brush.myCanvas.getBitmap().getPixel(120, 200));

        // the menu's delete removes the drawing and closes the editor
        int id = brush.noteId;
        // The menu_export_note item opens a confirmation dialog, and its positive button performs
        // the delete.
        shadowOf(brush).clickMenuItem(R.id.menu_export_note);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertTrue(brush.isFinishing());
        // After the delete, getBrushNote finds nothing for the kept id.
        assertEquals(null, NoteDatabase.getInstance(main).getBrushNote(id));
    }

    @Test
    public void datePickerSetsTheSavedDate() throws Exception {
        Activity main = StartApp.launch();
        main.findViewById(R.id.fab_date).performClick();
        BrushActivity brush = open(shadowOf(main).getNextStartedActivity());
        stroke(brush.myCanvas, 100);
        brush.btnDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        // The picker opens on today's month and day.
        assertEquals(today.get(Calendar.MONTH), picker.getDatePicker().getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        // DatePicker counts months from 0, so month 0 appears as 01 on the button and day 5 as 05.
        picker.updateDate(2025, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
        assertEquals("2025.01.05", brush.btnDate.getText().toString());
        save(brush, "Dated");
        // The newest note is the one just saved, and it carries the picked date rather than
        // today's.
        Note saved = NoteDatabase.getInstance(main).getNotes(null, "id desc").get(0);
        assertEquals("Dated", saved.title);
        assertEquals("2025.01.05", saved.date);
    }
}
