package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SeeMoreCardBinding
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMorePosterListModel

/**
 * Shows posters from a home-page section as a list of thumbnail cards with a shimmer placeholder
 * and an optional premium badge. Each bind restarts the shimmer and picks the badge from the
 * user's premium flag and the poster's own flag. It then loads posterThumb through Glide, and a
 * HomePagePosterImageListener hides the shimmer once the image arrives. Each card gets a
 * PosterClickListener built from this adapter, the row position and the code 1.
 */
class HomePagePosterAdapter(
        val context: Context,
        val sectionId: Int,
        val posterData: List<HomePageSeeMorePosterListModel>,
        val title : String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every bind, so the badges follow the current value of isPremium.
     */
    private val premiumChecker = ui.support.PosterPrefs(context)

    override fun getItemCount(): Int {
        return posterData.size
    }

    class HomePagePosterHolder(val binding: SeeMoreCardBinding) :
            RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomePagePosterHolder(
                DataBindingUtil.inflate<SeeMoreCardBinding>(
                        LayoutInflater.from(parent.context), R.layout.adapter_search_cat_list,
                        parent,
                        false,
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder= holder as HomePagePosterHolder
        // Shown again on each bind because a recycled holder may have had it hidden by an earlier
        // load.
        viewHolder.binding.shimmerSeeMore.visibility = View.VISIBLE
        viewHolder.binding.shimmerSeeMore.showShimmer(true)

        viewHolder.binding.apply {
            // Example: if isPremium is true, the badge is hidden for every poster. If it is false,
            // premium 0 hides the badge, and any other value, such as 1 or 2, shows it.
            imgPremium.visibility =
                    if (premiumChecker.isPremium) View.GONE else if (posterData[position].premium==0) View.GONE else View.VISIBLE

            Glide.with(context).load(posterData[position].posterThumb)
                    .listener(HomePagePosterImageListener(viewHolder))
                    .into(imgMoreThumb)

            // The bound position picks the poster; the search screen opens or unlocks it.
            viewHolder.itemView.setOnClickListener(PosterClickListener(this@HomePagePosterAdapter, position, 1))
        }
    }


}
