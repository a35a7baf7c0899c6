package app.notes;

import app.ui.ActionsFragment;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Pairs a CalendarFragment with its MaterialCalendarView for calendar callbacks.
 */
public final class CalendarHandler implements OnDateSelectedListener {
    public final CalendarFragment fragment;
    public final MaterialCalendarView calendarView;

    public CalendarHandler(CalendarFragment calendarFragment, MaterialCalendarView materialCalendarView) {
        this.fragment = calendarFragment;
        this.calendarView = materialCalendarView;
    }

    /**
     * A tapped day becomes the page's day: its notes are listed, the decorators that leave the
     * selected day alone are redrawn, and the sheet offers to write on that day ("yyyy.MM.dd").
     */
    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        fragment.selectedDate = date;
        fragment.refreshNotes();
        calendarView.invalidateDecorators();
        String day = String.format("%04d.%02d.%02d", date.getYear(), date.getMonth() + 1, date.getDay());
        new ActionsFragment(fragment.requireContext(), day).show(fragment.getChildFragmentManager(), null);
    }
}
