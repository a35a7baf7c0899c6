package model;

import android.graphics.Rect;

/** One recognised line of OCR text and its box in the image. */
public final class TextBox {
    /**
     * Where this line's text sits within the recognised image.
     */
    public final Rect rect;
    public final String text;

    public TextBox(Rect rect, String text) {
        this.rect = rect;
        this.text = text;
    }
}
