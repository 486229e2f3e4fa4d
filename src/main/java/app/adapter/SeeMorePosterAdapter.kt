package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PremiumCardBinding
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterThumb

/**
 * Shows a category's posters as premium-aware thumbnail cards with a shimmer placeholder. Each
 * bind casts the entry to AllCategoryPosterThumb, restarts the shimmer, sets the badge and loads
 * posterThumb through Glide. A SeeMorePosterImageListener then hides the shimmer when the image is
 * ready. Every card gets a DialogClickListener built from this adapter, the code 7 and the poster
 * object itself.
 */
class SeeMorePosterAdapter(
        val sectionId: Int,
        private val posters: ArrayList<Any>,
        context: ActivityCategoryPoster,
        val title : String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context

    /**
     * Queried on every bind, so the badges follow the current premium state.
     */
    private val premiumChecker = ui.support.PosterPrefs(context)

    class SeeMorePosterHolder(val binding: PremiumCardBinding):
            RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return posters.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SeeMorePosterHolder(
                DataBindingUtil.inflate<PremiumCardBinding>(
                        LayoutInflater.from(parent.context), R.layout.adapter_see_more_poster,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeeMorePosterHolder).binding.apply {
            // Restarted because a recycled holder may carry a shimmer hidden by its previous load.
            shimmerHomePage.visibility = View.VISIBLE
            shimmerHomePage.showShimmer(true)

            val posterData = posters[position] as AllCategoryPosterThumb

            // Example: a premium user sees no badges at all. Otherwise a poster with premium 0
            // shows no badge, and a poster with 1 or any other non-zero value shows one.
            premiumIcon.visibility = if (premiumChecker.isPremium) View.GONE
            else if (posterData.premium==0) View.GONE
            else View.VISIBLE

            Glide.with(context).load(posterData.posterThumb)
                .listener(SeeMorePosterImageListener(holder)).into(imgThumb)

            // The poster opens the template, as the category screen's own rows do.
            holder.itemView.setOnClickListener(app.listeners.DialogClickListener(this@SeeMorePosterAdapter, 7, posterData))
        }
    }
}
