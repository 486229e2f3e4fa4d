/*
 * Links one HomePagePosterHolder's shimmer to the Glide request for its thumbnail. A failed load
 * keeps the shimmer running as the placeholder, and a successful load stops it and sets it to
 * GONE. Both callbacks return false, so Glide still handles the target itself.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HomePagePosterImageListener(val holder: HomePagePosterAdapter.HomePagePosterHolder) : RequestListener<Drawable>{
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.shimmerSeeMore.showShimmer(true)

        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        // The animation is stopped before the view is hidden, so the shimmer does not keep running
        // while out of sight.
        holder.binding.shimmerSeeMore.hideShimmer()
        holder.binding.shimmerSeeMore.visibility = View.GONE
        return false
    }
}
