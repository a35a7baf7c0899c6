/*
 * Starts the folder pickers for the two backup preferences and, when a picked folder comes back
 * through the fragment's launcher, writes the note database and each entry of the app's external
 * Pictures directory into it. onPreferenceClick compares the clicked preference's key with two
 * string resources. The export runs in onActivityResult, which BackupSettingsFragment registers as
 * the callback of its launcher. The fragment reference is the only field, so the instance used as
 * click listener and the one registered with the launcher behave alike.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;
import androidx.preference.Preference;

import com.garnorio.notepad.R;

import app.dialog.DialogClickListener;
import app.memo.ui.DialogButtonListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.io.ByteStreamsKt;

public final class BackupExporter implements Preference.OnPreferenceClickListener, ActivityResultCallback<ActivityResult> {

    /**
     * Supplies string resources, the Context, the launcher and the request code; set once by the
     * constructor.
     */
    public final BackupSettingsFragment fragment;

    public BackupExporter(BackupSettingsFragment backupSettingsFragment) {
        this.fragment = backupSettingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        BackupSettingsFragment backupSettingsFragment = this.fragment;
        // Both key checks run on every click and neither returns early, so the final delegation is
        // reached in every case.
        if (Intrinsics.areEqual(backupSettingsFragment.getString(R.string.note_image_backup_key), preference.getKey())) {
            // From API 34 the tree picker is started through the registered launcher, whose result
            // reaches onActivityResult here; older versions get a dialog first.
            if (Build.VERSION.SDK_INT >= 34) {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                backupSettingsFragment.launcher.launch(intent);
            } else {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(backupSettingsFragment.requireContext());
                alertDialogBuilder.setTitle(backupSettingsFragment.getString(R.string.dialog_title_select_image_folder));
                alertDialogBuilder.setMessage(backupSettingsFragment.getString(R.string.dialog_msg_select_image_folder));
                // On this branch nothing is launched here; what follows depends on the dialog's
                // button listeners.
                alertDialogBuilder.setPositiveButton(backupSettingsFragment.getString(R.string.ok), new DialogButtonListener(1, backupSettingsFragment));
                alertDialogBuilder.setNegativeButton(backupSettingsFragment.getString(R.string.on_cancel), new DialogClickListener(7));
                alertDialogBuilder.show();
            }
        }
        if (Intrinsics.areEqual(backupSettingsFragment.getString(R.string.backup_key), preference.getKey())) {
            Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            // Points the picker at Documents/backup in public storage, the same path the fragment
            // shows as this preference's summary.
            intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + "/backup/"));
            // This result comes back to the fragment's onActivityResult with treeRequestCode,
            // which runs the restore, not the export here.
            backupSettingsFragment.startActivityForResult(intent2, backupSettingsFragment.treeRequestCode);
        }
        // The result comes from the fragment's own onPreferenceTreeClick, so clicks on these keys
        // and any other are still passed on to it.
        return backupSettingsFragment.onPreferenceTreeClick(preference);
    }

    // Copies the database and the saved pictures into the picked folder.
    @Override
    public void onActivityResult(ActivityResult result) {
        try {
            BackupSettingsFragment backupSettingsFragment = this.fragment;
            // -1 is Activity.RESULT_OK; a cancelled picker ends this method without any work, as
            // does a result that carries no URI.
            if (result.getResultCode() == -1) {
                Intent intent = result.getData();
                Uri data = intent != null ? intent.getData() : null;
                if (data == null) {
                    return;
                }
                // Flags 3 combine the read and write URI grants, and the grant is kept across
                // restarts.
                backupSettingsFragment.requireContext().getContentResolver().takePersistableUriPermission(data, 3);
                ArrayList arrayList = new ArrayList();
                // The list starts with dataDir/databases/notepad.db, followed by each entry listed
                // in the external Pictures directory.
                File file = new File(backupSettingsFragment.requireContext().getApplicationInfo().dataDir + "/databases/", "notepad.db");
                arrayList.add(file);
                File externalFilesDir = backupSettingsFragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (externalFilesDir != null) {
                    File[] listFiles = externalFilesDir.listFiles();
                    for (File file2 : listFiles) {
                        arrayList.add(file2);
                    }
                }
                Context context = backupSettingsFragment.requireContext();
                // The tree URI names the picked folder but is not itself a document; the root's
                // document URI is the parent under which createDocument adds children.
                Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(data, DocumentsContract.getTreeDocumentId(data));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    File file3 = (File) it.next();
                    String name = file3.getName();
                    Uri uri = null;
                    try {
                        // Any failure to create the document is swallowed, leaving uri null, so
                        // this file is skipped and the loop moves to the next one.
                        uri = DocumentsContract.createDocument(context.getContentResolver(), buildDocumentUriUsingTree, "*/*", name);
                    } catch (Exception unused) {
                    }
                    DocumentFile documentFile = uri == null ? null : DocumentFile.fromSingleUri(context, uri);
                    if (documentFile == null) {
                        continue;
                    }
                    // Output goes to the new document; input reads the local file through its file
                    // URI.
                    OutputStream openOutputStream = backupSettingsFragment.requireContext().getContentResolver().openOutputStream(documentFile.getUri());
                    if (openOutputStream != null) {
                        // Both streams are closed even when the copy fails; an IOException then
                        // leaves onActivityResult through sneakyThrow.
                        try (OutputStream output = openOutputStream;
                             InputStream openInputStream = backupSettingsFragment.requireContext().getContentResolver().openInputStream(Uri.fromFile(file3))) {
                            if (openInputStream != null) {
                                // Copies in 8 KB chunks until the input ends; an IOException
                                // partway ends the loop, so later files are not exported, while
                                // documents already created stay.
                                ByteStreamsKt.copyTo(openInputStream, output, 8192);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // The same IOException leaves the callback unchanged, without being wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception from a callback that cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed there;
        // the cast is erased at run time, so the original checked exception is thrown and the
        // declared return never happens.
        throw (T) thrown;
    }

}
