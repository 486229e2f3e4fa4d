package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Only the second callback does anything: its int is applied as the activity's text color. The
 * first callback is ignored.
 */
public final class PosterPickListener implements lg.g_2.a_2 {
    public final CreatePosterActivity activity;

    public PosterPickListener(CreatePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(lg.g_2 colorPicker) {
    }

    @Override
    public final void b(lg.g_2 colorPicker, int i) {
        int i2 = CreatePosterActivity.previewHeight;
        this.activity.applyTextColor(i);
    }
}
