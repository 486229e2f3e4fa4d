/*
 * Shows a row of background thumbnails. Each cell loads item.thumbUrl with Glide under a shimmer
 * and shows a premium badge when premium is 1. BgCategoryImageLoadListener is tied to one view
 * holder and hides that holder's shimmer once the image arrives. Taps go through ItemClickListener
 * with view type 3, which falls to its last branch and calls clickListener with the position and
 * that item's imageUrl, so clickListener must be set before any tap.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.databinding.ShimmerThumbnailBaseBinding
import com.vector.logomaker.postermaker.pojoClass.BgImageCatList
import poster.touch.IndexNameListener

class BgCategoryAdapter(
    private val context: Context,
    val backgroundImages: List<BgImageCatList>,
) : RecyclerView.Adapter<BgCategoryAdapter.BgCategoryViewHolder>() {

    /**
     * ItemClickListener reads this at tap time with a non-null assertion; BgImageCategoryAdapter
     * sets it right after building this adapter.
     */
    var clickListener: IndexNameListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgCategoryViewHolder {
        val binding =
            DataBindingUtil.inflate<ShimmerThumbnailBaseBinding>(LayoutInflater.from(parent.context), R.layout.adapter_bg_image, parent, false)
        return BgCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return backgroundImages.size
    }

    override fun onBindViewHolder(holder: BgCategoryViewHolder, position: Int) {
        val item = backgroundImages[position]
        val binding = holder.binding
        if (item.premium == 1) binding.imageView.visibility = View.VISIBLE
        else binding.imageView.visibility = View.GONE
        // Made visible again on every bind because a recycled holder may have had its shimmer
        // hidden by an earlier successful load.
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        Glide.with(context)
            .load(item.thumbUrl)
            .listener(BgCategoryImageLoadListener(holder))
            .into(binding.roundedImage)
        binding.roundedImage.setOnClickListener(ItemClickListener(this, position, 3))
    }

    class BgCategoryViewHolder(val binding: ShimmerThumbnailBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}

class BgCategoryImageLoadListener(private val holder: BgCategoryAdapter.BgCategoryViewHolder) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // On failure the shimmer keeps running, so the cell shows a loading animation instead of
        // an empty image; returning false lets Glide go on with its own failure handling for the
        // target.
        holder.binding.shimmerLayout.startShimmer()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.shimmerLayout.stopShimmer()
        holder.binding.shimmerLayout.visibility = View.GONE
        return false
    }

}
