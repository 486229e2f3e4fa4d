/*
 * Shows saved design files from list as thumbnails loaded with Glide. A shimmer placeholder runs
 * over each thumbnail until ThumbnailLoadListener learns how the load ended. Taps on imgPost are
 * routed to listener through ItemClickListener3.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PostCardBinding
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.R
import java.io.File

class CreationDesignAdapter(
    val context: Context,
    val list: Array<File>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PostCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_creation_design,
            parent,
            false
        )
        return CreationDesignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CreationDesignViewHolder
        val binding = viewHolder.binding

        // The shimmer is shown and started on every bind because ThumbnailLoadListener hides it
        // after a successful load. Without this, a recycled holder would start its new load with
        // no placeholder.
        binding.shimmerCreation.visibility = View.VISIBLE
        binding.shimmerCreation.startShimmer()

        // Calling into() on the same ImageView clears the earlier request for that view, so a
        // recycled row does not receive the previous file's image.
        Glide.with(context)
            .asDrawable()
            .load(list[position])
            .listener(ThumbnailLoadListener(viewHolder))
            .into(binding.imgMorePost)

        // Type 2 falls to the else branch of ItemClickListener3, which calls
        // listener.onItemClick(position). The click is on imgPost, not the whole row.
        binding.imgPost.setOnClickListener(
            ItemClickListener3(
                this,
                position,
                2
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Receives the position of the tapped thumbnail, an index into list.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class CreationDesignViewHolder(val binding: PostCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
