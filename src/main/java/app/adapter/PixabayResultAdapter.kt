/*
 * Shows Pixabay search results as thumbnails loaded from each item's webformatURL. The loading
 * indicator stays visible until PixabayImageListener hides it. A pro label is hidden when the
 * stored premium flag is set. Taps on rootLayout go to ImageSearchClickListener with this adapter,
 * the holder and the position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseProgressItemBinding
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.Pixabay
import poster.touch.PixabayClickListener

class PixabayResultAdapter(
    val imageList: List<Pixabay>,
    val listener: PixabayClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseProgressItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_popular_tag_result,
            parent,
            false
        )
        return PixabayResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PixabayResultViewHolder
        val binding = viewHolder.binding

        // Show loading indicator initially
        binding.loadingIndicator.visibility = View.VISIBLE

        // The indicator was made visible just above, so each bind, including a recycled one, shows
        // it until this load reports back.
        Glide.with(holder.itemView.context)
            .load(imageList[position].webformatURL)
            .listener(PixabayImageListener(viewHolder))
            .into(binding.thumbImage)

        val sp =
            holder.itemView.context!!.getSharedPreferences(
                "com.vector.logomaker.postermaker_preference",
                Context.MODE_PRIVATE
            )
        val editor = sp!!.edit()
        // The flag defaults to false when absent. In that case the label keeps whatever visibility
        // the view already has.
        if (sp.getBoolean("poster_premium", false)) {
            binding.proLabel.visibility = View.GONE
        }

        binding.rootLayout.setOnClickListener(
            ImageSearchClickListener(
                this,
                holder,
                position
            )
        )
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    class PixabayResultViewHolder(val binding: BaseProgressItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
