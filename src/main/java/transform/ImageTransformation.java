package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation for a picked photo sticker: the picture is scaled down to fit within the
 * screen width, keeping its shape.
 */
public final class ImageTransformation extends BitmapTransformation {
    private static final String ID = "transform.ImageTransformation";
    public final int maxSize;

    public ImageTransformation(Context context) {
        this.maxSize = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        if (width <= maxSize && height <= maxSize) {
            return toTransform;
        }
        float scale = Math.min((float) maxSize / width, (float) maxSize / height);
        return Bitmap.createScaledBitmap(toTransform, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + maxSize).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation && ((ImageTransformation) o).maxSize == maxSize;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + maxSize;
    }
}
