/*
 * Hosts the backup preference screen and restores a backup: when the folder picked for the backup
 * key returns with treeRequestCode, each top-level .jpg in it is copied into the app's external
 * Pictures directory and each .db into the database directory. Both backup preferences share one
 * BackupExporter as click listener, and a second BackupExporter receives the launcher's results.
 * Before a database file is copied, the cached NoteDatabase store is closed and the singleton
 * field cleared.
 */
package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.documentfile.provider.DocumentFile;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import android.database.sqlite.SQLiteDatabase;

import com.garnorio.notepad.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

import app.notepad.NoteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class BackupSettingsFragment extends PreferenceFragmentCompat {

    public final int treeRequestCode;
    public final int fileRequestCode;
    public final ActivityResultLauncher<Intent> launcher;
    public Preference folderPref;
    public final BackupExporter folderClickListener;

    /**
     * Streams file into file2 through a 1 KB buffer until read reports the end; the nested finally
     * blocks close the output first and still close the input when opening or writing the output
     * fails, with any IOException passed to the caller.
     */
    public static void copyFile(File file, File file2) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        try {
            OutputStream outputStream = new FileOutputStream(file2);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    outputStream.write(bArr, 0, read);
                }
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public BackupSettingsFragment() {
        super();
        // These codes tell the results in onActivityResult apart: 2 for the restore folder picker,
        // 1 for the file branch.
        treeRequestCode = 2;
        fileRequestCode = 1;
        // Registering in the constructor meets the rule that registerForActivityResult is called
        // before the fragment is created; the launcher's results go to this BackupExporter's
        // onActivityResult.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BackupExporter(this));
        this.folderClickListener = new BackupExporter(this);
    }

    @Override
    public final void onCreatePreferences(final Bundle bundle, final String s) {
        setPreferencesFromResource(R.xml.preference_backup, s);
        this.folderPref = findPreference(getString(R.string.note_image_backup_key));
        final Preference pref = findPreference(getString(R.string.backup_key));
        // One listener serves both preferences and tells them apart by key.
        final BackupExporter clickListener = this.folderClickListener;
        if (this.folderPref != null) {
            this.folderPref.setOnPreferenceClickListener(clickListener);
        }
        if (pref != null) {
            pref.setOnPreferenceClickListener(clickListener);
        }
        if (pref != null) {
            // Shows Documents/backup in public storage, the folder the picker is pointed at.
            pref.setSummary(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "backup").getPath());
        }
    }

    // Restores the database and the pictures from the picked backup folder.
    @Override
    public final void onActivityResult(final int i, final int i2, final Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; other request codes and cancelled pickers skip the restore.
        if (i == this.treeRequestCode && i2 == -1) {
            if (intent == null) {
                return;
            }
            Uri data = intent != null ? intent.getData() : null;
            if (data == null) {
                return;
            }
            try {
                Uri result = DocumentsContract.buildDocumentUriUsingTree(data, DocumentsContract.getTreeDocumentId(data));
                // Only the direct children of the picked folder are listed; subfolders are not
                // searched.
                DocumentFile[] documentFiles = DocumentFile.fromTreeUri(this.requireContext(), result).listFiles();
                for (DocumentFile documentFile : documentFiles) {
                    final String name = documentFile.getName();
                    if (name == null) {
                        continue;
                    }
                    String directory = null;
                    // Names are matched by suffix and case-sensitively, so photo.JPG or notes.txt
                    // get no directory and are skipped.
                    if (name.endsWith(".jpg")) {
                        final File externalFilesDir = this.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        // Throws when external storage is unavailable; the catch below then shows
                        // the message and the restore stops.
                        Intrinsics.checkNotNull(externalFilesDir);
                        directory = externalFilesDir.getPath();
                    } else if (name.endsWith(".db")) {
                        directory = this.requireContext().getApplicationInfo().dataDir + "/databases/";
                        // The open database is closed first, so the copy is not written under it.
                        ((SQLiteDatabase) NoteDatabase.getInstance(this.requireContext()).store).close();
                        // Cleared together with the close, so the static field no longer holds the
                        // instance whose store was just closed.
                        NoteDatabase.instance = null;
                    }
                    if (directory == null) {
                        continue;
                    }
                    File target = new File(directory, name);
                    String basePath = new File(directory).getCanonicalPath();
                    // Appending the separator makes the prefix test exact: with base /x/databases
                    // a target /x/databases2/a.db does not match, and a name like ../a.db resolves
                    // outside the directory and is skipped.
                    if (!target.getCanonicalPath().startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
                        continue;
                    }
                    Uri uri = Uri.fromFile(target);
                    OutputStream outputStream = this.requireContext().getContentResolver().openOutputStream(uri);
                    if (outputStream == null) {
                        continue;
                    }
                    try (OutputStream output = outputStream;
                         InputStream openInputStream = this.requireContext().getContentResolver().openInputStream(documentFile.getUri())) {
                        if (openInputStream != null) {
                            ByteStreamsKt.copyTo(openInputStream, output, 8192);
                        }
                    }
                }
                // Runs after every file is copied, so it works on the restored database; each
                // value getDates returns is passed to updateDate.
                for (Object item : NoteDatabase.getInstance(this.requireContext()).getDates(null, null)) {
                    NoteDatabase.getInstance(this.requireContext()).updateDate((String) item);
                }
                Toast.makeText(this.requireContext(), getString(R.string.success_database_backup), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any failure, including an IOException from a copy, is shown by its message;
                // files copied before it stay in place.
                Toast.makeText(this.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (i == this.fileRequestCode && i2 == -1 && intent != null) {
            intent.getData();
        }
    }
}
