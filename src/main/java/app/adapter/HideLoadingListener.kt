/*
 * Ends a sticker cell's shimmer placeholder when its Glide image request finishes. A failed load
 * only stops the shimmer effect and leaves the view in place. A successful load stops the
 * animation and removes the shimmer view from layout.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class HideLoadingListener(private val holder: StickerAdapter.StickerViewHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        holder.binding.shimmerSticker.hideShimmer()
        // Returning false lets Glide go on to show the error or fallback drawable in the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        holder.binding.shimmerSticker.stopShimmer()
        holder.binding.shimmerSticker.visibility = View.GONE
        // False here means Glide still sets the loaded drawable into the target; this listener
        // only reacts to it.
        return false
    }
}
