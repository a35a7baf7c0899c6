package app.notes;

import app.calendar.DateHolder;
import app.calendar.DayDecorator;
import app.calendar.SpanHolder;
import app.facade.DayFacade;
import util.KotlinUtils;
import app.span.MarkerSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * Marks every listed day with a MarkerSpan of the given style. Copying the list into a HashSet
 * makes lookups constant-time and drops duplicate days.
 */
public final class SetDayDecorator implements DayDecorator {
    public final HashSet days;
    public final int style;

    public SetDayDecorator(int i, ArrayList arrayList) {
        this.style = i;
        this.days = new HashSet(arrayList);
    }

    @Override
    public final void decorate(DayFacade dayFacade) {
        MarkerSpan markerSpan = new MarkerSpan(this.style);
        LinkedList linkedList = (LinkedList) dayFacade.spans;
        // A day with no span list is left unmarked and is not flagged as changed.
        if (linkedList != null) {
            linkedList.add(new SpanHolder(markerSpan));
            dayFacade.changed = true;
        }
    }

    @Override
    public final boolean shouldDecorate(DateHolder dateHolder) {
        KotlinUtils.checkNotNullParameter(dateHolder, "day");
        return this.days.contains(dateHolder);
    }
}
