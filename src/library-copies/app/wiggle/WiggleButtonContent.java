/*
 * Captures every argument of one WiggleButton call so the same call can be run again later against
 * a supplied composer. invoke receives the composer and an int, recomputes the two changed-flag
 * words and calls WiggleButton with the stored values, then returns the unit value. No field
 * changes after construction, so each invocation replays identical inputs.
 */
package app.wiggle;

import app.frame.RecomposeUtils;
import app.frame.UiComposer;

import app.ui.ElementModifier;

import app.widgets.WiggleButtonKt;

import app.layout.PaddingSpec;

import app.core.UnitValue;

import app.functions.Invokable2;

import app.runtime.LambdaBase;

public final class WiggleButtonContent extends LambdaBase implements Invokable2 {
    public final ElementModifier modifier;
    public final boolean enabled;
    public final int size;
    public final int elevation;
    public final String text;
    public final long textColor;
    public final float cornerRadius;
    public final long backgroundColor;
    public final PaddingSpec border;
    public final PaddingSpec contentPadding;
    public final long shadowColor;
    public final int changed;
    public final int defaultChanged;

    /**
     * The parameter order, with contentPadding before border, is the order in which invoke passes
     * them to WiggleButton. The fields are declared in a different order, so keep the constructor,
     * the fields and the call in step when adding parameters.
     */
    public WiggleButtonContent(ElementModifier modifier, boolean enabled, int size, int elevation, String text, long textColor, float cornerRadius, long backgroundColor, PaddingSpec contentPadding, PaddingSpec border, long shadowColor, int changed, int defaultChanged_) {
        super(2);
        this.modifier = modifier;
        this.enabled = enabled;
        this.size = size;
        this.elevation = elevation;
        this.text = text;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.backgroundColor = backgroundColor;
        this.contentPadding = contentPadding;
        this.border = border;
        this.shadowColor = shadowColor;
        this.changed = changed;
        this.defaultChanged = defaultChanged_;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // The lowest bit of changed is set before conversion, while defaultChanged is converted
        // unmodified.
        int updateChangedFlags = RecomposeUtils.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeUtils.updateChangedFlags(this.defaultChanged);
        ElementModifier modifier = this.modifier;
        boolean z = this.enabled;
        int i = this.size;
        int i2 = this.elevation;
        String str = this.text;
        long j = this.textColor;
        float f = this.cornerRadius;
        long j2 = this.backgroundColor;
        PaddingSpec insets = this.contentPadding;
        PaddingSpec insets2 = this.border;
        long j3 = this.shadowColor;
        // Arguments mirror the constructor order, with contentPadding passed ninth and border
        // tenth; swapping the two PaddingSpec values would still compile but would swap their
        // roles.
        WiggleButtonKt.WiggleButton(modifier, z, i, i2, str, j, f, j2, insets, insets2, j3, composer, updateChangedFlags, updateChangedFlags2);
        return UnitValue.INSTANCE;
    }
}
