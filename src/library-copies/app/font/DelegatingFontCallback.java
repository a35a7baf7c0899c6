/*
 * Adapts a b_2 callback to a k3_2. Both overrides mark the TextAppearance as loaded before
 * forwarding, so later loads on that appearance reuse its stored font instead of loading again.
 */
package app.font;

import R0.b_2;

import android.graphics.Typeface;

import q4.k3_2;

public final class DelegatingFontCallback extends b_2 {
    public final TextAppearance appearance;
    public final k3_2 callback;

    public DelegatingFontCallback(TextAppearance appearance, k3_2 callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void i(int reason) {
        this.appearance.loaded = true;
        this.callback.a(reason);
    }

    @Override
    public final void j(Typeface typeface) {
        TextAppearance target = this.appearance;
        // The delivered typeface is re-created with the appearance's style. That styled font, not
        // the raw one, is forwarded with fromCache false.
        target.font = Typeface.create(typeface, target.style);
        this.appearance.loaded = true;
        k3_2 resultCallback = this.callback;
        Typeface font = this.appearance.font;
        resultCallback.b(font, false);
    }
}
