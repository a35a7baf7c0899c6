/*
 * Turns a text-recognition result into on-screen feedback. Each recognized line that has a
 * bounding box becomes a TextBox in a list stored on the activity's ocrResults. That same list is
 * read back to draw a red outline and a yellow caption for each box on a mutable copy of the
 * captured bitmap, which then replaces the image view's content. The bitmap reference's element
 * must be set before invoke runs. The constructor always sets label to 5, so that branch is the
 * one that runs.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

import com.garnorio.notepad.activity.OcrCaptureActivity;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.notepad.NoteDatabase;

import model.TextBox;

// Single-argument lambda shared by several call sites; label selects the body (the library labels
// are in src/library-copies).
public final class CaptureLambda extends Lambda implements Function1 {
    /**
     * Chooses the body inside invoke, and only the value 5 has one.
     */
    public final int label;
    public final Object receiver;
    public final Object argument;

    public CaptureLambda(OcrCaptureActivity ocrCaptureActivity, InputImage source, Ref.ObjectRef bitmapRef) {
        super(1);
        this.label = 5;
        this.receiver = ocrCaptureActivity;
        this.argument = bitmapRef;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.label) {
                case 5:
                    // Collect the recognized line boxes and draw them over the captured bitmap.
                    Text recognizedText = (Text) obj;
                    OcrCaptureActivity ocrCaptureActivity = (OcrCaptureActivity) this.receiver;
                    Intrinsics.checkNotNull(recognizedText);
                    ArrayList arrayList = new ArrayList();

                    Iterator it = recognizedText.getTextBlocks().iterator();

                    while (it.hasNext()) {

                        Text.TextBlock textBlock = (Text.TextBlock) it.next();

                        // Throws NullPointerException here if the block is null, before its
                        // monitor is taken.
                        textBlock.getClass();

                        List list;
                        // The block's line list is read while holding the block's monitor.
                        synchronized (textBlock) {
                            list = textBlock.getLines();
                        }
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            Text.Line line = (Text.Line) it2.next();
                            String lineText = line.getText();
                            Rect rect = line.getBoundingBox();
                            // Lines without a bounding box are dropped, so the list can hold fewer
                            // entries than there are recognized lines.
                            if (rect != null) {
                                arrayList.add(new TextBox(rect, lineText));
                            }
                        }
                    }
                    ocrCaptureActivity.ocrResults = arrayList;
                    NoteDatabase noteDatabase = ((OcrCaptureActivity) this.receiver).binding;
                    // An unset binding throws UninitializedPropertyAccessException naming
                    // "binding", so nothing is drawn.
                    if (noteDatabase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = (ImageView) noteDatabase.store;
                    Object bitmapObject = ((Ref.ObjectRef) this.argument).element;
                    Intrinsics.checkNotNullExpressionValue(bitmapObject, "element");

                    Bitmap bitmap = (Bitmap) bitmapObject;
                    ArrayList arrayList2 = ((OcrCaptureActivity) this.receiver).ocrResults;
                    Intrinsics.checkNotNull(arrayList2);
                    // The copy is mutable so Canvas can draw on it, and the captured bitmap itself
                    // is left unchanged.
                    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(copy);
                    Paint paint = new Paint();
                    paint.setTextAlign(Paint.Align.LEFT);
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        TextBox box = (TextBox) it3.next();
                        String str = box.text;
                        // -65536 is opaque red (0xFFFF0000), used for the 3px outline.
                        paint.setColor(-65536);
                        paint.setStrokeWidth(3.0f);
                        paint.setStyle(Paint.Style.STROKE);
                        Rect rect2 = box.rect;
                        canvas.drawRect(rect2, paint);
                        // Receives the caption's bounds, measured at a 96px text size.
                        Rect rect3 = new Rect(0, 0, 0, 0);
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        // -256 is opaque yellow (0xFFFFFF00), used for the caption.
                        paint.setColor(-256);
                        paint.setStrokeWidth(2.0f);
                        paint.setTextSize(96.0f);
                        paint.getTextBounds(str, 0, str.length(), rect3);
                        // Scale the text size so the string fits the box width: with a 96px probe,
                        // a 480px-wide string and a 240px box give 96*240/480 = 48px. A zero-width
                        // string (empty text) is left at 96px: there is no width to scale by.
                        float width = paint.getTextSize() * rect2.width() / rect3.width();
                        if (rect3.width() > 0 && width < paint.getTextSize()) {
                            paint.setTextSize(width);
                        }
                        // Centres the caption horizontally: a 300px box and a 200px caption give
                        // (300-200)/2 = 50px of indent. A caption wider than the box gets a
                        // negative result, which is clamped to 0 so the text starts at the box's
                        // left edge.
                        float width2 = (rect2.width() - rect3.width()) / 2.0f;
                        if (width2 < 0.0f) {
                            width2 = 0.0f;
                        }

                        // The baseline sits one measured text height below the box top, so the
                        // glyphs hang just inside the box.
                        canvas.drawText(str, rect2.left + width2, rect2.top + (rect3.height() * 1.0f), paint);
                    }
                    Intrinsics.checkNotNull(copy);
                    imageView.setImageBitmap(copy);
                    return Unit.INSTANCE;
            }
            // Labels other than 5 reach this line and return Unit without doing any work.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original throwable as is, without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions pass through unwrapped and invoke
     * needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
