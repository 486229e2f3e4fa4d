/*
 * Controls one SeeMorePosterHolder's shimmer from the result of its Glide thumbnail request. On
 * failure the shimmer keeps animating in place of the image, and on success it stops and is set to
 * GONE. Returning false from both lets Glide go on to update the target itself.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class SeeMorePosterImageListener(val holder: SeeMorePosterAdapter.SeeMorePosterHolder) : RequestListener<Drawable>{
    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
    ): Boolean {
        // The failed card keeps the animated placeholder, since nothing else is drawn over it.
        holder.binding.shimmerHomePage.showShimmer(true)

        return false
    }

    override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
    ): Boolean {

        holder.binding.shimmerHomePage.hideShimmer()
        holder.binding.shimmerHomePage.visibility = View.GONE
        return false
    }
}
