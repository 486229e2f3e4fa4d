package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SeeMoreCardBinding
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.pojoClass.HomePageSeeMorePosterListModel

class HomePagePosterAdapter(
        private val context: Context,
        private val sectionId: Int,
        private val posterData: List<HomePageSeeMorePosterListModel>,
        private val title : String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Premium status is read on each bind, so a rebind reflects any change in it.
     */
    private val premiumChecker = ui.support.PosterPrefs(context)

    override fun getItemCount(): Int {
        return posterData.size
    }

    class HomePagePosterHolder(val binding: SeeMoreCardBinding) :
            RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomePagePosterHolder(
                SeeMoreCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder= holder as HomePagePosterHolder
        // The shimmer is started before the load, and HomePagePosterImageListener stops it once
        // the thumbnail is ready.
        viewHolder.binding.shimmerSeeMore.showShimmer()

        viewHolder.binding.apply {
            // The badge is hidden for premium users and for posters whose premium is 0. Any other
            // value shows it.
            premiumImage.visibility =
                    if (premiumChecker.isPremium) View.GONE else if (posterData[position].premium==0) View.GONE else View.VISIBLE

            Glide.with(context).load(posterData[position].posterThumb)
                    .listener(HomePagePosterImageListener(viewHolder))
                    .into(moreThumb)

            viewHolder.itemView.setOnClickListener {
                // The whole list is passed along with the bound position, not just the tapped
                // item.
                PosterClickListener(posterData, (position), context, title)
            }
        }
    }


}
