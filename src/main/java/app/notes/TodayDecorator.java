package app.notes;

import app.calendar.DateHolder;
import app.calendar.DayDecorator;
import app.calendar.SpanHolder;
import app.facade.DayFacade;
import util.KotlinUtils;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import java.util.LinkedList;

/**
 * Colors today's date green unless it is the selected date. today is taken at construction, so a
 * decorator kept past midnight still marks the earlier day.
 */
public final class TodayDecorator implements DayDecorator {
    public final CalendarFragment fragment;
    public final DateHolder today;

    public TodayDecorator(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
        this.today = DateHolder.today();
    }

    @Override
    public final void decorate(DayFacade dayFacade) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(41, 179, 101));
        LinkedList linkedList = (LinkedList) dayFacade.spans;
        if (linkedList != null) {
            linkedList.add(new SpanHolder(foregroundColorSpan));
            dayFacade.changed = true;
        }
    }

    @Override
    public final boolean shouldDecorate(DateHolder dateHolder) {
        KotlinUtils.checkNotNullParameter(dateHolder, "day");
        DateHolder todayDate = this.today;
        // False when today is null, when the day is not today, or when today is the selected date.
        return (todayDate == null || !dateHolder.equals(todayDate) || dateHolder.equals(this.fragment.selectedDate)) ? false : true;
    }
}
