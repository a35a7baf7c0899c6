/*
 * Reads text styling attributes from a style resource, settles on a Typeface and applies size,
 * color, shadow, letter spacing and typeface to a TextPaint. The typeface comes from a font
 * resource when one can be fetched at once. Otherwise it comes from familyName or the generic
 * fontFamily, and an asynchronous load is started whose result returns through
 * DelegatingFontCallback and PaintFontCallback. Every path shares the font and loaded fields, and
 * once loaded is true the stored font is reused.
 */
package app.font;

import R0.b_2;
import R0.p_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import q4.j3_2;
import q4.k3_2;
import q4.n3_2;

import z4.a_2;

public final class TextAppearance {
    public final int fontId;
    
    public final float shadowDx;
    
    public final float shadowRadius;
    /**
     * Set to true when a load attempt finishes, successful or not; nothing after the constructor
     * sets it back to false.
     */
    public boolean loaded;
    
    public final float letterSpacing;
    public final int fontFamily;
    /**
     * Records whether the letter spacing attribute was present at all. An explicit 0 is therefore
     * still applied, while an absent attribute leaves the paint's spacing alone.
     */
    public final boolean hasLetterSpacing;
    
    public final float shadowDy;
    public final ColorStateList textColor;
    public final String familyName;
    public final ColorStateList shadowColor;
    public float textSize;
    
    public final int style;

    public Typeface font;

    public TextAppearance(Context context, int id){
        this.loaded = false;
        TypedArray array = context.obtainStyledAttributes(id, a_2.B);
        this.textSize = array.getDimension(0,0.0f);
        this.textColor = j3_2.a(context, array, 3);
        j3_2.a(context, array, 4);
        j3_2.a(context, array, 5);
        this.style = array.getInt(2, 0);
        // A missing family defaults to 1, which resolveTypeface maps to sans serif.
        this.fontFamily = array.getInt(1, 1);
        // The font attribute at index 12 takes precedence over the one at index 10
        int fontId = 10;
        if (array.hasValue(12)) {
            fontId = 12;
        }

        this.fontId = array.getResourceId(fontId, 0);
        // familyName is read from the same index as fontId, so both come from the attribute chosen
        // above.
        this.familyName = array.getString(fontId);
        array.getBoolean(14, false);
        this.shadowColor = j3_2.a(context, array, 6);
        this.shadowDx = array.getFloat(7, 0.0f);
        this.shadowDy = array.getFloat(8, 0.0f);
        this.shadowRadius = array.getFloat(9, 0.0f);
        array.recycle();
        TypedArray array2 = context.obtainStyledAttributes(id, a_2.t);
        this.hasLetterSpacing = array2.hasValue(0);
        this.letterSpacing = array2.getFloat(0, 0.0f);
        array2.recycle();
    }
    /**
     * Fills font only while it is null, and a family name wins. Otherwise fontFamily 1, 2 and 3
     * map to sans serif, serif and monospace, anything else maps to the default, and the result is
     * restyled. For example, fontFamily 2 with style 1 gives Typeface.create(SERIF, 1).
     */
    public final void resolveTypeface() {

        if (this.font == null) {
            String string = this.familyName;
            if (string != null) {
                this.font = Typeface.create(string, this.style);
            }
        }

        if (this.font == null) {
            int n = this.fontFamily;
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        this.font = Typeface.DEFAULT;
                    } else {
                        this.font = Typeface.MONOSPACE;
                    }
                } else {
                    this.font = Typeface.SERIF;
                }
            } else {
                this.font = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(this.font, this.style);
        }
    }

    /**
     * Returns the stored font without retrying once loaded is set. Otherwise the result of p_2.a
     * replaces font even when it is null, leaving the fallback below to decide. Not-found and
     * unsupported errors are swallowed silently, while any other exception is logged.
     */
    public final Typeface loadFont(Context context) {
        if (this.loaded) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                Typeface typeface;
                this.font = typeface = p_2.a(context, this.fontId);
                if (typeface != null) {
                    this.font = Typeface.create(typeface, this.style);
                }
            }
            catch (Resources.NotFoundException e) {
            }
            catch (UnsupportedOperationException e) {
            }
            catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.familyName, e);
            }
        }
        // The fallback runs on every path, a restricted context included, before loaded is set.
        this.resolveTypeface();
        this.loaded = true;
        return this.font;
    }

    /**
     * Calls callback.b with fromCache true right away whenever the font is already settled,
     * including when fontId is 0. Otherwise it requests the font through a DelegatingFontCallback.
     * Failures reach callback.a as 1 for a missing resource and -3 for any other exception, and a
     * restricted context passes -4 to the wrapper's a.
     */
    public final void loadFontAsync(Context context, k3_2 callback) {
        // When hasFontResource succeeds, loadFont sets loaded, so the callback below fires
        // synchronously.
        if (this.hasFontResource(context)) {
            this.loadFont(context);
        } else {
            this.resolveTypeface();
        }
        if (this.fontId == 0) {
            this.loaded = true;
        }

        if (this.loaded) {
            callback.b(this.font, true);
            return;
        }
        try {
            b_2 fontCallback = new DelegatingFontCallback(this, callback);
            ThreadLocal tmpValue = p_2.a;
            if (context.isRestricted()) {
                fontCallback.a(-4);
            } else {
                p_2.b(context, this.fontId, new TypedValue(), 0, fontCallback, false, false);
            }
        }
        catch (Resources.NotFoundException e) {
            this.loaded = true;
            callback.a(1);
        }
        catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.familyName, e);
            this.loaded = true;
            callback.a(-3);
        }
    }

    /**
     * True only when fontId is nonzero, the context is not restricted, and p_2.b, called with no
     * callback and true as its last argument, returns a typeface.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface;

        typeface = null;
        int n = this.fontId;
        if (n != 0) {
            ThreadLocal tmpValue = p_2.a;
            if (!context.isRestricted()) {
                typeface = p_2.b(context, n, new TypedValue(), 0, null, false, true);
            }
        }
        return typeface != null;
    }

    /**
     * Color and shadow color are resolved against the paint's drawableState. Without a color list,
     * the text gets the fixed fallback -16777216 and the shadow gets color 0.
     */
    public final void applyToPaint(Context context, TextPaint textPaint, k3_2 fontResultCallback) {
        this.applyFontOrLoad(context, textPaint, fontResultCallback);
        ColorStateList colorStateList = this.textColor;
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.shadowColor;
        int n = colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, n);
    }

    /**
     * A font resource that is available is applied at once. Otherwise the fallback typeface is
     * applied first, and the asynchronous load re-applies its result through PaintFontCallback;
     * with fontId 0 that callback fires immediately and applies the fallback a second time.
     */
    public final void applyFontOrLoad(Context context, TextPaint textPaint, k3_2 fontResultCallback) {
        if (this.hasFontResource(context)) {
            this.applyTypefaceToPaint(context, textPaint, this.loadFont(context));
        } else {
            this.resolveTypeface();
            this.applyTypefaceToPaint(context, textPaint, this.font);
            this.loadFontAsync(context, new PaintFontCallback(this, context, textPaint, fontResultCallback));
        }
    }

    public final void applyTypefaceToPaint(Context context, TextPaint paint, Typeface typeface) {
        // When n3_2.a returns null, the given typeface is used unchanged.
        Typeface typeface2 = n3_2.a(context.getResources().getConfiguration(), typeface);
        if (typeface2 == null) {
            typeface2 = typeface;
        }
        paint.setTypeface(typeface2);
        // Style bits requested but not provided by the typeface are faked
        int n = ~typeface2.getStyle() & this.style;

        // Example: style 3 with a bold-only typeface (style 1) gives n = ~1 & 3 = 2, so bold is
        // not faked but italic is simulated by a -0.25 skew.
        paint.setFakeBoldText((n & 1) != 0);
        paint.setTextSkewX((n & 2) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            paint.setLetterSpacing(this.letterSpacing);
        }
    }
}
