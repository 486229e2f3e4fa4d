/*
 * Removes the home-page shimmer placeholder of a see-more poster cell after Glide finishes loading
 * the poster. On error it only hides the shimmer highlight. On success it stops the animation and
 * sets the shimmer view to GONE.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class HideProgressListener(private val holder: SeeMorePosterAdapter2.SeeMorePosterViewHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        holder.binding.shimmerHomePage.hideShimmer()
        // Not consuming the event lets Glide show any error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        holder.binding.shimmerHomePage.stopShimmer()
        holder.binding.shimmerHomePage.visibility = View.GONE
        // False keeps Glide's normal behaviour of placing the drawable into the target.
        return false
    }
}
