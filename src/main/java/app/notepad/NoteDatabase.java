/*
 * Wraps one SQLite database of notes and the memos, folders, alarms, phone numbers and brush
 * drawings tied to them, turning rows into model objects and applying inserts, updates and
 * deletes. Callers get the shared instance from getInstance, which puts the writable database in
 * store and the Context in holder; every data method casts those two fields back before use. Most
 * writes end by sending a "top_change" or "delete" broadcast through that Context so listeners can
 * reload. The other constructors reuse the same three fields for views or an activity, so data
 * methods only work on the instance built by getInstance.
 */
package app.notepad;

import storage.DatabaseOpener;
import model.Alarm;
import model.NoteRecord;
import model.FolderItem;
import model.Memo;
import model.Note;
import model.PhoneInfo;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import callbacks.AdListener;
import java.io.File;
import java.util.ArrayList;

public final class NoteDatabase {

    /**
     * Set by each constructor: 19 from getInstance, 16 for the view constructor, 14 for the
     * activity constructor, or whatever the caller passes; nothing in this class reads it back.
     */
    public final int kind;

    /**
     * On the shared instance this is the writable SQLiteDatabase that every query casts it to;
     * other constructors store an ImageView, an activity or a caller object here instead.
     */
    public Object store;

    /**
     * On the shared instance this is the Context used for every sendBroadcast; the activity
     * constructor leaves it null.
     */
    public Object holder;

    /**
     * Leaves store and holder null, and z is not stored; getInstance fills both fields right after
     * calling this.
     */
    public NoteDatabase(int kind, boolean z) {
        this.kind = kind;
    }

    public static NoteDatabase instance;

    /**
     * The first call opens notepad.db at schema version 5 and caches the result; later calls
     * ignore their context and return the same object. The opener's context field is set before
     * getWritableDatabase runs, so it is in place while the database is opened.
     */
    public static NoteDatabase getInstance(Context context) {
        if (instance == null) {
            NoteDatabase database = new NoteDatabase(19, false);
            database.holder = context;
            DatabaseOpener databaseOpener = new DatabaseOpener(context, "notepad.db", null, 5);
            databaseOpener.context = context;
            database.store = databaseOpener.getWritableDatabase();
            instance = database;
        }
        return instance;
    }

    /**
     * Returns every memo row of one note, or an empty list. orderby is pasted after "order by"
     * unchanged, so it must be a valid column expression such as "memo_id asc". The note_id
     * parameter is overwritten inside the loop with each row's value.
     */
    public ArrayList<Memo> getMemos(int note_id, String orderby) {
        ArrayList memos = new ArrayList<>();
        final SQLiteDatabase db = (SQLiteDatabase) store;
        String sql = "select * from memo where note_id = " + note_id + " order by " + orderby;

        Cursor c = db.rawQuery(sql, null);

        while (c.moveToNext()) {
            int memo_id = c.getInt(c.getColumnIndexOrThrow("memo_id"));
            note_id = c.getInt(c.getColumnIndexOrThrow("note_id"));
            String memo = c.getString(c.getColumnIndexOrThrow("memo"));
            int todocheck = c.getInt(c.getColumnIndexOrThrow("todocheck"));
            Memo m = new Memo(memo_id, note_id, todocheck, memo);
            memos.add(m);
        }
        c.close();
        return memos;
    }

    /**
     * Reads the note first so it can flip top: 0 becomes 1, and any other value becomes 0. An id
     * with no row makes getNote return null, so note_id must exist. Listeners are told through a
     * "top_change" broadcast.
     */
    public void toggleTop(int note_id) {
        Note note = getNote(note_id);
        final SQLiteDatabase db = (SQLiteDatabase) store;
        ContentValues v = new ContentValues();
        if (note.top == 0) v.put("top", 1);
        else v.put("top", 0);
        String[] whereclause = {String.valueOf(note_id)};

        db.update("note", v, "id=?", whereclause);
        Intent intent = new Intent();
        intent.setAction("top_change");
        ((Context) holder).sendBroadcast(intent);
    }

    /**
     * The id is concatenated into the SQL text; only the first matching row becomes a Note, and
     * null is returned when nothing matches.
     */
    public Note getNote(int note_id) {
        final SQLiteDatabase db = (SQLiteDatabase) store;

        String sql = "select * from note where id=";
        sql += note_id;

        Cursor c = db.rawQuery(sql, null);
        Note note = null;
        while (c.moveToNext()) {

            int id = c.getInt(c.getColumnIndexOrThrow("id"));
            int list = c.getInt(c.getColumnIndexOrThrow("list"));
            int favorite = c.getInt(c.getColumnIndexOrThrow("favorite"));
            String title = c.getString(c.getColumnIndexOrThrow("title"));
            String date = c.getString(c.getColumnIndexOrThrow("date"));
            int folder = c.getInt(c.getColumnIndexOrThrow("folder_id"));
            String recorder = c.getString(c.getColumnIndexOrThrow("recorder"));
            int top = c.getInt(c.getColumnIndexOrThrow("top"));

            note = new Note(id, title, date, list, favorite, folder, recorder, top);
            break;

        }
        c.close();

        return note;
    }

    /**
     * Builds one FolderItem per folder row, with only id and name filled, in the table's natural
     * order.
     */
    public ArrayList<FolderItem> getFolders() {

        ArrayList list = new ArrayList();
        final SQLiteDatabase db = (SQLiteDatabase) store;
        String sql = "select * from folder";

        Cursor c = db.rawQuery(sql, null);

        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndexOrThrow("id"));
            String name = c.getString(c.getColumnIndexOrThrow("name"));
            c.getString(c.getColumnIndexOrThrow("color"));

            FolderItem item = new FolderItem();
            item.id = id;
            item.name = name;

            list.add(item);
        }

        c.close();

        return list;

    }

    /**
     * Only name is supplied, so id and every other column take the table's defaults.
     */
    public void addFolder(String name) {
        final SQLiteDatabase db = (SQLiteDatabase) store;
        ContentValues v = new ContentValues();
        v.put("name", name);
        db.insert("folder", null, v);
    }

    /**
     * A null where means all notes; otherwise where is inserted as a raw SQL condition. A null
     * orderby turns into the text "null", so getNotes("id=3", null) runs "select * from note where
     * id=3 order by null".
     */
    public ArrayList<Note> getNotes(String where, String orderby) {

        String sql = null;
        final SQLiteDatabase db = (SQLiteDatabase) store;
        ArrayList notes = new ArrayList();

        if (where == null) {
            sql = "select * from note " + " order by " + orderby;

        } else {
            sql = "select * from note where " + where + " order by " + orderby;

        }

        Cursor c = db.rawQuery(sql, null);

        while (c.moveToNext()) {

            int id = c.getInt(c.getColumnIndexOrThrow("id"));
            int list = c.getInt(c.getColumnIndexOrThrow("list"));
            int favorite = c.getInt(c.getColumnIndexOrThrow("favorite"));
            String title = c.getString(c.getColumnIndexOrThrow("title"));
            String date = c.getString(c.getColumnIndexOrThrow("date"));
            int folder = c.getInt(c.getColumnIndexOrThrow("folder_id"));
            String recorder = c.getString(c.getColumnIndexOrThrow("recorder"));
            int top = c.getInt(c.getColumnIndexOrThrow("top"));

            Note note = new Note(id, title, date, list, favorite, folder, recorder, top);
            notes.add(note);
        }
        c.close();
        return notes;
    }

    /**
     * note_id wins: when it is nonzero, every memo of that note is removed and memo_id is ignored.
     * Only when note_id is 0 is the single memo_id used, and when both are 0 nothing is deleted.
     */
    public void deleteMemo(int memo_id, int note_id) {
        final SQLiteDatabase db = (SQLiteDatabase) store;
        if (note_id != 0) {
            db.delete("memo", "note_id=?", new String[]{String.valueOf(note_id)});
        } else if (memo_id != 0) {
            db.delete("memo", "memo_id=?", new String[]{String.valueOf(memo_id)});
        }

    }

    /**
     * Returns each distinct date string of the matching notes; where and orderby follow the same
     * raw-SQL rules as getNotes.
     */
    public ArrayList<String> getDates(String where, String orderby) {
        String sql = null;

        if (where == null) {
            sql = "select distinct date from note order by " + orderby;
        } else {
            sql = "select distinct date from note where " + where + " order by " + orderby;
        }
        final SQLiteDatabase db = (SQLiteDatabase) store;
        Cursor c = db.rawQuery(sql, null);

        ArrayList list = new ArrayList();
        while (c.moveToNext()) {

            String d = c.getString(c.getColumnIndexOrThrow("date"));
            list.add(d);
        }
        c.close();
        return list;

    }

    /**
     * -1 means there is no note, so the method returns with no delete and no broadcast. Otherwise
     * the "delete" broadcast goes out even when no alarm row matched.
     */
    public void deleteAlarm(int note_id) {
        if (note_id == -1) return;
        final SQLiteDatabase db = (SQLiteDatabase) store;
        db.delete("alarm", "note_id=?", new String[]{"" + note_id});
        Intent intent = new Intent();
        intent.setAction("delete");
        ((Context) this.holder).sendBroadcast(intent);
    }

    /**
     * A folder_id of 0 is stored as folder 1, and a null title leaves that column at its default.
     * The note id for the memos is then taken from the highest id in the table, which assumes the
     * insert just made holds it. From each Memo only its text is copied, so the other memo columns
     * take defaults.
     */
    public void insertNote(String title, ArrayList memos, String date, int list, int favorite, int folder_id, String recorder) {

        final SQLiteDatabase db = (SQLiteDatabase) store;
        ContentValues v = new ContentValues();
        if (title != null) v.put("title", title);
        if (folder_id == 0) folder_id = 1;
        v.put("folder_id", folder_id);
        v.put("list", list);
        v.put("favorite", favorite);
        v.put("date", date);
        v.put("recorder", recorder);
        db.insert("note", null, v);

        SQLiteDatabase mydb = (SQLiteDatabase) store;
        String col[] = {"id"};

        // the newest note is the one just inserted
        Cursor c = mydb.query("note", col, null, null, null, null, "id DESC", "1");
        if (c.moveToFirst()) {
            int note_id = c.getInt(0);

            for (int i = 0; i < memos.size(); i++) {
                Memo m = (Memo) memos.get(i);
                String memo = m.text;
                ContentValues mv = new ContentValues();
                mv.put("note_id", note_id);
                mv.put("memo", memo);
                db.insert("memo", null, mv);
            }
        }
        c.close();
        Intent intent = new Intent();
        intent.setAction("top_change");
        ((Context) this.holder).sendBroadcast(intent);

    }

    /**
     * folder_id and recorder are always written, including null, while title and date change only
     * when non-null. The note's alarm is always removed, which sends a "delete" broadcast. The
     * memo step runs if memo_id is nonzero or memo is non-null, so memo_id 0 with memo "x" updates
     * rows whose memo_id is 0.
     */
    public void updateNote(int id, int memo_id, String title, String memo, String date, int folder_id, String recorder) {
        final SQLiteDatabase db = (SQLiteDatabase) store;
        ContentValues v = new ContentValues();
        if (title != null) v.put("title", title);
        if (date != null) v.put("date", date);
        v.put("folder_id", folder_id);
        v.put("recorder", recorder);

        String[] whereclause = {String.valueOf(id)};

        db.update("note", v, "id=?", whereclause);
        deleteAlarm(id);

        if (memo_id != 0 || memo != null) {
            ContentValues v2 = new ContentValues();
            v2.put("memo", memo);
            db.update("memo", v2, "memo_id=?", new String[]{"" + memo_id});
            Intent intent = new Intent();
            intent.setAction("top_change");
            ((Context) this.holder).sendBroadcast(intent);
        }

    }

    /**
     * Sets favorite on one note and then sends "delete" rather than "top_change".
     */
    public void updateFavorite(int id, int favorite) {
        final SQLiteDatabase db = (SQLiteDatabase) store;
        ContentValues v = new ContentValues();
        v.put("favorite", favorite);

        String[] whereclause = {"" + id};

        db.update("note", v, "id=?", whereclause);

        Intent intent = new Intent();
        intent.setAction("delete");
        ((Context) this.holder).sendBroadcast(intent);
    }

    /**
     * Rewrites a dot-separated date into fixed width, so a month of 3 becomes "03" and a year
     * shorter than four digits is left-padded with spaces. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException. Every
     * note whose date text equals the input exactly gets the new text.
     */
    public void updateDate(String date) {
        String[] str = date.split("\\.");
        if (str.length == 0) return;
        int year = Integer.valueOf(str[0]).intValue();
        int month = Integer.valueOf(str[1]).intValue();
        int day = Integer.valueOf(str[2]).intValue();
        String ndate = String.format("%4d.%02d.%02d", year, month, day);

        final SQLiteDatabase db = (SQLiteDatabase) store;
        ContentValues v = new ContentValues();
        v.put("date", ndate);

        String[] whereclause = {date};
        db.update("note", v, "date=?", whereclause);
        Intent intent = new Intent();
        intent.setAction("top_change");
        ((Context) this.holder).sendBroadcast(intent);

    }

    /**
     * Returns every alarm sorted by the alarm column as text. Each Alarm holds only note_id and
     * the alarm string.
     */
    public ArrayList<Alarm> getAlarms() {
        ArrayList list = new ArrayList();
        final SQLiteDatabase db = (SQLiteDatabase) store;
        Cursor c = db.query("alarm", null, null, null, null, null, "alarm asc");
        while (c.moveToNext()) {
            int id = c.getInt(c.getColumnIndexOrThrow("alarm_id"));
            int note_id = c.getInt(c.getColumnIndexOrThrow("note_id"));
            String alarm = c.getString(c.getColumnIndexOrThrow("alarm"));
            Alarm note = new Alarm(note_id, alarm);
            list.add(note);
        }
        c.close();
        return list;
    }

    /**
     * Returns the first alarm row for the note, or null; the cursor is closed on both paths.
     */
    public Alarm getAlarm(int note_id) {
        final SQLiteDatabase db = (SQLiteDatabase) store;
        Cursor c = db.query("alarm", null, "note_id=?", new String[]{"" + note_id}, null, null, null);
        if (c.moveToFirst()) {
            int id = c.getInt(c.getColumnIndexOrThrow("alarm_id"));
            String alarm = c.getString(c.getColumnIndexOrThrow("alarm"));
            Alarm note = new Alarm(note_id, alarm);
            c.close();
            return note;
        }
        c.close();

        return null;
    }

    /**
     * A note_id of 0 means the newest note by highest id, and it stays 0 if the note table is
     * empty. If a phone row already exists for that note, its number is updated; otherwise a new
     * row is inserted.
     */
    public void insertPhone(int note_id, String number) {
        final SQLiteDatabase db = (SQLiteDatabase) store;
        if (note_id == 0) {
            SQLiteDatabase mydb = (SQLiteDatabase) store;
            String col[] = {"id"};

            // no note given: use the newest one
            Cursor c = mydb.query("note", col, null, null, null, null, "id DESC", "1");
            if (c.moveToFirst()) {
                note_id = c.getInt(0);
            }
            c.close();
        }

        PhoneInfo info = getPhone(note_id);

        if (info != null) {
            ContentValues v = new ContentValues();
            v.put("number", number);

            db.update("phone", v, "note_id=?", new String[]{"" + note_id});
            return;
        }
        ContentValues v = new ContentValues();
        v.put("note_id", note_id);
        v.put("number", number);

        db.insert("phone", null, v);
    }

    /**
     * Removes every phone row of the note without broadcasting.
     */
    public void deletePhones(int note_id) {
        final SQLiteDatabase db = (SQLiteDatabase) store;
        db.delete("phone", "note_id=?", new String[]{"" + note_id});
    }

    /**
     * Steps run in this order: load the note (an id with no row makes notes.get(0) throw
     * IndexOutOfBoundsException), delete its file if path is set, then its memos, phones and
     * alarm. After that, only the first brush row is handled: its image is deleted from the app's
     * external pictures directory and the brush row is removed. Finally the note row is removed,
     * and "top_change" and "delete" are broadcast.
     */
    public void deleteNote(int note_id) {
        ArrayList notes = getNotes("id=" + note_id, null);
        Note note = (Note) notes.get(0);
        if (note.path != null) {
            new File(note.path).delete();
        }
        deleteMemo(0, note_id);
        deletePhones(note_id);
        deleteAlarm(note_id);
        String sql = "select * from brush where note_id = ";
        sql += note_id;
        SQLiteDatabase db = (SQLiteDatabase) store;

        Cursor c = db.rawQuery(sql, null);

        if (c.moveToFirst()) {
            int bid = c.getInt(c.getColumnIndexOrThrow("id"));
            String p = c.getString(c.getColumnIndexOrThrow("path"));
            final Context context = (Context) this.holder;
            new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), p).delete();
            db.delete("brush", "id=?", new String[]{String.valueOf(bid)});
            db.delete("note", "id=?", new String[]{String.valueOf(note_id)});
        }
        c.close();
        Intent intent = new Intent();
        intent.setAction("top_change");
        ((Context) this.holder).sendBroadcast(intent);
        db.delete("note", "id=?", new String[]{String.valueOf(note_id)});
        Intent intent2 = new Intent();
        intent2.setAction("delete");
        ((Context) this.holder).sendBroadcast(intent2);

    }

    /**
     * Returns the first phone row of the note as a PhoneInfo, or null when none exists.
     */
    public PhoneInfo getPhone(int note_id) {
        final SQLiteDatabase db = (SQLiteDatabase) store;
        Cursor c = db.query("phone", null, "note_id=?", new String[]{"" + note_id}, null, null, null);
        PhoneInfo info = null;
        if (c.moveToFirst()) {
            String number = c.getString(c.getColumnIndexOrThrow("number"));
            int id = c.getInt(c.getColumnIndexOrThrow("id"));
            int nid = c.getInt(c.getColumnIndexOrThrow("note_id"));
            info = new PhoneInfo(nid, number);
        }
        c.close();

        return info;
    }

    /**
     * Matches number exactly as text; a null text becomes the string "null" through the
     * concatenation. Returns every matching row, possibly from several notes.
     */
    public ArrayList<PhoneInfo> getPhonesByNumber(String text) {
        ArrayList list = new ArrayList();
        final SQLiteDatabase db = (SQLiteDatabase) store;
        Cursor c = db.query("phone", null, "number=?", new String[]{text + ""}, null, null, null);
        while (c.moveToNext()) {
            String number = c.getString(c.getColumnIndexOrThrow("number"));
            int pid = c.getInt(c.getColumnIndexOrThrow("id"));
            int nid = c.getInt(c.getColumnIndexOrThrow("note_id"));
            PhoneInfo info = new PhoneInfo(nid, number);
            list.add(info);
        }
        c.close();
        return list;
    }

    /**
     * The inner join means a note with no brush row yields null, and only the first joined row is
     * used. id is set from noteId rather than from the cursor, and favorite, top, title, date and
     * path are copied from the row.
     */
    public NoteRecord getBrushNote(int noteId) {
        String sql = "select * from note as n inner join brush as b on n.id = b.note_id where n.id = " + noteId;
        SQLiteDatabase db = (SQLiteDatabase) this.store;
        NoteRecord brushNote = null;
        Cursor c = db.rawQuery(sql, null);
        if (c.moveToFirst()) {
            c.getInt(c.getColumnIndexOrThrow("id"));
            c.getInt(c.getColumnIndexOrThrow("folder_id"));
            int favorite = c.getInt(c.getColumnIndexOrThrow("favorite"));
            int top = c.getInt(c.getColumnIndexOrThrow("top"));
            String title = c.getString(c.getColumnIndexOrThrow("title"));
            String date = c.getString(c.getColumnIndexOrThrow("date"));
            String path = c.getString(c.getColumnIndexOrThrow("path"));
            brushNote = new NoteRecord();
            brushNote.id = noteId;
            brushNote.favorite = favorite;
            brushNote.title = title;
            brushNote.date = date;
            brushNote.path = path;
            brushNote.top = top;
        }
        c.close();
        return brushNote;
    }

    /**
     * Stores all three values as given; flag is not kept.
     */
    public NoteDatabase(int kind, Object holder, Object store, boolean flag) {
        this.kind = kind;
        this.holder = holder;
        this.store = store;
    }

    /**
     * Same as the constructor above but with store first in the argument order.
     */
    public NoteDatabase(Object store, int kind, Object holder) {
        this.kind = kind;
        this.store = store;
        this.holder = holder;
    }

    /**
     * Keeps the image view in store and the toolbar in holder, while layout is not stored; data
     * methods can't be used on this object.
     */
    public NoteDatabase(ConstraintLayout layout, ImageView imageView, Toolbar toolbar) {
        this.kind = 16;
        this.store = imageView;
        this.holder = toolbar;
    }

    /**
     * Puts the activity in store and leaves holder null, then starts loading an interstitial ad
     * whose result goes to an AdListener built with this object.
     */
    public NoteDatabase(AppCompatActivity activity) {
        this.kind = 14;
        this.store = activity;
        AdRequest.Builder migrator = new AdRequest.Builder();
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", migrator.build(), new AdListener(this));
    }

}
