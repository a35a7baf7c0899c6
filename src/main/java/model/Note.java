package model;

/**
 * One row of the note table. list is the note type: 0 text, 1 to-do list, 2 drawing.
 */
public class Note {
    public int id;
    public String title;
    public String date;
    /**
     * SearchActivity treats any value other than 0 or 1 as a drawing.
     */
    public int list;
    public int favorite;
    public int folderId;
    public String recorder;
    public int top;
    /**
     * Not set by the constructor, and not a column of the note table.
     */
    public String path;

    public Note(int id, String title, String date, int list, int favorite, int folderId, String recorder, int top) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.list = list;
        this.favorite = favorite;
        this.folderId = folderId;
        this.recorder = recorder;
        this.top = top;
    }
}
