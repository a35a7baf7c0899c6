/*
 * Shows the memos of the note whose id is in the static selectedNoteId, along with that note's
 * title, date, alarm label and favorite star. onViewCreated binds the views, gives one shared
 * click listener to the buttons and attaches a MemoAdapter to a vertical list. loadMemos then
 * fills all of these from NoteDatabase. loadMemos runs from both onStart and onResume, which the
 * fragment lifecycle calls after onViewCreated, so the bound view fields are set before it reads
 * them. When the note has no memos, a fragment tagged "memo" is removed, if one exists, instead of
 * filling the views.
 */
package app.memo.ui;

import com.garnorio.notepad.R;
import app.base.BaseNotesFragment;
import app.dialog.ClickActionListener;
import androidx.fragment.app.FragmentActivity;
import app.notepad.NoteDatabase;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import app.memo.MemoAdapter;
import model.Alarm;
import model.Note;
import date.DateHolder;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.content.res.Resources.Theme;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists every memo of one note, chosen by the static selectedNoteId, in the sort order saved in the
 * default preferences.
 */
public final class DayMemoFragment extends BaseNotesFragment {
    /**
     * Created empty in onViewCreated and given its items by loadMemos, so it is null until the
     * view exists.
     */
    public MemoAdapter adapter;
    /**
     * The last result of getMemos for selectedNoteId in the saved sort order; it is replaced on
     * every load and handed to the adapter as its items.
     */
    public ArrayList memos;
    public TextView titleText;
    public Button dateButton;
    public ImageButton favoriteButton;

    /**
     * The favorite flag copied from the note row; 1 tints the star orange and any other value
     * tints it gray.
     */
    public int starred;
    public Button phoneButton;
    public Button alarmButton;
    /**
     * The label of the note's alarm row, or null when getAlarm finds none; the alarm button stays
     * hidden while it is null.
     */
    public String alarmText;

    /**
     * Static, so every instance shares it; it must hold the id of the note to show before onStart,
     * and it is concatenated as a raw number into the note query.
     */
    public static int selectedNoteId;

    /**
     * A single instance is set on the phone, favorite, backButton, share and add-alarm views, so
     * it receives clicks from all of them.
     */
    public final ClickActionListener clickListener = new ClickActionListener(7, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_daymemo, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reloading on each start shows any change made to the database while the fragment was not
        // visible.
        loadMemos();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.button_phone);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        phoneButton = (Button) findViewById;
        View findViewById2 = view.findViewById(R.id.button_date);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        dateButton = (Button) findViewById2;
        View findViewById3 = view.findViewById(R.id.button_alarm);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        alarmButton = (Button) findViewById3;
        View findViewById4 = view.findViewById(R.id.favorite_memo);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        favoriteButton = (ImageButton) findViewById4;
        View findViewById5 = view.findViewById(R.id.text_title);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        titleText = (TextView) findViewById5;
        ImageButton backButton = view.findViewById(R.id.add_memo);
        Button mBtnPhone = phoneButton;
        if (mBtnPhone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnPhone");
            throw null;
        }
        // The same listener object goes on every button, including the share and add-alarm buttons
        // that are looked up inline below.
        ClickActionListener listener = clickListener;
        mBtnPhone.setOnClickListener(listener);
        ImageButton mBtnFavorite = favoriteButton;
        if (mBtnFavorite == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnFavorite");
            throw null;
        }
        mBtnFavorite.setOnClickListener(listener);
        backButton.setOnClickListener(listener);
        ((ImageButton) view.findViewById(R.id.share_memo)).setOnClickListener(listener);
        ((ImageButton) view.findViewById(R.id.add_alarm)).setOnClickListener(listener);
        // The adapter starts with no items; loadMemos supplies them.
        adapter = new MemoAdapter(this.requireContext());
        View findViewById6 = view.findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById6;
        requireContext();
        // Orientation 1 is vertical, and false keeps the normal, not reversed, item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        MemoAdapter memoAdapter = adapter;
        if (memoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        recyclerView.setAdapter(memoAdapter);
    }

    /**
     * Queries the memos of selectedNoteId in the saved sort order. With none, it leaves the views
     * untouched. Otherwise it hands the memos to the adapter and fills the title, date, alarm and
     * star from the note and alarm rows.
     */
    public final void loadMemos() {
        NoteDatabase database = NoteDatabase.getInstance(this.requireContext());
        int noteId = selectedNoteId;
        Context context = this.requireContext();
        // Mode 0 with the default preferences name opens the same private file that
        // PreferenceManager.getDefaultSharedPreferences returns.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        // The value stored under the memo_sort_type string is passed as the sort order; if it was
        // never saved, "memo_id asc" is used.
        memos = database.getMemos(noteId, sharedPreferences.getString(this.getString(R.string.memo_sort_type), "memo_id asc"));
        if (memos.size() == 0) {
            // The note is gone: run a transaction on the "memo" fragment
            FragmentActivity hiltEntryPoint = this.requireHostActivity();
            Fragment screenFragment = hiltEntryPoint.getSupportFragmentManager().findFragmentByTag("memo");
            if (screenFragment != null) {
                FragmentTransaction transaction = hiltEntryPoint.getSupportFragmentManager().beginTransaction();
                transaction.remove(screenFragment);
                transaction.commit();
            }
        } else {
            MemoAdapter memoAdapter = adapter;
            if (memoAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // The list object itself becomes the adapter's items, and notifyDataSetChanged makes
            // the list rebind every row.
            memoAdapter.items = memos;
            memoAdapter.notifyDataSetChanged();
            // Looks up the note row itself by id; only the first match is used.
            ArrayList memoList = NoteDatabase.getInstance(this.requireContext()).getNotes("id=" + selectedNoteId, null);
            if (memoList.size() == 0) {
                // Without a note row the memos are already shown, but the title, date, alarm and
                // star keep whatever they showed before.
                return;
            }
            TextView mTextTitle = titleText;
            if (mTextTitle == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextTitle");
                throw null;
            }

            String title = ((Note) memoList.get(0)).title;
            Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");

            // Trim leading and trailing characters <= ' ' to see whether the title is blank
            int end = title.length() - 1;
            // Worked example: for "  Hi " start stops at 2 and end at 3, leaving "Hi". For "   "
            // start runs past end, leaving an empty slice. For "" the loop never runs and the
            // slice is empty too.
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                // Before the first non-blank character is found, the start index is tested; after
                // that, the end index is tested. compare is at most zero for every char up to the
                // space (32).
                boolean blank = Intrinsics.compare(title.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!blank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!blank) {
                    break;
                }
                end--;
            }

            // The trimmed text is used only for the blank check. A non-blank title is shown
            // untrimmed, and a blank one is replaced by the no_title string in parentheses.
            mTextTitle.setText(!Intrinsics.areEqual(title.subSequence(start, end + 1).toString(), "")
                    ? ((Note) memoList.get(0)).title
                    : "(" + this.getString(R.string.no_title) + ")");

            Button mBtnDate = dateButton;
            if (mBtnDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDate");
                throw null;
            }

            // Today's year, month plus one, and day are padded with zeros to 4, 2 and 2 digits and
            // joined with dots.
            Object[] objArray = new Object[]{Integer.valueOf(DateHolder.now().year), Integer.valueOf(DateHolder.now().month + 1), Integer.valueOf(DateHolder.now().day)};
            mBtnDate.setText(String.format("%04d.%02d.%02d", Arrays.copyOf(objArray, objArray.length)));
            Button mBtnPhone = phoneButton;
            if (mBtnPhone == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnPhone");
                throw null;
            }

            // 8 is View.GONE; both the phone and alarm buttons are hidden here, and the alarm
            // button may be shown again below.
            mBtnPhone.setVisibility(8);
            Button mBtnAlarm = alarmButton;
            if (mBtnAlarm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnAlarm");
                throw null;
            }

            mBtnAlarm.setVisibility(8);

            starred = ((Note) memoList.get(0)).favorite;
            Button mBtnDate2 = dateButton;
            if (mBtnDate2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnDate");
                throw null;
            }

            // The note's stored date text replaces the formatted current date set above.
            mBtnDate2.setText(((Note) memoList.get(0)).date);
            // The alarm row is keyed by the same note id.
            Alarm alarm = NoteDatabase.getInstance(this.requireContext()).getAlarm(selectedNoteId);
            // Without an alarm row (e.g. after the reminder was removed) no alarm label is left.
            this.alarmText = null;
            if (alarm != null) {
                this.alarmText = alarm.alarm;
            }

            String mAlarmText = alarmText;
            if (mAlarmText == null) {
                Button mBtnAlarm2 = alarmButton;
                if (mBtnAlarm2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBtnAlarm");
                    throw null;
                }

                mBtnAlarm2.setVisibility(8);
            } else {
                Button mBtnAlarm2 = alarmButton;
                if (mBtnAlarm2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBtnAlarm");
                    throw null;
                }

                mBtnAlarm2.setText(mAlarmText);
                mBtnAlarm2 = alarmButton;
                if (mBtnAlarm2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBtnAlarm");
                    throw null;
                }

                // 0 is View.VISIBLE.
                mBtnAlarm2.setVisibility(0);
            }

            int color = R.drawable.ic_baseline_star_24;
            Drawable textRecorderDrawable = this.getResources().getDrawable(color, (Theme) null);
            Intrinsics.checkNotNullExpressionValue(textRecorderDrawable, "getDrawable(...)");
            // mutated first, so the tint stays on this button's star
            Drawable drawable = textRecorderDrawable.mutate();
            if (starred == 1) {
                drawable.setTint(this.getResources().getColor(android.R.color.holo_orange_dark));
            } else {
                drawable.setTint(this.getResources().getColor(android.R.color.darker_gray));
            }

            ImageButton mBtnFavorite = favoriteButton;
            if (mBtnFavorite == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnFavorite");
                throw null;
            }

            // The tinted copy replaces the button image on every load, so the star always follows
            // the current favorite value.
            mBtnFavorite.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onStart, so showing the fragment queries the database a second time.
        loadMemos();
    }
}
