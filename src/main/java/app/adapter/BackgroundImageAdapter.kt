/*
 * Shows background images as a grid of thumbnails, each with an optional premium badge and a
 * shimmer placeholder. Each bind restarts the shimmer, sets the badge and loads thumbUrl through
 * Glide. A BackgroundImageListener then hides the shimmer when the image is ready. Only the
 * thumbnail itself takes taps, and each tap passes the position and the full imageUrl to
 * clickListener.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerItemBinding
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.pojoClass.BgImageCatList
import poster.touch.IndexNameListener

class BackgroundImageAdapter(

    private val context: Context,
    val backgroundImages: List<BgImageCatList>,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var clickListener: IndexNameListener? = null

    override fun getItemCount(): Int {
        return backgroundImages.size
    }

    class BackgroundImageHolder(val binding: ShimmerItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BackgroundImageHolder(
            DataBindingUtil.inflate<ShimmerItemBinding>(
                LayoutInflater.from(parent.context), R.layout.adapter_dynamic_pattern,
                parent,
                false,
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder= holder as BackgroundImageHolder
        val premium = backgroundImages[position].premium

            viewHolder.binding.apply {
                // A premium value of 1 shows the badge; every other value, 0 included, hides it.
                if(premium == 1){
                    imgPremium.visibility = View.VISIBLE
                }else{
                    imgPremium.visibility = View.GONE
                }

                    // Reset on each bind because the recycled holder's shimmer may have been
                    // hidden by its previous load.
                    shimmerSub.visibility = View.VISIBLE
                    shimmerSub.showShimmer(true)

                    Glide.with(context).load(backgroundImages[position].thumbUrl)
                        .listener(BackgroundImageListener(viewHolder))
                        .into(imgThumb)

                    imgThumb.setOnClickListener {
                        // The !! throws if no listener was assigned before the tap.
                        clickListener!!.onIndexNameSet(position, backgroundImages[position].imageUrl)
                    }

        }
    }

    // Java callers use both the field and the getter
    fun getClickListener(): IndexNameListener? = clickListener
}
