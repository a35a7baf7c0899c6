/*
 * Shows one note, chosen by the static selectedNoteId: its title, date, first memo text, the name
 * of a recording file, an alarm label, a phone number and a favorite star. onViewCreated binds the
 * views, sets one shared click listener on the buttons and the recorder area, and attaches a
 * MemoTextAdapter to a vertical list. loadMemo, called from onStart and onResume, reads the note,
 * memo, alarm and phone rows from NoteDatabase and shows or hides each part depending on what it
 * finds. The fields dateText, starred, recordPath, alarmText and phoneText keep the last values
 * loaded.
 */
package app.memo.ui;

import com.garnorio.notepad.R;
import app.base.BaseNotesFragment;
import app.dialog.ClickActionListener;
import androidx.fragment.app.FragmentActivity;
import app.notepad.NoteDatabase;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import model.Alarm;
import model.Memo;
import model.Note;
import model.PhoneInfo;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Detail pane of a text note, keyed by static selectedNoteId. Views are bound in onViewCreated and
 * filled by loadMemo.
 */
public class MemoDetailFragment extends BaseNotesFragment {
    /**
     * The clickable recorder area, hidden whenever the note has no recording file on disk.
     */
    public ConstraintLayout recorderLayout;
    /**
     * Shows only the last path segment of recordPath.
     */
    public TextView recorderText;
    public Button dateButton;
    public Button alarmButton;
    public Button phoneButton;
    public ImageButton favoriteButton;
    public TextView titleText;
    /**
     * After each load it holds exactly one item, the memo text.
     */
    public MemoTextAdapter adapter;

    /**
     * The note's date text, copied in loadMemo and shown on dateButton.
     */
    public String dateText;
    /**
     * The favorite flag of the note; 1 gives an orange star and any other value gives a gray one.
     */
    public int starred;
    /**
     * The alarm label of the note, reset to null on each load when no alarm row exists.
     */
    public String alarmText;
    /**
     * The number from the phone row, assigned only when getPhone returns a row.
     */
    public String phoneText;
    /**
     * The path of the note's recording, set to null when it is empty or names no existing file.
     */
    public String recordPath;

    /**
     * Static and shared by all instances; it must hold the note's id before the fragment starts.
     */
    public static int selectedNoteId;

    /**
     * The same instance is set on the phone button, the recorder area and the favorite,
     * backButton, share and add-alarm views.
     */
    public final ClickActionListener clickListener = new ClickActionListener(6, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_memo_detail, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onViewCreated has already run by onStart, so the view fields are bound when loadMemo
        // reads them.
        loadMemo();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.play_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        recorderLayout = (ConstraintLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.text_recorder);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        recorderText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.dial_button);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        phoneButton = (Button) findViewById3;
        View findViewById4 = view.findViewById(R.id.button_date);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        dateButton = (Button) findViewById4;
        View findViewById5 = view.findViewById(R.id.button_alarm);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        alarmButton = (Button) findViewById5;
        View findViewById6 = view.findViewById(R.id.favorite_memo);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        favoriteButton = (ImageButton) findViewById6;
        View findViewById7 = view.findViewById(R.id.memo_title);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        titleText = (TextView) findViewById7;
        NoteDatabase.getInstance(requireContext());
        ImageButton backButton = view.findViewById(R.id.add_memo);
        Button mBtnPhone = phoneButton;
        if (mBtnPhone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnPhone");
            throw null;
        }
        ClickActionListener listener = clickListener;
        mBtnPhone.setOnClickListener(listener);
        ConstraintLayout mRecorder = recorderLayout;
        if (mRecorder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRecorder");
            throw null;
        }
        mRecorder.setOnClickListener(listener);
        ImageButton mBtnFavorite = favoriteButton;
        if (mBtnFavorite == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnFavorite");
            throw null;
        }
        mBtnFavorite.setOnClickListener(listener);
        backButton.setOnClickListener(listener);
        ((ImageButton) view.findViewById(R.id.share_memo)).setOnClickListener(listener);
        ((ImageButton) view.findViewById(R.id.add_alarm)).setOnClickListener(listener);
        // Created with no items; loadMemo puts the memo text into it.
        adapter = new MemoTextAdapter();
        View findViewById8 = view.findViewById(R.id.recyclerview);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById8;
        requireContext();
        // Orientation 1 is vertical, and false keeps the normal item order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        MemoTextAdapter textAdapter = adapter;
        if (textAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(textAdapter);
    }

    /**
     * Loads the note row and its memos by selectedNoteId. It then fills the title, memo text,
     * date, recording name, alarm and phone views and tints the star. With no note row, it removes
     * a "memo" fragment if one exists and returns before touching any view.
     */
    public final void loadMemo() {
        // The id is concatenated into the selection text, so selectedNoteId is used as a raw
        // number.
        ArrayList memoList = NoteDatabase.getInstance(this.requireContext()).getNotes("id=" + selectedNoteId, null);
        // A null sort argument is passed here because only the first memo is shown.
        ArrayList memoList2 = NoteDatabase.getInstance(this.requireContext()).getMemos(selectedNoteId, null);

        if (memoList.size() == 0) {
            // The note is gone: run a transaction on the "memo" fragment
            FragmentActivity hiltEntryPoint = this.requireHostActivity();
            Fragment screenFragment = hiltEntryPoint.getSupportFragmentManager().findFragmentByTag("memo");
            if (screenFragment != null) {
                FragmentTransaction transaction = hiltEntryPoint.getSupportFragmentManager().beginTransaction();
                transaction.remove(screenFragment);
                transaction.commit();
            }
            return;
        }
        // The first memo supplies the text shown in the list.
        Memo memo = (Memo) memoList2.get(0);
        dateText = ((Note) memoList.get(0)).date;
        TextView mTextTitle = titleText;
        if (mTextTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextTitle");
            throw null;
        }
        // The title is shown exactly as stored, with no blank check.
        mTextTitle.setText(((Note) memoList.get(0)).title.toString());
        MemoTextAdapter textAdapter = adapter;
        if (textAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        String text = memo.text;
        Intrinsics.checkNotNullExpressionValue(text, "getMemo(...)");
        ArrayList items = textAdapter.items;
        // Clearing before the add keeps exactly one row, so repeated loads never append more text
        // rows.
        items.clear();
        items.add(text);
        textAdapter.notifyDataSetChanged();
        starred = ((Note) memoList.get(0)).favorite;
        recordPath = ((Note) memoList.get(0)).recorder;
        Button mBtnDate = dateButton;
        if (mBtnDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBtnDate");
            throw null;
        }
        mBtnDate.setText(dateText);
        // An empty path counts as no recording.
        if (recordPath != null && recordPath.equals("")) {
            recordPath = null;
        }
        // A path that does not name an existing regular file also counts as none, for example
        // after the file has been deleted.
        if (recordPath != null && !new File(recordPath).isFile()) {
            recordPath = null;
        }
        CharSequence input = recordPath;
        // GONE hides the recorder area and frees the space it took.
        if (input == null) {
            ConstraintLayout constraintLayout = recorderLayout;
            if (constraintLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecorder");
                throw null;
            }
            constraintLayout.setVisibility(8);
        } else {
            // Split the path on '/' and show its last part
            Pattern pat = Pattern.compile("/");
            Intrinsics.checkNotNullExpressionValue(pat, "compile(...)");
            Matcher m = pat.matcher(input);
            Collection temp;
            // With no slash, the whole path is the only part. Otherwise the text before each slash
            // and the text after the last slash are collected; for example, "/a/b/rec.3gp" gives
            // "", "a", "b", "rec.3gp".
            if (!m.find()) {
                temp = java.util.Collections.singletonList(input.toString());
            } else {
                ArrayList parts = new ArrayList(10);
                int start = 0;
                do {
                    parts.add(input.subSequence(start, m.start()).toString());
                    start = m.end();
                } while (m.find());
                parts.add(input.subSequence(start, input.length()).toString());
                temp = parts;
            }
            // The array keeps the collected order, so its last element is the file name.
            String[] strArray = (String[]) temp.toArray(new String[0]);
            ConstraintLayout mRecorder = recorderLayout;
            if (mRecorder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRecorder");
                throw null;
            }
            mRecorder.setVisibility(0);
            TextView mTextRecorder = recorderText;
            if (mTextRecorder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTextRecorder");
                throw null;
            }
            // For the example above, this shows "rec.3gp".
            mTextRecorder.setText(strArray[strArray.length - 1]);
        }
        // The alarm row is looked up by the same note id.
        Alarm alarm = NoteDatabase.getInstance(this.requireContext()).getAlarm(selectedNoteId);
        // Without an alarm row (e.g. after the reminder was removed) no alarm label is left.
        this.alarmText = null;
        if (alarm != null) {
            this.alarmText = alarm.alarm;
        }
        String mAlarmText = alarmText;
        // With no label the alarm button is hidden; otherwise it gets the label and is made
        // visible.
        if (mAlarmText == null) {
            Button mBtnAlarm = alarmButton;
            if (mBtnAlarm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnAlarm");
                throw null;
            }
            mBtnAlarm.setVisibility(8);
        } else {
            Button mBtnAlarm2 = alarmButton;
            if (mBtnAlarm2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnAlarm");
                throw null;
            }
            mBtnAlarm2.setText(mAlarmText);
            Button mBtnAlarm3 = alarmButton;
            if (mBtnAlarm3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnAlarm");
                throw null;
            }
            mBtnAlarm3.setVisibility(0);
        }
        // The phone number comes from the phone row. When there is no row, the phone
        // button is hidden.
        PhoneInfo phoneInfo = NoteDatabase.getInstance(this.requireContext()).getPhone(selectedNoteId);
        // With no phone row, GONE hides the phone button; otherwise the number is stored and shown
        // on the button.
        if (phoneInfo == null) {
            Button mBtnPhone = phoneButton;
            if (mBtnPhone == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnPhone");
                throw null;
            }
            mBtnPhone.setVisibility(8);
        } else {
            // The number is both kept in phoneText and shown on the button.
            String password = phoneInfo.number;
            phoneText = password;
            Button mBtnPhone2 = phoneButton;
            if (mBtnPhone2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnPhone");
                throw null;
            }
            mBtnPhone2.setText(password);
            Button mBtnPhone3 = phoneButton;
            if (mBtnPhone3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBtnPhone");
                throw null;
            }
            mBtnPhone3.setVisibility(0);
        }
        int color = R.drawable.ic_baseline_star_24;
        Drawable textRecorderDrawable = this.getResources().getDrawable(color);
        Intrinsics.checkNotNullExpressionValue(textRecorderDrawable, "getDrawable(...)");
        // mutated first, so the tint stays on this button's star
        Drawable drawable = textRecorderDrawable.mutate();
        // Only the exact value 1 counts as favorite; 0 or any other value gives the gray tint.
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
        // The star is re-applied on every load, so it follows the stored favorite value.
        mBtnFavorite.setImageDrawable(drawable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onStart, so showing the fragment runs the queries a second time.
        loadMemo();
    }
}
