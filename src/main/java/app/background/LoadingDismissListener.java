/*
 * Runs when EditorFragment's loading dialog closes and builds the eraser editor from the loaded
 * bitmaps. If the fragment's isBusy flag is set, it shows an import error toast and finishes the
 * activity instead. Otherwise it creates a fresh EraserView holding sourceBitmap and a preview
 * ImageView. It renders two padded copies of originalBitmap, one with a green overlay for the
 * preview and one plain for the shared BitmapShader. It then resets the seek bars and mainRel,
 * stacks the preview under the eraser, and wires the undo, redo and touch callbacks.
 */
package app.background;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.databinding.EraserSecondaryBinding;
import app.eraser.EraserView;
import app.listeners.ViewEnabledUpdater;
import ui.support.BitmapUtils;
import utils.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import com.vector.logomaker.postermaker.R;

public final class LoadingDismissListener implements DialogInterface.OnDismissListener {

    public final EditorFragment fragment;

    public LoadingDismissListener(EditorFragment editorFragment) {
        this.fragment = editorFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Bitmap sourceBitmap;
        EditorFragment editorFragment = this.fragment;

        BitmapShader bitmapShader = EditorFragment.sharedShader;


        // If isBusy is set when the dialog closes, the import is treated as failed and the editor
        // is not built.
        if (editorFragment.isBusy) {
            // The toast needs a context and is skipped without one.
            Context context = editorFragment.getContext();

            if (context != null) {
                ToastUtils.showToast(
                        context,
                        editorFragment.getResources().getString(R.string.import_error)
                );
            }

            editorFragment.requireActivity().finish();
            return;
        }

        // New views replace any earlier ones on each dismissal.
        editorFragment.eraserView = new EraserView(editorFragment.getContext());
        editorFragment.previewView = new ImageView(editorFragment.getContext());

        EraserView eraserView = editorFragment.eraserView;
        if (eraserView != null) {
            eraserView.setImageBitmap(editorFragment.sourceBitmap);
        }

        ImageView imageView = editorFragment.previewView;
        if (imageView != null) {

            sourceBitmap = editorFragment.sourceBitmap;

            Paint paint = new Paint();
            paint.setColor(Color.GREEN);
            paint.setAlpha(80);

            // The image is padded by 42 dp on every side; offsetPx is that padding in pixels.
            int offsetPx = BitmapUtils.dpToPx(editorFragment.getContext(), 42.0f);

            // If offsetPx is 84, a 500 x 400 image gives a 668 x 568 bitmap: 500 + 84 + 84 by 400
            // + 84 + 84.
            int highlightWidth = editorFragment.imageWidth + offsetPx + offsetPx;
            int highlightHeight = editorFragment.imageHeight + offsetPx + offsetPx;

            // The new bitmap takes sourceBitmap's config, so sourceBitmap must be non-null here; a
            // null one throws a NullPointerException.
            Intrinsics.checkNotNull(sourceBitmap);

            Bitmap tmpBitmap = Bitmap.createBitmap(highlightWidth, highlightHeight, sourceBitmap.getConfig());
            Canvas highlightCanvas = new Canvas(tmpBitmap);

            highlightCanvas.drawColor(Color.TRANSPARENT);

            Bitmap originalBitmap = editorFragment.originalBitmap;
            Intrinsics.checkNotNull(originalBitmap);
            // The original image is drawn inside the padding, leaving a transparent border around
            // it.
            highlightCanvas.drawBitmap(originalBitmap, offsetPx, offsetPx, null);

            // A green rectangle at alpha 80 of 255 covers exactly the image area, marking it in
            // the preview.
            highlightCanvas.drawRect(
                    offsetPx,
                    offsetPx,
                    editorFragment.imageWidth + offsetPx,
                    editorFragment.imageHeight + offsetPx,
                    paint
            );

            // A second padded copy, without the green overlay, feeds the shader.
            Bitmap tmpBitmap2 = Bitmap.createBitmap(
                    editorFragment.imageWidth + offsetPx + offsetPx,
                    editorFragment.imageHeight + offsetPx + offsetPx,
                    sourceBitmap.getConfig()
            );
            Canvas canvas2 = new Canvas(tmpBitmap2);

            canvas2.drawColor(Color.TRANSPARENT);

            originalBitmap = editorFragment.originalBitmap;
            Intrinsics.checkNotNull(originalBitmap);
            canvas2.drawBitmap(originalBitmap, offsetPx, offsetPx, null);

            // The shader tiles the plain copy in both directions, scaled to the screen width and
            // canvas height. It replaces the static EditorFragment.sharedShader.
            EditorFragment.sharedShader = new BitmapShader(
                    BitmapUtils.resizeBitmap(tmpBitmap2, editorFragment.screenWidth, editorFragment.canvasHeight),
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT
            );

            // The highlighted copy is scaled to the same size, so the preview lines up with the
            // shader.
            Bitmap resizedHighlightBitmap = BitmapUtils.resizeBitmap(
                    tmpBitmap,
                    editorFragment.screenWidth,
                    editorFragment.canvasHeight
            );


            imageView.setImageBitmap(resizedHighlightBitmap);
        }

        EraserView eraserViewInstance = editorFragment.eraserView;
        if (eraserViewInstance != null) {
            // Touch is switched off and mode 0 is set before the view is attached.
            eraserViewInstance.setTouchEnabled(false);
        }

        eraserViewInstance = editorFragment.eraserView;
        if (eraserViewInstance != null) {
            eraserViewInstance.setMODE(0);
        }

        eraserViewInstance = editorFragment.eraserView;
        if (eraserViewInstance != null) {
            eraserViewInstance.invalidate();
        }

        // The three seek bars start at fixed values: brush offset 225, size 18 and threshold 20.
        EraserSecondaryBinding eraserSecondaryBinding = editorFragment.binding;

        ProgressBar progressBar;

        if (eraserSecondaryBinding != null) {
            progressBar = eraserSecondaryBinding.seekBarBrushOffset;
        } else {
            progressBar = null;
        }

        if (progressBar != null) {
            progressBar.setProgress(225);
        }

        eraserSecondaryBinding = editorFragment.binding;

        if (eraserSecondaryBinding != null) {
            progressBar = eraserSecondaryBinding.seekBarSize;
        } else {
            progressBar = null;
        }

        if (progressBar != null) {
            progressBar.setProgress(18);
        }

        eraserSecondaryBinding = editorFragment.binding;

        if (eraserSecondaryBinding != null) {
            progressBar = eraserSecondaryBinding.seekBarThreshold;
        } else {
            progressBar = null;
        }

        if (progressBar != null) {
            progressBar.setProgress(20);
        }

        // mainRel is emptied and its scale reset to 1, dropping any earlier views and scaling
        // before the new ones are added.
        eraserSecondaryBinding = editorFragment.binding;

        if (eraserSecondaryBinding != null) {
            ViewGroup layout = eraserSecondaryBinding.mainRel;
            if (layout != null) {
                layout.removeAllViews();
            }
        }

        eraserSecondaryBinding = editorFragment.binding;

        View view;

        if (eraserSecondaryBinding != null) {
            view = eraserSecondaryBinding.mainRel;
        } else {
            view = null;
        }

        if (view != null) {
            view.setScaleX(1.0f);
        }

        eraserSecondaryBinding = editorFragment.binding;
        view = null;

        if (eraserSecondaryBinding != null) {
            view = eraserSecondaryBinding.mainRel;
        }

        if (view != null) {
            view.setScaleY(1.0f);
        }

        eraserSecondaryBinding = editorFragment.binding;

        if (eraserSecondaryBinding != null) {
            ViewGroup layout = eraserSecondaryBinding.mainRel;
            if (layout != null) {
                // The preview is added first, so the eraser view, added after it, draws above it.
                layout.addView(editorFragment.previewView);
            }
        }

        eraserSecondaryBinding = editorFragment.binding;

        if (eraserSecondaryBinding != null) {
            ViewGroup layout = eraserSecondaryBinding.mainRel;
            if (layout != null) {
                layout.addView(editorFragment.eraserView);
            }
        }

        eraserViewInstance = editorFragment.eraserView;
        if (eraserViewInstance != null) {
            // A second invalidate redraws the eraser now that it is attached.
            eraserViewInstance.invalidate();
        }

        ImageView previewViewInstance = editorFragment.previewView;
        // The preview is built but starts hidden.
        Intrinsics.checkNotNull(previewViewInstance);
        previewViewInstance.setVisibility(View.GONE);

        eraserViewInstance = editorFragment.eraserView;
        if (eraserViewInstance != null) {
            // Each new EraserView gets fresh callbacks bound to this fragment.
            eraserViewInstance.setUndoRedoListener(new UndoRedoCallback(editorFragment));
        }

        sourceBitmap = editorFragment.sourceBitmap;
        if (sourceBitmap != null) {
            // sourceBitmap is recycled only after the eraser view and the config reads above have
            // used it.
            sourceBitmap.recycle();
        }

        eraserViewInstance = editorFragment.eraserView;
        if (eraserViewInstance != null) {
            eraserViewInstance.setActionListener(new ActionCallback(editorFragment));
        }
    }

    /**
     * The eraser's undo and redo states: the undo button through ViewEnabledUpdater, the redo
     * button through ColorFilterRunnable, both on the UI thread.
     */
    public static final class UndoRedoCallback implements EraserView.UndoRedoListener {
        public final EditorFragment fragment;

        public UndoRedoCallback(EditorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onUndoChanged(boolean canUndo) {
            // requireActivity throws if the fragment is no longer attached when the eraser reports
            // a change.
            fragment.requireActivity().runOnUiThread(new ViewEnabledUpdater(fragment, canUndo, 1));
        }

        @Override
        public void onRedoChanged(boolean canRedo) {
            fragment.requireActivity().runOnUiThread(new ColorFilterRunnable(fragment, canRedo));
        }
    }

    /**
     * Hides the seek-bar panel while a stroke is drawn (action 0) and shows it again after
     * (action 1).
     */
    public static final class ActionCallback implements EraserView.EditListener {
        public final EditorFragment fragment;

        public ActionCallback(EditorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTouchAction(int action) {
            // The action value is captured and checked on the UI thread.
            fragment.requireActivity().runOnUiThread(() -> {
                EraserSecondaryBinding binding = fragment.binding;
                // Actions other than 0 and 1 leave the panel as it is, and so does a null binding.
                if (binding != null && (action == 0 || action == 1)) {
                    binding.relativeLayoutSeekBar.setVisibility(action == 0 ? View.GONE : View.VISIBLE);
                }
            });
        }

        @Override
        public void onPathCommitted() {
        }
    }
}
