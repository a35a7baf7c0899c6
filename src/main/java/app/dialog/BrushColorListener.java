package app.dialog;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.view.brush.MyCanvas;

import callback.IntCallback;
import app.ui.ActionListener;

/**
 * Handles the brush color picker: a color change updates the brush, and the action callback closes
 * the activity.
 */
public final class BrushColorListener implements IntCallback, ActionListener {
    public final BrushActivity activity;

    public BrushColorListener(BrushActivity brushActivity) {
        this.activity = brushActivity;
    }

    @Override
    public void action() {
        int textColor = BrushActivity.textColor;
        BrushActivity brushActivity = this.activity;
        util.KotlinUtils.checkNotNullParameter(brushActivity, "this$0");
        brushActivity.finish();
    }

    @Override
    public void onColorChanged(int color) {
        int textColor = BrushActivity.textColor;
        BrushActivity brushActivity = this.activity;
        util.KotlinUtils.checkNotNullParameter(brushActivity, "this$0");
        brushActivity.brushColor = color;
        // The menu circle icon is tinted with the new color so it shows the current brush color.
        Drawable drawable1 = brushActivity.getResources().getDrawable(2131165343);
        drawable1.setTint(brushActivity.brushColor);
        MenuItem menuItem = brushActivity.menuCircle;
        if (menuItem == null) {
            util.KotlinUtils.throwUninitializedPropertyAccessException("menuCircle");
            throw null;
        }
        menuItem.setIcon(drawable1);
        // updatePreview may set updatePending. The canvas gets the color right away only if it
        // stays false, and otherwise the canvas update is left to that pending step.
        brushActivity.updatePending = false;
        brushActivity.updatePreview();
        if (!brushActivity.updatePending) {
            MyCanvas myCanvas = brushActivity.myCanvas;
            if (myCanvas != null) {
                myCanvas.setColor(brushActivity.brushColor);
            } else {
                util.KotlinUtils.throwUninitializedPropertyAccessException("myCanvas");
                throw null;
            }
        }
    }
}
