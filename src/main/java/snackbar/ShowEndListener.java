/*
 * Calls the snackbar's d() when its animation ends. This is the same end callback as
 * FadeInAnimatorListener, without any content fade at start.
 */
package snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ShowEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar snackbar;

    public ShowEndListener(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.snackbar.d();
    }
}
