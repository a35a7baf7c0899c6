package model;

/**
 * One row of the phone table: the phone number a note is linked to.
 */
public class PasswordInfo {
    public int noteId;
    public String number;

    public PasswordInfo(int noteId, String number) {
        this.noteId = noteId;
        this.number = number;
    }
}
