/*
 * Records touch strokes as Path and Paint pairs and paints them over whatever lies beneath the
 * view. A stroke starts on ACTION_DOWN with a Paint built from the current colour, size and eraser
 * settings, grows on ACTION_MOVE, and is stored in drawPaths on ACTION_UP. onDraw replays
 * drawPaths and then the stroke in progress. undo and redo move whole strokes between drawPaths
 * and undonePaths, and any new stroke empties undonePaths. Touches are ignored until
 * setBrushDrawingMode(true) or brushEraser turns drawing on.
 */
package com.vector.logomaker.postermaker.drawPaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The draw screen's stroke layer over the picture: free-hand (mode 1) or straight-line (mode 2)
 * strokes in the brush colour and size, an eraser, and undo/redo of whole strokes.
 */
public class BrushDrawingView extends View {
    /** One stroke's outline and the paint it was drawn with. */
    public static final class PaintedPath {
        public final Path path;
        public final Paint paint;

        public PaintedPath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    /** One finished stroke. */
    public static final class DrawPath {
        public final PaintedPath paintedPath;

        public DrawPath(PaintedPath paintedPath) {
            this.paintedPath = paintedPath;
        }
    }

    /**
     * Finished strokes in drawing order; onDraw paints them first to last, so later strokes cover
     * earlier ones.
     */
    public final List<DrawPath> drawPaths = new ArrayList<>();
    /**
     * Strokes taken back by undo, with the last one undone at the end; redo takes from the end,
     * and ACTION_DOWN clears the list.
     */
    public final List<DrawPath> undonePaths = new ArrayList<>();
    /**
     * Points of the stroke in progress, from ACTION_DOWN through each ACTION_MOVE; emptied on
     * ACTION_UP and by clearAll.
     */
    public final List<PointF> touchPoints = new ArrayList<>();
    /**
     * Null until the view has a non-zero size; finished strokes are also painted onto drawBitmap
     * through it on ACTION_UP, while onDraw paints from drawPaths.
     */
    public Canvas drawCanvas;
    private Bitmap drawBitmap;
    /**
     * Only the value 2 is tested, so any value other than 2 draws free-hand.
     */
    private int drawMode = 1;
    private boolean brushDrawingMode;
    private boolean eraser;
    private float brushSize = 25f;
    private float eraserSize = 50f;
    private int brushColor = Color.BLACK;
    /**
     * Non-null only between ACTION_DOWN and ACTION_UP; onDraw shows it as the stroke in progress.
     */
    private Path currentPath;
    private Paint currentPaint;
    /**
     * The touch-down point, kept so straight-line mode can restart its segment there on each move.
     */
    private float startX;
    private float startY;

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A hardware layer gives the view its own buffer, so the eraser's CLEAR mode removes only
        // strokes in this layer, not the picture beneath.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // Hidden until setBrushDrawingMode(true) makes it visible.
        setVisibility(GONE);
    }

    public void setDrawMode(int mode) {
        this.drawMode = mode;
        // Choosing a mode, size or colour leaves the eraser, so the next stroke uses the brush.
        this.eraser = false;
    }

    public void setBrushDrawingMode(boolean enabled) {
        this.brushDrawingMode = enabled;
        if (enabled) {
            setVisibility(VISIBLE);
            eraser = false;
        }
    }

    public void setBrushSize(float size) {
        this.brushSize = size;
        this.eraser = false;
    }

    public void setBrushEraserSize(float size) {
        // Unlike the other setters, this keeps the eraser state, so the size can change while
        // erasing.
        this.eraserSize = size;
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
        this.eraser = false;
    }

    /**
     * Turns drawing on without changing visibility; the next stroke clears pixels instead of
     * painting.
     */
    public void brushEraser() {
        this.brushDrawingMode = true;
        this.eraser = true;
    }

    public boolean undo() {
        // Returns false when no stroke is left. Only the lists change, so drawBitmap still holds
        // the stroke, but the screen loses it because onDraw paints from drawPaths.
        if (drawPaths.isEmpty()) return false;
        undonePaths.add(drawPaths.remove(drawPaths.size() - 1));
        invalidate();
        return true;
    }

    public boolean redo() {
        if (undonePaths.isEmpty()) return false;
        drawPaths.add(undonePaths.remove(undonePaths.size() - 1));
        invalidate();
        return true;
    }

    public void clearAll() {
        drawPaths.clear();
        undonePaths.clear();
        touchPoints.clear();
        // Mode CLEAR wipes drawBitmap to transparent, whatever the colour argument.
        if (drawCanvas != null) drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    /**
     * The Paint is built from the settings at the moment a stroke starts, so later changes to
     * colour or size leave finished strokes as they are. Eraser strokes use eraserSize and CLEAR,
     * which sets covered pixels to transparent, so their colour has no effect.
     */
    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(brushColor);
        paint.setStrokeWidth(eraser ? eraserSize : brushSize);
        if (eraser) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap rejects a zero width or height, so a zero size keeps the old bitmap; each
        // real resize makes a new, empty one.
        if (w > 0 && h > 0) {
            drawBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawPath drawPath : drawPaths) {
            canvas.drawPath(drawPath.paintedPath.path, drawPath.paintedPath.paint);
        }
        if (currentPath != null) canvas.drawPath(currentPath, currentPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while drawing is off lets touches reach the views below.
        if (!brushDrawingMode) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starting a new stroke makes undone strokes unreachable.
                undonePaths.clear();
                currentPaint = newPaint();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                startX = x;
                startY = y;
                touchPoints.add(new PointF(x, y));
                break;
            case MotionEvent.ACTION_MOVE:
                // In straight-line mode each move clears the path and redraws one segment from the
                // start: down at (10,10), then moves to (40,30) and (80,40), leave only (10,10) to
                // (80,40). The eraser always draws free-hand.
                if (drawMode == 2 && !eraser) {
                    currentPath.reset();
                    currentPath.moveTo(startX, startY);
                }
                currentPath.lineTo(x, y);
                touchPoints.add(new PointF(x, y));
                break;
            case MotionEvent.ACTION_UP:
                // currentPath is null if this view saw no ACTION_DOWN for the gesture; then
                // nothing is stored.
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    // The stroke keeps its own Path and Paint; the next ACTION_DOWN makes new ones
                    // rather than reusing these.
                    drawPaths.add(new DrawPath(new PaintedPath(currentPath, currentPaint)));
                    if (drawCanvas != null) drawCanvas.drawPath(currentPath, currentPaint);
                }
                currentPath = null;
                touchPoints.clear();
                break;
            // Other actions, such as ACTION_CANCEL or extra pointers, are neither handled nor
            // consumed.
            default:
                return false;
        }
        // Each handled event asks for a redraw, so the stroke in progress follows the finger.
        invalidate();
        return true;
    }
}
