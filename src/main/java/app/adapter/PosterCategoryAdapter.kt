package app.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import com.vector.logomaker.postermaker.activity.ActivitySeeMorePoster
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterDataList
import com.vector.logomaker.postermaker.utils.ApplicationUtils

import bindings.AdapterMainBinding
import bindings.ItemLoadingBinding

internal class PosterCategoryAdapter(activityCategoryPoster: ActivityCategoryPoster) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val activity: ActivityCategoryPoster = activityCategoryPoster
    val items: ArrayList<AllCategoryPosterDataList> = ArrayList()
    var loadingVisible = false
    var hasLoadingFooter = false


    class CategoryViewHolder(val binding: AdapterMainBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(
        val binding: ItemLoadingBinding,
    ) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 1, the loading footer, applies only to the last position, and only when
        // hasLoadingFooter is set and that position is not 0. Every other row is a category. With
        // 5 items and a footer, position 4 is type 1.
        return if (position == 0 || position != items.size - 1 || !hasLoadingFooter) 0 else 1
    }

    fun addCategories(data: List<AllCategoryPosterDataList>) {
        for (i in data.indices) {
            // Categories whose name starts with "Slider" are left out of this list.
            if (!(data[i].getCategoryName()?.startsWith("Slider"))!!) {
                val size = items.size
                items.add(data[i])
                // Each row is announced at its own insert position, so rows already shown are not
                // rebound.
                notifyItemInserted(size)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // items[position] is read for every row type, so the footer row also needs a backing entry
        // in items.
        val categoryList = items[position]

        when (getItemViewType(position)) {
            0 -> with((holder as CategoryViewHolder).binding) {
                tvCategoryName.text = categoryList.getCategoryName()
                recycler.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // A new layout manager and sub-adapter are made on each bind. A missing id
                    // becomes 0 and a missing name becomes "".
                    adapter = SubCategoryAdapter(
                        activity,
                        categoryList.getId() ?: 0,
                        categoryList.getAllCategoryPosterThumbList(),
                        categoryList.getCategoryName() ?: ""
                    )
                }

                constraintMain.setOnClickListener {
                    val intent = Intent(activity, ActivitySeeMorePoster::class.java)
                    val categoryId = categoryList.getId() ?: 0
                    val categoryName = categoryList.getCategoryName() ?: ""
                    intent.putExtra(ApplicationUtils.SECTION_ID, categoryId)
                    intent.putExtra(ApplicationUtils.SECTION_NAME, categoryName)
                    activity.startActivity(intent)
                }
            }
            else -> with((holder as LoadingViewHolder).binding) {
                // The container is hidden while loadingVisible is true and shown otherwise.
                if (loadingVisible) {
                    container.visibility = View.GONE
                } else {
                    container.visibility = View.VISIBLE
                }
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any viewType other than 0 gets the loading layout. This must agree with getItemViewType.
        return if (viewType == 0) {
            CategoryViewHolder(
                AdapterMainBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            LoadingViewHolder(
                ItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
