/*
 * Shows background categories as a scrolling list of thumbnails, each with an optional premium
 * badge and a shimmer placeholder. onCreateViewHolder inflates each row into a
 * BackgroundCategoryHolder. onBindViewHolder starts the shimmer, sets the badge and starts a Glide
 * load whose BackgroundCategoryImageListener stops the shimmer once the thumbnail arrives. Tapping
 * anywhere on a row sends the row's position and its full image URL to clickListener.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerBindingBase
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.pojoClass.BgImageCatList
import poster.touch.IndexNameListener

class BackgroundCategoryAdapter(
    context: FragmentActivity,
    val category_list: List<BgImageCatList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Used only by Glide.with for each thumbnail load, so the activity passed in is kept just as a
     * Context.
     */
    private val context: Context = context

    /**
     * Must be set before any row is tapped, because the click handler dereferences it with !!.
     */
    var clickListener: IndexNameListener? = null

    class BackgroundCategoryHolder(val binding: ShimmerBindingBase) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return category_list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BackgroundCategoryHolder(
            DataBindingUtil.inflate<ShimmerBindingBase>(
                LayoutInflater.from(parent.context), R.layout.adapter_background_image,
                parent,
                false,
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder= holder as BackgroundCategoryHolder
        val premium = category_list[position].premium

            viewHolder.binding.apply {
                // Only a premium value of exactly 1 shows the badge; 0 or any other value hides
                // it.
                if(premium == 1){
                    imageView.visibility = View.VISIBLE
                }else{
                    imageView.visibility = View.GONE
                }

                    // Restarted on every bind because a recycled holder may still have its shimmer
                    // hidden from an earlier load's onResourceReady.
                    shimmerLayout.visibility = View.VISIBLE
                    shimmerLayout.showShimmer(true)

                    Glide.with(context).load(category_list[position].thumbUrl)
                        .listener(BackgroundCategoryImageListener(viewHolder))
                        .into(roundedImage)

                    rootLayout.setOnClickListener {
                        // Sends imageUrl rather than the thumbUrl drawn in the row.
                        clickListener!!.onIndexNameSet(position, category_list[position].imageUrl)
                    }

        }
    }
}
