package app.notes;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import kotlin.jvm.internal.Intrinsics;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Marks every listed day with a DotSpan of the given colour. Copying the list into a HashSet
 * makes lookups constant-time and drops duplicate days.
 */
public final class SetDayDecorator implements DayViewDecorator {
    public final HashSet days;
    public final int style;

    public SetDayDecorator(int i, ArrayList arrayList) {
        this.style = i;
        this.days = new HashSet(arrayList);
    }

    @Override
    public final void decorate(DayViewFacade dayFacade) {
        DotSpan markerSpan = new DotSpan(this.style);
        // A day with no span list is left unmarked and is not flagged as changed.
        dayFacade.addSpan(markerSpan);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay dateHolder) {
        Intrinsics.checkNotNullParameter(dateHolder, "day");
        return this.days.contains(dateHolder);
    }
}
