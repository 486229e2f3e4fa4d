/*
 * Updates the eraser screen's redo button on the UI thread, where UndoRedoCallback posts it. The
 * redo image is tinted with the select_ur color and then enabled or disabled by the flag given at
 * construction.
 */
package app.background;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.databinding.EraserSecondaryBinding;


import androidx.core.content.ContextCompat;

import com.vector.logomaker.postermaker.R;

public final class ColorFilterRunnable implements Runnable {

    public final EditorFragment fragment;

    /**
     * True when the eraser reports that a redo is available.
     */
    public final boolean enabled;

    public ColorFilterRunnable(EditorFragment editorFragment, boolean isEnabled) {
        this.fragment = editorFragment;
        this.enabled = isEnabled;
    }

    @Override
    public final void run() {
        ImageView imageView;

        EditorFragment editorFragment = this.fragment;


        EraserSecondaryBinding eraserSecondaryBinding = editorFragment.binding;

        if (eraserSecondaryBinding != null) {
            imageView = eraserSecondaryBinding.imageViewRedo;
        } else {
            imageView = null;
        }

        // The tint is applied whichever way the flag goes; only the enabled state differs.
        if (imageView != null) {
            Context context = editorFragment.requireContext();
            imageView.setColorFilter(
                    ContextCompat.getColor(context, R.color.select_ur)
            );
        }

        // The binding is read again, and a null binding skips this step.
        eraserSecondaryBinding = editorFragment.binding;

        View view;
        if (eraserSecondaryBinding != null) {
            view = eraserSecondaryBinding.imageViewRedo;
        } else {
            view = null;
        }

        if (view != null) {
            view.setEnabled(this.enabled);
        }
    }
}
