/*
 * Drives the photo-to-text feature end to end under Robolectric with native graphics, so text
 * drawn on a real bitmap can actually be recognised. Each test draws lines of text into a PNG with
 * photo(), and the Gallery provider returns that file for the picked content URI. pick() answers
 * the app's ACTION_PICK request with that URI, and open() or readText() builds the started
 * OcrCaptureActivity and polls until its ocrResults list is replaced. Results are checked through
 * the NoteDatabase made in setUp, the note editor's HTML, or the recognised boxes themselves.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.notepad.NoteDatabase;
import app.notes.NotesFragment;
import com.garnorio.notepad.activity.MainActivity;
import com.garnorio.notepad.activity.NoteActivity;
import com.garnorio.notepad.activity.OcrCaptureActivity;
import jp.wasabeef.richeditor.RichEditor;
import model.Memo;
import model.TextBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Text from a photo: the picked image goes through OcrCaptureActivity (tesseract-ocr behind ML Kit's recognizer). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {

    /** The gallery's part: the picked image's row, with its file under "_data". */
    public static class Gallery extends ContentProvider {
        /**
         * Path of the PNG written by the latest photo() call; static because Robolectric
         * instantiates the provider itself, so tests reach it only through the class, and every
         * test calls photo() before anything queries it.
         */
        static String picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any query, whatever its URI, projection or selection, gets a single row whose one
            // "_data" column holds the picked file's path.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {picked});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider is read-only: inserts return no URI, and deletes and updates report
            // zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static final Uri PICKED = Uri.parse("content://media/external/images/media/1");

    private NoteDatabase db;

    @Before
    public void setUp() {
        // Clearing the static instance first keeps getInstance from handing back a database from
        // an earlier test, so the emptiness checks below start from no notes.
        NoteDatabase.instance = null;
        db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Registers Gallery under the "media" authority, the same authority as PICKED, so
        // resolving that URI reaches Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** A photo of the given printed lines, black on white. */
    private static void photo(String... lines) throws IOException {
        // Each line gets 110 pixels plus a margin: two lines give a 1000 x 340 image, and no lines
        // give a blank 1000 x 120 one.
        Bitmap bitmap = Bitmap.createBitmap(1000, 120 + 110 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) {
            // Baselines fall at 110, 220 and so on, so each 64-pixel line sits in its own band,
            // apart enough for the tests to expect one box per line.
            canvas.drawText(lines[i], 40, 110 + 110 * i, paint);
        }
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so the decoded file holds exactly
            // the drawn pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.picked = file.getPath();
    }

    /** Hands the picker's result (the picked image) back to the activity that asked for it. */
    private static void pick(Activity from) {
        ShadowActivity.IntentForResult picker = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        // Passing the same intent back lets Robolectric match the result to the original request
        // code; the data URI is PICKED, which Gallery resolves to the file from photo().
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        StartApp.settle();
    }

    /** Starts the OCR screen as Android would and waits until it shows the image's boxes. */
    private static OcrCaptureActivity open(Intent started) throws InterruptedException {
        assertEquals(OcrCaptureActivity.class.getName(), started.getComponent().getClassName());
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class, started).setup().get();
        return recognised(ocr, null);
    }

    /** Waits until the screen has recognised its picture again (new boxes since before) and drawn them. */
    private static OcrCaptureActivity recognised(OcrCaptureActivity ocr, ArrayList before) throws InterruptedException {
        // Compares by identity: a different list object ends the wait even if its contents equal
        // the old one, and with before null the first list ends it. Up to 600 rounds of 50 ms,
        // about 30 seconds, each idling the main looper so results posted from another thread are
        // delivered.
        for (int wait = 0; wait < 600 && ocr.ocrResults == before; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout the field still holds the old list, and this assertion fails the test.
        assertNotSame(before, ocr.ocrResults);
        return ocr;
    }

    /** The OCR screen read, its text handed on with the toolbar's item, which closes it. */
    private static OcrCaptureActivity readText(Intent started) throws InterruptedException {
        OcrCaptureActivity ocr = open(started);
        shadowOf(ocr).clickMenuItem(R.id.ocr_use_text);
        assertTrue(ocr.isFinishing());
        return ocr;
    }

    private static String lines(OcrCaptureActivity ocr) {
        StringBuilder text = new StringBuilder();
        for (Object box : ocr.ocrResults) {
            // The list is raw, so each element is cast to TextBox; texts are lowercased and
            // newline-terminated so contains() checks ignore case.
            text.append(((TextBox) box).text.toLowerCase()).append('\n');
        }
        return text.toString();
    }

    private static NotesFragment notesPage(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof NotesFragment) {
                return (NotesFragment) page;
            }
        }
        // Fails with a clear message rather than a null pointer later when no NotesFragment is
        // attached.
        throw new AssertionError("no notes page");
    }

    private static MainActivity pickFromNotesPage() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch();
        // The notes page's OCR button issues the ACTION_PICK request that pick() then answers on
        // main.
        notesPage(main).binding.fabOcr.performClick();
        pick(main);
        return main;
    }

    @Test
    public void photoFromTheNotesPageShowsItsBoxesThenBecomesANewNote() throws Exception {
        photo("Buy fresh milk", "Call the plumber");
        MainActivity main = pickFromNotesPage();
        OcrCaptureActivity ocr = open(shadowOf(main).getNextStartedActivity());
        assertFalse(ocr.isFinishing());
        assertEquals(2, ocr.ocrResults.size());
        Bitmap shown = ((BitmapDrawable) ((ImageView) ocr.findViewById(R.id.ocr_image)).getDrawable()).getBitmap();
        // The file is decoded and copied to ARGB_8888 so both bitmaps share a config; sameAs also
        // compares configs, so without the copy a config mismatch alone could make this pass.
        // Differing pixels mean the shown image is not the bare photo.
        assertFalse(shown.sameAs(BitmapFactory.decodeFile(Gallery.picked).copy(Bitmap.Config.ARGB_8888, false)));
        // Opening and recognising alone create no note; only the menu item below does.
        assertTrue(db.getNotes(null, null).isEmpty());
        shadowOf(ocr).clickMenuItem(R.id.ocr_use_text);
        assertTrue(ocr.isFinishing());

        // Sorting by "id desc" puts the newest note first; its first memo must hold both lines and
        // a newline, so they are not run into one.
        ArrayList<Memo> memos = db.getMemos(db.getNotes(null, "id desc").get(0).id, null);
        String text = memos.get(0).text.toLowerCase();
        assertTrue(text, text.contains("milk") && text.contains("plumber") && text.contains("\n"));
    }

    @Test
    public void photoWithoutTextMakesNoNote() throws Exception {
        photo();
        MainActivity main = pickFromNotesPage();
        readText(shadowOf(main).getNextStartedActivity());
        // With nothing recognised, the use-text item still closes the screen but stores no note.
        assertTrue(db.getNotes(null, null).isEmpty());
    }

    @Test
    public void editorsTextFromAPhotoIsAddedToTheNote() throws Exception {
        ArrayList<Memo> memos = new ArrayList<>();
        memos.add(new Memo(0, 0, 0, "Groceries"));
        // One note titled "List" with a single memo "Groceries", so the editor opens with existing
        // text.
        db.insertNote("List", memos, "2026.01.05", 0, 0, 1, null);
        photo("Buy fresh milk", "Call the plumber");
        MainActivity main = (MainActivity) StartApp.launch();
        RecyclerView list = (RecyclerView) notesPage(main).binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks each visible row of view type 1; that click makes main start NoteActivity,
            // whose intent is taken on the next line.
            if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 1) {
                list.getChildAt(i).performClick();
            }
        }
        NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StartApp.settle();

        // The OCR item is driven directly through onOptionsItemSelected, so the editor, not main,
        // holds the pick request.
        editor.onOptionsItemSelected(editor.optionsMenu.findItem(R.id.menu_note_ocr));
        pick(editor);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        // The editor starts the OCR screen for result with request code 1999; the same intent
        // routes the result back below.
        assertEquals(1999, started.requestCode);
        OcrCaptureActivity ocr = readText(started.intent);
        assertEquals(Activity.RESULT_OK, shadowOf(ocr).getResultCode());
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(ocr).getResultIntent());

        String html = ((RichEditor) editor.binding.editor).getHtml().toLowerCase();
        // The existing "Groceries" text stays first, followed by a newline, with the recognised
        // lines after it.
        assertTrue(html, html.startsWith("groceries\n") && html.contains("milk") && html.contains("plumber"));
    }

    @Test
    public void chosenLanguageRecognisesAgainAndIsKeptButCancelAndBackChangeNothing() throws Exception {
        photo("Buy fresh milk", "Call the plumber");
        MainActivity main = pickFromNotesPage();
        Intent started = shadowOf(main).getNextStartedActivity();
        OcrCaptureActivity ocr = open(started);
        assertTrue(lines(ocr), lines(ocr).contains("milk"));

        shadowOf(ocr).clickMenuItem(R.id.ocr_language);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        dialog.getListView().performItemClick(null, 4, 4);
        // Choosing item 4 and then cancelling leaves the language at 0.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StartApp.settle();
        assertEquals(0, ocr.language);

        // Keeps the current list so recognised() can wait for its replacement once the new
        // language is confirmed.
        ArrayList before = ocr.ocrResults;
        shadowOf(ocr).clickMenuItem(R.id.ocr_language);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Korean", dialog.getListView().getItemAtPosition(4).toString());
        dialog.getListView().performItemClick(null, 4, 4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Korean's data reads the English lines as other characters
        assertFalse(lines(recognised(ocr, before)).contains("milk"));

        // A second screen built from the same intent starts with language 4, so the choice
        // outlives the first instance.
        OcrCaptureActivity again = open(started);
        assertEquals(4, again.language);
        shadowOf(again).clickMenuItem(R.id.ocr_language);
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCheckedItemPosition());
        // Back closes the screen without saving: no note exists afterwards.
        again.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(again.isFinishing());
        assertTrue(db.getNotes(null, null).isEmpty());
    }
}
