package app.dialog;


import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garnorio.notepad.service.AlarmService;

import java.io.File;
import java.util.ArrayList;

import app.notepad.NoteDatabase;
import model.FolderItem;
import model.NoteRecord;
import app.task.ExportTask;
import app.ui.ActionListener;

/**
 * Dialog click handler whose behavior is chosen by action; argument and target are cast to a
 * different type in each case, so the pairing passed to the constructor must match the case.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener serves.
    public final int action;
    public final Object argument;
    public final Object target;

    /**
     * The marker flag is accepted but not stored; it only distinguishes this constructor's
     * signature from the other one.
     */
    public ActionClickListener(int action, Object argument, Object target, boolean marker) {
        this.action = action;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            default:
                {
                    // Default case: deletes the note, then asks the alarm service to run its task
                    // for that id.
                    ExportTask task = (ExportTask) this.argument;
                    NoteDatabase.getInstance((androidx.appcompat.app.AppCompatActivity) task.host).deleteNote(task.noteId);
                    try {
                        // Failures reaching the alarm service are ignored so the deletion still
                        // ends with the toast, the callback and the dismiss.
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
     * Same fields as the other constructor with a different parameter order.
     */
    public ActionClickListener(Object target, int action, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }
}
