package com.garnorio.notepad.view.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.scroll.ZoomScaleListener;
import brushcanvas.CanvasListener;
import strokes.Stroke;
import strokes.StrokeKey;

/**
 * The drawing editor's canvas: draws the finger's strokes with the chosen brush size and colour over
 * the reopened picture, keeps the drawn strokes (undoStrokes) and the undone ones (redoStrokes) in
 * order, and zooms with two fingers when allowed.
 */
public final class MyCanvas extends View {
    /**
     * Insertion order is drawing order, and onDraw paints in that order, so later strokes cover
     * earlier ones. Each path object is its own key.
     */
    public final LinkedHashMap<StrokeKey, Stroke> undoStrokes = new LinkedHashMap<>();
    public final LinkedHashMap<StrokeKey, Stroke> redoStrokes = new LinkedHashMap<>();
    public CanvasListener changeListener;
    /**
     * Canvas units per screen pixel. Touch points and brush sizes are divided by it.
     */
    public float scaleFactor = 1f;
    public float brushSize;
    // The saved drawing that is being edited, under the strokes.
    public Bitmap picture;
    private boolean allowZooming;
    private int color = Color.BLACK;
    private float strokeWidth;
    private StrokeKey current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;

    public MyCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this, 1));
    }

    public void setAllowZooming(boolean allowZooming) {
        this.allowZooming = allowZooming;
    }

    public void setMListener(CanvasListener listener) {
        this.changeListener = listener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The size is on screen: a zoomed canvas draws thinner strokes in its own units. */
    public void setBrushSize(float size) {
        this.brushSize = size;
        // Example: size 12 at scale 2 gives width 6 in canvas units, which is drawn 12 pixels
        // wide. The width is fixed when this is called, so a later zoom needs another call.
        this.strokeWidth = size / scaleFactor;
    }

    public void clear() {
        picture = null;
        undoStrokes.clear();
        redoStrokes.clear();
        // The listener hears false, because nothing is left to undo.
        updateSnapshot();
    }

    /** Tells the listener whether a stroke can be undone, and redraws. */
    public void updateSnapshot() {
        if (changeListener != null) {
            changeListener.notifyChanged(!undoStrokes.isEmpty());
        }
        invalidate();
    }

    /** The picture and the strokes on white, at the view's size. */
    public Bitmap getBitmap() {
        // Before layout the width and height are 0, and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // onDraw applies the current zoom, so the bitmap holds what the view shows.
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saved and restored so that the scale does not carry over to other drawing on this
        // canvas.
        canvas.save();
        canvas.scale(scaleFactor, scaleFactor);
        if (picture != null) {
            canvas.drawBitmap(picture, 0f, 0f, null);
        }
        for (Map.Entry<StrokeKey, Stroke> stroke : undoStrokes.entrySet()) {
            paint.setColor(stroke.getValue().color);
            paint.setStrokeWidth(stroke.getValue().width);
            canvas.drawPath(stroke.getKey(), paint);
        }
        // The stroke in progress is not stored yet. It is drawn with the current colour and width.
        if (current != null) {
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(current, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (allowZooming) {
            scaleDetector.onTouchEvent(event);
            // A second finger drops the unfinished stroke, and it is never stored.
            if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
                current = null;
                return true;
            }
        }
        // Into canvas units. Example: x = 300 at scale 2 becomes 150.
        float x = event.getX() / scaleFactor;
        float y = event.getY() / scaleFactor;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new StrokeKey();
                current.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no stroke started, such as one after a pinch, is ignored.
                if (current != null) {
                    current.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.lineTo(x, y);
                    // A new stroke ends what could be redone.
                    undoStrokes.put(current, new Stroke(color, strokeWidth));
                    redoStrokes.clear();
                    current = null;
                    updateSnapshot();
                }
                break;
            default:
                break;
        }
        // Redraws on every event so the line follows the finger.
        invalidate();
        return true;
    }
}
