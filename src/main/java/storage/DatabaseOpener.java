/*
 * Defines the SQLite schema through SQLiteOpenHelper. onCreate runs idempotent CREATE and INSERT
 * statements, and onUpgrade reruns them for any newer version.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens notepad.db for NoteDatabase and creates its tables: note, memo, folder (with the default
 * folder 1), alarm, phone and brush.
 */
public class DatabaseOpener extends SQLiteOpenHelper {

    public Context context;

    /**
     * The file name and version come from the caller; opening with a version higher than the
     * stored one calls onUpgrade.
     */
    public DatabaseOpener(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running onCreate again leaves existing tables and
        // their columns exactly as they are.
        db.execSQL("create table if not exists note (id integer primary key autoincrement, title text, date text, list integer, favorite integer, folder_id integer, recorder text, top integer)");
        db.execSQL("create table if not exists memo (memo_id integer primary key autoincrement, note_id integer, memo text, todocheck integer default 0)");
        db.execSQL("create table if not exists folder (id integer primary key autoincrement, name text, color text)");
        // Because of "or ignore", rerunning this through onUpgrade neither fails on nor duplicates
        // the existing row with id 1.
        db.execSQL("insert or ignore into folder (id, name) values (1, 'Default')");
        db.execSQL("create table if not exists alarm (alarm_id integer primary key autoincrement, note_id integer, alarm text)");
        db.execSQL("create table if not exists phone (id integer primary key autoincrement, note_id integer, number text)");
        db.execSQL("create table if not exists brush (id integer primary key autoincrement, note_id integer, path text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Keeps every row: only tables that are missing are created.
        onCreate(db);
    }
}
