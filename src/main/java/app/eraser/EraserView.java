/*
 * An image view that edits a copy of its bitmap by touch and turns chosen pixels transparent. In
 * modes 1 and 4 a one-finger drag becomes a round-capped path painted onto workBitmap, and in mode
 * 2 a tap starts a background scanline flood fill that clears pixels close to the tapped color. In
 * mode 3 a drawn outline is closed on lift and later applied by commitShape, which keeps or clears
 * the pixels inside it. Every edit point is read offsetPx above the finger, and all events also
 * reach a TransformGestureDetector whose listener pans and scales the view and shrinks the brush,
 * cursor and offset to match. Each committed edit inserts one entry at historyIndex+1 into six
 * parallel lists; undo and redo reset workBitmap from originalBitmap and replay entries
 * 0..historyIndex. setImageBitmap must run before any touch or draw, because it creates workBitmap
 * and drawCanvas.
 */
package app.eraser;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.vector.logomaker.postermaker.listener.Vector2D;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Vector;

import app.background.EditorFragment;
import ui.support.BitmapUtils;

/**
 * Once setTouchEnabled(true) or setImageBitmap registers it, the view is its own touch listener.
 * onTouch, onDraw, the undo methods and both flood-fill tasks share the fields below, and the
 * tasks run doInBackground on a worker thread.
 */
public final class EraserView extends AppCompatImageView implements View.OnTouchListener {
    public Context context;
    /**
     * This field is static, so all instances share one current mode, and the constructor resets it
     * to 1. The code handles 1 and 4 as brush strokes, 2 (magicMode) as the flood fill and 3 as
     * closed shapes.
     */
    public static int mode = 1;
    public final int magicMode = 2;
    /**
     * This is the largest per-channel difference, on the 0 to 255 scale, that isSimilar accepts.
     * With 30, a pixel whose red, green and blue each lie within 30 of the picked color counts as
     * a match; alpha is not compared.
     */
    public int threshold = 30;
    /**
     * Brush width used for drawing. The constructor converts the 18 dp default to pixels, and
     * onTransform later divides radiusPx by the view scale so the stroke keeps its on-screen size.
     */
    public int radius = 18;
    /**
     * Integer coordinate of the last in-bounds mode-2 tap, used by both fill tasks as the seed
     * pixel.
     */
    public Point touchPoint;

    // Undo history: each step is stored at the same index in all of these lists.
    public int historyIndex = -1;
    /**
     * historyIndex is -1 when no step applies; entries 0..historyIndex are applied and later
     * entries are redo steps. Every insert or removal must touch sizes, flags, paths, pointLists,
     * modes and eraseFlags at the same index, or replayHistory will pair one step's mode with
     * another step's data.
     */
    public final ArrayList<Integer> sizes = new ArrayList<>();
    /**
     * Passed to buildPaint as isShape during replay; every insert in this class stores false, so
     * replayed strokes use stroke style.
     */
    public final ArrayList<Boolean> flags = new ArrayList<>();
    /**
     * Holds a copy of each stroke or shape path; mode-2 steps store an empty Path. redo and
     * discardRedoSteps treat paths.size() as the step count.
     */
    public final ArrayList<Path> paths = new ArrayList<>();
    /**
     * The latest keep-or-clear choice from commitShape. It is saved per step in eraseFlags and
     * decides which branch applyPath takes.
     */
    public boolean erase = true;
    /**
     * Set before a MagicWandTask starts and cleared in its onPostExecute, so taps that arrive
     * while a fill runs do not start a second one.
     */
    public boolean fillRunning = false;

    public final boolean rotateEnabled = true;
    public final boolean scaleEnabled = true;
    public final boolean translateEnabled = true;
    /**
     * Bounds for the accumulated view scale in onTransform. For example, a pinch that would reach
     * 10 is held at 8, and one that would reach 0.3 is held at 0.5.
     */
    public final float maxScale = 8;
    public final float minScale = .5F;
    /**
     * Created in each task's onPreExecute and dismissed in its onPostExecute.
     */
    public ProgressDialog progressDialog = null;

    public TransformGestureDetector gestureDetector;

    /**
     * setOffset, setRadius and the fill task set this flag. While it is true, onDraw skips
     * flushing the pending stroke for one frame, and onDraw clears it at the end of every frame.
     */
    public boolean needsRedraw = false;

    /**
     * For mode-2 steps, this holds every pixel coordinate the fill cleared, so replayHistory can
     * clear them again without running the fill. It holds null for all other steps.
     */
    public final ArrayList<Vector<Point>> pointLists = new ArrayList<>();

    public final ArrayList<Integer> modes = new ArrayList<>();
    public final ArrayList<Boolean> eraseFlags = new ArrayList<>();

    /**
     * The mutable bitmap the view displays and drawCanvas draws into. setImageBitmap replaces it
     * on every call.
     */
    public Bitmap workBitmap = null;
    /**
     * Copy of the first non-null bitmap given to setImageBitmap, kept afterwards; undo and redo
     * rebuild from it.
     */
    public Bitmap originalBitmap;
    /**
     * Copy of workBitmap taken just before a MagicWandTask fill. MagicWandApplyTask reads it, and
     * setMODE recycles it when leaving mode 2.
     */
    public Bitmap backupBitmap = null;
    /**
     * Copy of workBitmap taken before a shape is first applied. commitShape restores it to
     * re-apply the same shape, and setMODE recycles it when leaving mode 3.
     */
    public Bitmap snapshotBitmap = null;

    public Canvas drawCanvas;
    /**
     * View coordinates of the edit point, already shifted up by offsetPx; the cursor is drawn at
     * 100,100 until the first touch.
     */
    public float touchX = 100, touchY = 100;

    /**
     * Solid red ring around the edit point.
     */
    public Paint outlinePaint = new Paint();
    /**
     * Red dashed preview of the mode-3 outline, drawn 10 px on and 20 px off.
     */
    public Paint dashPaint = new Paint();
    /**
     * Fills the small dot under the finger and draws the crosshair lines.
     */
    public final Paint cursorPaint = new Paint();
    /**
     * Paint for brush strokes; buildPaint replaces it each time it is called.
     */
    public Paint fillPaint = new Paint();

    /**
     * Outline being drawn in mode 3. A new Path is created on each ACTION_DOWN.
     */
    public Path shapePath = new Path();
    /**
     * Stroke being drawn in modes 1 and 4. It is set to null after ACTION_UP stores a copy in the
     * history.
     */
    public Path strokePath = new Path();

    /**
     * First point of the mode-3 outline, used to close it with a line back on lift.
     */
    public float startX;
    public float startY;
    /**
     * A field initializer runs after super(context), so getContext() is already available here.
     * This 2 dp width is used for the ring and the dashed outline.
     */
    public final int strokeWidth = BitmapUtils.dpToPx(this.getContext(), 2.0F);
    /**
     * Brush width before view scaling; onTransform divides it by the current scale to get radius.
     */
    public int radiusPx = 18;
    /**
     * Set when a mode-3 drag ends; commitShape refuses to apply the shape without it. undo, redo
     * and leaving mode 3 clear it.
     */
    public boolean shapeClosed = false;
    /**
     * While false, onDraw shows the dashed mode-3 preview; applyPath and leaving mode 3 set it
     * back to true.
     */
    public boolean previewHidden = true;
    /**
     * True from the start of a mode-3 drag until commitShape records the shape. It tells a first
     * commit apart from a re-commit of the same shape.
     */
    public boolean drawing = false;
    public boolean touchEnabled = true;
    /**
     * Set on every brush touch so that the next onDraw also paints strokePath into workBitmap.
     */
    public boolean strokePending = false;

    /**
     * Vertical gap in pixels between the finger and the edit point. For example, with offsetPx
     * 300, a finger at y=900 edits at y=600, and the cursor dot is drawn back down at the finger.
     */
    public int offsetPx = 200;
    /**
     * The offset in dp as last given to setOffset; offsetPx is recomputed from it and the view
     * scale.
     */
    public int offset = 200;

    /**
     * Diameter of the mode-2 and mode-3 cursor ring, 50 dp at scale 1, divided by the view scale
     * in onTransform.
     */
    public int cursorSize = 18;
    public int cursorBaseSize = 18;

    /**
     * Size of the last bitmap given to setImageBitmap; the fill tasks and replayHistory size their
     * pixel arrays with it.
     */
    public int imageWidth;
    public int imageHeight;
    public EditListener editListener;

    /**
     * Resets the shared mode to 1 and converts the 18 dp default brush to pixels for radius and
     * radiusPx. No touch listener is set here; setImageBitmap or setTouchEnabled(true) sets it.
     */
    public EraserView(Context context) {
        super(context);
        mode = 1;
        this.gestureDetector = new TransformGestureDetector(new EraserView.TransformListener());
        this.context = context;

        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.radius = BitmapUtils.dpToPx(this.getContext(), radius);
        this.radiusPx = this.radius;
        this.cursorSize = BitmapUtils.dpToPx(getContext(), 50.0F);
        this.cursorBaseSize = BitmapUtils.dpToPx(getContext(), 50.0F);

        this.fillPaint.setAlpha(0);
        this.fillPaint.setColor(0);
        this.fillPaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStrokeJoin(Paint.Join.ROUND);
        this.fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR sets every pixel under the stroke to transparent whatever the paint color, so this
        // paint erases.
        this.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStrokeWidth((float) this.radiusPx / 1.0F);
        this.outlinePaint = new Paint();
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setColor(Color.RED);
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeJoin(Paint.Join.MITER);
        this.outlinePaint.setStrokeWidth((float) this.strokeWidth / 1.0F);
        this.dashPaint = new Paint();
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setColor(Color.RED);
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setStrokeJoin(Paint.Join.MITER);
        this.dashPaint.setStrokeWidth((float) this.strokeWidth / 1.0F);
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0F, 20.0F}, 0.0F));
    }

    // Index into a row-major pixel array.
    public static int pixelIndex(int x, int y, int width) {
        // With width 100, (5, 0) gives 5 and (5, 3) gives 305.
        return x + y * width;
    }

    public static int pickedColor;

    /**
     * Draws to two targets: drawCanvas writes the pending stroke into workBitmap, while canvas
     * only receives cursor overlays, which never enter the bitmap. The method does nothing until
     * setImageBitmap has created drawCanvas.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawCanvas == null) {
            return;
        }

        // While a brush drag is in progress, each frame repaints the whole growing strokePath into
        // workBitmap, so the erased area follows the finger before ACTION_UP commits it.
        if (!needsRedraw && strokePending) {
            // buildPaint also assigns fillPaint itself; this assignment stores the same object.
            fillPaint = buildPaint(mode, radius, false);

            if (strokePath != null) {
                drawCanvas.drawPath(strokePath, fillPaint);
            }

            strokePending = false;
        }

        // Mode-2 cursor: a ring of cursorSize at the edit point, a 7 dp dot at the finger, and a
        // crosshair across the ring.
        if (mode == magicMode) {

            cursorPaint.setColor(Color.RED);
            outlinePaint.setStrokeWidth((float) strokeWidth / 1.0F);
            canvas.drawCircle(touchX, touchY, (float) (cursorSize / 2), this.outlinePaint);
            canvas.drawCircle(touchX, touchY + offsetPx, BitmapUtils.dpToPx(getContext(), 7.0F) / 1.0F, this.cursorPaint);
            this.cursorPaint.setStrokeWidth(BitmapUtils.dpToPx(this.getContext(), 1.0F) / 1.0F);
            canvas.drawLine(touchX - (float) (cursorSize / 2), touchY, touchX + (float) (cursorSize / 2), touchY, this.cursorPaint);
            canvas.drawLine(touchX, touchY - (float) (cursorSize / 2), touchX, touchY + (float) (cursorSize / 2), this.cursorPaint);
            previewHidden = true;
        }
        // Mode-3 cursor matches the mode-2 cursor, plus the dashed outline while previewHidden is
        // false.
        if (mode == 3) {
            cursorPaint.setColor(Color.RED);
            outlinePaint.setStrokeWidth((float) strokeWidth / 1.0F);
            canvas.drawCircle(touchX, touchY, (float) (cursorSize / 2), this.outlinePaint);
            canvas.drawCircle(touchX, touchY + offsetPx, BitmapUtils.dpToPx(getContext(), 7.0F) / 1.0F, this.cursorPaint);
            this.cursorPaint.setStrokeWidth(BitmapUtils.dpToPx(this.getContext(), 1.0F) / 1.0F);
            canvas.drawLine(touchX - (float) (cursorSize / 2), touchY, touchX + (float) (cursorSize / 2), touchY, this.cursorPaint);
            canvas.drawLine(touchX, touchY - (float) (cursorSize / 2), touchX, touchY + (float) (cursorSize / 2), this.cursorPaint);
            if (!previewHidden) {
                dashPaint.setStrokeWidth((float) strokeWidth / 1.0F);
                canvas.drawPath(shapePath, dashPaint);
            }
        }

        // The ring radius is radius/2 because radius is the full stroke width, so the ring
        // outlines exactly what the brush will touch.
        if (mode == 1 || mode == 4) {
            cursorPaint.setColor(Color.RED);
            outlinePaint.setStrokeWidth((float) strokeWidth / 1.0F);
            canvas.drawCircle(touchX, touchY, (float) (radius / 2), this.outlinePaint);
            canvas.drawCircle(touchX, touchY + offsetPx, BitmapUtils.dpToPx(getContext(), 7.0F) / 1.0F, this.cursorPaint);
        }

        needsRedraw = false;
    }

    /**
     * Single-pointer events drive the current mode, using MotionEvent codes 0 (ACTION_DOWN), 1
     * (ACTION_UP) and 2 (ACTION_MOVE). Every event that is not rejected is then passed, with the
     * parent view, to the gesture detector.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (event.getPointerCount() == 1) {
            // The listener hears every single-finger action before any mode handling.
            if (editListener != null) editListener.onTouchAction(event.getAction());
            if (mode == magicMode) {
                previewHidden = false;
                touchX = event.getX();
                touchY = event.getY() - offsetPx;

                if (action == 0) {
                    this.invalidate();
                } else if (action == 1) {
                    // touchX and touchY are compared with the bitmap size, so taps outside the
                    // image do nothing. For example, with a 500 px wide bitmap, a tap at touchX
                    // 520 starts no fill.
                    if (touchX >= 0.0F && touchY >= 0.0F && touchX < (float) this.workBitmap.getWidth() && touchY < (float) this.workBitmap.getHeight()) {
                        this.touchPoint = new Point((int) this.touchX, (int) this.touchY);
                        pickedColor = this.workBitmap.getPixel((int) this.touchX, (int) this.touchY);
                        // Only one fill runs at a time; onPostExecute resets the flag.
                        if (!this.fillRunning) {
                            this.fillRunning = true;
                            new MagicWandTask(pickedColor).execute(new Void[0]);
                        }
                    }

                    this.invalidate();
                } else if (action == 2) {
                    this.invalidate();

                }
            }
            // A mode-3 drag only builds the outline: ACTION_UP closes it with a line back to the
            // start and tells the listener. The pixels change only when commitShape is called.
            if (mode == 3) {
                touchX = event.getX();
                touchY = event.getY() - offsetPx;
                if (action == 0) {
                    drawing = true;
                    previewHidden = false;
                    startX = touchX;
                    startY = touchY;
                    shapePath = new Path();
                    shapePath.moveTo(touchX, touchY);
                    this.invalidate();
                } else if (action == 1) {
                    shapePath.lineTo(touchX, touchY);
                    shapePath.lineTo(startX, startY);
                    shapeClosed = true;
                    invalidate();
                    if (editListener != null) {
                        editListener.onPathCommitted();
                    }
                } else if (action == 2) {
                    shapePath.lineTo(touchX, touchY);
                    this.invalidate();
                } else {
                    // Any other action, such as a cancel, returns false before the gesture
                    // detector sees it.
                    return false;
                }
            }
            if (mode == 1 || mode == 4) {
                int halfRadius = radius / 2;
                touchX = event.getX();
                touchY = event.getY() - offsetPx;
                // Makes the next onDraw paint strokePath into the bitmap.
                strokePending = true;
                this.outlinePaint.setStrokeWidth((float) strokeWidth / 1.0F);

                if (action == 0) {
                    // The stroke takes the radius in effect at touch-down, which already reflects
                    // the current view scale.
                    this.fillPaint.setStrokeWidth((float) radius);
                    this.strokePath = new Path();
                    this.strokePath.moveTo(touchX, touchY);
                    this.invalidate();
                } else if (action == 1) {
                    if (this.strokePath != null) {
                        this.strokePath.lineTo(touchX, touchY);
                        // On lift the final stroke is painted with a freshly built paint, so the
                        // bitmap holds the full stroke even if no frame was drawn after the last
                        // move.
                        if (this.drawCanvas != null) {
                            this.drawCanvas.drawPath(this.strokePath, this.buildPaint(mode, this.radius, false));
                        }
                        this.invalidate();
                        // A copy is stored because strokePath is reset and then dropped just
                        // below. The false flag and null point list mark a brush step.
                        this.paths.add(this.historyIndex + 1, new Path(this.strokePath));
                        this.sizes.add(this.historyIndex + 1, this.radius);
                        this.modes.add(this.historyIndex + 1, mode);
                        this.flags.add(this.historyIndex + 1, false);
                        this.pointLists.add(this.historyIndex + 1, null);
                        this.eraseFlags.add(this.historyIndex + 1, erase);
                        // The reset must follow the copy. historyIndex must be incremented before
                        // discardRedoSteps, which removes everything after the index. For example,
                        // with 5 steps and historyIndex 2, the new stroke goes in at 3, the index
                        // becomes 3, and the old steps pushed to 4 and 5 are removed, leaving 4
                        // steps.
                        this.strokePath.reset();
                        ++this.historyIndex;
                        this.discardRedoSteps();
                        this.strokePath = null;
                    }
                } else if (action == 2) {
                    if (this.strokePath != null) {
                        this.strokePath.lineTo(touchX, touchY);
                        this.invalidate();
                    }
                } else {
                    return false;
                }
            }
        }

        // Pinch and pan gestures are measured on the parent view; TransformListener moves and
        // scales the view it receives.
        gestureDetector.onTouchEvent((View) v.getParent(), event);
        invalidate();
        return true;
    }

    /**
     * Leaving mode 2 recycles and nulls backupBitmap, and leaving mode 3 recycles and nulls
     * snapshotBitmap and discards the closed outline. Later code tests these bitmaps for null, not
     * for being recycled.
     */
    public void setMODE(int MODE) {
        mode = MODE;
        if (mode != magicMode) {
            if (backupBitmap != null) {
                backupBitmap.recycle();
                backupBitmap = null;
            }
        }
        if (mode != 3) {
            previewHidden = true;
            shapeClosed = false;

            if (snapshotBitmap != null) {
                snapshotBitmap.recycle();
                snapshotBitmap = null;
            }
        }
    }

    /**
     * Applies the closed mode-3 outline. The first call after a drag (drawing true) snapshots
     * workBitmap, applies the path and records a full step. A later call with drawing false
     * rebuilds workBitmap from the snapshot and applies the same path with the new erase choice,
     * without adding a path entry.
     */
    public final void commitShape(boolean erase) {
        this.erase = erase;

        // Without a finished closed drag there is no shape to apply, so the user only gets a
        // toast.
        if (!shapeClosed) {
            Toast.makeText(context, "Please draw a close path", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!drawing) {
            // setImageBitmap builds a fresh workBitmap from the snapshot and keeps originalBitmap,
            // which undoes the previous application of this shape before re-applying it.
            setImageBitmap(snapshotBitmap);
            applyPath(this.shapePath, this.erase);
            this.eraseFlags.add(this.historyIndex, this.erase);
            return;
        }

        // The snapshot must be taken before applyPath changes workBitmap, so a re-commit can start
        // again from the state before the shape.
        this.snapshotBitmap = this.workBitmap.copy(this.workBitmap.getConfig(), true);
        this.applyPath(this.shapePath, this.erase);
        this.paths.add(this.historyIndex + 1, new Path(this.shapePath));
        this.sizes.add(this.historyIndex + 1, this.radius);
        this.modes.add(this.historyIndex + 1, mode);
        this.flags.add(this.historyIndex + 1, false);
        this.pointLists.add(this.historyIndex + 1, null);
        this.eraseFlags.add(this.historyIndex + 1, this.erase);
        ++this.historyIndex;
        this.discardRedoSteps();
        this.invalidate();
        this.drawing = false;
    }

    /**
     * With erase true, a fully transparent color under SRC_IN clears every pixel inside the path.
     * SRC_IN keeps the source color where the destination has alpha, and this source is
     * transparent. With erase false, the image is copied, the bitmap cleared, the path filled as
     * an opaque mask, and the copy drawn through that mask with SRC_IN, so only pixels inside the
     * path survive.
     */
    public final void applyPath(Path path, boolean erase) {
        if (erase) {
            Paint testP = new Paint();
            testP.setAntiAlias(true);
            testP.setColor(Color.TRANSPARENT);
            testP.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            this.drawCanvas.drawPath(path, testP);
        } else {
            Bitmap temp = this.workBitmap.copy(this.workBitmap.getConfig(), true);
            new Canvas(temp).drawBitmap(this.workBitmap, 0.0F, 0.0F, null);
            // Clearing must come after the copy; otherwise the copy would hold only transparent
            // pixels.
            this.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Paint clipPaint = new Paint();
            clipPaint.setAntiAlias(true);
            this.drawCanvas.drawPath(path, clipPaint);
            clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            this.drawCanvas.drawBitmap(temp, 0.0F, 0.0F, clipPaint);
            temp.recycle();
        }
        previewHidden = true;
    }

    /**
     * Returns a separate mutable copy, so the caller can change or recycle it without touching the
     * displayed bitmap.
     */
    public Bitmap getFinalBitmap() {
        return workBitmap.copy(workBitmap.getConfig(), true);
    }

    public final boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * Turning touch off removes the listener entirely, so neither editing nor pinch gestures reach
     * the view.
     */
    public final void setTouchEnabled(boolean touchEnabled) {

        this.touchEnabled = touchEnabled;
        if (touchEnabled) {
            this.setOnTouchListener(this);
        } else {
            this.setOnTouchListener(null);
        }
    }

    public UndoRedoListener undoRedoListener;

    /**
     * Told whether undo and redo are currently possible after each history change.
     */
    public interface UndoRedoListener {
        void onRedoChanged(boolean canRedo);

        void onUndoChanged(boolean canUndo);
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        this.undoRedoListener = listener;
    }

    public void setActionListener(EditListener listener) {
        this.editListener = listener;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Returns the mode of the step at historyIndex, or 0 when no step is applied.
     */
    public int getLastChangeMode() {
        if (historyIndex < 0) return 0;
        return modes.get(historyIndex);
    }

    /**
     * Reports raw single-finger actions and each time an edit is committed or a mode-3 outline is
     * closed.
     */
    public interface EditListener {
        void onTouchAction(int action);

        void onPathCommitted();
    }

    /**
     * offsetPx is computed for scale 1 here; onTransform divides it by the view scale on the next
     * gesture.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        offsetPx = (int) (BitmapUtils.dpToPx(context, offset) / 1.0f);
        needsRedraw = true;
    }

    /**
     * Only the next flood fill uses the new threshold; recorded mode-2 steps replay the pixels
     * they stored.
     */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
        if (historyIndex >= 0) {
            int currentMode = modes.get(historyIndex);
        }
    }

    /**
     * radius gets the unscaled pixel width here; onTransform divides radiusPx by the view scale on
     * the next gesture.
     */
    public void setRadius(int radius) {
        radiusPx = BitmapUtils.dpToPx(this.getContext(), radius);
        this.radius = (int) (radiusPx / 1.0f);
        needsRedraw = true;
    }

    /**
     * Builds a new Paint and also stores it in fillPaint. Strokes (isShape false) get round joins,
     * round caps and the given width, while shapes get FILL_AND_STROKE with square caps. Mode 1
     * clears pixels with CLEAR, and mode 4 paints through EditorFragment.sharedShader. Any other
     * mode keeps alpha 0 and draws nothing visible.
     */
    public final Paint buildPaint(int mode, int width, boolean isShape) {
        fillPaint = new Paint();
        fillPaint.setAlpha(0);
        if (isShape) {
            fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            fillPaint.setStrokeJoin(Paint.Join.MITER);
            fillPaint.setStrokeCap(Paint.Cap.SQUARE);
        } else {
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeJoin(Paint.Join.ROUND);
            fillPaint.setStrokeCap(Paint.Cap.ROUND);
            fillPaint.setStrokeWidth(width);
        }

        fillPaint.setAntiAlias(true);
        if (mode == 1) {
            fillPaint.setColor(Color.TRANSPARENT);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        if (mode == 4) {
            // With a shader set, the paint takes only its alpha from the color, so opaque white
            // makes the shader show at full strength.
            fillPaint.setColor(Color.WHITE);
            fillPaint.setShader(EditorFragment.sharedShader);
        }

        return fillPaint;
    }

    /**
     * Always resets workBitmap to originalBitmap first, even when there is nothing to undo. It
     * then steps back one entry and replays the rest. For example, at historyIndex 0 the index
     * becomes -1, nothing is replayed, and onUndoChanged(true) is followed by
     * onUndoChanged(false).
     */
    public final void undo() {
        shapeClosed = false;
        setImageBitmap(originalBitmap);

        if (historyIndex < 0) {
            return;
        }
        --this.historyIndex;
        replayHistory();

        if (undoRedoListener != null) {
            undoRedoListener.onUndoChanged(true);
            undoRedoListener.onRedoChanged(true);
            if (historyIndex < 0) {
                undoRedoListener.onUndoChanged(false);
            }
        }
    }

    /**
     * Redo works only while an entry exists past historyIndex. For example, with 4 steps and
     * historyIndex 2, the index becomes 3, steps 0 to 3 are replayed, and because 3+1 >= 4, redo
     * is reported as unavailable.
     */
    public final void redo() {
        shapeClosed = false;
        int paths = this.paths.size();
        paths = this.paths.size();

        if (this.historyIndex + 1 < paths) {
            setImageBitmap(originalBitmap);
            ++this.historyIndex;
            replayHistory();
            if (undoRedoListener != null) {
                undoRedoListener.onUndoChanged(true);
                undoRedoListener.onRedoChanged(true);
                if (historyIndex + 1 >= paths) {
                    undoRedoListener.onRedoChanged(false);
                }
            }
        }
    }

    /**
     * Removes index historyIndex+1 from all six lists until paths.size() equals historyIndex+1,
     * then reports undo available and redo unavailable. Callers must raise historyIndex first, or
     * the step they just inserted is removed.
     */
    public final void discardRedoSteps() {
        int allSteps = this.paths.size();
        int afterCurrent = this.historyIndex + 1;

        while (allSteps > afterCurrent) {
            this.paths.remove(afterCurrent);
            this.sizes.remove(afterCurrent);
            this.modes.remove(afterCurrent);
            this.flags.remove(afterCurrent);
            this.pointLists.remove(afterCurrent);
            this.eraseFlags.remove(afterCurrent);
            allSteps = this.paths.size();
        }

        if (this.undoRedoListener != null) {
            this.undoRedoListener.onUndoChanged(true);
            this.modes.size();
            this.undoRedoListener.onRedoChanged(false);
        }

        if (this.editListener != null) {
            this.editListener.onPathCommitted();
        }

    }

    // Redraws every step up to the current history index onto the work bitmap.
    public final void replayHistory() {
        // Only draws changes on top of what workBitmap already holds, so callers reset it with
        // setImageBitmap(originalBitmap) first.
        for (int i = 0; i <= this.historyIndex; ++i) {
            // Brush steps are redrawn with the width stored at record time, not the current
            // radius.
            if (this.modes.get(i) == 1 || this.modes.get(i) == 4) {
                this.strokePath = new Path(this.paths.get(i));
                this.fillPaint = this.buildPaint(this.modes.get(i), this.sizes.get(i), this.flags.get(i));
                this.drawCanvas.drawPath(this.strokePath, this.fillPaint);
                this.strokePath.reset();
            }

            // Mode-2 steps reread the whole bitmap and set each stored coordinate to transparent,
            // so a fill replays without running again.
            if (this.modes.get(i) == this.magicMode) {
                Vector<Point> pixels = this.pointLists.get(i);
                int pixCount = this.imageWidth * this.imageHeight;
                int[] activePixels = new int[pixCount];
                this.workBitmap.getPixels(activePixels, 0, this.imageWidth, 0, 0, this.imageWidth, this.imageHeight);

                for (int row = 0; row < pixels.size(); ++row) {
                    Point pixel = pixels.get(row);
                    activePixels[pixelIndex(pixel.x, pixel.y, this.imageWidth)] = Color.TRANSPARENT;
                }

                this.workBitmap.setPixels(activePixels, 0, this.imageWidth, 0, 0, this.imageWidth, this.imageHeight);
            }

            // Shape steps re-apply their outline with the keep-or-clear choice stored for that
            // step.
            if (this.modes.get(i) == 3) {
                this.applyPath(new Path(this.paths.get(i)), this.eraseFlags.get(i));
            }
        }

    }

    /**
     * Ignores null. originalBitmap is copied only from the first non-null bitmap, so later calls
     * from undo, redo and commitShape replace workBitmap but keep the base. bm is drawn into a new
     * mutable bitmap of the same size and config, and that new bitmap is displayed and edited. The
     * touch listener is registered here when touchEnabled is true.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm == null) {
            return;
        }
        this.originalBitmap = originalBitmap == null ? bm.copy(bm.getConfig(), true) : originalBitmap;
        this.imageWidth = bm.getWidth();
        this.imageHeight = bm.getHeight();
        this.workBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, bm.getConfig());
        this.drawCanvas = new Canvas();
        this.drawCanvas.setBitmap(this.workBitmap);
        this.drawCanvas.drawBitmap(bm, 0.0F, 0.0F, null);
        if(touchEnabled)
            setTouchEnabled(touchEnabled);
        super.setImageBitmap(this.workBitmap);

    }

    /**
     * onTransformBegin records the focus point and vector as baselines; onTransform measures
     * movement against them.
     */
    public final class TransformListener extends TransformGestureDetector.TransformGestureListener {
        public final Vector2D lastVector = new Vector2D();
        public float focusX;
        public float focusY;

        @Override
        public final void onTransformBegin(TransformGestureDetector detector) {
            this.focusX = detector.focusX;
            this.focusY = detector.focusY;
            this.lastVector.set(detector.currentVector);
        }

        /**
         * Multiplies the detector's scale factor into the view's current scale, moves the view by
         * the focus shift, and then rescales brush, cursor and offset.
         */
        @Override
        public final void onTransform(View v, TransformGestureDetector detector) {
            float scale = 1.0F;
            if (EraserView.this.scaleEnabled) {
                scale = detector.getScaleFactor();
            }

            float rotation = 0.0F;
            if (EraserView.this.rotateEnabled) {
                rotation = Vector2D.getAngle(this.lastVector, detector.currentVector);
            }

            float deltaX = 0.0F;
            if (EraserView.this.translateEnabled) {
                deltaX = detector.focusX - this.focusX;
            }

            float deltaY = 0.0F;
            if (EraserView.this.translateEnabled) {
                deltaY = detector.focusY - this.focusY;
            }

            float pivotX = this.focusX;
            float pivotY = this.focusY;
            if (v.getPivotX() != pivotX || v.getPivotY() != pivotY) {
                // Move the pivot without visually shifting the view.
                float[] position = new float[]{0.0F, 0.0F};
                v.getMatrix().mapPoints(position);
                v.setPivotX(pivotX);
                v.setPivotY(pivotY);
                float[] transformedPosition = new float[]{0.0F, 0.0F};
                v.getMatrix().mapPoints(transformedPosition);
                // The view origin is mapped through the matrix before and after the pivot change,
                // and the difference is subtracted from the translation. For example, if the
                // origin moved by (12, -4) on screen, translationX drops by 12 and translationY
                // rises by 4.
                float deltaPivotY = transformedPosition[1] - position[1];
                float deltaPivotX = transformedPosition[0] - position[0];
                v.setTranslationX(v.getTranslationX() - deltaPivotX);
                v.setTranslationY(v.getTranslationY() - deltaPivotY);
            }

            float[] delta = new float[]{deltaX, deltaY};
            // mapVectors applies the matrix without its translation, so the focus shift is turned
            // by the view's scale and rotation before it is added.
            v.getMatrix().mapVectors(delta);
            v.setTranslationX(v.getTranslationX() + delta[0]);
            v.setTranslationY(v.getTranslationY() + delta[1]);

            // For example, current scale 6 times a factor of 1.5 is 9, which is clamped to 8; 0.6
            // times 0.5 is 0.3, which becomes 0.5.
            float newScale = v.getScaleX() * scale;
            newScale = Math.min(EraserView.this.maxScale, newScale);
            newScale = Math.max(EraserView.this.minScale, newScale);

            v.setScaleX(newScale);
            v.setScaleY(newScale);
            // Dividing by the scale keeps brush, cursor and offset the same size on screen. For
            // example, radiusPx 54 at scale 2 gives radius 27.
            radius = (int) (radiusPx / newScale);
            cursorSize = (int) (cursorBaseSize / newScale);
            offsetPx = (int) (BitmapUtils.dpToPx(context, offset) / newScale);

            invalidate();
        }
    }

    /**
     * Runs the flood fill from touchPoint on a worker thread, writing straight into workBitmap,
     * and then records a mode-2 step. The progress dialog is shown before the fill and dismissed
     * after it on the UI thread.
     */
    public final class MagicWandTask extends AsyncTask {
        public final int targetColor;
        public Vector<Point> points;

        public MagicWandTask(int targetColor) {
            this.targetColor = targetColor;
        }

        /**
         * A transparent pixel on either side never matches, so cleared pixels stop the fill.
         * Otherwise red, green and blue must each differ by at most threshold. For example,
         * 0xFF808080 and 0xFF9A8080 differ by 26 in red and match at 30, while 0xFFA08080 differs
         * by 32 and does not.
         */
        public final boolean isSimilar(int a, int b) {
            if (a != Color.TRANSPARENT && b != Color.TRANSPARENT) {
                if (a == b) {
                    return true;
                }

                int r1 = Color.red(a);
                int g1 = Color.green(a);
                int b1 = Color.blue(a);
                int r2 = Color.red(b);
                int g2 = Color.green(b);
                int b2 = Color.blue(b);
                int dr = Math.abs(r1 - r2);
                int dg = Math.abs(g1 - g2);
                int db = Math.abs(b1 - b2);
                return dr <= threshold && dg <= threshold && db <= threshold;
            } else {
                return false;
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            EraserView.this.progressDialog = new ProgressDialog(EraserView.this.getContext());
            EraserView.this.progressDialog.setMessage("Processing...");
            EraserView.this.progressDialog.setCancelable(false);
            EraserView.this.progressDialog.show();
        }

        // Scanline flood fill from the touched point, clearing pixels similar to the picked color.
        @Override
        public final Object doInBackground(Object[] voids) {
            Void[] params = (Void[]) voids;
            // A transparent target could never match in isSimilar, so nothing is filled or
            // recorded.
            if (this.targetColor != Color.TRANSPARENT) {
                this.points = new Vector();
                // Keeps the state before the fill for MagicWandApplyTask.
                EraserView.this.backupBitmap = EraserView.this.workBitmap.copy(EraserView.this.workBitmap.getConfig(), true);
                Bitmap bmp = EraserView.this.workBitmap;
                Point p = new Point(EraserView.this.touchPoint.x, EraserView.this.touchPoint.y);
                int targetColor = this.targetColor;
                if (targetColor != Color.TRANSPARENT) {
                    int width = EraserView.this.imageWidth;
                    int height = EraserView.this.imageHeight;
                    int[] pixels = new int[width * height];
                    // The fill works on an int array and writes it back once at the end, instead
                    // of one pixel call per point.
                    bmp.getPixels(pixels, 0, width, 0, 0, width, height);
                    LinkedList nodes = new LinkedList();
                    nodes.add(p);

                    // Each queued seed that still matches is cleared westward and then eastward
                    // along its row. Matching pixels directly above and below are queued as new
                    // seeds. Duplicate seeds are harmless: by the time they are polled their pixel
                    // is transparent and fails isSimilar.
                    while (nodes.size() > 0) {
                        Point node = (Point) nodes.poll();
                        if (this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)], targetColor)) {
                            Point east = new Point(node.x + 1, node.y);

                            // The west walk stops at x > 0, so column 0 is checked on its own just
                            // below. For example, from x=3 on a fully matching row, it clears 3, 2
                            // and 1, then clears 0 at the next check.
                            while (node.x > 0 && this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)], targetColor)) {
                                pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)] = Color.TRANSPARENT;
                                points.add(new Point(node.x, node.y));
                                if (node.y > 0 && this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y - 1, EraserView.this.imageWidth)], targetColor)) {
                                    nodes.add(new Point(node.x, node.y - 1));
                                }

                                if (node.y < EraserView.this.imageHeight - 1 && this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y + 1, EraserView.this.imageWidth)], targetColor)) {
                                    nodes.add(new Point(node.x, node.y + 1));
                                }

                                --node.x;
                            }

                            if (this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)], targetColor)) {
                                pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)] = Color.TRANSPARENT;
                                points.add(new Point(node.x, node.y));
                            }

                            // The east walk starts at the seed's x+1 and stops at the image width.
                            while (east.x < EraserView.this.imageWidth && this.isSimilar(pixels[EraserView.pixelIndex(east.x, east.y, EraserView.this.imageWidth)], targetColor)) {
                                pixels[EraserView.pixelIndex(east.x, east.y, EraserView.this.imageWidth)] = Color.TRANSPARENT;
                                points.add(new Point(east.x, east.y));
                                if (east.y > 0 && this.isSimilar(pixels[EraserView.pixelIndex(east.x, east.y - 1, EraserView.this.imageWidth)], targetColor)) {
                                    nodes.add(new Point(east.x, east.y - 1));
                                }

                                if (east.y < EraserView.this.imageHeight - 1 && this.isSimilar(pixels[EraserView.pixelIndex(east.x, east.y + 1, EraserView.this.imageWidth)], targetColor)) {
                                    nodes.add(new Point(east.x, east.y + 1));
                                }

                                ++east.x;
                            }
                        }
                    }

                    bmp.setPixels(pixels, 0, EraserView.this.imageWidth, 0, 0, EraserView.this.imageWidth, EraserView.this.imageHeight);
                }

                // Records an empty path, the current radius, magicMode and a copy of the cleared
                // points at historyIndex+1. The loop below then removes the redo steps, as
                // discardRedoSteps does.
                int row = EraserView.this.historyIndex;
                int next = row + 1;
                EraserView.this.paths.add(next, new Path());
                EraserView.this.sizes.add(EraserView.this.historyIndex + 1, EraserView.this.radius);
                EraserView.this.modes.add(EraserView.this.historyIndex + 1, EraserView.this.magicMode);
                EraserView.this.flags.add(EraserView.this.historyIndex + 1, false);
                EraserView.this.pointLists.add(EraserView.this.historyIndex + 1, new Vector(this.points));
                EraserView.this.eraseFlags.add(EraserView.this.historyIndex + 1, erase);
                ++EraserView.this.historyIndex;

                for (row = EraserView.this.paths.size(); row > EraserView.this.historyIndex + 1; row = EraserView.this.paths.size()) {
                    EraserView.this.paths.remove(EraserView.this.historyIndex + 1);
                    EraserView.this.sizes.remove(EraserView.this.historyIndex + 1);
                    EraserView.this.modes.remove(EraserView.this.historyIndex + 1);
                    EraserView.this.flags.remove(EraserView.this.historyIndex + 1);
                    EraserView.this.pointLists.remove(EraserView.this.historyIndex + 1);
                    EraserView.this.eraseFlags.remove(EraserView.this.historyIndex + 1);
                }

                if (EraserView.this.undoRedoListener != null) {
                    EraserView.this.undoRedoListener.onUndoChanged(true);
                    EraserView.this.modes.size();
                    EraserView.this.undoRedoListener.onRedoChanged(false);
                }

                if (EraserView.this.editListener != null) {
                    EraserView.this.editListener.onPathCommitted();
                }

                // Makes the next onDraw skip the pending brush-stroke flush once.
                EraserView.this.needsRedraw = true;
            }

            return null;
        }

        @Override
        public final void onPostExecute(Object res) {
            Bitmap resultBitmap = (Bitmap) res;
            EraserView.this.progressDialog.dismiss();
            EraserView.this.progressDialog = null;
            EraserView.this.invalidate();
            EraserView.this.fillRunning = false;
        }
    }

    /**
     * Runs the same fill but reads from backupBitmap and writes the result over all of workBitmap,
     * so repeating it, for example with a new threshold, replaces the fill's effect instead of
     * adding to it. backupBitmap is set only by MagicWandTask in this class, so one must have run
     * first.
     */
    public final class MagicWandApplyTask extends AsyncTask {
        public final int targetColor;
        public Vector<Point> points = new Vector();

        public MagicWandApplyTask(int targetColor) {
            this.targetColor = targetColor;

        }

        /**
         * Same trimming as the outer discardRedoSteps, but without the onPathCommitted call.
         */
        public final void discardRedoSteps() {
            int allSteps = EraserView.this.paths.size();
            int afterCurrent = EraserView.this.historyIndex + 1;

            while (allSteps > afterCurrent) {
                EraserView.this.paths.remove(afterCurrent);
                EraserView.this.sizes.remove(afterCurrent);
                EraserView.this.modes.remove(afterCurrent);
                EraserView.this.flags.remove(afterCurrent);
                EraserView.this.pointLists.remove(afterCurrent);
                EraserView.this.eraseFlags.remove(afterCurrent);
                allSteps = EraserView.this.paths.size();
            }

            if (EraserView.this.undoRedoListener != null) {
                EraserView.this.undoRedoListener.onUndoChanged(true);
                EraserView.this.modes.size();
                EraserView.this.undoRedoListener.onRedoChanged(false);
            }

        }

        /**
         * Same matching rule as MagicWandTask.isSimilar; it reads the current outer threshold each
         * time it is called.
         */
        public final boolean isSimilar(int a, int b) {
            if (a != Color.TRANSPARENT && b != Color.TRANSPARENT) {
                if (a == b) {
                    return true;
                }

                int r1 = Color.red(a);
                int g1 = Color.green(a);
                int b1 = Color.blue(a);
                int r2 = Color.red(b);
                int g2 = Color.green(b);
                int b2 = Color.blue(b);
                int dr = Math.abs(r1 - r2);
                int dg = Math.abs(g1 - g2);
                int db = Math.abs(b1 - b2);
                return dr <= threshold && dg <= threshold && db <= threshold;
            } else {
                return false;
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            EraserView.this.progressDialog = new ProgressDialog(EraserView.this.getContext());
            EraserView.this.progressDialog.setMessage("Processing...");
            EraserView.this.progressDialog.setCancelable(false);
            EraserView.this.progressDialog.show();
        }

        // Same flood fill as MagicWandTask, but reads from the backup bitmap.
        @Override
        public final Object doInBackground(Object[] voids) {
            Void[] params = (Void[]) voids;
            if (this.targetColor != Color.TRANSPARENT) {
                this.points = new Vector();
                Point p = new Point(EraserView.this.touchPoint.x, EraserView.this.touchPoint.y);
                int targetColor = this.targetColor;
                if (targetColor != Color.TRANSPARENT) {
                    int width = EraserView.this.imageWidth;
                    int height = EraserView.this.imageHeight;
                    int[] pixels = new int[width * height];
                    // Reading from the backup restores every pixel the last MagicWandTask fill
                    // cleared before this fill runs.
                    EraserView.this.backupBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    LinkedList nodes = new LinkedList();
                    nodes.add(p);

                    while (nodes.size() > 0) {
                        Point node = (Point) nodes.poll();
                        if (this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)], targetColor)) {
                            Point east = new Point(node.x + 1, node.y);

                            while (node.x > 0 && this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)], targetColor)) {
                                pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)] = Color.TRANSPARENT;
                                points.add(new Point(node.x, node.y));
                                if (node.y > 0 && this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y - 1, EraserView.this.imageWidth)], targetColor)) {
                                    nodes.add(new Point(node.x, node.y - 1));
                                }

                                if (node.y < EraserView.this.imageHeight - 1 && this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y + 1, EraserView.this.imageWidth)], targetColor)) {
                                    nodes.add(new Point(node.x, node.y + 1));
                                }

                                --node.x;
                            }

                            if (this.isSimilar(pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)], targetColor)) {
                                pixels[EraserView.pixelIndex(node.x, node.y, EraserView.this.imageWidth)] = Color.TRANSPARENT;
                                points.add(new Point(node.x, node.y));
                            }

                            while (east.x < EraserView.this.imageWidth && this.isSimilar(pixels[EraserView.pixelIndex(east.x, east.y, EraserView.this.imageWidth)], targetColor)) {
                                pixels[EraserView.pixelIndex(east.x, east.y, EraserView.this.imageWidth)] = Color.TRANSPARENT;
                                points.add(new Point(east.x, east.y));
                                if (east.y > 0 && this.isSimilar(pixels[EraserView.pixelIndex(east.x, east.y - 1, EraserView.this.imageWidth)], targetColor)) {
                                    nodes.add(new Point(east.x, east.y - 1));
                                }

                                if (east.y < EraserView.this.imageHeight - 1 && this.isSimilar(pixels[EraserView.pixelIndex(east.x, east.y + 1, EraserView.this.imageWidth)], targetColor)) {
                                    nodes.add(new Point(east.x, east.y + 1));
                                }

                                ++east.x;
                            }
                        }
                    }

                    // Overwrites the entire workBitmap, including any edits made after the backup
                    // was taken.
                    EraserView.this.workBitmap.setPixels(pixels, 0, EraserView.this.imageWidth, 0, 0, EraserView.this.imageWidth, EraserView.this.imageHeight);
                }

                int row = EraserView.this.historyIndex;
                ArrayList<Boolean> flagList = EraserView.this.flags;
                ArrayList<Boolean> eraseFlagList = EraserView.this.eraseFlags;
                ArrayList<Integer> sizeList = EraserView.this.sizes;
                ArrayList<Path> pathList = EraserView.this.paths;
                ArrayList<Vector<Point>> pointListList = EraserView.this.pointLists;
                ArrayList<Integer> modeList = EraserView.this.modes;
                int wandMode = EraserView.this.magicMode;
                // With no applied steps, a new mode-2 step is appended. If the current step is the
                // last one and is a mode-2 step, no new step is added and historyIndex stays put.
                // Otherwise a new mode-2 step is appended and the redo steps are removed.
                if (row < 0) {
                    pathList.add(EraserView.this.historyIndex + 1, new Path());
                    sizeList.add(EraserView.this.historyIndex + 1, EraserView.this.radius);
                    modeList.add(EraserView.this.historyIndex + 1, wandMode);
                    flagList.add(EraserView.this.historyIndex + 1, false);
                    pointListList.add(EraserView.this.historyIndex + 1, new Vector(this.points));
                    eraseFlagList.add(EraserView.this.historyIndex + 1, EraserView.this.erase);
                    ++EraserView.this.historyIndex;
                    this.discardRedoSteps();
                } else if (modeList.get(EraserView.this.historyIndex) == wandMode && EraserView.this.historyIndex == modeList.size() - 1) {
                    pointListList.add(EraserView.this.historyIndex, new Vector(this.points));
                } else {
                    pathList.add(EraserView.this.historyIndex + 1, new Path());
                    sizeList.add(EraserView.this.historyIndex + 1, EraserView.this.radius);
                    modeList.add(EraserView.this.historyIndex + 1, wandMode);
                    flagList.add(EraserView.this.historyIndex + 1, false);
                    pointListList.add(EraserView.this.historyIndex + 1, new Vector(this.points));
                    eraseFlagList.add(EraserView.this.historyIndex + 1, EraserView.this.erase);
                    ++EraserView.this.historyIndex;
                    this.discardRedoSteps();
                }
            }

            return null;
        }

        @Override
        public final void onPostExecute(Object res) {
            Bitmap resultBitmap = (Bitmap) res;
            EraserView.this.progressDialog.dismiss();
            EraserView.this.invalidate();
            EraserView.this.fillRunning = false;
        }
    }

}
