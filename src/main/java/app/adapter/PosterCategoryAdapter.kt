/*
 * Lists poster categories as rows, each with a title, a horizontal list driven by
 * SubCategoryAdapter, and a title click that opens the whole category. addCategories appends
 * incoming categories to items and notifies one insertion at a time. getItemViewType picks view
 * type 0 for a category row and 1 for a loading footer, and both onCreateViewHolder and
 * onBindViewHolder branch on that value. The footer has no slot of its own: it replaces the last
 * entry of items, so getItemCount is simply items.size.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.databinding.DataBindingUtil
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterDataList

import app.databinding.BaseProgressBarBinding
import app.databinding.ListBindingBase
import app.listeners.ClickHandler3

class PosterCategoryAdapter(activityCategoryPoster: ActivityCategoryPoster) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val activity: ActivityCategoryPoster = activityCategoryPoster
    val items: ArrayList<AllCategoryPosterDataList> = ArrayList()
    var loadingVisible = false
    var hasLoadingFooter = false


    class CategoryViewHolder(val binding: ListBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(
        val binding: BaseProgressBarBinding,
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1 needs hasLoadingFooter, the last position, and a position other than 0. For
        // example, with 5 items and the flag set, position 4 is the footer and 0–3 are rows; a
        // one-item list never shows the footer.
        return if (position == 0 || position != items.size - 1 || !hasLoadingFooter) 0 else 1
    }

    fun addCategories(data: List<AllCategoryPosterDataList>) {
        for (i in data.indices) {
            // A null name gives null, which is not true, so the entry is kept; only names starting
            // with "Slider" are dropped.
            if (data[i].categoryName?.startsWith("Slider") != true) {
                // The size read before the add is the index of the new entry, which is the
                // position passed to notifyItemInserted.
                val size = items.size
                items.add(data[i])
                notifyItemInserted(size)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is read even for the footer position, so the last entry must exist whenever
        // hasLoadingFooter is set.
        val categoryList = items[position]

        when (getItemViewType(position)) {
            0 -> with((holder as CategoryViewHolder).binding) {
                subtitleText.text = categoryList.categoryName
                listRecycler.apply {
                    // Each bind creates a new layout manager and SubCategoryAdapter. A missing id
                    // becomes 0 and a missing name becomes an empty string.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = SubCategoryAdapter(
                        activity,
                        categoryList.id ?: 0,
                        categoryList.allCategoryPosterThumbList,
                        categoryList.categoryName ?: ""
                    )
                }

                // "See more" opens the whole category in the see-more popup.
                titleText.setOnClickListener(ClickHandler3(this@PosterCategoryAdapter, 6, categoryList))
            }
            else -> with((holder as LoadingViewHolder).binding) {
                // The progress bar is visible only while loadingVisible is false.
                if (loadingVisible) {
                    progressBar.visibility = View.GONE
                } else {
                    progressBar.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Only 0 inflates the category row layout; any other view type inflates the loading
        // layout.
        return if (viewType == 0) {
            CategoryViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_main,
                    parent,
                    false
                )
            )
        } else {
            LoadingViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_loading,
                    parent,
                    false
                )
            )
        }
    }
}
