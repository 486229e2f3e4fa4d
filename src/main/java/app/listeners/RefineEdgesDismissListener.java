/*
 * Runs when the loading dialog of ActivityRefineEdges closes, and builds the editing surface from
 * the bitmaps and sizes the activity prepared. A dirty activity is treated as a failed import: a
 * toast is shown and the screen finishes. Otherwise it creates a new EraserView over
 * activity.cachedBitmap and an ImageView preview, and renders the original bitmap into padded
 * canvases. One canvas is published as a repeating shader in EditorFragment.sharedShader. It then
 * resets three seek bars, places both views in mainRel and attaches the undo/redo and progress
 * listeners.
 */
package app.listeners;

import android.view.View;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.background.EditorFragment;
import ui.support.BitmapUtils;
import app.eraser.EraserView;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges;
import utils.ToastUtils;

/**
 * Dismiss listener used by ActivityRefineEdges to set up the eraser views.
 */
public final class RefineEdgesDismissListener
        implements DialogInterface.OnDismissListener {

    /**
     * The activity's views, bitmaps and sizes are read and replaced on dismiss, so imageWidth,
     * imageHeight, cachedBitmap and the original bitmap must all be set before the dialog closes.
     */
    public final ActivityRefineEdges activity;

    public RefineEdgesDismissListener(ActivityRefineEdges activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {

        // This check runs before anything is created, so a failed import leaves the editor and
        // preview views untouched and cachedBitmap not recycled.
        if (activity.isDirty()) {
            String msg = activity.getResources().getString(R.string.import_error);
            ToastUtils.showToast(activity, msg);
            activity.finish();
            return;
        }

        // Fresh views are created on each dismiss; any earlier ones leave the layout when mainRel
        // is emptied below.
        activity.setEditorView(new EraserView(activity));
        activity.setPreviewView(new ImageView(activity));

        if (activity.getEditorView() != null) {
            activity.getEditorView().setImageBitmap(activity.cachedBitmap);
        }

        if (activity.getPreviewView() != null) {
            Bitmap full = activity.cachedBitmap;
            Paint p = new Paint();
            p.setColor(Color.GREEN);
            p.setAlpha(80);

            // The image gets 42 dp of padding on every side. For example, if dpToPx returns 84 and
            // the image is 500 by 400, the canvas is 668 by 568 and the image sits at (84, 84).
            int offset = BitmapUtils.dpToPx(activity, 42.0F);
            int width  = activity.imageWidth  + (offset + offset);
            int height = activity.imageHeight + (offset + offset);

            // The pixel config is taken from cachedBitmap, not from the original bitmap drawn into
            // it.
            Bitmap annotated = Bitmap.createBitmap(width, height, full.getConfig());
            Canvas ann = new Canvas(annotated);
            // drawColor(0) fills with fully transparent black, so the padding stays transparent.
            ann.drawColor(0);
            ann.drawBitmap(activity.getOriginalBitmap(), (float) offset,
                    (float) offset, (Paint) null);
            // The translucent green, alpha 80 of 255, covers exactly the image area from (offset,
            // offset) to (imageWidth + offset, imageHeight + offset) and leaves the padding clear.
            ann.drawRect((float) offset, (float) offset,
                    (float) (activity.imageWidth + offset),
                    (float) (activity.imageHeight + offset), p);

            // A second canvas of the same size holds the original without the green box; this one,
            // not the annotated one, becomes the shader.
            Bitmap canvasBox = Bitmap.createBitmap(
                    activity.imageWidth + (offset + offset),
                    activity.imageHeight + (offset + offset),
                    full.getConfig());
            Canvas previewCanvas = new Canvas(canvasBox);
            previewCanvas.drawColor(0);
            previewCanvas.drawBitmap(activity.getOriginalBitmap(),
                    (float) offset, (float) offset, (Paint) null);

            // Both padded canvases are scaled to the same target size, the screen width by the
            // canvas height.
            Bitmap previewScaled = BitmapUtils.resizeBitmap(canvasBox,
                    activity.getScreenWidth(), activity.getCanvasHeight());
            // REPEAT on both axes tiles the scaled bitmap wherever the shader is sampled outside
            // its bounds. The shader is stored in a static field on EditorFragment, so it stays
            // set after this method returns.
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            EditorFragment.sharedShader = new BitmapShader(previewScaled, mode, mode);

            Bitmap finalPreview = BitmapUtils.resizeBitmap(annotated,
                    activity.getScreenWidth(), activity.getCanvasHeight());
            activity.getPreviewView().setImageBitmap(finalPreview);
        }

        // The editor starts with touch disabled and mode 0, then is redrawn to show its new
        // bitmap.
        if (activity.getEditorView() != null) activity.getEditorView().setTouchEnabled(false);
        if (activity.getEditorView() != null) activity.getEditorView().setMODE(0);
        if (activity.getEditorView() != null) activity.getEditorView().invalidate();

        ProgressBar temp;
        // Each seek bar is reset to a fixed starting position: 225 for brush offset, 18 for size
        // and 20 for threshold.
        temp = activity.getBinding() != null ? activity.getBinding().seekBarBrushOffset : null;
        if (temp != null) temp.setProgress(225);

        temp = activity.getBinding() != null ? activity.getBinding().seekBarSize : null;
        if (temp != null) temp.setProgress(18);

        temp = activity.getBinding() != null ? activity.getBinding().seekBarThreshold : null;
        if (temp != null) temp.setProgress(20);

        ViewGroup container;
        container = activity.getBinding() != null ? activity.getBinding().mainRel : null;
        // mainRel is emptied and its scale reset to 1 before the views are added, so zoom from an
        // earlier session does not carry over. The preview is added first, so it lies beneath the
        // editor.
        if (container != null) container.removeAllViews();

        container = activity.getBinding() != null ? activity.getBinding().mainRel : null;
        if (container != null) container.setScaleX(1.0F);

        container = activity.getBinding() != null ? activity.getBinding().mainRel : null;
        if (container != null) container.setScaleY(1.0F);

        container = activity.getBinding() != null ? activity.getBinding().mainRel : null;
        if (container != null) container.addView(activity.getPreviewView());

        container = activity.getBinding() != null ? activity.getBinding().mainRel : null;
        if (container != null) container.addView(activity.getEditorView());

        if (activity.getEditorView() != null) activity.getEditorView().invalidate();

        // The preview stays in mainRel but is hidden, and GONE also leaves it out of layout
        // measurement.
        activity.getPreviewView().setVisibility(View.GONE);
        if (activity.getEditorView() != null) {
            // Both listeners are given the activity, so editor events report back to it rather
            // than to this listener.
            activity.getEditorView().setUndoRedoListener(new RefineStateListener(activity));
        }

        activity.cachedBitmap.recycle();
        if (activity.getEditorView() != null) {
            activity.getEditorView().setActionListener(new RefineProgressListener(activity));
        }
    }
}
