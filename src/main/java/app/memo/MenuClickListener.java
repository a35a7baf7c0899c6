/*
 * Handles two unrelated clicks selected by type: code 0 pops up a menu for a memo row, and any
 * other code opens a date picker for a calendar screen. Because owner and target are untyped, each
 * code needs its own pair: a MemoAdapter with a MemoViewHolder, or a CalendarFragment with a
 * MaterialCalendarView.
 */
package app.memo;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;
import android.app.DatePickerDialog;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import app.notes.DateSetListener;
import app.notes.CalendarFragment;
import androidx.fragment.app.FragmentActivity;


import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object target;

    public final int type;


    public MenuClickListener(Object owner, int type, Object target) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            MemoAdapter adapter = (MemoAdapter) owner;
            MemoViewHolder holder = (MemoViewHolder) target;

            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Context context1 = (Context) adapter.context;
            // The popup is anchored to the clicked view, and its item choices go to
            // PopupMenuItemListener along with the adapter and holder.
            PopupMenu popupMenu = new PopupMenu(context1, v);
            popupMenu.inflate(2131558412);
            PopupMenu.OnMenuItemClickListener listener = new PopupMenuItemListener(adapter, holder);
            popupMenu.setOnMenuItemClickListener(listener);
            popupMenu.show();
        } else {
            CalendarFragment fragment = (CalendarFragment) owner;
            MaterialCalendarView materialCalendarView2 = (MaterialCalendarView) target;

            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentActivity activity = fragment.requireActivity();
            DateSetListener datePickedListener = new DateSetListener(fragment, materialCalendarView2);
            // The picker starts on the fragment's selectedDate; each read is null-checked and
            // throws if no date is selected. DateSetListener receives the picked date together
            // with the calendar view.
            CalendarDay dateHolder = fragment.selectedDate;
            Intrinsics.checkNotNull(dateHolder);
            CalendarDay date1 = fragment.selectedDate;
            Intrinsics.checkNotNull(date1);
            CalendarDay date2 = fragment.selectedDate;
            Intrinsics.checkNotNull(date2);
            new DatePickerDialog(activity, datePickedListener, dateHolder.getYear(), date1.getMonth(), date2.getDay()).show();
        }
    }
}
