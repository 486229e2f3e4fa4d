package app.listeners;

import android.view.View;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Two click listeners packed into one class; [mode] picks which:
 * 0 = moves the selected item with "decX", any other = hides the
 * 3D-rotation layout panel.
 */
public final class PosterClickListener implements View.OnClickListener {
    public final int mode;
    public final CreatePosterActivity activity;

    public PosterClickListener(CreatePosterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // "decX" is passed through as given. The clicked view plays no part.
                this.activity.moveSelected("decX");
                return;
            default:
                this.activity.rotation3dLayout.setVisibility(View.GONE);
                return;
        }
    }
}
