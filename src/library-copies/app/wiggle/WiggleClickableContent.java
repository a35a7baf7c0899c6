/*
 * Stores one WiggleClickable call's arguments, including the click callback, so the call can be
 * replayed against a supplied composer. invoke converts the two stored changed-flag words, passes
 * every captured value straight to WiggleClickable and returns the unit value. No field changes
 * after construction, so each call repeats identical inputs.
 */
package app.wiggle;

import app.frame.RecomposeUtils;
import app.frame.UiComposer;

import app.ui.ElementModifier;

import app.widgets.WiggleButtonKt;

import app.layout.PaddingSpec;

import app.core.UnitValue;

import app.functions.Invokable0;
import app.functions.Invokable2;

import app.runtime.LambdaBase;

public final class WiggleClickableContent extends LambdaBase implements Invokable2 {
    public final ElementModifier modifier;
    public final boolean enabled;
    public final int size;
    public final int elevation;
    public final String label;
    public final long textColor;
    public final float cornerRadius;
    public final long backgroundColor;
    public final long borderColor;
    public final PaddingSpec border;
    public final PaddingSpec contentPadding;
    public final Invokable0 onClick;
    public final int changed;
    public final int defaultChanged;

    /**
     * The constructor order, with onClick third and border before contentPadding, is the order in
     * which WiggleClickable receives the values; the field declaration order is different.
     */
    public WiggleClickableContent(ElementModifier modifier, boolean enabled, Invokable0 onClick, int size, int elevation, String label, long textColor, long backgroundColor, long borderColor, float cornerRadius, PaddingSpec border, PaddingSpec contentPadding, int changed, int defaultChanged) {
        super(2);
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.size = size;
        this.elevation = elevation;
        this.label = label;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.border = border;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.defaultChanged = defaultChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // changed gets its lowest bit set before updateChangedFlags, while defaultChanged passes
        // through unmodified.
        int updateChangedFlags = RecomposeUtils.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeUtils.updateChangedFlags(this.defaultChanged);
        ElementModifier modifier = this.modifier;
        boolean z = this.enabled;
        Invokable0 onClick = this.onClick;
        int i = this.size;
        int i2 = this.elevation;
        String str = this.label;
        long j = this.textColor;
        long j2 = this.backgroundColor;
        long j3 = this.borderColor;
        float f = this.cornerRadius;
        PaddingSpec insets = this.border;
        PaddingSpec insets2 = this.contentPadding;
        // The longs go in as textColor, backgroundColor and borderColor, followed by cornerRadius;
        // swapping any two colors would compile but draw the wrong one.
        WiggleButtonKt.WiggleClickable(modifier, z, onClick, i, i2, str, j, j2, j3, f, insets, insets2, composer, updateChangedFlags, updateChangedFlags2);
        return UnitValue.INSTANCE;
    }
}
