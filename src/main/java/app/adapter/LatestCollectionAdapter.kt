package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CollectionItemBinding
import com.bumptech.glide.Glide
import poster.touch.LatestCollectionListener

/**
 * Shows a row of collection thumbnails, each a drawable resource id paired by index with a tag
 * string. Tapping a thumbnail passes its position to latestCollectionListener. The expanded flag,
 * fixed at construction, decides whether all entries or only the first five are listed.
 */
class LatestCollectionAdapter (
    private val latestCollection: ArrayList<Int>,
    val latestCollectionTag: ArrayList<String>,
    val latestCollectionListener: LatestCollectionListener,
    private val expanded: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    class LatestCollectionHolder(val binding: CollectionItemBinding):
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LatestCollectionHolder(
            DataBindingUtil.inflate<CollectionItemBinding>(
                LayoutInflater.from(parent.context), R.layout.adapter_dynamic_background_latest_collection,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LatestCollectionHolder).binding.apply {
            // Glide takes the Int here as a drawable resource id and loads it into the thumbnail.
            Glide.with(holder.itemView.context).load(latestCollection[position]).into(latestCollectionThumb)
            txtCollection.text = latestCollectionTag[position]
            // Only the thumbnail reacts to taps, not the tag text.
            latestCollectionThumb.setOnClickListener {
                latestCollectionListener.latestCollectionClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: with 12 entries, expanded shows all 12 and collapsed shows positions 0 to 4.
        // Both lists therefore need at least five entries when collapsed.
        return if(expanded) {
            latestCollection.size
        }
        else {
            5
        }
    }
}
