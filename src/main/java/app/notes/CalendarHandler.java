package app.notes;

import app.calendar.CalendarCallback;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Pairs a CalendarFragment with its MaterialCalendarView for calendar callbacks.
 */
public final class CalendarHandler implements CalendarCallback {
    public final CalendarFragment fragment;
    public final MaterialCalendarView calendarView;

    public CalendarHandler(CalendarFragment calendarFragment, MaterialCalendarView materialCalendarView) {
        this.fragment = calendarFragment;
        this.calendarView = materialCalendarView;
    }
}
