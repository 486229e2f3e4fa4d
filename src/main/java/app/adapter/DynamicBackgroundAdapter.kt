package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DynamicBgItemBinding
import poster.touch.IndexListener

/**
 * Lists built-in backgrounds from two parallel arrays, a drawable id and a label for each row. The
 * row count comes from the image array, so the name array needs at least as many entries. A tap
 * sends only the row position to clickListener. When no listener is set, the safe call makes taps
 * do nothing.
 */
class DynamicBackgroundAdapter(
    private val dynamicBackgroundImage: IntArray,
    private val dynamicBackgroundName: Array<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clickListener: IndexListener? = null

    override fun getItemCount(): Int = dynamicBackgroundImage.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DynamicBgItemBinding>(
            LayoutInflater.from(parent.context), R.layout.adapter_dynamic_backgrounds,
            parent,
            false
        )
        return DynamicBackgroundHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DynamicBackgroundHolder
        // Reads a drawable resource id directly, so no network load or placeholder is involved.
        viewHolder.binding.imgDynamicBg.setImageResource(dynamicBackgroundImage[position])
        viewHolder.binding.txtDynamicBg.text = dynamicBackgroundName[position]
        
        viewHolder.itemView.setOnClickListener {
            // The position captured at bind time is what the listener receives.
            clickListener?.onIndexChanged(position)
        }
    }

    class DynamicBackgroundHolder(val binding: DynamicBgItemBinding) : RecyclerView.ViewHolder(binding.root)
}
