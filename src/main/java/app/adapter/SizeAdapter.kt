/*
 * Picker of canvas sizes built from three parallel arrays giving an image, a name and a dimension
 * label per position, with the count taken from imageIds. The selected position gets a black
 * square border; clicking another moves the highlight, rebinds all items and reports the index to
 * sizeListener.
 */
package app.adapter

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.R
import poster.touch.IndexListener
import app.databinding.RatioItemBinding

/**
 * names and dimensions need at least as many entries as imageIds, or binding throws.
 */
class SizeAdapter(
    val imageIds: IntArray,
    val names: Array<String>,
    val dimensions: Array<String>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<SizeAdapter.SizeViewHolder>() {

    /**
     * Starts at 0, so the first size is highlighted before any click.
     */
    var selectedPosition = 0

    /**
     * Must be assigned before the first click, or onItemClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sizeListener: IndexListener

    override fun getItemCount(): Int = imageIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeViewHolder {
        val binding = DataBindingUtil.inflate<RatioItemBinding>(LayoutInflater.from(parent.context), R.layout.adapter_select_size, parent, false)
        return SizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SizeViewHolder, position: Int) {
        Glide.with(holder.itemView.context).load(imageIds[position]).into(holder.binding.imgItem)
        holder.binding.txtDynamicName.text = names[position]
        holder.binding.txtRatio.text = dimensions[position]
        if (selectedPosition == position) {
            holder.binding.rlRatio.setBackgroundResource(R.drawable.bg_square_border_black)
        } else {
            holder.binding.rlRatio.setBackgroundResource(R.drawable.bg_transparent)
        }
        holder.itemView.setOnClickListener {
            onItemClick(position, holder)
        }
    }

    private fun onItemClick(pos: Int, holder: SizeViewHolder) {
        selectedPosition = pos
        // A full refresh redraws both the previously and newly highlighted cells.
        notifyDataSetChanged()
        sizeListener.onIndexChanged(pos)
    }

    class SizeViewHolder(val binding: RatioItemBinding) : RecyclerView.ViewHolder(binding.root)
}
