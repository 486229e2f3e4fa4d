/*
 * Animator callbacks for a snackbar's show animation. At start, the content's w view, and its x
 * view when visible, fade in so that they finish as the show animation ends. At the end, the
 * snackbar's d() is called.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class FadeInAnimatorListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public FadeInAnimatorListener(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.snackbar.d();
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        final SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)this.snackbar.j;
        // Example: length 250 and contentDuration 150 give a start delay of 100, so the fade runs
        // from 100 to 250 ms. If contentDuration exceeds length, the delay is negative.
        final int length = this.snackbar.c;
        final int contentDuration = this.snackbar.a;
        // Alpha is reset to 0 before the animation starts, so the fade always begins from
        // invisible, even if the view was showing.
        snackbarContentLayout.w.setAlpha(0.0f);
        final long duration = contentDuration;
        final ViewPropertyAnimator timedAnimator = snackbarContentLayout.w.animate().alpha(1.0f).setDuration(duration);
        final TimeInterpolator interpolator = snackbarContentLayout.y;
        final ViewPropertyAnimator easedAnimator = timedAnimator.setInterpolator(interpolator);
        final long startDelay = length - contentDuration;
        easedAnimator.setStartDelay(startDelay).start();
        // 0 is View.VISIBLE. An x view that is gone or invisible is left untouched.
        if (snackbarContentLayout.x.getVisibility() == 0) {
            snackbarContentLayout.x.setAlpha(0.0f);
            snackbarContentLayout.x.animate().alpha(1.0f).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}
