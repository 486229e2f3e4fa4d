/*
 * Clears the shimmer placeholder of a sticker cell once Glide reports a result. A failure just
 * switches off the shimmer highlight and keeps the placeholder in place. Success stops the
 * animation and sets the placeholder to GONE so it takes no space.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class HideOnLoadListener(private val holder: StickerAdapter.StickerViewHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        holder.binding.shimmerSticker.hideShimmer()
        // With false, Glide still applies its error handling to the target.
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
        // Returning false leaves delivery of the drawable to Glide's target as usual.
        return false
    }
}
