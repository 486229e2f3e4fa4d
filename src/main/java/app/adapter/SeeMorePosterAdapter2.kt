/*
 * Grid of posters for one see-more section, identified by sectionId and title. Each cell starts
 * with a shimmer placeholder while Glide loads the thumbnail with a HideProgressListener attached
 * to the holder. A premium badge shows only for non-premium users on posters whose premium flag is
 * non-zero. Taps go to ItemClickListener with this adapter, the position and 2.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMorePosterListModel
import ui.support.PosterPrefs
import app.databinding.PremiumCardBinding

class SeeMorePosterAdapter2(
    a1: ActivityHome,
    val sectionId: Int,
    val posters: List<HomePageSeeMorePosterListModel>,
    val title: String
) : RecyclerView.Adapter<SeeMorePosterAdapter2.SeeMorePosterViewHolder>() {

    val context: Context = a1
    /**
     * Premium status is read on each bind, so a change shows after the list rebinds.
     */
    val preferences: PosterPrefs = PosterPrefs(a1)

    class SeeMorePosterViewHolder(val binding: PremiumCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeeMorePosterViewHolder {
        val binding = DataBindingUtil.inflate<PremiumCardBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.adapter_see_more_poster, parent, false
        )
        return SeeMorePosterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeeMorePosterViewHolder, position: Int) {
        // Reset on every bind because a recycled holder may arrive with the placeholder in another
        // state.
        holder.binding.shimmerHomePage.visibility = View.VISIBLE
        holder.binding.shimmerHomePage.showShimmer(true)
        // Badge rules: premium user, hidden; poster premium 0, hidden; any other value, such as 1,
        // shown.
        if (preferences.isPremium()) {
            holder.binding.premiumIcon.visibility = View.GONE
        } else if (posters[position].premium == 0) {
            holder.binding.premiumIcon.visibility = View.GONE
        } else {
            holder.binding.premiumIcon.visibility = View.VISIBLE
        }
        Glide.with(context).load(posters[position].posterThumb)
            .listener(HideProgressListener(holder))
            .into(holder.binding.imgThumb)

        val categoryClickListener = ItemClickListener(this, position, 2)
        holder.itemView.setOnClickListener(categoryClickListener)
    }

    override fun getItemCount(): Int {
        return posters.size
    }
}
