/*
 * Shows a month calendar and, under it, the notes saved for the selected day. onCreate reads the
 * "foldable" argument. onViewCreated then builds the list adapter, selects today on the calendar
 * and starts a CalendarLoadTask, which decorates every day that has a note. refreshNotes rebuilds
 * the shared notes list from the database, using the selected day and the sort order stored in
 * preferences. onStart, onResume and onStop call it, and the sort items in the options menu call
 * it again after they save a new order. Because refreshNotes needs both selectedDate and adapter,
 * it only works once onViewCreated has run.
 */
package app.notes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.notepad.activity.EditTodoListActivity;
import com.garnorio.notepad.activity.NoteActivity;
import com.garnorio.notepad.activity.SearchActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Arrays;

import app.base.ScreenFragment;
import app.memo.MainAdapter;
import app.memo.MenuClickListener;

import app.notepad.NoteDatabase;

import ui.fabscroll.NoteAdapterBase;

import kotlin.jvm.internal.Intrinsics;

import model.Note;
import model.NoteDetail;
import model.NoteRecord;

import task.BackgroundTask;
import task.BackgroundStep;

public final class CalendarFragment extends ScreenFragment {

    /**
     * Cleared and refilled in place by each refreshNotes call, then handed to the adapter. It
     * holds Note, NoteDetail and NoteRecord items for the selected day. CalendarLoadTask only
     * tests it for null.
     */
    public final ArrayList notes = new ArrayList();
    public MainAdapter adapter;
    /**
     * Read only in onViewCreated: while it is false, the calendar's decorators are removed before
     * the load task adds new ones. CalendarLoadTask sets it to false again after decorating.
     */
    public boolean loaded;
    /**
     * Set to today in onViewCreated. refreshNotes and the two new-entry menu items pass it through
     * checkNotNull, so they throw if the view has not been created yet.
     */
    public CalendarDay selectedDate;
    /**
     * Copied from the "foldable" argument in onCreate. It picks the alternate layout and makes the
     * adapter report to this fragment.
     */
    public boolean foldable;

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Both menu resources add their items to the one menu passed in.
        menuInflater.inflate(2131558402, menu);
        menuInflater.inflate(2131558410, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The default layout is always inflated. When foldable is set, a second layout is inflated
        // and returned, and the first view is dropped.
        View fragmentCalendar = layoutInflater.inflate(2131427403, viewGroup, false);
        if (foldable) {
            return layoutInflater.inflate(2131427404, viewGroup, false);
        }
        return fragmentCalendar;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor editor = prefs.edit();
        int id = menuItem.getItemId();
        // New-note and to-do actions pass the selected day as "yyyy.MM.dd", the form refreshNotes
        // queries: the month is turned back to one-based, month index 0, day 5 gives "….01.05".
        if (id == 2131230779) {
            Intent intent = new Intent(requireActivity(), NoteActivity.class);
            CalendarDay selected = selectedDate;
            Intrinsics.checkNotNull(selected);
            CalendarDay monthSource = selectedDate;
            Intrinsics.checkNotNull(monthSource);
            int month = monthSource.getMonth() + 1;
            CalendarDay daySource = selectedDate;
            Intrinsics.checkNotNull(daySource);
            int day = daySource.getDay();
            intent.putExtra("date", String.format("%04d.%02d.%02d", selected.getYear(), month, day));
            startActivity(intent);
        } else if (id == 2131230822) {
            Intent intent2 = new Intent(requireActivity(), EditTodoListActivity.class);
            CalendarDay selected = selectedDate;
            Intrinsics.checkNotNull(selected);
            CalendarDay monthSource = selectedDate;
            Intrinsics.checkNotNull(monthSource);
            int month = monthSource.getMonth() + 1;
            CalendarDay daySource = selectedDate;
            Intrinsics.checkNotNull(daySource);
            int day = daySource.getDay();
            intent2.putExtra("date", String.format("%04d.%02d.%02d", selected.getYear(), month, day));
            startActivity(intent2);
        } else if (id == 2131230798) {
            // The stored string is passed as the order argument of getNotes in refreshNotes, so it
            // must be a valid ORDER BY clause.
            editor.putString(getString(2131689521), "id asc");
            editor.apply();
            refreshNotes();
        } else if (id == 2131230806) {
            editor.putString(getString(2131689521), "date desc");
            editor.apply();
            refreshNotes();
        } else if (id == 2131230799) {
            editor.putString(getString(2131689521), "favorite desc");
            editor.apply();
            refreshNotes();
        } else if (id == 2131230818) {
            // Search opens a separate activity; the calendar list is not reloaded here.
            startActivity(new Intent(requireActivity(), SearchActivity.class));
        }
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onStart also calls refreshNotes, so a fresh start queries the database twice.
        refreshNotes();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(2131231256);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is vertical, with items not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), 1, false));
        adapter = new MainAdapter(requireActivity());
        recyclerView.setAdapter(adapter);
        // Only in foldable mode does the adapter get a container view id and this fragment as its
        // listener.
        if (foldable) {
            MainAdapter mainAdapter = adapter;
            if (mainAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            mainAdapter.containerId = 2131231260;
            mainAdapter.listener = this;
        }

        View view3 = view.findViewById(2131230928);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        MaterialCalendarView materialCalendarView = (MaterialCalendarView) view3;
        // Today is both the initial selection and the first day refreshNotes loads, because
        // onStart runs after onViewCreated.
        selectedDate = CalendarDay.today();
        CalendarDay today = selectedDate;
        if (today != null) {
            materialCalendarView.setDateSelected(today, true);
        }
        materialCalendarView.addDecorator(new TodayDecorator(this));
        materialCalendarView.setSelectionColor(getResources().getColor(2131034164));
        materialCalendarView.setOnTitleClickListener(new MenuClickListener(this, 1, materialCalendarView));
        materialCalendarView.setOnDateChangedListener(new CalendarHandler(this, materialCalendarView));
        if (!loaded) {
            // Remove all day decorators from the calendar
            // The adapter gets the now-empty decorator list, then invalidates so the day views
            // already drawn lose their decorations.
            materialCalendarView.removeDecorators();
        }
        // Starts empty. CalendarLoadTask fills it in the background with one CalendarDay per note,
        // then turns it into a day decorator in onPostExecute.
        ArrayList arrayList = new ArrayList();
        Context context = requireContext();
        BackgroundTask asyncTask = new CalendarLoadTask(this, arrayList, materialCalendarView, context);
        asyncTask.init();
        BackgroundStep runnable = new BackgroundStep(asyncTask);
        // The step that wraps the task is stored as its callback before show starts the task.
        asyncTask.callback = runnable;
        asyncTask.show();
    }

    /**
     * Queries only the notes whose date text equals the selected day. Each one is turned into the
     * item type the adapter draws for its note type. The result is handed to the adapter as the
     * same notes list object on every call.
     */
    public final void refreshNotes() {
        ArrayList arrayList = this.notes;
        arrayList.clear();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
        // Falls back to "date desc" when no sort item has been chosen yet.
        String order = prefs.getString(requireContext().getString(2131689521), "date desc");
        Object[] objArr = new Object[3];
        CalendarDay yearDate = selectedDate;
        Intrinsics.checkNotNull(yearDate);
        objArr[0] = yearDate.getYear();
        CalendarDay monthDate = selectedDate;
        Intrinsics.checkNotNull(monthDate);
        objArr[1] = monthDate.getMonth() + 1;
        CalendarDay dayDate = selectedDate;
        Intrinsics.checkNotNull(dayDate);
        objArr[2] = dayDate.getDay();
        // The month is made one-based as in the menu actions. For example, month index 11 and day
        // 3 give "….12.03", matching the stored date text.
        String date = String.format("%04d.%02d.%02d", Arrays.copyOf(objArr, 3));
        NoteDatabase instance = NoteDatabase.getInstance(requireContext());
        ArrayList<Note> notes = instance.getNotes("date = '" + date + "'", order);
        for (Note note : notes) {
            // The list field carries the note type. Type 0 is added as is. Type 1 becomes a
            // NoteDetail built from id, top, favorite and title. Type 2 is replaced by the record
            // from getBrushNote. Any other value is left out.
            int noteType = note.list;
            if (noteType == 0) {
                arrayList.add(note);
            } else if (noteType == 1) {
                int id = note.id;
                String current = note.title;
                int top = note.top;
                int favorite = note.favorite;
                arrayList.add(new NoteDetail(id, top, favorite, current));
            } else if (noteType == 2) {
                NoteDatabase db = NoteDatabase.getInstance(requireContext());
                NoteRecord noteWithBrush = db.getBrushNote(note.id);
                arrayList.add(noteWithBrush);
            }
        }
        // Throws if onViewCreated has not yet created the adapter.
        MainAdapter mainAdapter = this.adapter;
        if (mainAdapter != null) {
            mainAdapter.setItems(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        // Only redraws the current items; the list is not reloaded here.
        super.onPause();
        NoteAdapterBase noteAdapterBase = this.adapter;
        if (noteAdapterBase != null) {
            noteAdapterBase.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        refreshNotes();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Reloads on stop as well, so the list is current when the screen comes back.
        refreshNotes();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        enableOptionsMenu();
        Bundle arguments = requireArguments();
        // requireArguments throws if the fragment was created without arguments; a missing key
        // means the regular layout.
        foldable = arguments.getBoolean("foldable", false);
    }
}
