package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatioItemBinding2
import poster.touch.IndexListener

/**
 * Lists social-post formats from three parallel arrays: a drawable id, a name and a dimension
 * label for each row. The image array sets the row count, so the other two arrays need at least as
 * many entries. A tap sends only the row position to clickListener, and taps are ignored while no
 * listener is set.
 */
class SocialPostAdapter(
    private val createSocialPostImage: IntArray,
    private val createSocialPostName: Array<String>,
    private val createSocialPostDimension: Array<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: IndexListener? = null

    override fun getItemCount(): Int = createSocialPostImage.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<RatioItemBinding2>(
            LayoutInflater.from(parent.context), R.layout.adapter_dynamic,
            parent,
            false
        )
        return SocialPostHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SocialPostHolder
        // A local drawable resource, so each row fills in at once without a placeholder.
        viewHolder.binding.imgItem.setImageResource(createSocialPostImage[position])
        viewHolder.binding.txtRatio.text = createSocialPostName[position]
        // The dimension string goes into txtDynamicName, and the name goes into txtRatio on the
        // line above.
        viewHolder.binding.txtDynamicName.text = createSocialPostDimension[position]
        
        viewHolder.itemView.setOnClickListener {
            // The index sent is the position captured when the row was bound.
            clickListener?.onIndexChanged(position)
        }
    }

    class SocialPostHolder(val binding: RatioItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
