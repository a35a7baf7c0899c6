/*
 * Handles the positive button of three dialogs, chosen by action: saving a drawing as a note (0),
 * setting the OcrCaptureActivity language (1), and confirming a note deletion (any other value).
 * The argument and target fields hold different types for each action and are cast inside each
 * case, so the constructor values must match the action or the cast throws ClassCastException.
 * Saving writes note and brush rows through the shared NoteDatabase, sends a "top_change"
 * broadcast and finishes the activity. Deletion removes the row and then hands control back
 * through an ActionListener.
 */
package app.dialog;


import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.activity.OcrCaptureActivity;
import com.garnorio.notepad.service.AlarmService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import app.notepad.NoteDatabase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import model.FolderItem;
import model.NoteRecord;
import app.task.DeleteNoteDialog;
import app.ui.ActionListener;
import callbacks.AdListener;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener serves.
    public final int action;
    /**
     * The title EditText for action 0, a Ref.IntRef holding the chosen language for action 1, or
     * the DeleteNoteDialog whose host and noteId are used for any other action.
     */
    public final Object argument;
    /**
     * The BrushActivity for action 0, the OcrCaptureActivity for action 1, or the ActionListener
     * told once a deletion is done.
     */
    public final Object target;

    public ActionClickListener(int action, Object argument, Object target, boolean marker) {
        this.action = action;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                {
                    // Case 0 inserts a new note when the activity has no currentNote, and
                    // otherwise updates that note in place.
                    BrushActivity activity = (BrushActivity) this.target;
                    NoteRecord note = activity.currentNote;
                    EditText editText = (EditText) this.argument;
                    if (note == null) {
                        File file = BrushActivity.getImageFile(activity);
                        // Nothing is saved, and no toast shown, when the image file is missing.
                        if (file.isFile()) {
                            NoteDatabase noteDatabase = NoteDatabase.getInstance(activity.getApplicationContext());
                            String title = editText.getText().toString();
                            String name = file.getName();
                            TextView dateView = activity.btnDate;
                            if (dateView == null) {
                                // Each of these fields is checked before use and throws
                                // UninitializedPropertyAccessException naming it if it was never
                                // set. All the checks run before any row is written.
                                Intrinsics.throwUninitializedPropertyAccessException("btnDate");
                                throw null;
                            }
                            String date = dateView.getText().toString();
                            int favorite = activity.favoriteState;
                            ArrayList folders = activity.folderList;
                            if (folders == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("arrayFolder");
                                throw null;
                            }
                            AdapterView folderSpinner = activity.spinner;
                            if (folderSpinner == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("spinner");
                                throw null;
                            }
                            // Reads the folder at the spinner's current position, so the list and
                            // spinner must stay in step or get throws IndexOutOfBoundsException.
                            int folderId = ((FolderItem) folders.get(folderSpinner.getSelectedItemPosition())).id;
                            ContentValues values = new ContentValues();
                            if (title != null) {
                                values.put("title", title);
                            }
                            // A folder id of 0 is stored as 1. For example, a selected id of 0
                            // saves folder_id 1, while id 3 saves 3.
                            values.put("folder_id", Integer.valueOf(folderId == 0 ? 1 : folderId));
                            // Only the insert sets list to 2; the update path below leaves the
                            // existing list value alone.
                            values.put("list", Integer.valueOf(2));
                            values.put("favorite", Integer.valueOf(favorite));
                            values.put("date", date);
                            SQLiteDatabase database = (SQLiteDatabase) noteDatabase.store;
                            database.insert("note", null, values);
                            // The row with the highest id is taken as the note just inserted,
                            // because the row id returned by insert is not used.
                            String[] columns = {"id"};
                            Cursor cursor = ((SQLiteDatabase) noteDatabase.store)
                                    .query("note", columns, null, null, null, null, "id DESC", "1");
                            // Links the drawing to the note that was just inserted.
                            if (cursor.moveToFirst()) {
                                ContentValues brushValues = new ContentValues();
                                brushValues.put("note_id", Integer.valueOf(cursor.getInt(0)));
                                brushValues.put("path", name);
                                database.insert("brush", null, brushValues);
                            }
                            cursor.close();
                            Intent intent = new Intent();
                            // The broadcast goes out through the Context that NoteDatabase keeps
                            // in its holder field.
                            intent.setAction("top_change");
                            ((Context) noteDatabase.holder).sendBroadcast(intent);
                            // checkNotNull throws if no dialog was passed, so dismiss is only
                            // reached with a real dialog.
                            Intrinsics.checkNotNull(dialog);
                            dialog.dismiss();
                            Toast.makeText(activity.getApplicationContext(), activity.getString(2131689741), 1).show();
                            // Here activity.database serves as the ad holder: holder keeps the
                            // InterstitialAd, which may be null, and store keeps the host
                            // activity.
                            NoteDatabase adHolder = activity.database;
                            if (adHolder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                                throw null;
                            }
                            InterstitialAd interstitialAd = (InterstitialAd) adHolder.holder;
                            androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) adHolder.store;
                            // An ad is shown only if one is already held. Either way, a new load
                            // starts with an AdListener that is given this same holder.
                            if (interstitialAd != null) {
                                interstitialAd.show(hostActivity);
                            }
                            AdRequest.Builder requestBuilder = new AdRequest.Builder();
                            InterstitialAd.load(hostActivity, "ca-app-pub-0000000000000000/0000000000", requestBuilder.build(), new AdListener(adHolder));
                            // The activity finishes only after the rows, broadcast, toast and ad
                            // steps are done.
                            activity.finish();
                        }
                    } else {
                        // The old image is deleted only once the new file is there, so a missing
                        // new file leaves the note and its image as they were.
                        File file = BrushActivity.getImageFile(activity);
                        if (file.isFile()) {
                            File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                            NoteRecord oldNote = activity.currentNote;
                            Intrinsics.checkNotNull(oldNote);
                            String path = oldNote.path;
                            // The old image is found by the note's stored path under the app's
                            // external Pictures directory; the result of delete is not checked.
                            new File(externalFilesDir, path).delete();
                            NoteDatabase noteDatabase = NoteDatabase.getInstance(activity.getApplicationContext());
                            NoteRecord editedNote = activity.currentNote;
                            Intrinsics.checkNotNull(editedNote);
                            String title = editText.getText().toString();
                            String name = file.getName();
                            TextView dateView = activity.btnDate;
                            if (dateView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnDate");
                                throw null;
                            }
                            String date = dateView.getText().toString();
                            int favorite = activity.favoriteState;
                            ArrayList folders = activity.folderList;
                            if (folders == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("arrayFolder");
                                throw null;
                            }
                            AdapterView folderSpinner = activity.spinner;
                            if (folderSpinner == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("spinner");
                                throw null;
                            }
                            int folderId = ((FolderItem) folders.get(folderSpinner.getSelectedItemPosition())).id;
                            ContentValues values = new ContentValues();
                            if (title != null) {
                                values.put("title", title);
                            }
                            values.put("folder_id", Integer.valueOf(folderId == 0 ? 1 : folderId));
                            values.put("favorite", Integer.valueOf(favorite));
                            values.put("date", date);
                            String[] brushArgs = new String[1];
                            String[] noteArgs = new String[1];
                            // Both updates key on the note's id: the note row by id, and its brush
                            // row by note_id, which gets the new file name.
                            int noteId = editedNote.id;
                            noteArgs[0] = String.valueOf(noteId);
                            SQLiteDatabase database = (SQLiteDatabase) noteDatabase.store;
                            database.update("note", values, "id=?", noteArgs);
                            ContentValues brushValues = new ContentValues();
                            brushValues.put("path", name);
                            brushArgs[0] = String.valueOf(noteId);
                            database.update("brush", brushValues, "note_id=?", brushArgs);
                            Intent intent = new Intent();
                            intent.setAction("top_change");
                            ((Context) noteDatabase.holder).sendBroadcast(intent);
                            Intrinsics.checkNotNull(dialog);
                            dialog.dismiss();
                            Toast.makeText(activity.getApplicationContext(), activity.getString(2131689741), 1).show();
                            // Unlike the insert path, no ad is shown before finishing.
                            activity.finish();
                        }
                    }
                    return;
                }
            case 1:
                {
                    // The IntRef's element is read when the button is clicked, so whatever value
                    // it holds at that moment is applied.
                    int language = ((Ref.IntRef) this.argument).element;
                    OcrCaptureActivity activity = (OcrCaptureActivity) this.target;
                    activity.language = language;
                    // The language is kept under "language" in the default shared preferences file
                    // opened with mode 0 (private). applyLanguage then runs with the field already
                    // updated.
                    activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), 0).edit().putInt("language", language).apply();
                    activity.applyLanguage();
                    // A null dialog is tolerated here, unlike in the other two cases.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            default:
                {
                    // The default case deletes the note first, then passes its id to
                    // startAlarmTask on the AlarmService held by the host, if there is one.
                    DeleteNoteDialog task = (DeleteNoteDialog) this.argument;
                    NoteDatabase.getInstance((androidx.appcompat.app.AppCompatActivity) task.host).deleteNote(task.noteId);
                    // Any exception from casting the host or calling the service is ignored, so
                    // the toast, the listener callback and dismiss still run.
                    try {
                        AlarmService service = (AlarmService) ((ServiceBoundActivity) (androidx.appcompat.app.AppCompatActivity) task.host).database.holder;
                        if (service != null) {
                            service.startAlarmTask(task.noteId);
                        }
                    } catch (Exception e) {}
                    Context context = (androidx.appcompat.app.AppCompatActivity) task.host;
                    Toast.makeText(context, context.getString(2131689733), 0).show();
                    ((ActionListener) this.target).onAction();
                    dialog.dismiss();
                    return;
                }
        }
    }

    /**
     * Sets the same three fields as the other constructor, but takes the target first and no
     * boolean.
     */
    public ActionClickListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }
}
