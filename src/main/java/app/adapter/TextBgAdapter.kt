/*
 * Shows a row of text background drawables, each given by a resource id in textBgs. Glide loads
 * each one center-cropped, with GIF animation and transitions off, and with a thumbnail request at
 * a 0.1 size multiplier. The row whose index equals selectedPosition shows a check icon. Taps on a
 * row go to ActionClickListener with action 4 and the holder.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import app.databinding.LayoutItemBinding
import app.listeners.ActionClickListener

class TextBgAdapter(
    private val context: Context,
    private val textBgs: IntArray
) : RecyclerView.Adapter<TextBgAdapter.TextBgViewHolder>() {

    @JvmField
    var selectedPosition = 500

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextBgViewHolder {
        val binding =
            DataBindingUtil.inflate<LayoutItemBinding>(LayoutInflater.from(parent.context), R.layout.adapter_text_bg, parent, false)
        return TextBgViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return textBgs.size
    }

    override fun onBindViewHolder(holder: TextBgViewHolder, position: Int) {
        val binding = holder.binding
        val thumbnailRequest =
            Glide.with(binding.iconBack.context)
                .asDrawable()
                .sizeMultiplier(0.1f)
        val requestOptions = RequestOptions()
            .set(GifOptions.DISABLE_ANIMATION, true)

        Glide.with(context)
            .load(textBgs[position])
            .thumbnail(thumbnailRequest)
            .apply(requestOptions.centerCrop().dontAnimate()).into(binding.iconBack)
        // INVISIBLE rather than GONE keeps the icon's space, so the cell layout doesn't shift when
        // the selection moves.
        if (selectedPosition == position) {
            binding.imgIcon.visibility = View.VISIBLE
        } else {
            binding.imgIcon.visibility = View.INVISIBLE
        }
        binding.layRoot.setOnClickListener(ActionClickListener(this, 4, holder))
    }

    class TextBgViewHolder(val binding: LayoutItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
