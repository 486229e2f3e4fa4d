/*
 * Runnable whose target is an untyped Object, cast in run() to the type that matches mode. Both
 * branches run the same two steps on their own binding: apply a colour filter to one image, then
 * set that image's enabled flag to the captured boolean. The only differences are the screen, the
 * button and the colour resource.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges;

import app.background.EditorFragment;
import androidx.core.content.ContextCompat;
import app.databinding.EraserBinding;
import app.databinding.EraserSecondaryBinding;

/**
 * Runnable that tints a button and sets its enabled state, used on two
 * screens. [mode] 0 tints the redo button of {@link ActivityRefineEdges}
 * with the unselected colour; any other mode tints the undo button of
 * {@link EditorFragment} with the selected colour.
 */
public final class ViewEnabledUpdater implements Runnable {
    /**
     * 0 selects the ActivityRefineEdges redo path and any other value the EditorFragment undo
     * path.
     */
    public final int mode;
    /**
     * The target must match mode: ActivityRefineEdges for 0, EditorFragment otherwise. A mismatch
     * makes the cast in run() throw ClassCastException.
     */
    public final Object target;
    public final boolean enabled;

    public ViewEnabledUpdater(Object target, boolean enabled, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Shared by both branches. It stays null when the binding is null, so setEnabled is
        // skipped.
        View view = null;
        switch (mode) {
            case 0:
                ActivityRefineEdges activityRefineEdges =
                        (ActivityRefineEdges) target;
                EraserBinding eraserBinding =
                        activityRefineEdges.getBinding();
                ImageView imageView = eraserBinding == null ? null : eraserBinding.imageViewRedo;
                if (imageView != null) {
                    imageView.setColorFilter(ContextCompat.getColor(activityRefineEdges, R.color.unselect_ur));
                }
                EraserBinding eraserBinding2 =
                        activityRefineEdges.getBinding();
                if (eraserBinding2 != null) {
                    view = eraserBinding2.imageViewRedo;
                }
                if (view != null) {
                    view.setEnabled(enabled);
                }
                return;
            default:
                EditorFragment editorFragment =
                        (EditorFragment) target;
                EraserSecondaryBinding eraserSecondaryBinding =
                        editorFragment.binding;
                ImageView imageView2 = eraserSecondaryBinding == null ? null : eraserSecondaryBinding.imageViewUndo;
                if (imageView2 != null) {
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when this runs.
                    imageView2.setColorFilter(ContextCompat.getColor(editorFragment.requireContext(),
                            R.color.select_ur));
                }
                EraserSecondaryBinding eraserSecondaryBinding2 =
                        editorFragment.binding;
                if (eraserSecondaryBinding2 != null) {
                    view = eraserSecondaryBinding2.imageViewUndo;
                }
                // As in the first branch, the enabled state is set separately from the tint.
                if (view != null) {
                    view.setEnabled(enabled);
                }
                return;
        }
    }
}
