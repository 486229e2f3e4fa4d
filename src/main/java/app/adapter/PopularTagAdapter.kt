package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTagBinding
import app.listeners.DialogActionClickListener
import com.vector.logomaker.postermaker.R
import poster.touch.PopularTagClickListener

/**
 * popularTag sets the item count. colorTag is indexed only from 0 to 11, so it must hold at least
 * twelve entries.
 */
class PopularTagAdapter(
    val popularTag: ArrayList<String>,
    val colorTag: ArrayList<String>,
    val listener: PopularTagClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseTagBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_popular_tags,
            parent,
            false
        )
        return PopularTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var colorPosition = position
        val v = holder as PopularTagViewHolder

        // Cycle through the twelve tag colours
        while (colorPosition > 11) {
            // Each pass removes 12 in total, giving position mod 12. For example, 25 becomes 13
            // and then 1.
            colorPosition -= 11
            colorPosition -= 1
        }
        val binding = v.binding
        binding.tagLayout.setBackgroundColor(Color.parseColor(colorTag[colorPosition]))
        binding.tagNameText.text = popularTag[position]
        // Click type 6 is passed to DialogActionClickListener with this adapter and the holder.
        holder.itemView.setOnClickListener(
            DialogActionClickListener(
                this,
                6, holder
            )
        )
    }

    override fun getItemCount(): Int {
        return popularTag.size
    }

    class PopularTagViewHolder(val binding: BaseTagBinding) :
        RecyclerView.ViewHolder(binding.root)
}
