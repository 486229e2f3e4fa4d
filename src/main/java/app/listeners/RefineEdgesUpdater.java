/*
 * Runnable that, when run, fetches the eraser binding from ActivityRefineEdges, tints the undo
 * image with unselect_ur and then sets its enabled flag to the value captured at construction.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges;

import androidx.core.content.ContextCompat;
import app.databinding.EraserBinding;

/** Tints the undo button with the unselected colour and sets its enabled state. */
public final class RefineEdgesUpdater implements Runnable {
    public final ActivityRefineEdges activity;
    public final boolean enabled;

    public RefineEdgesUpdater(ActivityRefineEdges activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The binding is fetched twice, once for each step. A null binding or view skips that
        // step.
        EraserBinding eraserBinding =
                activity.getBinding();
        ImageView imageView = eraserBinding == null ? null : eraserBinding.imageViewUndo;
        if (imageView != null) {
            imageView.setColorFilter(ContextCompat.getColor(activity,
                    R.color.unselect_ur));
        }
        EraserBinding eraserBinding2 =
                activity.getBinding();
        View view = eraserBinding2 == null ? null : eraserBinding2.imageViewUndo;
        if (view != null) {
            // The tint does not depend on enabled, so an enabled button also shows the unselected
            // colour.
            view.setEnabled(enabled);
        }
    }
}
