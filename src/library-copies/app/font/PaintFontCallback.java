/*
 * Wraps another k3_2 so that a delivered typeface is first applied to a TextPaint through the
 * TextAppearance and only then passed on. TextAppearance.applyFontOrLoad creates it after drawing
 * with a fallback font.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import q4.k3_2;

public final class PaintFontCallback extends k3_2 {
    public final TextAppearance appearance;
    public final Context context;
    public final k3_2 callback;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, k3_2 callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void a(int reason) {
        // Reason codes pass straight through, leaving the paint with whatever typeface it already
        // had.
        this.callback.a(reason);
    }

    @Override
    public final void b(Typeface typeface, boolean fromCache) {
        TextAppearance target = this.appearance;
        Context targetContext = this.context;
        TextPaint targetPaint = this.paint;
        // The typeface is applied before forwarding, so the wrapped callback sees the paint
        // already updated; fromCache is forwarded as received.
        target.applyTypefaceToPaint(targetContext, targetPaint, typeface);
        k3_2 resultCallback = this.callback;
        resultCallback.b(typeface, fromCache);
    }
}
