package model;

/**
 * One row of the alarm table: the reminder time of a note, as "yyyy.MM.dd HH:mm".
 */
public class Alarm {
    public int noteId;
    /**
     * Stored as text. The fixed-width pattern makes string order match time order.
     */
    public String alarm;

    public Alarm(int noteId, String alarm) {
        this.noteId = noteId;
        this.alarm = alarm;
    }
}
