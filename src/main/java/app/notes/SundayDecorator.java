/*
 * Paints every Sunday red in the calendar but leaves the fragment's selected date undecorated, so
 * its selection styling shows. selectedDate is read on every check, so decorators must be
 * invalidated after it changes.
 */
package app.notes;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import kotlin.jvm.internal.Intrinsics;

import android.text.style.ForegroundColorSpan;

import java.util.Calendar;
import java.util.LinkedList;

public final class SundayDecorator implements DayViewDecorator {
    public final CalendarFragment fragment;

    public SundayDecorator(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public final void decorate(DayViewFacade dayFacade) {
        // -65536 is the ARGB value of opaque red, the same as Color.RED.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-65536);
        dayFacade.addSpan(foregroundColorSpan);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay dateHolder) {
        Intrinsics.checkNotNullParameter(dateHolder, "day");
        // A new Calendar is made for each check and set from the day's Date, so the weekday is
        // computed in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateHolder.getDate());
        // day of week is Sunday
        return calendar.get(7) == 1 && !dateHolder.equals(this.fragment.selectedDate);
    }
}
