package app.notes;

import app.calendar.DateHolder;
import app.calendar.DayDecorator;
import app.calendar.SpanHolder;
import app.facade.DayFacade;
import util.KotlinUtils;

import android.text.style.ForegroundColorSpan;

import java.util.Calendar;
import java.util.LinkedList;

/**
 * Colors Sundays red (-65536 is 0xFFFF0000), except the selected day, so its selection look is
 * kept.
 */
public final class SundayDecorator implements DayDecorator {
    public final CalendarFragment fragment;

    public SundayDecorator(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public final void decorate(DayFacade dayFacade) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-65536);
        LinkedList linkedList = (LinkedList) dayFacade.spans;
        if (linkedList != null) {
            linkedList.add(new SpanHolder(foregroundColorSpan));
            dayFacade.changed = true;
        }
    }

    @Override
    public final boolean shouldDecorate(DateHolder dateHolder) {
        KotlinUtils.checkNotNullParameter(dateHolder, "day");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateHolder.getDate());
        // day of week is Sunday
        return calendar.get(7) == 1 && !dateHolder.equals(this.fragment.selectedDate);
    }
}
