/*
 * Builds a colour palette from the "colors" array of the asset colors_new.json, parsing each
 * entry's "rgb" string with Color.parseColor. Each cell is sized to a sixth of the display width.
 * The init block reads the file and the display metrics once, so the palette and the cell size
 * stay fixed for the adapter's life. Binding paints colorPickerView with the palette colour and
 * layColor with the constructor's selectedColor. Clicks go to ClickHandler2 with type 11 and this
 * adapter, and recyclerView is stored when the adapter is attached.
 */
package app.adapter

import android.app.Activity
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorPickerBinding
import app.listeners.ClickHandler2
import com.vector.logomaker.postermaker.R
import org.json.JSONObject
import java.nio.charset.StandardCharsets

class DynamicColorAdapter(
    val activity: Activity,
    val listener: DynamicColorAdapter.OnColorSelectedListener,
    selectedColor: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val colors: ArrayList<Int>
    var recyclerView: RecyclerView? = null
    var placeholderView: View? = null
    var selectedPosition = -1
    val cellHeight: Float
    val cellWidth: Float
    val selectedColor: Int

    init {
        this.selectedColor = selectedColor
        this.colors = ArrayList()
        // If reading or parsing throws, the exception is caught and printed. colors then keeps
        // only the entries added before the failure, possibly none, and an empty palette shows no
        // cells.
        try {
            val jSONArray = JSONObject(colorsJsonString).getJSONArray("colors")
            val length = jSONArray.length()
            for (i in 0 until length) {
                colors.add(Color.parseColor(jSONArray.getJSONObject(i).getString("rgb")))
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Worked example: a 1080-pixel wide display gives square cells of 180 pixels. Integer
        // division drops any remainder.
        val i = displayMetrics.widthPixels / 6
        cellWidth = i.toFloat()
        cellHeight = i.toFloat()
    }

    /**
     * Reads the whole asset into a byte array and decodes it as UTF-8, printing any failure. The
     * property has only a getter and no backing field, so init can read it even though it is
     * declared later.
     */
    val colorsJsonString: String
        get() {
            return try {
                val open = activity.assets.open("colors_new.json")
                val bArr = ByteArray(open.available())
                open.read(bArr)
                open.close()
                String(bArr, StandardCharsets.UTF_8)
            } catch (th: Throwable) {
                th.printStackTrace()
                ""
            }
        }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val v = holder as DynamicColorViewHolder
        val intValue = colors[position]
        val binding = v.binding
        binding.colorPickerView.setCardBackgroundColor(intValue)
        val binding2 = binding

        // Cells are resized only when the computed size is positive. A zero size leaves the
        // layout's own dimensions.
        if (this.cellHeight > 0.0f && this.cellWidth > 0.0f) {
            binding2.layColor.layoutParams.width = this.cellWidth.toInt()
            binding2.layColor.layoutParams.height = this.cellHeight.toInt()
            binding2.layColor.requestLayout()
        }

        val binding3 = binding
        val currentColor: Int = this.selectedColor
        // Every row gets the same selectedColor here, because that value is fixed at construction.
        // selectedPosition is not read during binding.
        binding3.layColor.setCardBackgroundColor(currentColor)
        holder.itemView.setOnClickListener(
            ClickHandler2(11, this)
        )
    }

    public override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ColorPickerBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.adapter_dynamic_color,
            viewGroup,
            false
        )
        val dynamicColorViewHolder = DynamicColorViewHolder(binding)

        return dynamicColorViewHolder
    }

    class DynamicColorViewHolder(val binding: ColorPickerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives a colour as an int.
     */
    interface OnColorSelectedListener {
        fun onColorSelected(selectedColor: Int)
    }
}
