/*
 * Shows home-page poster thumbnails for one category, with a shimmer over each cell until Glide
 * delivers the image. Paid posters carry a premium badge for users who aren't premium.
 * PosterImageLoadListener is tied to one holder: it stops and hides the shimmer on success and
 * restarts it on failure, returning false both times so Glide still updates the target. Taps go to
 * PosterClickListener with the adapter, the position and view type 0.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.graphics.drawable.Drawable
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
import app.databinding.HomePosterBinding
import com.vector.logomaker.postermaker.pojoClass.HomePagePosterListModel
import ui.support.PosterPrefs

class PosterAdapter(
    val context: Context,
    val posters: List<HomePagePosterListModel>,
    val category: String,
) : RecyclerView.Adapter<PosterAdapter.PosterViewHolder>() {

    /**
     * Created once per adapter and queried on every bind, so a change in premium status shows the
     * next time each row is bound.
     */
    private val premiumHelper = PosterPrefs(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        val binding =
            DataBindingUtil.inflate<HomePosterBinding>(LayoutInflater.from(parent.context), R.layout.item_main_poster, parent, false)
        return PosterViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return posters.size
    }

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        val binding = holder.binding
        // Reset to visible because PosterImageLoadListener hides the shimmer after a load, and
        // this holder may be reused for another poster.
        binding.shimmerHome.visibility = View.VISIBLE
        binding.shimmerHome.startShimmer()
        // Badge rules: for a premium user it is hidden; otherwise premium 0 hides it and any other
        // value shows it, so premium 1 for a non-premium user shows the badge.
        if (premiumHelper.isPremium()) {
            binding.imgPremium.isVisible = false
        } else if(posters[position].premium ==0){
            binding.imgPremium.isVisible=false
        }
        else {
            binding.imgPremium.isVisible = true
        }
        Glide.with(context)
            .load(posters[position].posterThumb)
            .listener(PosterImageLoadListener(holder))
            .into(binding.thumbPoster)
        binding.thumbPoster.setOnClickListener(PosterClickListener(this, position, 0))
    }

    class PosterViewHolder(val binding: HomePosterBinding) :
        RecyclerView.ViewHolder(binding.root)

}


class PosterImageLoadListener(private val holder: PosterAdapter.PosterViewHolder) :
    RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.shimmerHome.startShimmer()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        holder.binding.shimmerHome.stopShimmer()
        holder.binding.shimmerHome.visibility = View.GONE
        return false
    }

}
