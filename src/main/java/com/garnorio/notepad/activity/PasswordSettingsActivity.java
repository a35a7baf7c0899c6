/*
 * Displays PasswordSettingsFragment as the activity's whole content.
 */
package com.garnorio.notepad.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.PasswordSettingsFragment;

/** Hosts PasswordSettingsFragment, which the settings page's "password" entry opens. */
public final class PasswordSettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a first start; after recreation the fragment manager
        // restores it, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PasswordSettingsFragment()).commit();
        }
    }
}
