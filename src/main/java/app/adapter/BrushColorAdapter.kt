/*
 * Shows one swatch per colour string from BitmapUtils.colors() and marks the swatch at
 * selectedPosition by showing its imgPhoto view. Taps on a swatch go to MultiActionClickListener2
 * with this adapter, type 5 and the holder. selectedPosition starts at 0, so the first swatch is
 * marked before any tap.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoCardBinding
import app.listeners.MultiActionClickListener2
import com.vector.logomaker.postermaker.R
import poster.touch.BrushColorListener
import ui.support.BitmapUtils

class BrushColorAdapter(val listener: BrushColorListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val colors = BitmapUtils.colors()
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<PhotoCardBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_draw_color,
            parent,
            false
        )
        return BrushColorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as BrushColorViewHolder
        val binding = v.binding

        // Color.parseColor throws IllegalArgumentException on a string it can't parse, so every
        // entry in colors must be a valid colour string such as "#FF0000".
        binding.photoFrame.setBackgroundColor(Color.parseColor(colors[position]))
        // Both branches set visibility because a recycled holder keeps whatever its last row
        // showed.
        if (selectedPosition == position) {
            binding.imgPhoto.visibility = View.VISIBLE
        } else {
            binding.imgPhoto.visibility = View.GONE
        }
        binding.photoFrame.setOnClickListener(
            MultiActionClickListener2(
                this,
                5,
                holder
            )
        )
    }

    class BrushColorViewHolder(val binding: PhotoCardBinding) :
        RecyclerView.ViewHolder(binding.root)
}
