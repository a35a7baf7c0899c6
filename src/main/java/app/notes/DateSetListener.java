package app.notes;

import app.calendar.CalendarAdapter;
import app.calendar.DateHolder;
import app.calendar.StateBuilder;
import util.KotlinUtils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;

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
        KotlinUtils.checkNotNullParameter(calendarFragment, "this$0");
        MaterialCalendarView materialCalendarView = this.calendarView;
        // The picker's month argument is zero-based and is passed on unchanged.
        calendarFragment.selectedDate = new DateHolder(i, i2, i3);
        materialCalendarView.setCurrentDate(calendarFragment.selectedDate);
        materialCalendarView.setSelectedDate(calendarFragment.selectedDate);
        StateBuilder stateBuilder = materialCalendarView.Q;
        new StateBuilder(stateBuilder.calendarView, stateBuilder).commit();
        // Notes are reloaded for the new date before the decorators are rebuilt.
        calendarFragment.refreshNotes();
        TodayDecorator todayDecorator = new TodayDecorator(calendarFragment);
        ArrayList arrayList = materialCalendarView.C;
        arrayList.remove(todayDecorator);
        CalendarAdapter adapter = materialCalendarView.y;
        adapter.decorators = arrayList;
        adapter.invalidateDecorators();
        // Both decorators compare days against selectedDate, so it must already hold the new pick
        // when they are added.
        KotlinUtils.checkNotNull(calendarFragment.selectedDate);
        materialCalendarView.addDecorator(new SundayDecorator(calendarFragment));
        materialCalendarView.addDecorator(new TodayDecorator(calendarFragment));
    }
}
