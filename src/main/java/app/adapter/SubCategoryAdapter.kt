/*
 * Shows the poster thumbnails of one category inside ActivityCategoryPoster, with a shimmer over
 * each cell until the image loads. Paid posters carry a premium badge for non-premium users.
 * categoryId, categoryTitle and the thumbnail list are public because ItemClickListener, given
 * view type 0, reads them on a tap. It passes them, with the poster's id, premium, isNew and
 * thumb, to the activity's handleCategorySelected. SubCategoryImageLoadListener stops and hides
 * the shimmer on success.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import app.databinding.ShimmerThumbBinding
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterThumb
import ui.support.PosterPrefs
import android.graphics.drawable.Drawable

class SubCategoryAdapter(
    context: ActivityCategoryPoster,
    val categoryId: Int,
    val allCategoryPosterThumb: List<AllCategoryPosterThumb>,
    val categoryTitle: String
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {

    /**
     * Exposed as a plain Context for Glide and PosterPrefs; ItemClickListener casts it back to
     * ActivityCategoryPoster, which the constructor parameter type guarantees.
     */
    val context: Context = context

    private val premiumHelper = PosterPrefs(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        val binding =
            DataBindingUtil.inflate<ShimmerThumbBinding>(LayoutInflater.from(parent.context), R.layout.adapter_sub, parent, false)
        return SubCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return allCategoryPosterThumb.size
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        val binding = holder.binding
        binding.shimmerSub.startShimmer()
        // For a premium user the badge is hidden. For any other user it follows the poster:
        // premium 0 hides it and any other value shows it.
        if (premiumHelper.isPremium()) {
            binding.imgPremium.isVisible = false
        } else if (allCategoryPosterThumb.isNotEmpty()) {
            if (allCategoryPosterThumb[position].premium == 0)
                binding.imgPremium.isVisible = false
            else
                binding.imgPremium.isVisible = true
        }
        if (allCategoryPosterThumb.isNotEmpty()) {
            Glide.with(context)
                .load(allCategoryPosterThumb[position].posterThumb)
                .listener(SubCategoryImageLoadListener(holder))
                .into(binding.imgThumb)
        }
        // The position is captured now, and ItemClickListener uses it to index
        // allCategoryPosterThumb when the thumbnail is tapped.
        binding.imgThumb.setOnClickListener(ItemClickListener(this, position, 0))
    }

    class SubCategoryViewHolder(val binding: ShimmerThumbBinding) :
        RecyclerView.ViewHolder(binding.root)

}

class SubCategoryImageLoadListener(private val holder: SubCategoryAdapter.SubCategoryViewHolder) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // A failed load keeps the shimmer animating so the cell isn't left blank; false lets Glide
        // apply its own failure handling.
        holder.binding.shimmerSub.startShimmer()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.shimmerSub.stopShimmer()
        holder.binding.shimmerSub.visibility = View.GONE
        return false
    }

}
