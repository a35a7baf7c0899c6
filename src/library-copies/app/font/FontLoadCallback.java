/*
 * Both callbacks do nothing once loaded is set. Otherwise they offer a typeface to the b_2 held in
 * holder.u and call h(false) on it only when its j accepts that typeface.
 */
package app.font;

import a2.j;

import P4.b_2;

import q4.k3_2;

import android.graphics.Typeface;

public final class FontLoadCallback extends k3_2 {
    public final Typeface font;
    public boolean loaded;
    public final j holder;

    public FontLoadCallback(j holder, Typeface font) {
        this.font = font;
        this.holder = holder;
    }

    @Override
    public final void a(int reason) {
        // The reason code is ignored, and the typeface given at construction is offered in place
        // of a delivered one.
        if (!this.loaded) {
            b_2 target = (b_2) this.holder.u;
            if (target.j(this.font)) {
                target.h(false);
            }
        }
    }

    @Override
    public final void b(Typeface typeface, boolean fromCache) {
        if (!this.loaded) {
            b_2 target = (b_2) this.holder.u;
            if (target.j(typeface)) {
                target.h(false);
            }
        }
    }
}
