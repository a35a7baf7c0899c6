/*
 * Settings screen that shows BackupSettingsFragment below a toolbar acting as the action bar, with
 * an up arrow and the backup title; selecting the matched menu item runs back navigation.
 */
package com.garnorio.notepad.activity;

import app.dialog.ServiceBoundActivity;

import app.settings.BackupSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.garnorio.notepad.R;

public final class BackupSettingsActivity extends ServiceBoundActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        // Both action-bar steps are skipped rather than failing when no action bar is present.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.setting_backup_title));
        }

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container, so a recreated activity still
        // ends with exactly one new fragment there.
        transaction.replace(2131231053, new BackupSettingsFragment(), null);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Even after back navigation the result comes from the superclass, so this handler does
        // not itself report the item as consumed.
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
