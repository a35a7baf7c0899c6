package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.preference.Preference;

import f1.h_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicReference;

import q4.F3_2;

import r1.l_2;
import r1.o_2;

import app.notepad.NoteDatabase;

import z1.r_2;

/**
 * Backup screen. It exports through BackupExporter and restores here, from a picked document tree.
 */
public final class BackupSettingsFragment extends r_2 {

    public final int treeRequestCode;
    public final int fileRequestCode;
    public final l_2 launcher;
    public Preference folderPref;
    public final BackupExporter folderClickListener;

    /**
     * Streams are closed in reverse order of opening, even when a read or write fails.
     */
    public static void copyFile(File file, File file2) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        try {
            OutputStream outputStream = new FileOutputStream(file2);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    // A read of -1 at end of stream stops the loop, and so does a read of 0.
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
        treeRequestCode = 2;
        fileRequestCode = 1;
        final g.a_2 contract = new g.a_2(1);
        final BackupExporter exporter = new BackupExporter(this);
        final h_2 callback = new h_2(this);
        // t is the fragment lifecycle state. The launcher must be registered before the fragment
        // is created, so this runs in the constructor.
        if (t > 1) {
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        final AtomicReference atomicReference = new AtomicReference();
        o_2 oVar = new o_2(this, callback, atomicReference, contract, exporter);
        // If the fragment is already initialised, registration happens at once; otherwise it is
        // queued until the fragment is created.
        if (t >= 0) {
            oVar.a();
        } else {
            m0.add(oVar);
        }
        this.launcher = new l_2(atomicReference);
        // Click listener for the preferences, separate from the exporter passed to the launcher.
        this.folderClickListener = new BackupExporter(this);
    }

    @Override
    public final void b0(final String s) {
        d0(R.xml.preference_backup, s);
        this.folderPref = a0(p(R.string.note_image_backup_key));
        final Preference pref = a0(p(R.string.backup_key));
        final BackupExporter clickListener = this.folderClickListener;
        if (this.folderPref != null) {
            // Both preferences share one listener, which tells them apart by key.
            this.folderPref.x = clickListener;
        }
        if (pref != null) {
            pref.x = clickListener;
        }
        if (pref != null) {
            pref.v(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "backup").getPath());
        }
    }

    // Restores the database and the pictures from the picked backup folder.
    @Override
    public final void x(final int i, final int i2, final Intent intent) {
        super.x(i, i2, intent);
        // Only a successful tree pick runs the restore; other request codes are ignored.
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
                V1.b_2[] documentFiles = new V1.b_2(this.Q(), 18, result).p();
                for (V1.b_2 documentFile : documentFiles) {
                    final String name = documentFile.n();
                    if (name == null) {
                        continue;
                    }
                    String directory = null;
                    // Only .jpg and .db files are restored; any other name is skipped.
                    if (name.endsWith(".jpg")) {
                        final File externalFilesDir = this.S().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                        util.KotlinUtils.checkNotNull(externalFilesDir);
                        directory = externalFilesDir.getPath();
                    } else if (name.endsWith(".db")) {
                        directory = "/data/data/" + this.Q().getPackageName() + "/databases/";
                    }
                    if (directory == null) {
                        continue;
                    }
                    File target = new File(directory, name);
                    String basePath = new File(directory).getCanonicalPath();
                    // Skips a name that would resolve outside the target folder, such as one
                    // containing "../". The trailing separator stops a sibling folder with the
                    // same prefix from matching.
                    if (!target.getCanonicalPath().startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
                        continue;
                    }
                    Uri uri = Uri.fromFile(target);
                    // An existing file of the same name is overwritten.
                    OutputStream outputStream = this.S().getContentResolver().openOutputStream(uri);
                    if (outputStream == null) {
                        continue;
                    }
                    try (OutputStream output = outputStream;
                         InputStream openInputStream = this.S().getContentResolver().openInputStream((Uri) documentFile.v)) {
                        if (openInputStream != null) {
                            F3_2.a(openInputStream, output);
                        }
                    }
                }
                // After the copy, every item the database returns is refreshed so the restored
                // data is used.
                for (Object item : NoteDatabase.getInstance(this.Q()).getDates(null, null)) {
                    NoteDatabase.getInstance(this.Q()).updateDate((String) item);
                }
                Toast.makeText(this.Q(), p(R.string.success_database_backup), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any failure, including one partway through, shows its message; files already
                // copied stay in place.
                Toast.makeText(this.Q(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (i == this.fileRequestCode && i2 == -1 && intent != null) {
            intent.getData();
        }
    }
}
