package brushcanvas;

/**
 * Told by MyCanvas when its strokes change: whether a stroke can be undone.
 */
public interface CanvasListener {
    /**
     * canUndo says whether a stroke can be undone. Listeners read redo state off the canvas
     * itself.
     */
    void notifyChanged(boolean canUndo);
}
