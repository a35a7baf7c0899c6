/*
 * Collects, on a background thread, the day of every stored note and then marks those days on the
 * calendar. doInBackground reads all notes and parses each "yyyy.MM.dd" date text into a
 * CalendarDay in the dates list that CalendarFragment passed in. onPostExecute then adds the day,
 * Sunday and today decorators and resets the fragment's loaded flag.
 */
package app.notes;

import android.content.Context;
import android.graphics.Color;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

import app.notepad.NoteDatabase;

import kotlin.jvm.internal.Intrinsics;

import model.Note;

import task.BackgroundTask;


public final class CalendarLoadTask extends BackgroundTask {

    public final CalendarFragment fragment;
    public final MaterialCalendarView calendarView;
    /**
     * Owned by CalendarFragment.onViewCreated. It is filled only in doInBackground and read only
     * in onPostExecute.
     */
    public final ArrayList dates;

    public CalendarLoadTask(CalendarFragment fragment, ArrayList arrayList, MaterialCalendarView materialCalendarView, Context context) {
        super(context);
        this.fragment = fragment;
        this.dates = arrayList;
        this.calendarView = materialCalendarView;
    }

    @Override
    public final void onPostExecute(Object obj) {
        MaterialCalendarView materialCalendarView = this.calendarView;
        materialCalendarView.addDecorator(new SetDayDecorator(Color.parseColor("#808e95"), this.dates));
        CalendarFragment calendarFragment = this.fragment;
        CalendarDay currentSelected = calendarFragment.selectedDate;
        Intrinsics.checkNotNull(currentSelected);
        materialCalendarView.addDecorator(new SundayDecorator(calendarFragment));
        materialCalendarView.addDecorator(new TodayDecorator(calendarFragment));
        calendarFragment.loaded = false;
    }

    @Override
    public final Object doInBackground() {
        CalendarFragment fragment = this.fragment;
        if (fragment.notes != null) {
            NoteDatabase db = NoteDatabase.getInstance(this.context);
            ArrayList<Note> notes = db.getNotes(null, null);
            for (Note note : notes) {
                CharSequence date = note.date;
                Intrinsics.checkNotNullExpressionValue(date, "getDate(...)");
                // The escaped dot matches a literal '.', so "yyyy.03.07" splits into the parts
                // yyyy, "03" and "07".
                Pattern compile = Pattern.compile("\\.");
                Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                Matcher matcher = compile.matcher(date);
                List split;
                // Text without a dot becomes a single part holding the whole string.
                if (!matcher.find()) {
                    split = CollectionsKt.listOf(date.toString());
                } else {
                    ArrayList arrayList = new ArrayList(10);
                    int startIndex = 0;
                    do {
                        arrayList.add(date.subSequence(startIndex, matcher.start()).toString());
                        startIndex = matcher.end();
                    } while (matcher.find());
                    arrayList.add(date.subSequence(startIndex, date.length()).toString());
                    split = arrayList;
                }
                // Drop trailing empty parts of the split date
                Collection collection;
                trimmed:
                {
                    if (!split.isEmpty()) {
                        ListIterator listIterator = split.listIterator(split.size());
                        while (listIterator.hasPrevious()) {
                            if (((String) listIterator.previous()).length() != 0) {
                                collection = CollectionsKt.take(split, listIterator.nextIndex() + 1);
                                break trimmed;
                            }
                        }
                    }
                    // Reached when every part is empty. For example, an empty date text gives one
                    // empty part and lands here, so tokens is empty and the note adds no day.
                    collection = CollectionsKt.emptyList();
                }
                String[] tokens = (String[]) collection.toArray(new String[0]);
                if (tokens.length != 0) {
                    Integer year = Integer.valueOf(tokens[0]);
                    // CalendarDay months are zero-based, as in CalendarFragment: "03" parses to 3
                    // and becomes index 2. Leading zeros are accepted by Integer.valueOf.
                    int month = Integer.valueOf(tokens[1]).intValue() - 1;
                    Integer day = Integer.valueOf(tokens[2]);
                    Intrinsics.checkNotNull(year);
                    int yearValue = year;
                    Intrinsics.checkNotNull(day);
                    int dayValue = day;
                    CalendarDay calendarDay = new CalendarDay(yearValue, month, dayValue);
                    dates.add(calendarDay);
                }
            }
        }
        return null;
    }
}
