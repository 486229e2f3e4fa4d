/*
 * Stops a creation thumbnail's shimmer placeholder and hides it when Glide delivers the image. On
 * failure the shimmer keeps running, so the failed row still shows the placeholder. Both methods
 * return false, so Glide goes on to handle the result as usual.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ThumbnailLoadListener(val holder: CreationDesignAdapter.CreationDesignViewHolder) :
    RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.shimmerCreation.stopShimmer()
        holder.binding.shimmerCreation.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The shimmer is still visible from binding, so restarting it leaves the failed row
        // animating rather than blank.
        holder.binding.shimmerCreation.startShimmer()
        return false
    }
}
