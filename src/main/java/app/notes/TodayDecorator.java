/*
 * Colours today's date green unless it is the selected date, so the selected day keeps only its
 * selection styling, the same rule SundayDecorator follows.
 */
package app.notes;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import java.util.LinkedList;

public final class TodayDecorator implements DayViewDecorator {
    public final CalendarFragment fragment;
    public final CalendarDay today;

    public TodayDecorator(CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
        // Captured once, so a decorator built before midnight keeps marking the old day until a
        // new decorator is created.
        this.today = CalendarDay.today();
    }

    @Override
    public final void decorate(DayViewFacade dayFacade) {
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(41, 179, 101));
        dayFacade.addSpan(foregroundColorSpan);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay dateHolder) {
        Intrinsics.checkNotNullParameter(dateHolder, "day");
        CalendarDay todayDate = this.today;
        // Decorates only when today is set, the day equals today and the day is not selectedDate.
        // For example, once today is tapped, nothing is coloured green until another day is
        // selected.
        return (todayDate == null || !dateHolder.equals(todayDate) || dateHolder.equals(this.fragment.selectedDate)) ? false : true;
    }
}
