/*
 * Slides the poster screen's visible container panel out to the left, then hides it.
 */
package app.background;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class HidePanelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {

        if (CreatePosterActivity.containerLayout.getVisibility() == View.VISIBLE) {
            // Moving left by its right edge, for example 300 px, puts the panel fully off screen.
            CreatePosterActivity.containerLayout.animate()
                    .translationX(-CreatePosterActivity.containerLayout.getRight())
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();

            // The 200 ms delay matches the animation, so the hiding follows the slide.
            new Handler(Looper.getMainLooper()).postDelayed(new HidePanelRunnable(), 200L);
        }
    }
}
