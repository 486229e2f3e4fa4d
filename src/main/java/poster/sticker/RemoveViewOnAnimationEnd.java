package poster.sticker;

import android.view.ViewGroup;
import android.view.animation.Animation;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Removes the sticker from its parent only once the animation ends, so the animation stays visible
 * while it runs; the editor's undo snapshot is taken then, without the sticker.
 */
public final class RemoveViewOnAnimationEnd implements Animation.AnimationListener {
    public final StickerTextView sticker;
    public final ViewGroup parent;

    public RemoveViewOnAnimationEnd(StickerTextView stickerTextView, ViewGroup viewGroup) {
        this.sticker = stickerTextView;
        this.parent = viewGroup;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.parent.removeView(this.sticker);
        if (this.sticker.touchCallback instanceof CreatePosterActivity) {
            ((CreatePosterActivity) this.sticker.touchCallback).refreshElements();
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
