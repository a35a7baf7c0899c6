package com.garnorio.notepad.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.WindowInfoTracker;

import com.garnorio.notepad.R;

import app.dialog.CallbackHolder;
import app.dialog.ServiceBoundActivity;
import app.dialog.HandlerExecutor;
import app.dialog.ResultConsumer;
import app.notes.FoldableNotesFragment;
import app.ui.ActivityLauncher;
import util.NoteShareUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The launcher activity: it hosts the notes fragment, which it puts in its container again
 * whenever the window layout (folded or not) changes, and binds AlarmService while in front.
 */
public class MainActivity extends ServiceBoundActivity {
    public static final int NO_ID = 0;

    public boolean foldable;
    public FoldableNotesFragment notesFragment;
    public WindowInfoTrackerCallbackAdapter windowTracker;
    public ResultConsumer layoutConsumer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // the app lock: with the switch on and a password stored, the keypad asks for it first
        if (savedInstanceState == null && preferences.getBoolean(getString(R.string.use_password_key), false)
                && preferences.getString(getString(R.string.current_password), null) != null) {
            startActivity(new Intent(this, PasswordActivity.class));
        }
        new ActivityLauncher(this).launch();
        windowTracker = new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this));
        layoutConsumer = new ResultConsumer(0, this);
        // Tied to this activity's lifecycle, so the callback is dropped when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new CallbackHolder(this));
        // the first layout info shows the notes fragment; each later change puts it in again
        windowTracker.addWindowLayoutInfoListener(this, new HandlerExecutor(new Handler(Looper.getMainLooper())), layoutConsumer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the document picked for the row sheet's text file (ClickActionListener kind 9) gets the note's text
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream. A failed write is only logged and may leave
            // the file partly written.
            try (OutputStream out = getContentResolver().openOutputStream(data.getData())) {
                // An explicit UTF-8 keeps the file's bytes independent of the device's default
                // charset.
                out.write(NoteShareUtil.text.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each onCreate adds a new listener, so it is removed here before the activity goes.
        windowTracker.removeWindowLayoutInfoListener(layoutConsumer);
        super.onDestroy();
    }
}
