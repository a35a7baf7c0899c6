/*
 * Lists the favourite notes: pinned favourites first, then unpinned favourites grouped under a
 * date header for each day. onCreateView binds the layout and fails early if a required child view
 * is missing. onViewCreated wires the list, adapter, scroll listener and button, and then loads.
 * refreshNotes builds one mixed list of note items and date strings, shows or hides the empty
 * message, and hands the list to the adapter. Lifecycle and change callbacks reload or redraw this
 * list. The sort order used for the dated groups comes from this screen's own preference key.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnorio.notepad.activity.SearchActivity;

import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;

import app.memo.MainAdapter;

import bindings.ListBinding;

import app.notepad.NoteDatabase;

import ui.fabscroll.FabScrollListener;
import ui.fabscroll.NoteAdapterBase;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.ClickActionListener;

import model.Note;
import model.NoteDetail;
import model.NoteRecord;

import tasks.DelayedTask;

import androidx.viewbinding.ViewBindings;

public final class FavoritesFragment extends ReceiverFragment {

    /**
     * Created in onViewCreated. refreshNotes and onPause throw if it is still unset.
     */
    public MainAdapter noteAdapter;
    /**
     * Set only in onCreateView. Every later access checks it and throws if it is unset.
     */
    public ListBinding binding;
    /**
     * Copied from the "foldable" argument in onCreate. When true, the adapter reports to this
     * fragment.
     */
    public boolean foldable;
    public final DelayedTask refreshTask = new DelayedTask(14, this);

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(2131558405, menu);
        menuInflater.inflate(2131558411, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View fragmentTodo = layoutInflater.inflate(2131427405, container, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) fragmentTodo;
        int fab = 2131231037;
        FloatingActionButton fabRemind = (FloatingActionButton) ViewBindings.findChildViewById(fragmentTodo, 2131231037);
        if (fabRemind != null) {
            fab = 2131231256;
            RecyclerView cardItem = (RecyclerView) ViewBindings.findChildViewById(fragmentTodo, 2131231256);
            if (cardItem != null) {
                fab = 2131231362;
                TextView emptyView = (TextView) ViewBindings.findChildViewById(fragmentTodo, 2131231362);
                if (emptyView != null) {
                    binding = new ListBinding(constraintLayout, fabRemind, cardItem, emptyView);
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
            }
        }
        String missingId = fragmentTodo.getResources().getResourceName(fab);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        Context context = requireContext();
        // Reads the default prefs file with its own sort key. This screen's sort order
        // is therefore separate from the calendar's.
        SharedPreferences prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
        SharedPreferences.Editor editor = prefs.edit();
        int id = menuItem.getItemId();
        if (id == 2131230798) {
            editor.putString(getString(2131689584), "id asc");
            editor.apply();
            refreshNotes();
        } else if (id == 2131230806) {
            editor.putString(getString(2131689584), "date desc");
            editor.apply();
            refreshNotes();
        } else if (id == 2131230818) {
            startActivity(new Intent(requireContext(), SearchActivity.class));
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FloatingActionButton) binding.fab).hide();

        ListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding2.recyclerView).setHasFixedSize(true);

        ListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requireContext();
        // Orientation 1 is vertical, with items not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        ((RecyclerView) binding3.recyclerView).setLayoutManager(layoutManager);

        FragmentActivity host = requireActivity();
        MainAdapter mainAdapter = new MainAdapter(host);
        noteAdapter = mainAdapter;
        // Only in foldable mode does the adapter get a container view id and this fragment as its
        // listener.
        if (foldable) {
            mainAdapter.containerId = 2131231260;
            mainAdapter.listener = this;
        }

        ListBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding4.recyclerView).setAdapter(mainAdapter);

        ListBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FabScrollListener listener = new FabScrollListener(1, this);
        ((RecyclerView) binding5.recyclerView).addOnScrollListener(listener);

        ListBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ClickActionListener clickListener = new ClickActionListener(4, this);
        ((FloatingActionButton) binding6.fab).setOnClickListener(clickListener);

        // Loads once the adapter is attached. onStart, which follows, loads again.
        refreshNotes();
    }

    /**
     * Builds the whole list from scratch on each call: the pinned favourites, then one header and
     * its notes per date. The emptiness of the final list decides whether the empty message shows.
     */
    public final void refreshNotes() {
        ArrayList arrayList = new ArrayList();
        NoteDatabase instance = NoteDatabase.getInstance(requireContext());
        // The order is null, so pinned favourites come back in the database's default order.
        ArrayList<Note> notes = instance.getNotes("top=1 and favorite = 1", null);
        for (Note note : notes) {
            int type = note.list;
            // In this section any type other than 0 and 1 becomes a brush record, while the dated
            // loop below leaves out types other than 0, 1 and 2.
            if (type == 0) {
                arrayList.add(note);
            } else if (type != 1) {
                NoteDatabase noteDatabase = NoteDatabase.getInstance(requireContext());
                NoteRecord noteWithBrush = noteDatabase.getBrushNote(note.id);
                arrayList.add(noteWithBrush);
            } else {
                int id = note.id;
                String string = note.title;
                int top = note.top;
                int favorite = note.favorite;
                arrayList.add(new NoteDetail(id, top, favorite, string));
            }
        }
        NoteDatabase db = NoteDatabase.getInstance(requireContext());
        Context context = requireContext();
        SharedPreferences preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
        // These are the dates of unpinned favourites, in this screen's chosen sort, or "date desc"
        // when none is set. Each date is queried again below.
        ArrayList<String> dates = db.getDates("(top is null or top = 0) and favorite = 1", preferences.getString(getString(2131689584), "date desc"));
        if (dates.size() == 0) {
            // Integer.valueOf selects remove(Object). So this removes an equal Integer element if
            // one is present, not the item at an index.
            arrayList.remove(Integer.valueOf(2131427422));
        }
        for (String str : dates) {
            NoteDatabase db2 = NoteDatabase.getInstance(requireContext());
            String generated = "(top is null or top = 0) and favorite = 1 and date = '" + str + "'";
            Context noteContext = requireContext();
            SharedPreferences sharedPreferences = noteContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(noteContext), 0);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
            String order = sharedPreferences.getString(getString(2131689584), "date desc");
            // Each date is queried with the same filter plus an exact date match, using the same
            // order string.
            ArrayList<Note> noteList = db2.getNotes(generated, order);
            // A date with no matching notes adds no header. For example, pinned note A plus notes
            // B and C on date d gives [A, "d", B, C]: String headers mixed with note items.
            if (noteList.size() > 0) {
                arrayList.add(str);
                for (Note note2 : noteList) {
                    int noteType = note2.list;
                    if (noteType == 0) {
                        arrayList.add(note2);
                    } else if (noteType == 1) {
                        int id2 = note2.id;
                        String current = note2.title;
                        int top2 = note2.top;
                        int favorite2 = note2.favorite;
                        arrayList.add(new NoteDetail(id2, top2, favorite2, current));
                    } else if (noteType == 2) {
                        NoteDatabase database = NoteDatabase.getInstance(requireContext());
                        NoteRecord noteWithBrush2 = database.getBrushNote(note2.id);
                        arrayList.add(noteWithBrush2);
                    }
                }
            }
        }

        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The empty message shows only when
        // neither pinned notes nor dated groups were found.
        if (arrayList.size() != 0) {
            ListBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding.emptyView).setVisibility(8);
        } else {
            ListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding2.emptyView).setVisibility(0);
        }

        MainAdapter mainAdapter = this.noteAdapter;
        if (mainAdapter != null) {
            mainAdapter.setItems(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNoteAdapter");
            throw null;
        }
    }

    @Override
    public final void onPause() {
        // Only redraws the current items; the data is not reloaded here.
        super.onPause();
        NoteAdapterBase noteAdapterBase = this.noteAdapter;
        if (noteAdapterBase != null) {
            noteAdapterBase.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mNoteAdapter");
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
        // Reloads on stop as well as on start, so the list is current on return.
        refreshNotes();
    }

    @Override
    public final void onNotesChanged() {
        // Redraws without querying, unlike onNotesUpdated. The field is used directly, so this
        // requires onViewCreated to have run.
        this.noteAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onNotesUpdated() {
        refreshNotes();
    }

    @Override
    public final void onRestart() {
        // Reloads the same way as onNotesUpdated.
        refreshNotes();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        enableOptionsMenu();
        Bundle arguments = requireArguments();
        foldable = arguments.getBoolean("foldable", false);
    }
}
