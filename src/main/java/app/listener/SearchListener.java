package app.listener;

/** What a list page does on the app's note broadcasts (SearchReceiver). */
public interface SearchListener {
    /** "change": a note's content changed in place; redraw. */
    void onNotesChanged();

    /** "delete": a note was deleted; reload. */
    void onNotesUpdated();

    /** "top_change": a note was pinned or unpinned; reload. */
    void onRestart();
}
