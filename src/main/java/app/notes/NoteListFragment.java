/*
 * Shows the notes of the folder chosen in a spinner as one mixed list in a RecyclerView: pinned
 * notes first, then a date heading followed by that date's notes for each date. onCreate reads the
 * "foldable" argument and the stored folder index; onCreateView finds every required child view
 * and builds the binding; onViewCreated wires the buttons, list and adapter and ends with
 * setupFolderSpinner, which loads the folders and restores the selection. A spinner selection
 * persists the index and runs reloadNotes, which queries NoteDatabase using the sort order that
 * the options menu writes to the default preferences. The binding and adapter fields are shared
 * state that nearly every method needs, so they must be set in that order first. onActivityResult
 * resolves an image path and hands it, with the folder position, to OcrCaptureActivity.
 */
package app.notes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import app.ocr.ImagePicker;
import com.garnorio.notepad.R;
import com.garnorio.notepad.activity.OcrCaptureActivity;
import com.garnorio.notepad.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import databinding.ActivityEditTodoListBinding;
import model.FolderItem;
import model.Note;
import model.NoteDetail;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogClickListener;
import app.dialog.DialogActionListener;
import app.memo.MainAdapter;
import app.memo.SimpleSpinnerAdapter;
import app.notepad.NoteDatabase;
import androidx.fragment.app.FragmentActivity;
import ui.fabscroll.FabScrollListener;
import ui.fabscroll.NoteAdapterBase;

public final class NoteListFragment extends ReceiverFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Set only in onCreateView; every other method throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public ActivityEditTodoListBinding binding;
    /**
     * Created in onViewCreated; reloadNotes and onNotesChanged throw if they run before that.
     */
    public MainAdapter adapter;
    /**
     * Taken from the "foldable" argument in onCreate; when true, the adapter gets R.id.detail as
     * containerId and this fragment as its listener.
     */
    public boolean foldable;
    /**
     * Read by onActivityResult only when the result carries no URI, and cleared after every
     * result.
     */
    public ImagePicker pendingImage;
    /**
     * onActivityResult acts only on results that carry this code, 2000.
     */
    public final int requestCode;
    /**
     * Mirrors the "folderIndex" preference; setupFolderSpinner resets both to 0 when the value is
     * not below the spinner's item count.
     */
    public int folderIndex;
    /**
     * Filled from NoteDatabase by setupFolderSpinner; reloadNotes uses the spinner's selected
     * position as an index into this list to get the folder id.
     */
    public final ArrayList<FolderItem> folders;
    public final ReloadAction refreshTask;
    /**
     * Mixed items handed to the adapter: Note objects, NoteDetail objects, brush notes, date
     * strings and an Integer marker; reloadNotes clears and refills it each time.
     */
    public final ArrayList<Object> notes;

    public NoteListFragment() {
        this.requestCode = 2000;
        this.folders = new ArrayList();
        this.notes = new ArrayList();
        this.refreshTask = new ReloadAction(1, this);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        menuInflater.inflate(R.menu.menu_main, menu);
    }

    /**
     * Each required view is looked up in turn, and id is set just before each lookup, so when one
     * comes back null the exception thrown after the nested checks names that view; for example,
     * with R.id.list absent, id still holds R.id.list and the message carries its resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View v = layoutInflater.inflate(R.layout.activity_edit_todo_list, container, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) v;
        int id = R.id.fab_date;
        FloatingActionButton fabDate = (FloatingActionButton) ViewBindings.findChildViewById(v, R.id.fab_date);
        if (fabDate != null) {
            id = R.id.fab_image;
            FloatingActionButton fabImage = (FloatingActionButton) ViewBindings.findChildViewById(v, R.id.fab_image);
            if (fabImage != null) {
                id = R.id.fab_note;
                FloatingActionButton fabNote = (FloatingActionButton) ViewBindings.findChildViewById(v, R.id.fab_note);
                if (fabNote != null) {
                    id = R.id.fab_toolbar;
                    FloatingActionMenu fabToolbar = (FloatingActionMenu) ViewBindings.findChildViewById(v, R.id.fab_toolbar);
                    if (fabToolbar != null) {
                        id = R.id.fab_undo;
                        FloatingActionButton fabUndo = (FloatingActionButton) ViewBindings.findChildViewById(v, R.id.fab_undo);
                        if (fabUndo != null) {
                            id = R.id.fab_up;
                            com.google.android.material.floatingactionbutton.FloatingActionButton fabUp = (com.google.android.material.floatingactionbutton.FloatingActionButton) ViewBindings.findChildViewById(v, R.id.fab_up);
                            if (fabUp != null) {
                                id = R.id.list;
                                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(v, R.id.list);
                                if (list != null) {
                                    id = R.id.spinnerFolders;
                                    Spinner spinnerFolders = (Spinner) ViewBindings.findChildViewById(v, R.id.spinnerFolders);
                                    if (spinnerFolders != null) {
                                        id = R.id.text;
                                        TextView text = (TextView) ViewBindings.findChildViewById(v, R.id.text);
                                        if (text != null) {
                                            // Reached only when all nine views were found; until
                                            // this assignment the binding field stays unset.
                                            ActivityEditTodoListBinding newBinding = new ActivityEditTodoListBinding(0);
                                            newBinding.fabDate = fabDate;
                                            newBinding.fabImage = fabImage;
                                            newBinding.fabNote = fabNote;
                                            newBinding.fabMenu = fabToolbar;
                                            newBinding.fabUndo = fabUndo;
                                            newBinding.fab = fabUp;
                                            newBinding.list = list;
                                            newBinding.spinnerFolders = spinnerFolders;
                                            newBinding.text = text;
                                            this.binding = newBinding;
                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; id then names the first view that was missing.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        SharedPreferences.Editor edit = this.getPreferences().edit();
        int itemId = menuItem.getItemId();
        // The three sort items each store an ORDER BY string under the key from
        // R.string.order_by_name; apply updates the in-memory preferences at once, so the
        // reloadNotes that follows already reads the new order.
        if (itemId == R.id.action_reset_position) {
            edit.putString(this.getString(R.string.order_by_name), "id asc");
            edit.apply();
            this.reloadNotes();
        } else if (itemId == R.id.action_reset_time) {
            edit.putString(this.getString(R.string.order_by_name), "date desc");
            edit.apply();
            this.reloadNotes();
        } else if (itemId == R.id.action_reset_favorite) {
            edit.putString(this.getString(R.string.order_by_name), "favorite desc");
            edit.apply();
            this.reloadNotes();
        } else if (itemId == R.id.action_search) {
            this.startActivity(new Intent(this.requireContext(), SearchActivity.class));
        } else if (itemId == R.id.action_rename) {
            // The EditText and this fragment go to DialogActionListener for the save button;
            // cancel uses DialogClickListener with code 4.
            final EditText editText = new EditText(this.requireContext());
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.requireContext());
            final AlertDialog.Builder mAlert = alertDialogBuilder;
            mAlert.setView(editText);
            mAlert.setTitle(this.getString(R.string.rename_folder));
            alertDialogBuilder.setPositiveButton(this.getString(R.string.save), new DialogActionListener(editText, this));
            alertDialogBuilder.setNegativeButton(this.getString(R.string.cancel), new DialogClickListener(4));
            alertDialogBuilder.show();
        } else if (itemId == R.id.action_delete_folder) {
            // The first folder is never offered for deletion, so with one folder or none no dialog
            // opens and true is returned; every other handled item returns false.
            if (this.folders.size() <= 1) {
                return true;
            }
            // The dialog lists folders from index 1 on, so entry k in it is folders.get(k + 1);
            // for example, folders A, B, C give the array B, C.
            final CharSequence[] array = new CharSequence[this.folders.size() - 1];
            for (int i = 1; i < this.folders.size(); ++i) {
                array[i - 1] = this.folders.get(i).name;
            }
            final AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(this.requireContext());
            final String title = this.getString(R.string.delete_folder);
            final AlertDialog.Builder deleteParams = deleteBuilder;
            deleteParams.setTitle(title);
            final DialogActionListener deleteListener = new DialogActionListener(this, 4, array);
            deleteParams.setItems(array, deleteListener);
            deleteBuilder.show();
        }
        return false;
    }

    /**
     * Needs the binding from onCreateView; the up button starts hidden, and the last step,
     * setupFolderSpinner, runs only after the adapter exists, because its selection listener leads
     * into reloadNotes, which requires the adapter.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActivityEditTodoListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((com.google.android.material.floatingactionbutton.FloatingActionButton) binding.fab).hide();
        ActivityEditTodoListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FloatingActionButton fabNote = (FloatingActionButton) binding2.fabNote;
        // The note, undo, image and date buttons get ToolbarClickListener codes 0 to 3; the up
        // button gets code 4 further below.
        fabNote.setOnClickListener(new ToolbarClickListener(0, this));
        ActivityEditTodoListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FloatingActionButton fabUndo = (FloatingActionButton) binding3.fabUndo;
        fabUndo.setOnClickListener(new ToolbarClickListener(1, this));
        ActivityEditTodoListBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FloatingActionButton fabImage = (FloatingActionButton) binding4.fabImage;
        fabImage.setOnClickListener(new ToolbarClickListener(2, this));
        ActivityEditTodoListBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FloatingActionButton fabDate = (FloatingActionButton) binding5.fabDate;
        fabDate.setOnClickListener(new ToolbarClickListener(3, this));
        Drawable drawable = this.getResources().getDrawable(R.drawable.ic_image, null);
        // A tint of -1 is opaque white as an ARGB int, applied to the image and date icons before
        // they are set on their buttons.
        drawable.setTint(-1);
        ActivityEditTodoListBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FloatingActionButton) binding6.fabImage).setImageDrawable(drawable);
        Drawable drawable2 = this.getResources().getDrawable(R.drawable.ic_date, null);
        drawable2.setTint(-1);
        ActivityEditTodoListBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FloatingActionButton) binding7.fabDate).setImageDrawable(drawable2);
        ActivityEditTodoListBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView list = (RecyclerView) binding8.list;
        this.requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the item order
        // unreversed.
        list.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
        ActivityEditTodoListBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding9.list).setHasFixedSize(true);
        final FragmentActivity q = this.requireActivity();
        final MainAdapter adapter = new MainAdapter(q);
        this.adapter = adapter;
        ActivityEditTodoListBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding10.list).setAdapter(adapter);
        // Only in foldable mode does the adapter get R.id.detail as containerId and this fragment
        // as listener; otherwise both are left as the adapter sets them.
        if (this.foldable) {
            final MainAdapter adapter2 = this.adapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter2.containerId = R.id.detail;
            adapter2.listener = this;
        }
        ActivityEditTodoListBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding11.list).addOnScrollListener(new FabScrollListener(2, this));
        ActivityEditTodoListBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        com.google.android.material.floatingactionbutton.FloatingActionButton fabUp = (com.google.android.material.floatingactionbutton.FloatingActionButton) binding12.fab;
        fabUp.setOnClickListener(new ToolbarClickListener(4, this));
        this.setupFolderSpinner();
    }

    /**
     * Opens the same file PreferenceManager uses by default, with mode 0 (MODE_PRIVATE); it needs
     * an attached context because it goes through requireContext.
     */
    public final SharedPreferences getPreferences() {
        final Context s = this.requireContext();
        final String name = PreferenceManager.getDefaultSharedPreferencesName(s);
        final SharedPreferences sharedPreferences = s.getSharedPreferences(name, 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        return sharedPreferences;
    }

    /**
     * Clears folders before refilling them from the database, so calling this again does not
     * duplicate entries.
     */
    public final void setupFolderSpinner() {
        this.folders.clear();
        this.folders.addAll(NoteDatabase.getInstance(this.requireContext()).getFolders());
        final SimpleSpinnerAdapter adapter = new SimpleSpinnerAdapter(this.requireContext(), this.folders);
        final ActivityEditTodoListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final Object folderView = binding.spinnerFolders;
        final Spinner spinnerFolders = (Spinner) folderView;
        spinnerFolders.setAdapter(adapter);
        final ActivityEditTodoListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Spinner) binding2.spinnerFolders).setAdapter(adapter);
        final int folderIndex = this.folderIndex;
        final ActivityEditTodoListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A stored index outside the spinner's range is reset to 0 and written back; for example,
        // a stored 3 with 3 folders becomes 0.
        if (folderIndex >= ((Spinner) binding3.spinnerFolders).getCount()) {
            this.getPreferences().edit().putInt("folderIndex", 0).apply();
            this.folderIndex = this.getPreferences().getInt("folderIndex", 0);
        }
        // The restored folder is selected before the listener is set, so the spinner's first
        // selection does not store 0 over it before the delayed restore runs.
        spinnerFolders.setSelection(this.folderIndex);
        spinnerFolders.setOnItemSelectedListener(this);
        // Posts ReloadAction code 0 to the spinner to run 500 ms later.
        spinnerFolders.postDelayed(new ReloadAction(0, this), 500L);
    }

    /**
     * Builds the list in two parts for the selected folder: pinned notes (top=1), then, for each
     * date of the unpinned notes, the date string followed by that date's notes; every query uses
     * the stored sort order, defaulting to "date desc".
     */
    public final void reloadNotes() {
        this.notes.clear();
        final NoteDatabase instance = NoteDatabase.getInstance(this.getActivity());
        final StringBuilder sb = new StringBuilder("folder_id = ");
        final ArrayList<FolderItem> folders = this.folders;
        final ActivityEditTodoListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final int folderId = folders.get(((Spinner) binding.spinnerFolders).getSelectedItemPosition()).id;
        sb.append(folderId);
        sb.append(" and top=1");
        final List<Note> pinnedNotes = instance.getNotes(sb.toString(), this.getPreferences().getString(this.getString(R.string.order_by_name), "date desc"));
        // The list field picks each item's form: 0 keeps the Note itself, 1 adds a NoteDetail
        // built from id, top, favorite and title, and any other value adds the brush note loaded
        // by id.
        for (Note next : pinnedNotes) {
            if (next.list != 0) {
                if (next.list != 1) {
                    notes.add(NoteDatabase.getInstance(this.getActivity()).getBrushNote(next.id));
                } else {
                    int id = next.id;
                    int color = next.top;
                    int favorite = next.favorite;
                    notes.add(new NoteDetail(id, color, favorite, next.title));
                }
            } else {
                notes.add(next);
            }
        }
        // marker item separating the pinned notes from the dated ones
        if (notes.size() > 0) {
            notes.add(Integer.valueOf(2131427422));
        }
        final List<String> dates = NoteDatabase.getInstance(this.getActivity()).getDates("folder_id = " + folders.get(((Spinner) binding.spinnerFolders).getSelectedItemPosition()).id + " and (top is null or top = 0)", this.getPreferences().getString(this.getString(R.string.order_by_name), "date desc"));
        // Together with the check above, the marker ends up in the list only when there are both
        // pinned notes and at least one date.
        if (dates.size() == 0) {
            notes.remove(Integer.valueOf(2131427422));
        }
        for (String next2 : dates) {
            notes.add(next2);
            // Single quotes in the date are doubled so it fits inside the quoted SQL literal; a
            // date a'b becomes 'a''b'.
            for (Note next3 : NoteDatabase.getInstance(this.getActivity()).getNotes("(top is null or top = 0) and date='" + String.valueOf(next2).replace("'", "''") + "' and folder_id = " + folders.get(((Spinner) binding.spinnerFolders).getSelectedItemPosition()).id, this.getPreferences().getString(this.getString(R.string.order_by_name), "date desc"))) {
                if (next3.list != 0) {
                    if (next3.list != 1) {
                        notes.add(NoteDatabase.getInstance(this.getActivity()).getBrushNote(next3.id));
                    } else {
                        int id2 = next3.id;
                        int color2 = next3.top;
                        int favorite2 = next3.favorite;
                        notes.add(new NoteDetail(id2, color2, favorite2, next3.title));
                    }
                } else {
                    notes.add(next3);
                }
            }
        }
        final ActivityEditTodoListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding2.text).setVisibility(notes.isEmpty() ? 0 : 8);
        final MainAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setItems(notes);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Redraws the current items without querying again, while onNotesUpdated and onRestart rebuild
     * the list through reloadNotes.
     */
    @Override
    public final void onNotesChanged() {
        final NoteAdapterBase adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onNotesUpdated() {
        this.reloadNotes();
    }

    @Override
    public final void onRestart() {
        this.reloadNotes();
    }

    /**
     * Stores the new position, reads it back into folderIndex, and then reloads the notes for that
     * folder.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.getPreferences().edit().putInt("folderIndex", position).apply();
        this.folderIndex = this.getPreferences().getInt("folderIndex", 0);
        this.reloadNotes();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; results with another request code or result code skip straight
        // to clearing pendingImage.
        if (requestCode == this.requestCode && resultCode == -1) {
            Uri uri;
            if (data != null) {
                uri = data.getData();
            } else {
                uri = null;
            }
            String path;
            // When the result has no URI, the path comes from pendingImage.imagePath, or is null
            // if nothing is pending.
            if (uri == null) {
                final ImagePicker pendingImage = this.pendingImage;
                if (pendingImage != null) {
                    path = pendingImage.imagePath;
                } else {
                    path = null;
                }
            } else {
                // Reads the "_data" column for the returned URI; checkNotNull throws if the
                // resolver gives no cursor, and path stays null when the cursor has no row.
                final Cursor query = this.requireContext().getContentResolver().query(uri, new String[] { "_data" }, null, null, null);
                Intrinsics.checkNotNull(query);
                if (query.moveToFirst()) {
                    path = query.getString(query.getColumnIndexOrThrow("_data"));
                } else {
                    path = null;
                }
                query.close();
            }
            final Intent intent3 = new Intent(this.requireContext(), OcrCaptureActivity.class);
            // path may be null here when neither the URI nor pendingImage gave one.
            intent3.putExtra("path", path);
            final ActivityEditTodoListBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passes the spinner position, not the folder id from folders.
            intent3.putExtra("folder", ((Spinner) binding.spinnerFolders).getSelectedItemPosition());
            this.startActivity(intent3);
        }
        this.pendingImage = null;
    }

    /**
     * folderIndex is read here, before the view exists, so setupFolderSpinner can restore the last
     * selected folder; requireArguments throws if the fragment was created without arguments.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.enableOptionsMenu();
        this.foldable = this.requireArguments().getBoolean("foldable", false);
        this.folderIndex = this.getPreferences().getInt("folderIndex", 0);
    }
}
