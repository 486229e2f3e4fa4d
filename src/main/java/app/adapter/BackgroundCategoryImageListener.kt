/*
 * Drives one BackgroundCategoryHolder's shimmer from the outcome of its Glide thumbnail request: a
 * failed load leaves the shimmer running and visible, and a finished load stops and hides it. Both
 * callbacks return false, so Glide still does its own handling of the target afterwards.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class BackgroundCategoryImageListener(val holder: BackgroundCategoryAdapter.BackgroundCategoryHolder) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {

        holder.binding.shimmerLayout.showShimmer(true)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {

        holder.binding.shimmerLayout.hideShimmer()
        // Hiding the shimmer with GONE leaves only the loaded thumbnail drawn in the row.
        holder.binding.shimmerLayout.visibility = View.GONE
        return false
    }

}
