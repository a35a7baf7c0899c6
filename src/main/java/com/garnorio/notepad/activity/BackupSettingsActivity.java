package com.garnorio.notepad.activity;

import F5.ServiceBoundActivity;

import N5.BackupSettingsFragment;

import util.KotlinUtils;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.garnorio.notepad.R;

import q4.ActionBarHelper;

import r1.FragmentStore;

import r1.FragmentTransactionBuilder;

public final class BackupSettingsActivity extends ServiceBoundActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        ActionBarHelper actionBar = this.getActionBarHelper();
        if (actionBar != null) {
            actionBar.setHomeEnabled(true);
        }
        actionBar = this.getActionBarHelper();
        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.setting_backup_title));
        }

        FragmentStore fragmentStore = this.getFragmentStore();
        fragmentStore.getClass();
        FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentStore);
        transaction.replace(2131231053, new BackupSettingsFragment(), null);
        transaction.commit(true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        KotlinUtils.checkNotNullParameter(item, "item");
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
