/*
 * Handles two brush-screen callbacks for the activity it was built with: a generic action that
 * closes the screen, and a colour-picker confirmation that applies the picked colour. The colour
 * path updates the activity's stored colour, the tinted menu icon and, when the eraser stays off,
 * the drawing canvas.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.garnorio.notepad.activity.BrushActivity;
import com.garnorio.notepad.view.brush.MyCanvas;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import app.ui.ActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class BrushColorListener implements ColorPickerClickListener, ActionListener {
    public final BrushActivity activity;

    public BrushColorListener(BrushActivity brushActivity) {
        this.activity = brushActivity;
    }

    @Override
    public void onAction() {
        int textColor = BrushActivity.textColor;
        BrushActivity brushActivity = this.activity;
        Intrinsics.checkNotNullParameter(brushActivity, "this$0");
        // Closes the brush screen; nothing about the colour is stored on this path.
        brushActivity.finish();
    }

    @Override
    public void onClick(DialogInterface d, int color, Integer[] allColors) {
        int textColor = BrushActivity.textColor;
        BrushActivity brushActivity = this.activity;
        Intrinsics.checkNotNullParameter(brushActivity, "this$0");
        // Only color is used; the dialog and the full colour array are ignored.
        brushActivity.brushColor = color;
        // The tinted drawable shows the new colour as the menu icon. The menu item must already be
        // set, otherwise a late-initialisation exception is thrown.
        Drawable drawable1 = brushActivity.getResources().getDrawable(2131165343);
        drawable1.setTint(brushActivity.brushColor);
        MenuItem menuItem = brushActivity.colorItem;
        if (menuItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuCircle");
            throw null;
        }
        menuItem.setIcon(drawable1);
        // A chosen colour ends the eraser, whose icon update gives the canvas the brush colour.
        brushActivity.eraserEnabled = false;
        brushActivity.updateEraserIcon();
        // Checked after updateEraserIcon, so the canvas gets the colour only if eraserEnabled is
        // still false; an unset canvas throws.
        if (!brushActivity.eraserEnabled) {
            MyCanvas myCanvas = brushActivity.myCanvas;
            if (myCanvas != null) {
                myCanvas.setColor(brushActivity.brushColor);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("myCanvas");
                throw null;
            }
        }
    }
}
