/*
 * Handles a downloaded background bitmap for the size-selection screen: it caches the bitmap in a
 * static field, closes the loading dialog, then loads the bitmap into the screen's back icon
 * through Glide.
 */
package app.callbacks;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;

import java.io.IOException;

import app.databinding.SelectSizeBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback holding two values: the loading Dialog and the ActivitySelectSize whose background
 * bitmap arrived.
 */
public final class MultiActionCallback implements Response.Listener<Bitmap> {

    /**
     * kind is kept as the callers pass it; onResponse does not read it.
     */
    public final int kind;
    /**
     * first must be the Dialog and second the ActivitySelectSize, since onResponse casts both
     * without checking.
     */
    public final Object first;
    public final Object second;

    public MultiActionCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResponse(Bitmap bitmap) {
        Dialog dialogLoading = (Dialog) this.first;
        ActivitySelectSize activity = (ActivitySelectSize) this.second;
        try {
            if (false) {
                throw new IOException();
            }
            // The bitmap is cached before the dialog closes, so it is kept even if the view load
            // below fails.
            ActivitySelectSize.cachedBitmap = bitmap;
            dialogLoading.dismiss();
            RequestBuilder<Drawable> request = Glide.with(activity).load(bitmap);
            SelectSizeBinding binding = activity.binding;
            AppCompatImageView view;
            if (binding != null) {
                view = binding.iconBack;
            } else {
                view = null;
            }
            // A null binding, or a null icon view, makes checkNotNull throw before Glide is given
            // a target.
            Intrinsics.checkNotNull(view);
            request.into(view);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
