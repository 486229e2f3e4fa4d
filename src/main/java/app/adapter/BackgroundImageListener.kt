/*
 * Ties one BackgroundImageHolder's shimmer to its Glide request. On failure the shimmer keeps
 * animating as the visible placeholder, and on success it stops and is removed from view. Both
 * methods return false so Glide still applies the result to the target.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BackgroundImageListener(val holder: BackgroundImageAdapter.BackgroundImageHolder) :
    RequestListener<Drawable> {
    /**
     * A failed load keeps the placeholder animating in place of the missing thumbnail.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {

        holder.binding.shimmerSub.showShimmer(true)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        holder.binding.shimmerSub.hideShimmer()
        holder.binding.shimmerSub.visibility = View.GONE
        return false
    }

}
