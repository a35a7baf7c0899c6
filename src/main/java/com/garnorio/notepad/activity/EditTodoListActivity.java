/*
 * Lets the user build or edit a to-do list, then stores it through NoteDatabase. onCreate binds
 * the views, points every button at one shared click listener and loads an existing list's items,
 * reminder and phone number. The options menu toggles the reminder and phone in memory. Choosing
 * Save asks for a title, if that is enabled, and passes it to saveTodoList. That method writes the
 * note row and its items, hands any reminder to the bound AlarmService, then closes the screen. A
 * noteId of 0 marks a list with no stored row yet, and both the menu and the save path branch on
 * it.
 */
package com.garnorio.notepad.activity;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.notepad.R;
import com.garnorio.notepad.service.AlarmService;

import java.util.ArrayList;
import java.util.Calendar;

import alert.AlertDialogBuilder;
import alert.AlertDialogParams;
import app.databinding.ActivityEditTodoListBinding;
import app.dialog.ClickActionListener;
import app.dialog.DialogClickListener;
import app.dialog.MultiActionListener;
import app.dialog.ServiceBoundActivity;
import app.dialog.TodoDateSetListener;
import app.dialog.TodoPhoneInputListener;
import app.memo.TodoListAdapter;
import app.notepad.NoteDatabase;
import app.task.DeleteNoteDialog;
import date.DateHolder;
import model.Alarm;
import model.Memo;
import model.Note;
import model.PhoneInfo;

/**
 * Writes a new to-do list or edits the one of extra "id". Extra "date" gives a new list's day and
 * "folder" the position of its folder in the folder list. Items are added with save_todo and
 * removed with their rows' buttons; the list is stored as a note row with list = 1 and one memo
 * row per item when Save is picked, as NoteActivity stores a note.
 */
public final class EditTodoListActivity extends ServiceBoundActivity {
    /**
     * The id that marks a list not yet stored. noteId compares against 0 throughout.
     */
    public static final int NO_ID = 0;
    public ActivityEditTodoListBinding binding;
    public TodoListAdapter memoAdapter;
    public Menu menu;
    /**
     * 0 until the list is first saved. After that it holds the row id, so the remaining save steps
     * can attach the reminder and phone.
     */
    public int noteId;
    /**
     * Null means no reminder. The reminder button is then hidden, and the menu offers to turn one
     * on.
     */
    public String alarmTime;
    /**
     * Null means no phone number. The phone button is hidden, and the menu offers to add one.
     */
    public String phoneNumber;
    public String title;
    public int folderId;
    /**
     * One listener, of kind 0, serves the save, date, reminder and phone buttons.
     */
    public final ClickActionListener clickListener = new ClickActionListener(0, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_todo_edit, null, false);
        this.binding = new ActivityEditTodoListBinding((LinearLayout) view, view.findViewById(R.id.note_toolbar),
                view.findViewById(R.id.btnDate), view.findViewById(R.id.btnAlarm), view.findViewById(R.id.btnPhone),
                view.findViewById(R.id.recycler_view), view.findViewById(R.id.todo_input), view.findViewById(R.id.save_todo));
        setContentView(view);
        setSupportActionBar((Toolbar) binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Stored items are kept in the adapter. Items whose id is 0 are new, and removedIds
        // collects the ids of stored items that were removed, so saveTodoList can delete them.
        TodoListAdapter adapter = new TodoListAdapter();
        adapter.context = this;
        adapter.removedIds = new ArrayList();
        adapter.items = new ArrayList();
        this.memoAdapter = adapter;
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        for (View button : new View[]{binding.saveButton, binding.dateButton, binding.alarmButton, binding.phoneButton}) {
            button.setOnClickListener(this.clickListener);
        }

        // A new list is dated today unless extra "date" names a day ("2024.3.7" is shown as
        // "2024.03.07", the form the calendar looks up), and goes in the folder at position "folder".
        String date = getIntent().getStringExtra("date");
        if (date == null) {
            // DateHolder's month is zero-based, the form DatePickerDialog takes below, so 1 is
            // added for display. March has month 2 and is shown as 03.
            date = String.format("%04d.%02d.%02d", DateHolder.now().year, DateHolder.now().month + 1, DateHolder.now().day);
        } else {
            // The extra must hold three dot-separated numbers. Parsing and re-padding turns any
            // day form into a zero-padded one.
            String[] parts = date.split("\\.");
            date = String.format("%04d.%02d.%02d", Integer.valueOf(parts[0]), Integer.valueOf(parts[1]), Integer.valueOf(parts[2]));
        }
        NoteDatabase db = NoteDatabase.getInstance(getApplicationContext());
        // The "folder" extra is a position in the folder list, not an id, and it defaults to the
        // first folder. An existing list overrides it with its own folder below.
        this.folderId = db.getFolders().get(getIntent().getIntExtra("folder", 0)).id;
        this.noteId = getIntent().getIntExtra("id", 0);
        if (this.noteId != 0) {
            Note note = db.getNote(this.noteId);
            this.title = note.title;
            this.folderId = note.folderId;
            date = note.date;
            // Replaces the empty list with the stored items, in ascending memo_id order.
            adapter.items = db.getMemos(this.noteId, "memo_id asc");
            Alarm alarm = db.getAlarm(this.noteId);
            this.alarmTime = alarm != null ? alarm.alarm : null;
            PhoneInfo phone = db.getPhone(this.noteId);
            this.phoneNumber = phone != null ? phone.number : null;
        }
        ((Button) binding.dateButton).setText(date);
        ((Button) binding.alarmButton).setText(this.alarmTime);
        ((Button) binding.alarmButton).setVisibility(this.alarmTime == null ? View.GONE : View.VISIBLE);
        ((Button) binding.phoneButton).setText(this.phoneNumber);
        ((Button) binding.phoneButton).setVisibility(this.phoneNumber == null ? View.GONE : View.VISIBLE);
    }

    /** NoteActivity's menu, with the items a to-do list has: save, reminder, phone and delete. */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_note, menu);
        menu.removeItem(R.id.menu_note_favorite);
        menu.removeItem(R.id.menu_note_ocr);
        menu.removeItem(R.id.menu_note_record);
        menu.removeItem(R.id.menu_note_share);
        // A list with no row has nothing to delete, so the delete item is dropped.
        if (this.noteId == 0) {
            menu.removeItem(R.id.menu_note_delete);
        }
        // The title names the action the item will take: turning the reminder on when there is
        // none, and off when there is one.
        menu.findItem(R.id.menu_note_alarm).setTitle(getString(this.alarmTime == null ? R.string.note_alarm_on : R.string.note_alarm_off));
        menu.findItem(R.id.menu_note_phone).setTitle(getString(this.phoneNumber == null ? R.string.note_add_phone : R.string.note_remove_phone));
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Going up closes the screen without saving.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_note_save) {
            // As in NoteActivity, the title is asked for unless that setting is off.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.pref_key_ask_title), true)) {
                AlertDialogBuilder titleDialog = new AlertDialogBuilder(this);
                AlertDialogParams params = (AlertDialogParams) titleDialog.params;
                params.title = getString(R.string.note_save);
                EditText titleInput = new EditText(this);
                titleInput.setHint(getString(R.string.note_title_hint));
                titleInput.setText(this.title);
                params.view = titleInput;
                titleDialog.setNegativeButton(getString(R.string.note_close), null);
                // Only the positive button saves, using the text as typed. Close just dismisses
                // the dialog.
                titleDialog.setPositiveButton(getString(R.string.note_save), (dialog, which) -> saveTodoList(titleInput.getText().toString()));
                titleDialog.show();
            } else {
                // Without the dialog, the list is saved under its current title, which is null for
                // a new list.
                saveTodoList(this.title);
            }
        } else if (itemId == R.id.menu_note_alarm) {
            if (this.alarmTime == null) {
                // A reminder needs POST_NOTIFICATIONS; without it the app's notification settings open.
                if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    new DatePickerDialog(this, new TodoDateSetListener(this, Calendar.getInstance(), item),
                            DateHolder.now().year, DateHolder.now().month, DateHolder.now().day).show();
                } else {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    startActivity(intent);
                }
            } else {
                // The reminder is deleted from the database straight away, not at save time.
                NoteDatabase.getInstance(getApplicationContext()).deleteAlarm(this.noteId);
                this.alarmTime = null;
                item.setTitle(getString(R.string.note_alarm_on));
                ((Button) binding.alarmButton).setVisibility(View.GONE);
            }
        } else if (itemId == R.id.menu_note_phone) {
            if (this.phoneNumber == null) {
                EditText phoneInput = new EditText(this);
                phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
                AlertDialogBuilder phoneDialog = new AlertDialogBuilder(this);
                AlertDialogParams params = (AlertDialogParams) phoneDialog.params;
                params.title = getString(R.string.note_add_phone);
                params.view = phoneInput;
                phoneDialog.setNegativeButton(getString(R.string.note_close), new DialogClickListener(1));
                phoneDialog.setPositiveButton(getString(R.string.note_save), new TodoPhoneInputListener(item, this, phoneInput));
                phoneDialog.show();
            } else {
                // The number is cleared only in memory here. The stored phone rows of an edited
                // list are removed when it is saved.
                item.setTitle(getString(R.string.note_add_phone));
                this.phoneNumber = null;
                ((Button) binding.phoneButton).setText("");
                ((Button) binding.phoneButton).setVisibility(View.GONE);
            }
        } else if (itemId == R.id.menu_note_delete) {
            // The title is empty. DeleteNoteDialog passes the MultiActionListener to
            // ActionClickListener, which calls it once the note is deleted.
            new DeleteNoteDialog(this, "", this.noteId).start(new MultiActionListener(0, this));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the list when it has items: a new list as a note row with list = 1 and its items, an
     * edited one by updating its row, adding its new items and deleting the removed ones. The
     * reminder goes to the bound AlarmService and the phone number to the phone table.
     */
    public final void saveTodoList(String title) {
        ArrayList items = this.memoAdapter.items;
        // With no items, nothing is stored and the screen stays open without a toast.
        if (items.isEmpty()) {
            return;
        }
        NoteDatabase db = NoteDatabase.getInstance(getApplicationContext());
        // The date is read back from the button, so the stored date is whatever the button shows.
        String date = ((Button) binding.dateButton).getText().toString();
        // The bound AlarmService is taken from the activity's database holder. It is used only for
        // reminders.
        AlarmService service = (AlarmService) this.database.holder;
        if (this.noteId == 0) {
            // The 1 stores the row as a list, and its items are inserted along with it.
            db.insertNote(title, items, date, 1, 0, this.folderId, null);
            // The new row's id is taken from the first row in descending id order, the one with
            // the highest id.
            this.noteId = db.getNotes(null, "id desc").get(0).id;
        } else {
            // updateNote also deletes the list's stored reminder.
            db.updateNote(this.noteId, 0, title, null, date, this.folderId, null);
            for (Object item : items) {
                // Only items with id 0 have no memo row yet, so stored items are not inserted
                // again.
                if (((Memo) item).id == 0) {
                    ContentValues values = new ContentValues();
                    values.put("note_id", this.noteId);
                    values.put("memo", ((Memo) item).text);
                    ((SQLiteDatabase) db.store).insert("memo", null, values);
                }
            }
            // Each stored item removed in the adapter has its memo row deleted here.
            for (Object removedId : this.memoAdapter.removedIds) {
                db.deleteMemo((Integer) removedId, 0);
            }
            if (this.alarmTime == null) {
                service.startAlarmTask(this.noteId);
            }
            if (this.phoneNumber == null) {
                db.deletePhones(this.noteId);
            }
        }
        // This runs for both new and edited lists, once noteId refers to a stored row.
        if (this.alarmTime != null) {
            service.scheduleAlarm(this.noteId, this.alarmTime);
        }
        if (this.phoneNumber != null) {
            // An edited list keeps a number by inserting it again at each save.
            db.insertPhone(this.noteId, this.phoneNumber);
        }
        Toast.makeText(getApplicationContext(), getString(R.string.note_saved), Toast.LENGTH_SHORT).show();
        // The screen closes only after a save that stored something.
        finish();
    }
}
