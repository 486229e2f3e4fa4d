/*
 * Shows font file names as a grid of sample text, each cell drawn in its own typeface loaded from
 * the app's "font/" asset folder. Position 0 uses the system default typeface instead of an asset.
 * Clicking a cell passes the position to OptionClickListener, which applies the font, writes back
 * selectedPosition and refreshes the list.
 */
package app.adapter

import androidx.databinding.DataBindingUtil

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vector.logomaker.postermaker.R
import app.listeners.ColorPickCallback
import app.databinding.GridTextBindingBase

class FontAdapter(val activity: Activity, val fonts: Array<String>) :
    RecyclerView.Adapter<FontAdapter.FontViewHolder>() {
    /**
     * -1 means no font is selected yet; OptionClickListener sets it to the clicked position.
     */
    @JvmField
    var selectedPosition = -1
    /**
     * OptionClickListener reads this to reach the activity that receives the chosen font, so it
     * must be set before any cell is clicked.
     */
    var editor: ColorPickCallback? = null

    class FontViewHolder(val binding: GridTextBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): FontViewHolder {
        val binding = DataBindingUtil.inflate<GridTextBindingBase>(LayoutInflater.from(parent.context), R.layout.adapter_fonts, parent, false)
        return FontViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val fileName = fonts
        val tvCount = fileName.size
        val activity = this.activity

        holder.binding.run {
            if (position < tvCount) {
                if (position == 0) {
                    gridText.typeface = Typeface.DEFAULT
                } else {
                    MimeTypeMap.getFileExtensionFromUrl(fileName[position])
                    // A missing or unreadable asset is only logged, and the cell keeps whatever
                    // typeface its recycled view last had.
                    try {
                        val face = Typeface.createFromAsset(
                                activity.assets,
                                "font/${fileName[position]}"
                        )
                        gridText.typeface = face
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }
            gridText.setTextColor(ContextCompat.getColor(activity, R.color.black))
            if (selectedPosition >= 0 && position == selectedPosition) {
                gridText.setTextColor(ContextCompat.getColor(activity, R.color.black))
            }
            gridText.setOnClickListener(OptionClickListener(position, this@FontAdapter))
        }
    }

    override fun getItemCount(): Int {
        return fonts.size
    }

}
