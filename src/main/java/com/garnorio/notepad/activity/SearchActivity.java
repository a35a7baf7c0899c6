/*
 * Searches notes as the user types. Each text change runs a single LIKE query over note titles and
 * memo lines and then loads each matching note by its id. The results go to MainAdapter as a mixed
 * list: text notes as Note, to-do lists as NoteDetail, and any other type as the result of
 * getBrushNote.
 */
package com.garnorio.notepad.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnorio.notepad.R;

import java.util.ArrayList;

import app.memo.MainAdapter;
import app.notepad.NoteDatabase;
import model.Note;
import model.NoteDetail;

/**
 * Search from the list pages' menus: the notes whose title or any memo line holds the typed text,
 * shown in the list pages' rows (text notes, to-do lists, drawings), newest first.
 */
public final class SearchActivity extends AppCompatActivity {
    public MainAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        RecyclerView list = (RecyclerView) findViewById(R.id.search_list);
        // Orientation 1 is vertical, and false keeps the layout from being reversed.
        list.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.adapter = new MainAdapter(this);
        list.setAdapter(this.adapter);
        EditText searchText = (EditText) findViewById(R.id.search_text);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    public final void search(String text) {
        ArrayList items = new ArrayList();
        // Blank or whitespace-only text skips the query, so the adapter receives an empty list.
        if (!text.trim().equals("")) {
            NoteDatabase db = NoteDatabase.getInstance(this);
            // The text is wrapped so that it matches anywhere: typing "milk" gives "%milk%", which
            // matches "Buy milk". A typed % or _ keeps its LIKE meaning.
            String pattern = "%" + text + "%";
            // The left join keeps notes that have no memo rows, so their titles can still match.
            // distinct turns a note with several matching memo lines into one row, and dates are
            // ordered as text.
            Cursor c = ((SQLiteDatabase) db.store).rawQuery("select distinct note.id, note.date from note left join memo on memo.note_id = note.id"
                    + " where note.title like ? or memo.memo like ? order by note.date desc", new String[]{pattern, pattern});
            while (c.moveToNext()) {
                // Every hit costs one more database read through getNote, plus a further read for
                // a drawing.
                Note note = db.getNote(c.getInt(0));
                if (note.list == 0) {
                    items.add(note);
                } else if (note.list == 1) {
                    items.add(new NoteDetail(note.id, note.top, note.favorite, note.title));
                } else {
                    items.add(db.getBrushNote(note.id));
                }
            }
            // The cursor is closed only after every row has been turned into an item.
            c.close();
        }
        this.adapter.setItems(items);
    }
}
