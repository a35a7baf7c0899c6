package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.garnorio.notepad.activity.NoteActivity;
import com.garnorio.notepad.service.AlarmService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.notepad.NoteDatabase;


import task.ReminderBuilder;

/**
 * Runs one of two background jobs chosen by mode: 0 schedules a note's alarm, 1 renders every page
 * of a PDF. The mode is fixed by which constructor was used, and each branch casts activity to the
 * matching activity type.
 */
public final class BackgroundLoader extends ReminderBuilder {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public BackgroundLoader(NoteActivity noteActivity) {
        super(noteActivity);
        this.mode = 0;
        this.activity = noteActivity;
    }

    @Override
    public final Object doInBackground() {
        switch (this.mode) {
            case 0:
                NoteActivity noteActivity = (NoteActivity) this.activity;
                // A note id of 0 means the note has no id yet, so the highest id in the note table
                // is taken as its id. If the table is empty the id stays 0 and the alarm is
                // scheduled for id 0.
                if (noteActivity.noteId == 0) {
                    SQLiteDatabase noteDb = (SQLiteDatabase) NoteDatabase.getInstance(noteActivity.getApplicationContext()).store;
                    Cursor rawQuery = noteDb.rawQuery("select id from note order by id desc limit 1", null);
                    if (rawQuery.moveToFirst()) {
                        noteActivity.noteId = rawQuery.getInt(rawQuery.getColumnIndexOrThrow("id"));
                    } else {
                        noteActivity.noteId = 0;
                    }
                }
                ((AlarmService) noteActivity.database.holder).scheduleAlarm(noteActivity.noteId, noteActivity.reminderTime);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                return;
            default:
        }
    }
}
