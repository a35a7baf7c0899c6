package model;

/**
 * A to-do list note as the lists show it.
 */
public class NoteDetail {
    public int id;
    public int top;
    public int favorite;
    public String title;

    /**
     * Carries only a Note's id, top, favorite and title.
     */
    public NoteDetail(int id, int top, int favorite, String title) {
        this.id = id;
        this.top = top;
        this.favorite = favorite;
        this.title = title;
    }
}
