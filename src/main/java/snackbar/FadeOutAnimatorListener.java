/*
 * Animator callbacks for a snackbar's hide animation. At start, the content's w view, and its x
 * view when visible, fade from opaque to transparent at once over the snackbar's b duration. At
 * the end, the snackbar's c() is called. The variant argument is not stored.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class FadeOutAnimatorListener extends AnimatorListenerAdapter
{
    public final BaseTransientBottomBar snackbar;
    
    public FadeOutAnimatorListener(final BaseTransientBottomBar snackbar, final int variant) {
        this.snackbar = snackbar;
    }
    
    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.snackbar.c();
    }
    
    @Override
    public final void onAnimationStart(final Animator animator) {
        final SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)this.snackbar.j;
        final int fadeDuration = this.snackbar.b;
        // Alpha is forced to 1 first, so the fade always starts from fully opaque.
        snackbarContentLayout.w.setAlpha(1.0f);
        final long duration = fadeDuration;
        final ViewPropertyAnimator timedAnimator = snackbarContentLayout.w.animate().alpha(0.0f).setDuration(duration);
        final TimeInterpolator interpolator = snackbarContentLayout.y;
        final ViewPropertyAnimator easedAnimator = timedAnimator.setInterpolator(interpolator);
        // Unlike the fade-in, there is no delay: the content fades as soon as the hide animation
        // starts.
        final long startDelay = 0;
        easedAnimator.setStartDelay(startDelay).start();
        // Only a VISIBLE x view is faded, and the same duration and interpolator keep it in step
        // with w.
        if (snackbarContentLayout.x.getVisibility() == 0) {
            snackbarContentLayout.x.setAlpha(1.0f);
            snackbarContentLayout.x.animate().alpha(0.0f).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}
