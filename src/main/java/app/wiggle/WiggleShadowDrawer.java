/*
 * Canvas draw callback that paints three layers in order: the tinted primary painter at size by
 * size, a circle at layerOffset whose radius comes from the current WiggleButtonParams, and the
 * tinted secondary painter on top. Both State fields are read on every call, so each draw uses the
 * latest radius and color without rebuilding the lambda.
 */
package app.wiggle;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

import app.graphics.SpecUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class WiggleShadowDrawer extends Lambda implements Function1 {
    public final Painter primaryPainter;
    public final State paramsState;
    public final long layerOffset;
    public final Painter secondaryPainter;
    public final float size;
    public final long primaryTint;
    public final State colorState;
    public final long secondaryTint;

    public WiggleShadowDrawer(Painter painter, State paramsState, long layerOffset, Painter painter2, float size, long primaryTint, State colorState, long secondaryTint) {
        super(1);
        this.primaryPainter = painter;
        this.paramsState = paramsState;
        this.layerOffset = layerOffset;
        this.secondaryPainter = painter2;
        this.size = size;
        this.primaryTint = primaryTint;
        this.colorState = colorState;
        this.secondaryTint = secondaryTint;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // pack builds the long size argument from size twice, giving both painters a square area.
        long pack = SpecUtils.pack(this.size, this.size);
        int i = Build.VERSION.SDK_INT;
        long primaryTint = this.primaryTint;
        // API 29+ builds the filter directly; older versions use a PorterDuff filter.
        ColorFilter paint = SpecUtils.tint(primaryTint, 5);
        SpecUtils.draw(this.primaryPainter, drawScope, pack, paint);
        // colorState holds another State; colorValue converts that inner value into the circle's
        // color, which is drawn at full alpha.
        long value = SpecUtils.colorValue(((State) this.colorState.getValue()).getValue());
        SpecUtils.drawCircle(drawScope, this.layerOffset, ((WiggleButtonParams) this.paramsState.getValue()).radius, value, 1.0f);
        // Drawn last, so the secondary painter covers both the circle and the primary layer.
        SpecUtils.draw(this.secondaryPainter, drawScope, SpecUtils.pack(this.size, this.size), SpecUtils.tint(this.secondaryTint, 5));
        return Unit.INSTANCE;
    }
}
