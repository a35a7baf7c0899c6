package model;

/**
 * One row of the phone table: the phone number a note is linked to.
 */
public class PhoneInfo {
    /**
     * Refers to note.id. The phone table lets one note have several rows.
     */
    public int noteId;
    public String number;

    public PhoneInfo(int noteId, String number) {
        this.noteId = noteId;
        this.number = number;
    }
}
