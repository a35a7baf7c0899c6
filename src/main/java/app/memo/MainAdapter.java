/*
 * Backs a RecyclerView list that mixes section headers, text notes, to-do groups, drawing notes
 * and a footer in one untyped items list. getItemViewType picks a row kind from each item's class,
 * onCreateViewHolder inflates the matching layout and caches its subviews in a holder, and
 * onBindViewHolder fills those views, reading memos, alarm and phone data from NoteDatabase on
 * every bind. Each bind also attaches fresh click listeners that carry this adapter, so they can
 * reach activity, listener and containerId. setItems replaces the whole list and triggers a full
 * rebind.
 */
package app.memo;

import ui.fabscroll.BaseViewHolder;
import ui.fabscroll.NoteAdapterBase;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.notepad.NoteDatabase;
import app.click.ClickDispatcher;
import jp.wasabeef.richeditor.RichEditor;
import model.Alarm;
import model.Memo;
import model.Note;
import model.NoteDetail;
import model.NoteRecord;
import model.PhoneInfo;

import java.io.File;
import java.util.ArrayList;

public final class MainAdapter extends NoteAdapterBase {
    /**
     * When non-null, the click listeners open notes as fragments placed through this fragment's
     * activity into containerId instead of starting a new activity; null selects the activity
     * path.
     */
    public Fragment listener;
    /**
     * Id of the container view whose fragment the click listeners replace; it is read only when
     * listener is set.
     */
    public int containerId;
    /**
     * Holds Strings, Notes, NoteDetails, NoteRecords and the footer marker Integer side by side,
     * so getItemViewType relies on the runtime class of each entry.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Used to inflate rows, reach NoteDatabase and the default preferences, resolve resources,
     * start activities and show dialogs.
     */
    public final FragmentActivity activity;
    public MainAdapter(FragmentActivity hostFragment) {
        this.activity = hostFragment;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The checks run in order and the first match wins; an item matching none of them, including
     * an Integer other than the footer marker, gets 0, the header type.
     */
    @Override
    public final int getItemViewType(int i) {
        // An Integer holding the footer layout id marks the footer row
        if (this.items.get(i) instanceof Integer && ((Integer) this.items.get(i)).intValue() == 2131427422) {
            // -1 is the footer type, and both onCreateViewHolder and onBindViewHolder branch on
            // it.
            return -1;
        }

        if (this.items.get(i) instanceof Note) {
            return 1;
        }

        if (this.items.get(i) instanceof String) {
            return 0;
        }

        if (this.items.get(i) instanceof NoteDetail) {
            return 2;
        } else if (this.items.get(i) instanceof NoteRecord) {
            return 3;
        }

        return 0;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
        // The type is recomputed from the item, and each branch casts the holder to the class that
        // onCreateViewHolder builds for that same type.
        int itemViewType = getItemViewType(position);

        if (itemViewType != -1) {
            if (itemViewType == 0) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                headerViewHolder.titleView.setText((String) items.get(position));
            } else if (itemViewType == 1) {
                final NoteViewHolder noteViewHolder = (NoteViewHolder) viewHolder;

                final Note note = (Note) this.items.get(position);
                // The note's body text comes from the first memo; a note without memos shows none.
                ArrayList memos = NoteDatabase.getInstance(this.activity).getMemos(note.id, null);
                int id = note.id;
                // A null alarm or phone result hides the matching layout further down.
                Alarm alarm = NoteDatabase.getInstance(this.activity).getAlarm(id);
                int id2;
                int id3 = note.id;
                PhoneInfo password = NoteDatabase.getInstance(this.activity).getPhone(id3);

                TextView textView = noteViewHolder.titleView;
                String title = note.title;
                textView.setText(title);

                String text = memos.isEmpty() ? "" : ((Memo) memos.get(0)).text;
                RichEditor contentEditor = noteViewHolder.contentEditor;
                contentEditor.setHtml(text);

                // A non-zero favorite flag tints the delete button with the app's color resource;
                // zero uses the platform darker gray.
                if (note.favorite != 0) {
                    id2 = 2131034894;
                } else {
                    id2 = android.R.color.darker_gray;
                }

                ColorStateList valueOf = ColorStateList.valueOf(this.activity.getResources().getColor(id2, null));
                ImageButton deleteButton = noteViewHolder.deleteButton;
                deleteButton.setImageTintList(valueOf);

                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentEditor.getLayoutParams();
                // A boolean preference, false by default, caps the preview at 300 pixels;
                // otherwise -2 (WRAP_CONTENT) lets the editor grow to fit its HTML.
                if (PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean(this.activity.getString(2131689624), false)) {
                    layoutParams.height = 300;
                } else {
                    layoutParams.height = -2;
                }
                contentEditor.setLayoutParams(layoutParams);

                // Holders are recycled, so each visibility here is set in both branches to clear
                // state left over from a previous row.
                if (note.top == 0) {
                    noteViewHolder.pinButton.setVisibility(View.GONE);
                } else {
                    noteViewHolder.pinButton.setVisibility(View.VISIBLE);
                }

                // Padding, visibility and paint flags are reset on every bind for the same
                // recycling reason.
                contentEditor.setPadding(2, 0, 0, 2);
                contentEditor.setVisibility(View.VISIBLE);
                noteViewHolder.titleView.setPaintFlags(0);

                if (alarm != null) {
                    noteViewHolder.alarmLayout.setVisibility(View.VISIBLE);
                    TextView alarmView = noteViewHolder.alarmView;
                    String label = alarm.alarm;
                    alarmView.setText(label);
                } else {
                    noteViewHolder.alarmLayout.setVisibility(View.GONE);
                }

                if (password != null) {
                    noteViewHolder.phoneLayout.setVisibility(View.VISIBLE);
                    TextView phoneView = noteViewHolder.phoneView;
                    String hint = password.number;
                    phoneView.setText(hint);
                } else {
                    noteViewHolder.phoneLayout.setVisibility(View.GONE);
                }

                // Hidden first, then shown only when recorder names an existing regular file; a
                // null path or a missing file keeps it hidden.
                noteViewHolder.attachmentLayout.setVisibility(View.GONE);
                if (note.recorder != null) {
                    File file = new File(note.recorder);
                    if (file.isFile()) {
                        noteViewHolder.attachmentLayout.setVisibility(View.VISIBLE);
                    }
                }

                noteViewHolder.divider.setOnClickListener(new ClickDispatcher(4, noteViewHolder));

                contentEditor.setContextClickable(true);
                // These three listeners share the note and differ only by code: 0 opens it, 1
                // shows the ItemFragment menu dialog, 2 deletes it from NoteDatabase.
                NoteClickListener openNote = new NoteClickListener(this, note, 0);
                noteViewHolder.itemView.setOnClickListener(openNote);

                NoteClickListener noteContextMenu = new NoteClickListener(this, note, 1);
                noteViewHolder.menuButton.setOnClickListener(noteContextMenu);

                NoteClickListener noteItemAction = new NoteClickListener(this, note, 2);
                noteViewHolder.deleteButton.setOnClickListener(noteItemAction);

            } else if (itemViewType == 2) {
                TodoGroupViewHolder todoGroupViewHolder = (TodoGroupViewHolder) viewHolder;

                final NoteDetail notedetail = (NoteDetail) this.items.get(position);
                // The same lookups as for a text note, but every memo is kept for the nested list
                // instead of only the first.
                ArrayList memos2 = NoteDatabase.getInstance(this.activity).getMemos(notedetail.id, null);
                int id4 = notedetail.id;
                Alarm alarm2 = NoteDatabase.getInstance(this.activity).getAlarm(id4);
                int id6 = notedetail.id;
                PhoneInfo password2 = NoteDatabase.getInstance(this.activity).getPhone(id6);

                TextView textView2 = todoGroupViewHolder.titleView;
                String title2 = notedetail.title;
                textView2.setText(title2);

                int id7;
                if (notedetail.favorite != 0) {
                    id7 = 2131034894;
                } else {
                    id7 = android.R.color.darker_gray;
                }

                ColorStateList valueOf2 = ColorStateList.valueOf(this.activity.getResources().getColor(id7, null));

                ImageButton deleteButton = todoGroupViewHolder.deleteButton;
                deleteButton.setImageTintList(valueOf2);

                // A new MemoAdapter is built on every bind and given this adapter; items is
                // assigned before notifyDataSetChanged so the nested list draws the fresh memos.
                MemoAdapter memoAdapter = new MemoAdapter(this);

                todoGroupViewHolder.itemsView.setAdapter(memoAdapter);
                memoAdapter.items = memos2;
                memoAdapter.notifyDataSetChanged();

                if (notedetail.top == 0) {
                    todoGroupViewHolder.pinButton.setVisibility(View.GONE);
                } else {
                    todoGroupViewHolder.pinButton.setVisibility(View.VISIBLE);
                }

                if (alarm2 != null) {
                    todoGroupViewHolder.alarmLayout.setVisibility(View.VISIBLE);
                    TextView alarmView2 = todoGroupViewHolder.alarmView;
                    String label2 = alarm2.alarm;
                    alarmView2.setText(label2);
                } else {
                    todoGroupViewHolder.alarmLayout.setVisibility(View.GONE);
                }

                if (password2 != null) {
                    todoGroupViewHolder.phoneLayout.setVisibility(View.VISIBLE);
                    TextView passwordView2 = todoGroupViewHolder.phoneView;
                    String hint2 = password2.number;
                    passwordView2.setText(hint2);
                } else {
                    todoGroupViewHolder.phoneLayout.setVisibility(View.GONE);
                }

                TodoGroupClickListener openTodoGroup = new TodoGroupClickListener(this, notedetail, 0);
                todoGroupViewHolder.itemView.setOnClickListener(openTodoGroup);

                TodoGroupClickListener todoGroupContextMenu = new TodoGroupClickListener(this, notedetail, 1);
                todoGroupViewHolder.menuButton.setOnClickListener(todoGroupContextMenu);

                // This is the same boolean preference that caps text note previews; here it gates
                // the overflow count.
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
                String string = this.activity.getString(2131689624);
                boolean booleanValue;
                booleanValue = defaultSharedPreferences.getBoolean(string, false);

                TextView countView = todoGroupViewHolder.countView;
                // Shows how many memos exceed two, for example 5 memos with the preference on give
                // "+3"; with 2 or fewer, or with the preference off, the label is hidden.
                if (booleanValue && memos2.size() > 2) {
                    countView.setText("+" + (memos2.size() - 2));
                    countView.setVisibility(View.VISIBLE);
                } else {
                    countView.setVisibility(View.GONE);
                }

                TodoGroupClickListener removeTodoGroup = new TodoGroupClickListener(this, notedetail, 2);
                deleteButton.setOnClickListener(removeTodoGroup);

            } else if (itemViewType == 3) {
                BrushNoteViewHolder attachmentViewHolder = (BrushNoteViewHolder) viewHolder;

                final NoteRecord noterecord = (NoteRecord) this.items.get(position);

                if (!noterecord.title.equals("")) {
                    attachmentViewHolder.nameView.setText(noterecord.title);
                } else {
                    attachmentViewHolder.nameView.setText("");
                }

                // Glide needs a non-null host before a load; this check throws
                // NullPointerException with the given message otherwise.
                com.bumptech.glide.util.Preconditions.checkNotNull(this.activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

                com.bumptech.glide.RequestManager requestManager;

                // Gets a RequestManager bound to the activity, so Glide ties the image load to
                // that activity's lifecycle.
                requestManager = com.bumptech.glide.Glide.get(this.activity).getRequestManagerRetriever().get(this.activity);

                // The drawing is read from the app's external Pictures directory joined to the
                // record's relative path; for example, path "a.png" resolves to that directory
                // plus "/a.png".
                String str = this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/" + noterecord.path;

                File file = new File(str);
                requestManager.getClass();
                requestManager.load(file).into(attachmentViewHolder.imageView);

                if (noterecord.top == 0) {
                    attachmentViewHolder.pinButton.setVisibility(View.GONE);
                } else {
                    attachmentViewHolder.pinButton.setVisibility(View.VISIBLE);
                }

                int id8;
                // The same favorite tint as the other row types, with the condition written the
                // other way round.
                if (noterecord.favorite == 0) {
                    id8 = android.R.color.darker_gray;
                } else {
                    id8 = 2131034894;
                }

                ColorStateList valueOf3 = ColorStateList.valueOf(this.activity.getResources().getColor(id8, null));
                ImageButton deleteButton2 = attachmentViewHolder.deleteButton;
                deleteButton2.setImageTintList(valueOf3);

                // ItemClickListener codes: 1 opens the menu dialog, 2 opens the drawing, 0 deletes
                // the record.
                ItemClickListener itemContextMenu = new ItemClickListener(this, noterecord, 1);
                attachmentViewHolder.moreButton.setOnClickListener(itemContextMenu);

                ItemClickListener openItem = new ItemClickListener(this, noterecord, 2);
                attachmentViewHolder.itemView.setOnClickListener(openItem);

                ItemClickListener removeItem = new ItemClickListener(this, noterecord, 0);
                deleteButton2.setOnClickListener(removeItem);
            }
        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            // The footer text is set only when the list has other rows; at position 0 it shows its
            // layout's empty default.
            if (position != 0) {
                footerViewHolder.textView.setText(this.activity.getString(2131689728));
            } else {
                footerViewHolder.textView.setText("");
            }
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each view type inflates its own layout and looks up its subviews once here, so binding
        // only fills them; an unknown type returns null.
        if (i == -1) {
            View inflate = LayoutInflater.from(this.activity).inflate(2131427422, viewGroup, false);

            FooterViewHolder footerViewHolder = new FooterViewHolder(inflate);
            footerViewHolder.textView = (TextView) inflate.findViewById(2131231381);
            return footerViewHolder;
        } else if (i == 0) {
            View inflate2 = LayoutInflater.from(this.activity).inflate(2131427419, viewGroup, false);

            HeaderViewHolder headerViewHolder = new HeaderViewHolder(inflate2);
            headerViewHolder.titleView = (TextView) inflate2.findViewById(2131231357);
            return headerViewHolder;
        } else if (i == 1) {
            View inflate3 = LayoutInflater.from(this.activity).inflate(2131427423, viewGroup, false);

            NoteViewHolder noteViewHolder = new NoteViewHolder(inflate3);
            noteViewHolder.contentEditor = (RichEditor) inflate3.findViewById(2131231363);
            noteViewHolder.titleView = (TextView) inflate3.findViewById(2131231369);
            noteViewHolder.alarmView = (TextView) inflate3.findViewById(2131231356);
            noteViewHolder.phoneView = (TextView) inflate3.findViewById(2131231365);
            noteViewHolder.pinButton = (ImageButton) inflate3.findViewById(2131230880);
            noteViewHolder.menuButton = (ImageButton) inflate3.findViewById(2131230881);
            noteViewHolder.alarmLayout = (LinearLayout) inflate3.findViewById(2131230831);
            noteViewHolder.phoneLayout = (LinearLayout) inflate3.findViewById(2131231240);
            noteViewHolder.attachmentLayout = (LinearLayout) inflate3.findViewById(2131231254);
            noteViewHolder.deleteButton = (ImageButton) inflate3.findViewById(2131230884);
            noteViewHolder.divider = inflate3.findViewById(2131231364);
            // Disabled so the rich-text preview stays display-only inside the row.
            noteViewHolder.contentEditor.setEnabled(false);
            return noteViewHolder;
        } else if (i == 2) {
            View inflate4 = LayoutInflater.from(this.activity).inflate(2131427424, viewGroup, false);

            TodoGroupViewHolder todoGroupViewHolder = new TodoGroupViewHolder(inflate4);
            ImageButton deleteButton = inflate4.findViewById(2131230884);
            RecyclerView itemsView = (RecyclerView) inflate4.findViewById(2131231256);
            TextView titleView = (TextView) inflate4.findViewById(2131231369);
            TextView alarmView = (TextView) inflate4.findViewById(2131231356);
            TextView phoneView = (TextView) inflate4.findViewById(2131231365);
            ImageButton pinButton = (ImageButton) inflate4.findViewById(2131230880);
            ImageButton menuButton = (ImageButton) inflate4.findViewById(2131230881);
            LinearLayout alarmLayout = (LinearLayout) inflate4.findViewById(2131230831);
            LinearLayout phoneLayout = (LinearLayout) inflate4.findViewById(2131231240);
            // A vertical, non-reversed layout for the group's memo list; setHasFixedSize tells
            // RecyclerView that content changes will not resize the view.
            itemsView.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
            itemsView.setHasFixedSize(true);
            todoGroupViewHolder.countView = (TextView) inflate4.findViewById(2131231359);
            todoGroupViewHolder.deleteButton = deleteButton;
            todoGroupViewHolder.itemsView = itemsView;
            todoGroupViewHolder.titleView = titleView;
            todoGroupViewHolder.alarmView = alarmView;
            todoGroupViewHolder.alarmLayout = alarmLayout;
            todoGroupViewHolder.phoneView = phoneView;
            todoGroupViewHolder.phoneLayout = phoneLayout;
            todoGroupViewHolder.pinButton = pinButton;
            todoGroupViewHolder.menuButton = menuButton;

            return todoGroupViewHolder;
        } else if (i != 3) {
            return null;
        } else {
            View inflate5 = LayoutInflater.from(this.activity).inflate(2131427417, viewGroup, false);

            BrushNoteViewHolder attachmentViewHolder = new BrushNoteViewHolder(inflate5);
            attachmentViewHolder.deleteButton = (ImageButton) inflate5.findViewById(2131230884);
            attachmentViewHolder.pinButton = (ImageButton) inflate5.findViewById(2131230880);
            attachmentViewHolder.moreButton = (ImageButton) inflate5.findViewById(2131230881);
            attachmentViewHolder.nameView = (TextView) inflate5.findViewById(2131231369);
            attachmentViewHolder.imageView = (ImageView) inflate5.findViewById(2131231089);
            return attachmentViewHolder;
        }
    }

    /**
     * Copies the given entries into items, so later changes to the caller's list do not reach the
     * adapter until setItems is called again; notifyDataSetChanged then rebinds every row.
     */
    public final void setItems(ArrayList arrayList) {
        this.items.clear();
        this.items.addAll(arrayList);
        notifyDataSetChanged();
    }
}
