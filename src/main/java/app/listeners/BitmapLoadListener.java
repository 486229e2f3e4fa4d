/*
 * Adds the loaded bitmap as a sticker through runOnUiThread. Both callbacks return false, so Glide
 * goes on to pass the result or the failure to its target.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

/**
 * Receives a picked photo loaded by Glide and puts it on the poster as a coloured sticker.
 */
public final class BitmapLoadListener implements RequestListener<Bitmap> {
    public final CreatePosterActivity activity;

    public BitmapLoadListener(CreatePosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // A failed load adds nothing here, and Glide's own failure handling proceeds.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.activity.runOnUiThread(() -> {
            this.activity.backImagePath = "colored";
            this.activity.addStickerElement(resource, "", "");
        });
        return false;
    }
}
