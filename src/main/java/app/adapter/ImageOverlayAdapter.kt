/*
 * Shows drawable resource ids from images as centre-cropped overlay thumbnails through Glide, with
 * a low-resolution thumbnail request attached. The item at selectedPosition shows its imageView
 * mark. Taps on a row go to BottomSheetClickListener with type 4 and the holder.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageBaseBinding
import app.listeners.BottomSheetClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.vector.logomaker.postermaker.R

class ImageOverlayAdapter(val context: Context, val images: IntArray) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 500, so no mark shows unless images has more than 500 entries or the value is
     * changed.
     */
    var selectedPosition = 500

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, i: Int) {
        val holder = holder1 as OverlayViewHolder
        val b = holder.binding
        // sizeMultiplier(0.1f) requests at a tenth of the target's size. For example, a 300 by 300
        // view gets a 30 by 30 load.
        val thumbnail =
            Glide.with(b.roundedImage.context).asDrawable().sizeMultiplier(0.1f)
        val options = RequestOptions()
            .dontAnimate()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
        Glide.with(context)
            .load(images[i]).thumbnail(thumbnail)
            .apply(options).into(b.roundedImage)
        // INVISIBLE rather than GONE keeps the mark's space, so rows keep their size when the
        // selection moves.
        if (selectedPosition == i) {
            b.imageView.visibility = View.VISIBLE
        } else {
            b.imageView.visibility = View.INVISIBLE
        }
        b.relativeLayout.setOnClickListener(BottomSheetClickListener(this, 4, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemImageBaseBinding>(
            LayoutInflater.from(parent.context), R.layout.adapter_overlay, parent, false
        )
        return OverlayViewHolder(binding)
    }

    class OverlayViewHolder(val binding: ItemImageBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}
