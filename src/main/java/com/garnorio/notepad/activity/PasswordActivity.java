package com.garnorio.notepad.activity;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.garnorio.notepad.R;

import app.dialog.ClickActionListener;
import databinding.ActivityPasswordBinding;

/**
 * The app lock's four-digit keypad (ClickActionListener kind 2). The extra "settings" names the mode:
 * the setting_password or setting_modify string stores the typed password; with none it unlocks.
 */
public final class PasswordActivity extends AppCompatActivity {
    public final StringBuilder inputBuffer = new StringBuilder();
    public ActivityPasswordBinding binding;
    public String mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // Built after setContentView, because the binding looks up its view in the inflated layout
        // and would hold null before it.
        binding = new ActivityPasswordBinding(this);
        mode = getIntent().getStringExtra("settings");
        // One listener serves all twelve keys: the ten digits, the check key and the remove key.
        ClickActionListener keys = new ClickActionListener(2, this);
        for (int id : new int[]{R.id.btn_num0, R.id.btn_num1, R.id.btn_num2, R.id.btn_num3, R.id.btn_num4, R.id.btn_num5,
                R.id.btn_num6, R.id.btn_num7, R.id.btn_num8, R.id.btn_num9, R.id.check, R.id.btn_remove}) {
            findViewById(id).setOnClickListener(keys);
        }
        // Only when unlocking; while a password is being set, back just closes this screen.
        if (mode == null) {
            // unlocking: back leaves the app instead of passing the lock
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Closes this activity and every one below it in the task, so the notes behind
                    // the lock are never shown.
                    finishAffinity();
                }
            });
        }
    }

    /** The typed password is the stored one: the notes behind the lock show. */
    public void onPasswordMatched() {
        // Finishing uncovers the activity underneath.
        finish();
    }
}
