/*
 * Shows notes from NoteDatabase in one RecyclerView list: loadNotes puts pinned notes first, then
 * a separator item, then each date of unpinned notes followed by that date's notes, and hands the
 * list to MainAdapter. The sort clause lives in sortOrder; onViewCreated reads it from the default
 * shared preferences, the options menu changes and saves it, and each reload passes it to
 * loadNotes. onCreateView must run first, since later callbacks use its binding without checks.
 * onViewCreated also wires the floating action buttons and registers the AlarmReceiver that
 * onDestroyView unregisters, and onActivityResult turns a picked image into a path for
 * OcrCaptureActivity.
 */
package app.notes;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import app.ocr.ImagePicker;
import com.garnorio.notepad.activity.OcrCaptureActivity;
import com.garnorio.notepad.activity.SearchActivity;
import com.garnorio.notepad.service.AlarmReceiver;

import java.util.ArrayList;
import java.util.Iterator;

import app.notepad.NoteDatabase;
import databinding.FragmentNotesBinding;
import ui.fabscroll.FabScrollListener;
import app.memo.MainAdapter;
import model.Note;
import model.NoteDetail;
import tasks.DelayedTask;

public final class NotesFragment extends ReceiverFragment {
   /**
    * Created in onViewCreated and null before that, so loadNotes checks it; onNotesChanged expects
    * it to be set already.
    */
   public MainAdapter adapter;
   /**
    * Set only in onCreateView; loadNotes, onPause and onViewCreated dereference it directly, so
    * they rely on the view having been created.
    */
   public FragmentNotesBinding binding;
   public AlarmReceiver alarmReceiver;
   public boolean foldable;
   /**
    * Its imagePath is the fallback used by onActivityResult when the result intent carries no Uri;
    * it is cleared after each result.
    */
   public ImagePicker ocrResult;
   /**
    * An order clause passed unchanged to both NoteDatabase queries in loadNotes; the menu sets it
    * to "id asc", "date desc" or "favorite desc".
    */
   public String sortOrder = "date desc";
   public final DelayedTask refreshTask = new DelayedTask(15, this);

   /**
    * Builds a mixed list of Note, NoteDetail, brush-note objects, Integer separator and String
    * date headings, so the adapter must handle every one of these types.
    */
   public final void loadNotes(String order) {
      ArrayList items = new ArrayList();
      // Pinned notes come first, then the remaining notes grouped by date
      Iterator pinnedIterator = NoteDatabase.getInstance(this.getContext()).getNotes("top=1", null).iterator();

      Note note;
      while(pinnedIterator.hasNext()) {
         note = (Note)pinnedIterator.next();
         // The list field picks the item form: 0 adds the Note itself, 1 adds a NoteDetail built
         // from id, top, favorite and title, and any other value loads the note again by id
         // through getBrushNote.
         int type = note.list;
         if (type != 0) {
            if (type != 1) {
               items.add(NoteDatabase.getInstance(this.getContext()).getBrushNote(note.id));
            } else {
               items.add(new NoteDetail(note.id, note.top, note.favorite, note.title));
            }
         } else {
            items.add(note);
         }
      }

      // Layout id added as a separator item after the pinned notes
      if (items.size() > 0) {
         items.add(2131427422);
      }

      // Only dates of unpinned notes (top null or 0) are fetched, ordered by the same clause as
      // the notes.
      ArrayList dates = NoteDatabase.getInstance(this.getContext()).getDates("(top is null or top = 0)", order);
      if (dates.size() == 0) {
         // Integer.valueOf makes this remove(Object) rather than remove(int index); for example,
         // two pinned notes and no dates give [n1, n2, sep], which becomes [n1, n2], so the
         // separator only stays when a dated section follows.
         items.remove(Integer.valueOf(2131427422));
      }

      Iterator dateIterator = dates.iterator();

      while(dateIterator.hasNext()) {
         String date = (String)dateIterator.next();
         // Each date gets its own query with the same unpinned condition, and the date string is
         // added as a heading before that date's notes.
         ArrayList notes = NoteDatabase.getInstance(this.getContext()).getNotes("(top is null or top = 0 ) and date='" + date + '\'', order);
         items.add(date);
         Iterator noteIterator = notes.iterator();

         while(noteIterator.hasNext()) {
            note = (Note)noteIterator.next();
            int type = note.list;
            if (type != 0) {
               if (type != 1) {
                  items.add(NoteDatabase.getInstance(this.getContext()).getBrushNote(note.id));
               } else {
                  items.add(new NoteDetail(note.id, note.top, note.favorite, note.title));
               }
            } else {
               items.add(note);
            }
         }
      }

      FragmentNotesBinding binding = this.binding;
      int visibility;
      // 0 and 8 are View.VISIBLE and View.GONE: the empty-state text shows only when neither
      // pinned nor dated notes were found.
      if (items.isEmpty()) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      binding.emptyText.setVisibility(visibility);
      MainAdapter adapter = this.adapter;
      if (adapter != null) {
         adapter.setItems(items);
      }

   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK; other request codes and cancelled results skip straight to
      // clearing ocrResult.
      if (requestCode == 2000 && resultCode == -1) {
         Uri uri = null;
         if (data != null) {
            uri = data.getData();
         }

         String newPath = null;
         if (uri != null) {
            Context context = this.requireContext();
            // Asks the resolver for the single _data column to turn the content Uri into a file
            // path.
            Cursor cr = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            // If the query finds no row (or the resolver gives no cursor), newPath stays null and
            // OcrCaptureActivity is started without a usable path.
            if (cr != null && cr.moveToFirst()) {
               newPath = cr.getString(cr.getColumnIndexOrThrow("_data"));
            }
            if (cr != null) {
               // The cursor is closed whether or not a row was found.
               cr.close();
            }
         } else {
            // Without a Uri the path comes from ocrResult; if that is also null, the path extra is
            // null.
            ImagePicker result = this.ocrResult;
            if (result != null) {
               newPath = result.imagePath;
            }
         }

         Intent ocrIntent = new Intent(this.requireContext(), OcrCaptureActivity.class);
         ocrIntent.putExtra("path", newPath);
         this.startActivity(ocrIntent);
      }

      // Runs for every result, whatever the request code, so a stored picker result is used at
      // most once.
      this.ocrResult = null;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.enableOptionsMenu();
      // foldable later decides in onViewCreated whether the adapter gets a container id and this
      // fragment as listener.
      this.foldable = this.getArguments().getBoolean("foldable", false);
   }

   @Override
   public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      // Both menu resources go into the same menu; their items are handled in
      // onOptionsItemSelected.
      inflater.inflate(2131558405, menu);
      inflater.inflate(2131558410, menu);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // Inflated without a parent and not attached; the root view is cast to ConstraintLayout and
      // returned as the fragment view.
      View view = inflater.inflate(2131427407, null, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      // missingId always holds the id being looked up, so when a lookup returns null the code
      // falls through to the throw with that id; for example, if the second button is absent,
      // missingId is 2131231033 there.
      int missingId = 2131231032;
      FloatingActionButton fabAudio = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131231032);
      if (fabAudio != null) {
         missingId = 2131231033;
         FloatingActionButton fabOcr = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131231033);
         if (fabOcr != null) {
            missingId = 2131231035;
            FloatingActionButton fabNew = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131231035);
            if (fabNew != null) {
               missingId = 2131231031;
               FloatingActionMenu fabMenu = (FloatingActionMenu) ViewBindings.findChildViewById(view, 2131231031);
               if (fabMenu != null) {
                  missingId = 2131231036;
                  FloatingActionButton fabFolder = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131231036);
                  if (fabFolder != null) {
                     missingId = 2131231037;
                     com.google.android.material.floatingactionbutton.FloatingActionButton fabMaterial = (com.google.android.material.floatingactionbutton.FloatingActionButton) ViewBindings.findChildViewById(view, 2131231037);
                     if (fabMaterial != null) {
                        missingId = 2131231256;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131231256);
                        if (recyclerView != null) {
                           missingId = 2131231362;
                           TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131231362);
                           if (emptyText != null) {
                              this.binding = new FragmentNotesBinding(layout, fabAudio, fabOcr, fabNew, fabMenu, fabFolder, fabMaterial, recyclerView, emptyText);
                              return layout;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child view was not found; the exception names that view's
      // resource.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      MainAdapter adapter = this.adapter;
      if (adapter != null) {
         // Only notifies the adapter of a change; its items are not cleared here.
         adapter.notifyDataSetChanged();
      }

   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Pairs with the registration in onViewCreated, which must have run so that alarmReceiver is
      // not null.
      this.requireActivity().unregisterReceiver(this.alarmReceiver);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // An editor exists only when the fragment has a context; without one no menu item is
      // handled, search included.
      SharedPreferences.Editor editor = null;
      Context context = this.getContext();
      SharedPreferences sp;
      if (context != null) {
         sp = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
      } else {
         sp = null;
      }

      if (sp != null) {
         editor = sp.edit();
      }

      if (editor != null) {
         int id = item.getItemId();
         // Each sort item reloads the list first, then stores the clause in sortOrder and under
         // the preference key that onViewCreated reads, so the choice carries over to later views;
         // apply() writes asynchronously.
         if (id == 2131230798) {
            this.loadNotes("id asc");
            this.sortOrder = "id asc";
            editor.putString(this.getString(2131689728), "id asc");
            editor.apply();
         } else if (id == 2131230806) {
            this.loadNotes("date desc");
            this.sortOrder = "date desc";
            editor.putString(this.getString(2131689728), "date desc");
            editor.apply();
         } else if (id == 2131230799) {
            this.loadNotes("favorite desc");
            this.sortOrder = "favorite desc";
            editor.putString(this.getString(2131689728), "favorite desc");
            editor.apply();
         } else if (id == 2131230818) {
            this.startActivity(new Intent(this.getContext(), SearchActivity.class));
         }
      }

      // Returns false for every item, handled or not, so normal menu processing continues.
      return false;
   }

   @Override
   public final void onPause() {
      super.onPause();
      FragmentNotesBinding binding = this.binding;
      FloatingActionMenu fab = binding.fabMenu;
      // The floating action menu is closed without animation when the fragment pauses.
      if (fab.isOpened()) {
         fab.close(false);
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Rebuilds from the database with the current sortOrder; together with onViewCreated and
      // onStart, a newly created view runs loadNotes three times.
      this.loadNotes(this.sortOrder);
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.loadNotes(this.sortOrder);
   }

   @Override
   public final void onNotesChanged() {
      // Only redraws the adapter's current items; no database query is made.
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public final void onNotesUpdated() {
      // Unlike onNotesChanged, this queries the database again and replaces the adapter's items.
      this.loadNotes(this.sortOrder);
   }

   @Override
   public final void onRestart() {
      this.loadNotes(this.sortOrder);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Context context = this.getContext();
      SharedPreferences sp;
      if (context != null) {
         sp = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
      } else {
         sp = null;
      }

      String order;
      if (sp != null) {
         // Uses the same string-resource key that onOptionsItemSelected writes; "date desc" is the
         // default when nothing was saved.
         order = sp.getString(this.getString(2131689728), "date desc");
      } else {
         order = null;
      }

      this.sortOrder = order;
      // The material FAB starts hidden; the FabScrollListener added below is also handed this
      // fragment.
      this.binding.fab.hide();
      // 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal, not reversed, order.
      LinearLayoutManager lm = new LinearLayoutManager(this.requireContext(), 1, false);
      this.binding.recyclerView.setLayoutManager(lm);
      MainAdapter ad = new MainAdapter(this.requireActivity());
      this.adapter = ad;
      this.binding.recyclerView.setAdapter(ad);
      // Only in foldable mode does the adapter get a container id and this fragment as listener;
      // otherwise both keep the adapter's defaults.
      if (this.foldable) {
         MainAdapter foldableAdapter = this.adapter;
         foldableAdapter.containerId = 2131231260;
         foldableAdapter.listener = this;
      }

      // Each ClickListener gets this fragment and an index from 0 to 4 telling the five buttons
      // apart.
      this.binding.fabNew.setOnClickListener(new ClickListener(this, 0));
      this.binding.fabFolder.setOnClickListener(new ClickListener(this, 1));
      this.binding.fabOcr.setOnClickListener(new ClickListener(this, 2));
      this.binding.fabAudio.setOnClickListener(new ClickListener(this, 3));
      this.binding.fab.setOnClickListener(new ClickListener(this, 4));
      Drawable image = this.getResources().getDrawable(2131165400, null);
      // -1 is the colour int 0xFFFFFFFF, opaque white, applied to the icon before it is set on the
      // button.
      image.setTint(-1);
      this.binding.fabOcr.setImageDrawable(image);
      image = this.getResources().getDrawable(2131165393, null);
      image.setTint(-1);
      this.binding.fabAudio.setImageDrawable(image);

      this.binding.recyclerView.addOnScrollListener(new FabScrollListener(3, this));
      this.alarmReceiver = new AlarmReceiver();
      // Registered on the activity, not the fragment, which is why onDestroyView unregisters it
      // through requireActivity().
      this.requireActivity().registerReceiver(this.alarmReceiver, new IntentFilter());
      // The first load uses the order just read from preferences.
      this.loadNotes(this.sortOrder);
   }
}
