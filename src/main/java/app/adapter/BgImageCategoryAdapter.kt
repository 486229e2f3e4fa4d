/*
 * Builds a vertical list of background categories, and each row holds its own horizontal
 * RecyclerView backed by a new BgCategoryAdapter for that category's items. Taps on a background
 * inside a row pass through an anonymous IndexNameListener to this adapter's clickListener. That
 * listener is read at tap time, so it may be set after the rows are bound.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListBindingBase
import com.vector.logomaker.postermaker.pojoClass.BgImageCatData
import poster.touch.IndexNameListener
import java.util.Locale

class BgImageCategoryAdapter(
    private val context: Context,
    private val categories: List<BgImageCatData>
) : RecyclerView.Adapter<BgImageCategoryAdapter.BgImageCategoryViewHolder>() {

    var clickListener: IndexNameListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BgImageCategoryViewHolder {
        val binding =
            DataBindingUtil.inflate<ListBindingBase>(LayoutInflater.from(parent.context), R.layout.adapter_main, parent, false)
        return BgImageCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: BgImageCategoryViewHolder, position: Int) {
        val binding = holder.binding
        // The title drops every "white" substring and then upper-cases the first character, so
        // "whiteflowers" becomes "Flowers"; a null categoryName leaves the text null.
        binding.subtitleText.text =
            categories[position].categoryName?.replace("white", "")
                ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        binding.listRecycler.apply {
            // Inside apply, context resolves to the RecyclerView's own context, which is why the
            // adapter's context is named explicitly below.
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The title link shows only when the category has more than three items, so a row with
            // exactly three hides it.
            if (categories[position].categoryData.size > 3) binding.titleText.isVisible = true
            else binding.titleText.isVisible = false
            adapter = BgCategoryAdapter(this@BgImageCategoryAdapter.context, categories[position].categoryData).apply {
                clickListener = object : IndexNameListener {
                    override fun onIndexNameSet(selectedIndex: Int, imageUrl: String) {
                        this@BgImageCategoryAdapter.clickListener?.onIndexNameSet(
                            selectedIndex,
                            imageUrl
                        )
                    }
                }
            }
        }
        binding.titleText.setOnClickListener(CategoryClickListener(this, position, 0))
    }

    class BgImageCategoryViewHolder(val binding: ListBindingBase) :
        RecyclerView.ViewHolder(binding.root)
}
