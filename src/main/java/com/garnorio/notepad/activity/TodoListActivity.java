/*
 * Shows one to-do list and its memos. onCreate builds the views, reads the list id from the
 * launching intent and loads the folder list once; onResume reloads the list's memos, note, alarm
 * and phone rows from NoteDatabase and fills the title, date, alarm and phone views and the
 * action-bar folder name. The options menu re-sorts the memos, toggles the star, deletes the list
 * or opens EditTodoListActivity for the same id. The sort order lives in default shared
 * preferences as a string that both onResume and the sort items pass to getMemos, so a chosen
 * order survives later resumes.
 */
package com.garnorio.notepad.activity;

import app.notepad.NoteDatabase;

import app.support.TodoBinding;

import app.task.DeleteNoteDialog;

import app.ads.AdViewHelper;

import app.dialog.ServiceBoundActivity;
import app.dialog.MultiActionListener;
import app.dialog.ClickActionListener;

import app.memo.MemoAdapter;

import model.Alarm;
import model.FolderItem;
import model.Note;
import model.PhoneInfo;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import date.DateHolder;

import java.util.ArrayList;
import java.util.Arrays;

public final class TodoListActivity extends ServiceBoundActivity {

    public static final int DEFAULT_VALUE;
    public TodoBinding binding;
    /**
     * Memos of the current list in the current sort order; each getMemos call replaces it, and it
     * is handed to the adapter as its items.
     */
    public ArrayList todos;
    /**
     * Folders loaded once in onCreate; onResume searches them for the note's folderId to title the
     * action bar.
     */
    public ArrayList items;
    public Menu menu;
    public MemoAdapter adapter;
    public String alarmTime;
    public String phoneNumber;
    /**
     * Note row for listId, refreshed in each onResume; it can be null when getNote finds nothing,
     * and the delete item then throws on its not-null check.
     */
    public Note todoList;
    /**
     * Index in items of the note's folder; it keeps its earlier value when no folder matches.
     */
    public int selectedIndex;
    /**
     * Copied from the note's favorite value on resume; the menu code treats 1 as starred and any
     * other value as not starred.
     */
    public int starred;
    /**
     * Taken from the intent's "id" extra; Bundle.getInt gives 0 when the key is absent, and the
     * star toggle then skips its database write.
     */
    public int listId;
    /**
     * Attached to the phone button once in onCreate; onResume only changes that button's text and
     * visibility.
     */
    public final ClickActionListener clickListener = new ClickActionListener(3, this);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The view lookups run in a fixed order, and missingId is set before each one, so the
     * exception at the end names the first view that is absent. The toolbar is only checked for
     * presence here and is fetched again with findViewById for setSupportActionBar.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout and binds its views, failing on the first one that is missing
        View view = getLayoutInflater().inflate(2131427364, null, false);
        int missingId = 2131230826;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131230826);
        if (adContainer != null) {
            missingId = 2131230876;
            Button button = (Button) ViewBindings.findChildViewById(view, 2131230876);
            if (button != null) {
                missingId = 2131230878;
                Button button2 = (Button) ViewBindings.findChildViewById(view, 2131230878);
                if (button2 != null) {
                    missingId = 2131230882;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, 2131230882);
                    if (button3 != null) {
                        missingId = 2131231256;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231256);
                        if (recyclerView != null) {
                            missingId = 2131231369;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131231369);
                            if (textView != null) {
                                missingId = 2131231395;
                                if ((Toolbar) ViewBindings.findChildViewById(view, 2131231395) != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    this.binding = new TodoBinding(root, adContainer, button, button2, button3, recyclerView, textView);
                                    setContentView(root);
                                    TodoBinding todoBinding = this.binding;
                                    // binding was assigned just above, so this branch does not run
                                    // here; the same guard precedes every binding read in this
                                    // class.
                                    if (todoBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    new AdViewHelper(this, (FrameLayout) todoBinding.adContainer);
                                    setSupportActionBar((Toolbar) findViewById(2131231395));
                                    ActionBar actionBar = getSupportActionBar();
                                    // Throws if no action bar exists, so setSupportActionBar must
                                    // run first.
                                    Intrinsics.checkNotNull(actionBar);
                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                    Bundle extras = getIntent().getExtras();
                                    // Throws when the activity is started without any extras.
                                    Intrinsics.checkNotNull(extras);
                                    this.listId = extras.getInt("id");
                                    TodoBinding todoBinding2 = this.binding;
                                    if (todoBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) todoBinding2.recyclerView).setHasFixedSize(true);
                                    TodoBinding todoBinding3 = this.binding;
                                    if (todoBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) todoBinding3.recyclerView).setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    MemoAdapter memoAdapter = new MemoAdapter(this);
                                    this.adapter = memoAdapter;
                                    TodoBinding todoBinding4 = this.binding;
                                    if (todoBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((RecyclerView) todoBinding4.recyclerView).setAdapter(memoAdapter);
                                    // The folder list is read only here, so folders added while
                                    // this screen stays alive are not seen by the lookup in
                                    // onResume.
                                    this.items = NoteDatabase.getInstance(this).getFolders();
                                    TodoBinding todoBinding5 = this.binding;
                                    if (todoBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Button) todoBinding5.phoneButton).setOnClickListener(this.clickListener);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns missingId into the resource
        // name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Merges two menu resources, removes five entries and adds item 100. The star icon is tinted
     * from starred at the time the menu is built: orange for 1, gray for anything else. The built
     * menu is kept in the menu field.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(2131558406, menu);
        getMenuInflater().inflate(2131558413, menu);
        menu.removeItem(2131230816);
        menu.removeItem(2131230815);
        menu.removeItem(2131230780);
        menu.removeItem(2131230817);
        menu.removeItem(2131230790);
        // Item id 100 is matched in onOptionsItemSelected to open EditTodoListActivity; group and
        // order are both 0.
        menu.add(0, 100, 0, getString(2131689572));
        Drawable drawable = getDrawable(2131165384);
        if (this.starred == 1) {
            Intrinsics.checkNotNull(drawable);
            drawable.setTint(getResources().getColor(android.R.color.holo_orange_dark));
        } else {
            Intrinsics.checkNotNull(drawable);
            drawable.setTint(getResources().getColor(android.R.color.darker_gray));
        }
        // The star item must remain in the merged menu, since findItem returns null otherwise and
        // setIcon would throw.
        menu.findItem(2131230799).setIcon(drawable);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * An editor is opened on every call, but only the three sort branches write to it. Every
     * branch, handled or not, returns the superclass result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == 2131230796) {
            Note note = this.todoList;
            Intrinsics.checkNotNull(note);
            int id = this.listId;
            String title = note.title;
            new DeleteNoteDialog(this, title, id).start(new MultiActionListener(2, this));
        } else if (itemId == 2131230798) {
            // Each sort branch stores a column-and-direction string under the same preference key
            // and then reloads. apply() updates the in-memory preferences at once, so the re-read
            // below already returns the new string; the "memo_id asc" default is used only if the
            // key was never written.
            editor.putString(getString(2131689895), "memo_id asc");
            editor.apply();
            NoteDatabase noteDatabase = NoteDatabase.getInstance(getApplicationContext());
            int id = this.listId;
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(applicationContext2);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
            // Because getMemos gets the stored string, onResume later reloads the memos in this
            // same order.
            this.todos = noteDatabase.getMemos(id, defaultSharedPreferences2.getString(getString(2131689895), "memo_id asc"));
            MemoAdapter memoAdapter = this.adapter;
            Intrinsics.checkNotNull(memoAdapter);
            // The adapter's list is replaced, not merged, and notifyDataSetChanged redraws every
            // row.
            memoAdapter.items = this.todos;
            memoAdapter.notifyDataSetChanged();
        } else if (itemId == 2131230792) {
            editor.putString(getString(2131689895), "todocheck desc, memo_id asc");
            editor.apply();
            NoteDatabase noteDatabase = NoteDatabase.getInstance(getApplicationContext());
            int id = this.listId;
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(applicationContext2);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
            this.todos = noteDatabase.getMemos(id, defaultSharedPreferences2.getString(getString(2131689895), "memo_id asc"));
            MemoAdapter memoAdapter = this.adapter;
            Intrinsics.checkNotNull(memoAdapter);
            memoAdapter.items = this.todos;
            memoAdapter.notifyDataSetChanged();
        } else if (itemId == 2131230804) {
            editor.putString(getString(2131689895), "todocheck asc, memo_id asc");
            editor.apply();
            NoteDatabase noteDatabase = NoteDatabase.getInstance(getApplicationContext());
            int id = this.listId;
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(applicationContext2);
            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences2, "getDefaultSharedPreferences(...)");
            this.todos = noteDatabase.getMemos(id, defaultSharedPreferences2.getString(getString(2131689895), "memo_id asc"));
            MemoAdapter memoAdapter = this.adapter;
            Intrinsics.checkNotNull(memoAdapter);
            memoAdapter.items = this.todos;
            memoAdapter.notifyDataSetChanged();
        } else if (itemId == 2131230799) {
            // A fresh drawable is fetched and tinted on each press. With listId 0 only the
            // in-memory value and the icon change; for any other id the new value is also written.
            // Example: starred 1 becomes 0 and the icon turns gray, while any value other than 1
            // becomes 1 and turns orange.
            Drawable drawable = getDrawable(2131165384);
            if (this.listId == 0) {
                if (this.starred == 1) {
                    this.starred = 0;
                    Intrinsics.checkNotNull(drawable);
                    drawable.setTint(getResources().getColor(android.R.color.darker_gray));
                } else {
                    this.starred = 1;
                    Intrinsics.checkNotNull(drawable);
                    drawable.setTint(getResources().getColor(android.R.color.holo_orange_dark));
                }
            } else {
                if (this.starred == 1) {
                    this.starred = 0;
                    Intrinsics.checkNotNull(drawable);
                    drawable.setTint(getResources().getColor(android.R.color.darker_gray));
                } else {
                    this.starred = 1;
                    Intrinsics.checkNotNull(drawable);
                    drawable.setTint(getResources().getColor(android.R.color.holo_orange_dark));
                }
                // Runs after the flip, so the database gets the new value, not the old one.
                NoteDatabase.getInstance(getApplicationContext()).updateFavorite(this.listId, this.starred);
            }
            item.setIcon(drawable);
        } else if (itemId == 100) {
            Context applicationContext2 = getApplicationContext();
            // The editor gets the same id, and this screen's onResume reloads everything when the
            // user returns.
            Intent intent = new Intent(applicationContext2, EditTodoListActivity.class);
            intent.putExtra("id", this.listId);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reloads everything on each resume so changes made elsewhere appear on return. An empty memo
     * list closes the screen before any view is touched. A missing note row leaves the phone and
     * alarm buttons hidden and skips all later steps.
     */
    @Override
    public final void onResume() {
        super.onResume();
        NoteDatabase noteDatabase = NoteDatabase.getInstance(getApplicationContext());
        int id = this.listId;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.todos = noteDatabase.getMemos(id, defaultSharedPreferences.getString(getString(2131689895), "memo_id asc"));
        // No memos for this id means there is nothing to show, so the activity finishes and the
        // rest is skipped.
        if (this.todos.size() == 0) {
            finish();
            return;
        }
        MemoAdapter memoAdapter = this.adapter;
        Intrinsics.checkNotNull(memoAdapter);
        memoAdapter.items = this.todos;
        memoAdapter.notifyDataSetChanged();
        this.todoList = NoteDatabase.getInstance(getApplicationContext()).getNote(this.listId);
        TodoBinding todoBinding = this.binding;
        if (todoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) todoBinding.phoneButton).setVisibility(8);
        TodoBinding todoBinding2 = this.binding;
        if (todoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) todoBinding2.alarmButton).setVisibility(8);
        Note note = this.todoList;
        if (note == null) {
            return;
        }
        TodoBinding todoBinding3 = this.binding;
        if (todoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String title = note.title;
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        // Trims leading and trailing whitespace to see whether the title is blank
        int end = title.length() - 1;
        boolean trimmingEnd = false;
        int start = 0;
        // Example: for title "  ab " end starts at 4; start moves from 0 to 2 over the spaces,
        // trimmingEnd turns on at 'a', end drops from 4 to 3 over the trailing space and stops at
        // 'b', giving subSequence(2, 4) = "ab". Any char with code 32 or less counts as space, and
        // an all-space or empty title ends with an empty result.
        while (start <= end) {
            boolean isSpace = Intrinsics.compare(title.charAt(!trimmingEnd ? start : end), 32) <= 0;
            if (trimmingEnd) {
                if (!isSpace) {
                    break;
                } else {
                    end--;
                }
            } else if (isSpace) {
                start++;
            } else {
                trimmingEnd = true;
            }
        }
        String string = title.subSequence(start, end + 1).toString();
        // The trimmed text only decides blank or not; a non-blank title is shown untrimmed from
        // the note. A blank title shows a string resource wrapped in parentheses.
        if (Intrinsics.areEqual(string, "")) {
            string = "(" + getString(2131689899) + ")";
        } else {
            Note note2 = this.todoList;
            Intrinsics.checkNotNull(note2);
            string = note2.title;
        }
        ((TextView) todoBinding3.titleText).setText(string);
        TodoBinding todoBinding4 = this.binding;
        if (todoBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Formats today's date from DateHolder as zero-padded year.month.day, with the month
        // raised by one so month 0 shows as 01; the note's own date string replaces this text a
        // few steps later.
        Object[] args = new Object[3];
        args[0] = Integer.valueOf(DateHolder.current().year);
        args[1] = Integer.valueOf(DateHolder.current().month + 1);
        args[2] = Integer.valueOf(DateHolder.current().day);
        String str = String.format("%04d.%02d.%02d", Arrays.copyOf(args, 3));
        ((Button) todoBinding4.dateButton).setText(str);
        Note note3 = this.todoList;
        Intrinsics.checkNotNull(note3);
        // The star menu item reads this value when the menu is built and flips it when pressed.
        this.starred = note3.favorite;
        TodoBinding todoBinding5 = this.binding;
        if (todoBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Note note4 = this.todoList;
        Intrinsics.checkNotNull(note4);
        ((Button) todoBinding5.dateButton).setText(note4.date);
        Alarm alarm = NoteDatabase.getInstance(getApplicationContext()).getAlarm(this.listId);
        // Without an alarm row (e.g. after the reminder was removed elsewhere) no alarm label is left.
        this.alarmTime = null;
        if (alarm != null) {
            this.alarmTime = alarm.alarm;
        }
        String category = this.alarmTime;
        if (category == null) {
            TodoBinding todoBinding6 = this.binding;
            if (todoBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) todoBinding6.alarmButton).setVisibility(8);
        } else {
            TodoBinding todoBinding6 = this.binding;
            if (todoBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) todoBinding6.alarmButton).setText(category);
            TodoBinding todoBinding7 = this.binding;
            if (todoBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) todoBinding7.alarmButton).setVisibility(0);
        }
        // The phone button is shown only when a phone row exists for this list, and its number
        // becomes the button text.
        PhoneInfo passwordInfo = NoteDatabase.getInstance(getApplicationContext()).getPhone(this.listId);
        if (passwordInfo == null) {
            TodoBinding todoBinding6 = this.binding;
            if (todoBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) todoBinding6.phoneButton).setVisibility(8);
        } else {
            // The number is also kept in phoneNumber, and it becomes the button text.
            String location = this.phoneNumber = passwordInfo.number;
            TodoBinding todoBinding6 = this.binding;
            if (todoBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) todoBinding6.phoneButton).setText(location);
            TodoBinding todoBinding7 = this.binding;
            if (todoBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) todoBinding7.phoneButton).setVisibility(0);
        }
        // Finds the first folder whose id equals the note's folderId, stores its index and shows
        // its name as the action-bar title. If no folder matches, this code changes neither the
        // title nor selectedIndex.
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNull(arrayList);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ArrayList arrayList2 = this.items;
            Intrinsics.checkNotNull(arrayList2);
            int folderId = ((FolderItem) arrayList2.get(i)).id;
            Note note5 = this.todoList;
            Intrinsics.checkNotNull(note5);
            if (folderId == note5.folderId) {
                this.selectedIndex = i;
                ActionBar actionBar = getSupportActionBar();
                Intrinsics.checkNotNull(actionBar);
                ArrayList arrayList3 = this.items;
                Intrinsics.checkNotNull(arrayList3);
                actionBar.setTitle(((FolderItem) arrayList3.get(this.selectedIndex)).name);
                return;
            }
        }
    }
}
