/*
 * Runs backup and restore end to end in a launched app. The settings page opens
 * BackupSettingsActivity, and each backup entry there starts the system folder picker. The test
 * answers the picker either with a document tree that FolderProvider serves over a temporary
 * directory, or with a cancel. A backup must copy the pictures and notepad.db into that folder. A
 * restore after every note is deleted must bring back the pictures and notes, refresh the notes
 * list and write every date with two-digit parts. ShadowDocumentsProvider routes the five-argument
 * queries that Robolectric's resolver sends to the provider's Bundle-based query.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.notepad.NoteDatabase;
import app.notes.NotesFragment;
import app.settings.BackupSettingsFragment;
import app.settings.SettingsFragment;
import com.garnorio.notepad.activity.BackupSettingsActivity;
import model.Memo;
import model.Note;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

/** Backup to a picked folder and restore from it, from the settings page of the launched app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackupTest.ShadowDocumentsProvider.class)
public class BackupTest {

    /** The folder the picker hands back: a document tree over a temporary directory, as a documents app serves one. */
    public static class FolderProvider extends DocumentsProvider {
        /**
         * The directory served as the tree's root. It is static because Robolectric builds the
         * provider by class, so setUp points it at a new temporary folder for each test.
         */
        static File dir;

        private File file(String id) {
            // Document ids are plain file names directly under dir, with "root" standing for dir
            // itself, so the tree holds no nested folders.
            return id.equals("root") ? dir : new File(dir, id);
        }

        private void row(MatrixCursor cursor, String id) {
            File file = file(id);
            // Only directories get the directory MIME type. Every document is flagged writable and
            // able to create children, so the app may write into the tree.
            cursor.newRow().add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, id)
                    .add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, file.getName())
                    .add(DocumentsContract.Document.COLUMN_MIME_TYPE, file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream")
                    .add(DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.FLAG_SUPPORTS_WRITE | DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor queryRoots(String[] projection) {
            // No roots are listed; the app reaches the tree only through the URI built in setUp.
            return new MatrixCursor(new String[]{DocumentsContract.Root.COLUMN_ROOT_ID});
        }

        @Override
        public Cursor queryDocument(String id, String[] projection) {
            MatrixCursor cursor = new MatrixCursor(projection);
            row(cursor, id);
            return cursor;
        }

        @Override
        public Cursor queryChildDocuments(String parent, String[] projection, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Lists every file in dir whatever the parent, which is enough because only the root
            // has children.
            for (String name : dir.list()) {
                row(cursor, name);
            }
            return cursor;
        }

        @Override
        public boolean isChildDocument(String parent, String id) {
            // DocumentsProvider checks this when a document is opened through a tree URI; here any
            // document counts as a child of the root and of nothing else.
            return parent.equals("root");
        }

        @Override
        public String createDocument(String parent, String mimeType, String name) throws FileNotFoundException {
            try {
                // The new document's id is its requested name, and its parent and MIME type are
                // ignored. A file that already exists makes createFile fail, which is rethrown as
                // the FileNotFoundException the signature allows.
                Files.createFile(file(name).toPath());
            } catch (java.io.IOException e) {
                throw new FileNotFoundException(e.toString());
            }
            return name;
        }

        @Override
        public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal) throws FileNotFoundException {
            // parseMode turns the mode string, such as "rw", into the flags that
            // ParcelFileDescriptor.open takes.
            return ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode));
        }
    }

    /** Android's provider transport hands a query in the old form on as arguments; Robolectric's resolver does not. */
    @Implements(DocumentsProvider.class)
    public static class ShadowDocumentsProvider {
        @RealObject
        DocumentsProvider provider;

        @Implementation
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The selection, its arguments and the sort order are dropped, and the query is passed
            // on with null query arguments, so DocumentsProvider's own query routes it by URI to
            // queryDocument or queryChildDocuments.
            return provider.query(uri, projection, (Bundle) null, null);
        }
    }

    /**
     * The provider is registered under this authority in setUp, and the picked tree URI is built
     * from it.
     */
    private static final String AUTHORITY = "com.garnorio.notepad.test.folders";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private NoteDatabase db;
    private File pictures;
    private Uri folder;

    @Before
    public void setUp() throws Exception {
        // Drops the cached database so each test starts from a new one.
        NoteDatabase.instance = null;
        db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
        pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        FolderProvider.dir = temp.newFolder("picked");
        // The provider is registered as exported, with URI grants and MANAGE_DOCUMENTS for both
        // read and write, as a documents provider is declared.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(FolderProvider.class).create(info);
        // The tree URI for document id "root"; pick hands it back as the picked folder.
        folder = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    }

    private void addNote(String title, String date) {
        ArrayList<Memo> memos = new ArrayList<>();
        memos.add(new Memo(0, 0, 0, title + " text"));
        // A single memo holds the title plus " text", and the folder argument of 0 puts the note
        // in the first folder.
        db.insertNote(title, memos, date, 0, 0, 0, null);
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Returns the first fragment of the given type in the activity's support fragment manager,
        // and fails the test if none is shown.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName() + " not shown");
    }

    /** The user taps the preference's row. */
    private static void tap(PreferenceFragmentCompat page, String key) {
        Preference preference = page.findPreference(key);
        RecyclerView list = page.getListView();
        // The preference's adapter position is found, and the list is scrolled there so its row
        // view exists before the click. Settling after each step lets layout and the click's work
        // run.
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(preference);
        list.scrollToPosition(position);
        StartApp.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartApp.settle();
    }

    /** From the launched app's settings page, the backup entry opens the backup screen. */
    private BackupSettingsFragment openBackup(Activity main, String entry) {
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(4, false);
        StartApp.settle();
        tap(fragment(main, SettingsFragment.class), entry);
        // The settings tap only starts an intent, so the test builds BackupSettingsActivity from
        // that intent itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BackupSettingsActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BackupSettingsActivity.class, started).setup().get();
        StartApp.settle();
        return fragment(screen, BackupSettingsFragment.class);
    }

    /** Taps the entry and answers the folder picker it starts: the folder when picked, else cancelled. */
    private void pick(BackupSettingsFragment screen, int keyId, boolean picked) {
        // The string behind keyId is the preference's key.
        tap(screen, screen.getString(keyId));
        ShadowActivity shadow = shadowOf(screen.requireActivity());
        // The entry must start ACTION_OPEN_DOCUMENT_TREE for a result. receiveResult then delivers
        // either OK with the tree URI as data or CANCELED with no data.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.intent.getAction());
        shadow.receiveResult(asked.intent, picked ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                picked ? new Intent().setData(folder) : null);
        StartApp.settle();
    }

    private static List<String> titles(NotesFragment notes) {
        // Collects the titles of the adapter items that are Notes, skips every other item, and
        // sorts them so the list's own order does not matter.
        List<String> titles = new ArrayList<>();
        for (Object item : notes.adapter.items) {
            if (item instanceof Note) {
                titles.add(((Note) item).title);
            }
        }
        titles.sort(null);
        return titles;
    }

    @Test
    public void backupWritesTheDatabaseAndPicturesAndRestoreBringsTheNotesBack() throws Exception {
        // Diary's month and day have one digit each, which the restore must pad to two.
        addNote("Diary", "2026.1.5");
        addNote("Work", "2026.01.06");
        // Four known bytes let the test compare the copied picture byte for byte.
        byte[] drawing = {1, 2, 3, 4};
        Files.write(new File(pictures, "drawing.jpg").toPath(), drawing);
        Activity main = StartApp.launch();
        NotesFragment notes = fragment(main, NotesFragment.class);
        BackupSettingsFragment screen = openBackup(main, "title_backup");

        // The image backup entry must write drawing.jpg and notepad.db into the picked folder. The
        // database copy is checked by length against the live database file.
        pick(screen, R.string.note_image_backup_key, true);
        assertArrayEquals(drawing, Files.readAllBytes(new File(FolderProvider.dir, "drawing.jpg").toPath()));
        assertEquals(new File(RuntimeEnvironment.getApplication().getDatabasePath("notepad.db").getPath()).length(),
                new File(FolderProvider.dir, "notepad.db").length());

        // Deleting every note and the picture empties the app; settling lets the notes list
        // refresh to show no notes.
        for (Note note : db.getNotes(null, "id")) {
            db.deleteNote(note.id);
        }
        new File(pictures, "drawing.jpg").delete();
        StartApp.settle();
        assertEquals(0, titles(notes).size());

        // Restoring from the same folder must put the picture back in Pictures and show both
        // titles in the open notes list without a relaunch.
        pick(screen, R.string.backup_key, true);
        assertArrayEquals(drawing, Files.readAllBytes(new File(pictures, "drawing.jpg").toPath()));
        assertEquals(Arrays.asList("Diary", "Work"), titles(notes));
        // every note's date is brought to one form
        assertEquals(Arrays.asList("2026.01.05", "2026.01.06"), NoteDatabase.getInstance(main).getDates(null, "date"));
    }

    @Test
    public void cancellingThePickerLeavesEverythingAsItWas() throws Exception {
        addNote("Diary", "2026.01.05");
        Activity main = StartApp.launch();
        // The backup screen is opened here through the key from backup_setting_key rather than
        // through "title_backup".
        BackupSettingsFragment screen = openBackup(main, main.getString(R.string.backup_setting_key));

        // A cancelled image backup must leave the folder empty, and a cancelled restore must leave
        // the list and the database as they were.
        pick(screen, R.string.note_image_backup_key, false);
        assertEquals(0, FolderProvider.dir.list().length);
        pick(screen, R.string.backup_key, false);
        assertEquals(Arrays.asList("Diary"), titles(fragment(main, NotesFragment.class)));
        assertFalse(NoteDatabase.getInstance(main).getNotes(null, "id").isEmpty());
    }
}
