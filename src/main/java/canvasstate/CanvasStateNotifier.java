package canvasstate;

import android.view.View;

import brushcanvas.CanvasListener;

import com.garnorio.notepad.activity.BrushActivity;

/**
 * BrushActivity's canvas listener: shows the undo button while a stroke can be undone and the redo
 * button while an undone stroke can be brought back.
 */
public final class CanvasStateNotifier implements CanvasListener {
    public final BrushActivity activity;

    public CanvasStateNotifier(BrushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyChanged(boolean canUndo) {
        // GONE, not INVISIBLE, so a hidden button takes no space.
        activity.btnUndo.setVisibility(canUndo ? View.VISIBLE : View.GONE);
        // Redo comes from redoStrokes, not the argument. It shows while at least one undone stroke
        // is kept.
        activity.btnRedo.setVisibility(activity.myCanvas.redoStrokes.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
