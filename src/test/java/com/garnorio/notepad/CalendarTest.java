/*
 * Robolectric tests that reach the calendar page of the launched app through its Compose bottom
 * bar and then work the MaterialCalendarView by finding day cells in the view tree and clicking
 * them. Every test starts with openCalendar, which waits until a Sunday cell carries its red span,
 * so the marks from the load task are in place before anything is checked. Notes are written
 * through the sheet that a day tap opens and saved in NoteActivity. They are then looked up in
 * NoteDatabase by the "yyyy.MM.dd" string that stored builds. Day cells are matched by calling
 * DayView's getDate through reflection, and the spans on a cell's text show which marks that day
 * carries.
 */
package com.garnorio.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.notepad.activity.NoteActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.memo.MainAdapter;
import app.notepad.NoteDatabase;
import kotlin.jvm.functions.Function0;
import model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's calendar page (pager page 1, the bar's second item), on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CalendarTest {

    /**
     * The colour the today mark is expected to use; hasSpan compares it exactly with the
     * ForegroundColorSpan's colour, so a shade that differs by one unit fails.
     */
    private static final int TODAY_GREEN = Color.rgb(41, 179, 101);

    /**
     * Writes two notes, reopens the calendar and checks the dots, the list for a picked day and
     * the editor that a row opens.
     */
    @Test
    public void marksNoteDaysListsAPickedDayAndWritesOnIt() throws Exception {
        CalendarDay today = CalendarDay.today();
        // Each test day moves up by one when it falls on today, so none of the three is today; on
        // the 3rd, for example, first becomes the 4th. All of them stay at 25 or below, so they
        // exist in every month.
        CalendarDay first = day(today.getDay() == 3 ? 4 : 3);
        CalendarDay second = day(today.getDay() == 24 ? 25 : 24);
        CalendarDay empty = day(today.getDay() == 14 ? 15 : 14);

        // notes written from the sheet of a picked day store that day
        Activity activity = openCalendar();
        writeNoteFromSheet(activity, first, "first day");
        writeNoteFromSheet(activity, second, "second day");
        // The where clause is raw SQL built around the stored date string, so the count covers
        // every note with exactly that date.
        NoteDatabase db = NoteDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(1, db.getNotes("date = '" + stored(first) + "'", null).size());
        assertEquals(1, db.getNotes("date = '" + stored(second) + "'", null).size());

        // A fresh launch makes the load task read the note days again; only days with a stored
        // note should get a DotSpan.
        activity = openCalendar();
        assertTrue(hasSpan(dayView(activity, first), DotSpan.class, null));
        assertTrue(hasSpan(dayView(activity, second), DotSpan.class, null));
        assertEquals(false, hasSpan(dayView(activity, empty), DotSpan.class, null));

        // Tapping a day fills the page's recycler_view with that day's notes; listed reads them
        // back from the adapter's items.
        tap(dayView(activity, first));
        List<Note> listed = listed(activity);
        assertEquals(1, listed.size());
        assertEquals(stored(first), listed.get(0).date);
        // today, no longer the selected day, is marked green
        assertTrue(hasSpan(dayView(activity, today), ForegroundColorSpan.class, TODAY_GREEN));

        // A day without notes must leave the list empty rather than keep the earlier day's row.
        tap(dayView(activity, empty));
        assertEquals(0, listed(activity).size());

        tap(dayView(activity, second));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Clicking the first row should start NoteActivity with the listed note's id in the int
        // extra "id"; 0 is the default if the extra is missing.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(listed(activity).get(0).id, opened.getIntExtra("id", 0));
    }

    /**
     * Picks two dates through the title's date picker and checks that the calendar moves and that
     * the Sunday mark is not stacked.
     */
    @Test
    public void datePickerMovesTheCalendarAndRedrawsTheMarksOnce() throws Exception {
        Activity activity = openCalendar();
        MaterialCalendarView calendar = activity.findViewById(R.id.calendarView);
        CalendarDay today = CalendarDay.today();
        // Months count from zero here, as the +1 in stored shows, so month 1 is February of next
        // year; the same value goes straight into DatePickerDialog.updateDate, which also counts
        // from zero.
        CalendarDay picked = new CalendarDay(today.getYear() + 1, 1, 10);
        // A first pick in the current month, avoiding today, comes before the real one, so marks
        // that piled up on each redraw would show as extra spans.
        pickInDatePicker(calendar, new CalendarDay(today.getYear(), today.getMonth(), today.getDay() == 5 ? 6 : 5));
        pickInDatePicker(calendar, picked);

        assertEquals(picked, calendar.getSelectedDate());
        // The shown page is the first day of the picked month.
        assertEquals(new CalendarDay(picked.getYear(), picked.getMonth(), 1), calendar.getCurrentDate());
        // the Sunday mark is drawn once however many dates were picked
        CalendarDay sunday = picked;
        // Steps one day at a time to the first Sunday on or after the picked date; from the 10th
        // that takes at most six steps, ending by the 16th and staying inside the shown month.
        while (sunday.getCalendar().get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            sunday = new CalendarDay(sunday.getYear(), sunday.getMonth(), sunday.getDay() + 1);
        }
        Spanned text = (Spanned) dayView(activity, sunday).getText();
        // Exactly one colour span, and it is red, so the Sunday mark was applied only once.
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        assertEquals(Color.RED, text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    }

    /**
     * A picked day must reach the new-note editor as a "yyyy.MM.dd" string extra "date".
     */
    @Test
    public void newNoteItemPassesThePickedDayInTheStoredForm() throws Exception {
        Activity activity = openCalendar();
        CalendarDay picked = day(CalendarDay.today().getDay() == 7 ? 8 : 7);
        tap(dayView(activity, picked));
        // The tap also opens the day's sheet, which is closed so that the menu click goes to the
        // activity.
        ShadowDialog.getLatestDialog().dismiss();

        shadowOf(activity).clickMenuItem(R.id.action_add_note);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(stored(picked), started.getStringExtra("date"));
    }

    /** The app launched from its launcher, on the calendar page through the bar's second item. */
    private static Activity openCalendar() throws Exception {
        Activity activity = StartApp.launch();
        // The bar's first child is the Compose root; its unmerged semantics tree is searched for
        // clickable nodes in tree order.
        ComposeView bar = activity.findViewById(R.id.composeView);
        List<SemanticsNode> items = new ArrayList<>();
        clickable(((ViewRootForTest) bar.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), items);
        ((Function0<?>) items.get(1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        StartApp.settle();
        assertNotNull(activity.findViewById(R.id.calendarView));
        // the load task reads the note days on its own thread, then adds the decorators (Sundays too)
        for (int wait = 0; wait < 100 && !sundayMarked(activity.findViewById(R.id.calendarView)); wait++) {
            Thread.sleep(50);
            StartApp.settle();
        }
        return activity;
    }

    /**
     * Depth-first search for any DayView cell that has a red colour span; the class is matched by
     * its simple name, and the search stops at the first hit.
     */
    private static boolean sundayMarked(View view) {
        if (view.getClass().getSimpleName().equals("DayView") && hasSpan((TextView) view, ForegroundColorSpan.class, Color.RED)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (sundayMarked(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pre-order walk: a node is added before its children, so the list keeps the order of the
     * tree.
     */
    private static void clickable(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            clickable(child, out);
        }
    }

    /** Picks the day, taps the sheet's note row and saves a note with the given text in the editor. */
    private static void writeNoteFromSheet(Activity activity, CalendarDay day, String text) {
        // The tap opens the day's sheet, which is taken as the latest dialog.
        tap(dayView(activity, day));
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.write_note).performClick();
        StartApp.settle();
        // Robolectric only records the intent, so the editor is built from it by hand below after
        // checking that the date was passed in stored form.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(stored(day), intent.getStringExtra("date"));

        NoteActivity editor = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        editor.binding.editor.setHtml(text);
        // The save menu item asks for confirmation, and the positive button of that dialog stores
        // the note.
        shadowOf(editor).clickMenuItem(R.id.menu_note_save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
    }

    /**
     * Clicking the month title opens a DatePickerDialog; the date is set on it and confirmed with
     * the positive button.
     */
    private static void pickInDatePicker(MaterialCalendarView calendar, CalendarDay day) {
        title(calendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonth(), day.getDay());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.settle();
    }

    /** The month title above the days (a plain TextView of the library's top bar). */
    private static View title(View view) {
        // Only the exact TextView class matches, so day cells (DayView, a TextView subclass) are
        // skipped; the first match in depth-first order is returned, or null.
        if (view.getClass() == TextView.class) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View title = title(((ViewGroup) view).getChildAt(i));
            if (title != null) {
                return title;
            }
        }
        return null;
    }

    /**
     * Settling after the click lets the posted work of the click run before the caller looks at
     * the result.
     */
    private static void tap(View view) {
        view.performClick();
        StartApp.settle();
    }

    private static List<Note> listed(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<Note> notes = new ArrayList<>();
        // Every adapter item is cast to Note, so an item of any other type throws
        // ClassCastException.
        for (Object item : ((MainAdapter) list.getAdapter()).items) {
            notes.add((Note) item);
        }
        return notes;
    }

    /**
     * A day of the current month; the day number is not checked against the month's length.
     */
    private static CalendarDay day(int dayOfMonth) {
        CalendarDay today = CalendarDay.today();
        return new CalendarDay(today.getYear(), today.getMonth(), dayOfMonth);
    }

    /** The day as the note editor stores it: "yyyy.MM.dd". */
    private static String stored(CalendarDay day) {
        // For example, year 2026, month index 2 and day 7 give "2026.03.07".
        return String.format("%04d.%02d.%02d", day.getYear(), day.getMonth() + 1, day.getDay());
    }

    /** The shown day cell of the calendar for the day (the library's DayView). */
    private static TextView dayView(Activity activity, CalendarDay day) {
        List<TextView> found = new ArrayList<>();
        collectDays(activity.findViewById(R.id.calendarView), day, found);
        // Exactly one shown cell must match; the test fails if the day is not on the shown page or
        // shows more than once.
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static void collectDays(View view, CalendarDay day, List<TextView> out) {
        // isShown drops cells of pager pages that are not on screen; a matching DayView is not
        // searched further.
        if (view.getClass().getSimpleName().equals("DayView") && view.isShown()) {
            try {
                Method date = view.getClass().getMethod("getDate");
                // getDate is called through reflection, and any reflective failure becomes an
                // AssertionError so the test fails and does not skip the cell.
                date.setAccessible(true);
                if (day.equals(date.invoke(view))) {
                    out.add((TextView) view);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDays(((ViewGroup) view).getChildAt(i), day, out);
            }
        }
    }

    /**
     * With a null colour any span of the type counts; with a colour each span is cast to
     * ForegroundColorSpan, so a colour is only passed with that type.
     */
    private static boolean hasSpan(TextView view, Class<?> type, Integer colour) {
        if (!(view.getText() instanceof Spanned)) {
            return false;
        }
        Spanned text = (Spanned) view.getText();
        for (Object span : text.getSpans(0, text.length(), type)) {
            if (colour == null || ((ForegroundColorSpan) span).getForegroundColor() == colour) {
                return true;
            }
        }
        return false;
    }
}
