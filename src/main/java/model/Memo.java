package model;

/**
 * One row of the memo table: a note's text, or one entry of a to-do list.
 */
public class Memo {
    public int id;
    public int noteId;
    public int todoCheck;
    public String text;

    public Memo(int id, int noteId, int todoCheck, String text) {
        this.id = id;
        this.noteId = noteId;
        this.todoCheck = todoCheck;
        this.text = text;
    }
}
