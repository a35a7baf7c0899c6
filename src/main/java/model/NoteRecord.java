package model;

/**
 * A drawing note: a note row joined with its brush row, whose path names the image file.
 */
public class NoteRecord {
    public int id;
    public String title;
    public String date;
    public int favorite;
    public int folderId;
    public int top;
    /**
     * From the brush table. The other fields come from note.
     */
    public String path;
}
