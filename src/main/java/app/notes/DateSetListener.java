package app.notes;

import kotlin.jvm.internal.Intrinsics;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Moves the calendar to the date picked in the dialog, reloads notes, and reapplies the Sunday and
 * today decorators for the new selection.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MaterialCalendarView calendarView;
    public final CalendarFragment fragment;

    public DateSetListener(CalendarFragment calendarFragment, MaterialCalendarView materialCalendarView) {
        this.fragment = calendarFragment;
        this.calendarView = materialCalendarView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        CalendarFragment calendarFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calendarFragment, "this$0");
        MaterialCalendarView materialCalendarView = this.calendarView;
        // The picker's month argument is zero-based and is passed on unchanged.
        calendarFragment.selectedDate = new CalendarDay(i, i2, i3);
        materialCalendarView.setCurrentDate(calendarFragment.selectedDate);
        materialCalendarView.setSelectedDate(calendarFragment.selectedDate);
        materialCalendarView.state().edit().commit();
        // Notes are reloaded for the new date before the decorators are rebuilt.
        calendarFragment.refreshNotes();
        // Both decorators compare days against selectedDate, so it must already hold the new pick
        // when they are redrawn; they stay in the calendar, and adding them again stacked a copy.
        Intrinsics.checkNotNull(calendarFragment.selectedDate);
        materialCalendarView.invalidateDecorators();
    }
}
