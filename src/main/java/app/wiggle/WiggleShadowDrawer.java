package app.wiggle;

import app.frame.ReadableState;
import app.frame.StateHolder;

import audioPath.IconPainter;

import folderList.OffsetUtils;

import optionsMenu.ColorFilterFactory;
import optionsMenu.ColorPaint;
import optionsMenu.SpecUtils;

import pendingAttachment.CanvasScope;
import pendingAttachment.FillStyle;

import app.widgets.SizeUtils;

import app.core.UnitValue;

import app.functions.Invokable1;

import util.KotlinUtils;
import app.runtime.LambdaBase;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

/**
 * Draw callback. It paints the tinted primary icon, then a filled circle of the animated radius at
 * layerOffset, then the secondary icon. This order sets which layer covers which.
 */
public final class WiggleShadowDrawer extends LambdaBase implements Invokable1 {
    public final IconPainter primaryPainter;
    public final StateHolder paramsState;
    public final long layerOffset;
    public final IconPainter secondaryPainter;
    public final float size;
    public final long primaryTint;
    public final ReadableState colorState;
    public final long secondaryTint;

    public WiggleShadowDrawer(IconPainter painter, StateHolder paramsState, long layerOffset, IconPainter painter2, float size, long primaryTint, ReadableState colorState, long secondaryTint) {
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
        CanvasScope drawScope = (CanvasScope) obj;
        KotlinUtils.checkParameter(drawScope, "$this$Canvas");
        // Both icons are drawn in the same size by size square.
        long pack = SizeUtils.pack(this.size, this.size);
        int i = Build.VERSION.SDK_INT;
        ColorFilterFactory colorFilterFactory = ColorFilterFactory.INSTANCE;
        long primaryTint = this.primaryTint;
        // API 29+ builds the filter directly; older versions use a PorterDuff filter.
        ColorPaint paint = new ColorPaint(primaryTint, 5, i >= 29 ? colorFilterFactory.createFilter(primaryTint, 5) : new PorterDuffColorFilter(SpecUtils.toArgb(primaryTint), SpecUtils.toPorterDuffMode(5)));
        IconPainter.draw(this.primaryPainter, drawScope, pack, paint);
        // colorState holds another state holder, and both are read here, so the circle color
        // follows the inner value.
        long value = ((OffsetUtils) ((StateHolder) this.colorState.getValue()).getValue()).packedValue;
        // The radius is read from paramsState at draw time, so each new WiggleButtonParams changes
        // the circle on the next draw.
        drawScope.drawCircle(this.layerOffset, ((WiggleButtonParams) this.paramsState.getValue()).radius, value, 1.0f, FillStyle.INSTANCE, null, 5);
        // The secondary icon uses the same tint setup as the primary, with its own tint.
        IconPainter.draw(this.secondaryPainter, drawScope, SizeUtils.pack(this.size, this.size), new ColorPaint(this.secondaryTint, 5, i >= 29 ? colorFilterFactory.createFilter(this.secondaryTint, 5) : new PorterDuffColorFilter(SpecUtils.toArgb(this.secondaryTint), SpecUtils.toPorterDuffMode(5))));
        return UnitValue.INSTANCE;
    }
}
