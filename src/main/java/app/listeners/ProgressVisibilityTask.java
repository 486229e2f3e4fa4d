/*
 * A Runnable that sets the visibility of the relativeLayoutSeekBar panel in ActivityRefineEdges'
 * binding, using a code given at construction.
 */
package app.listeners;

import android.view.View;

import com.vector.logomaker.postermaker.activity.ActivityRefineEdges;

import app.databinding.EraserBinding;

public final class ProgressVisibilityTask implements Runnable {
    public final ActivityRefineEdges activity;
    public final int visible;

    public ProgressVisibilityTask(int i, ActivityRefineEdges activityRefineEdges) {
        this.visible = i;
        this.activity = activityRefineEdges;
    }

    @Override
    public final void run() {
        View relativeLayout;
        View relativeLayout2;
        EraserBinding binding;
        ActivityRefineEdges activityRefineEdges = this.activity;
        int i = this.visible;
        // Code 0 hides the panel with GONE, so it also gives up its layout space, and code 1 shows
        // it. Any other code leaves the panel as it is, and a null binding or panel skips the
        // change.
        if (i == 0 && (binding = activityRefineEdges.getBinding()) != null && (relativeLayout2 = binding.relativeLayoutSeekBar) != null) {
            relativeLayout2.setVisibility(View.GONE);
        }
        if (i == 1 && (binding = activityRefineEdges.getBinding()) != null && (relativeLayout = binding.relativeLayoutSeekBar) != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }
}
