/*
 * Hides a Pixabay row's loading indicator once Glide finishes its image request, whether it
 * succeeds or fails. Both methods return false, so Glide still handles the result itself, setting
 * the image on success.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PixabayImageListener(val holder: PixabayResultAdapter.PixabayResultViewHolder) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.loadingIndicator.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.loadingIndicator.visibility = View.GONE
        return false
    }
}
