/*
 * Builds the home page's list of poster sections: each row shows a category title, a nested
 * PosterAdapter over that category's posters, and a see-all link. The host ActivityHome is kept as
 * context for the nested adapter and for the see-all click listener.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel
import app.databinding.CategorySectionBaseBinding

class HomePosterAdapter(
    a1: ActivityHome,
    val slides: List<HomePageSubDataModel>
) : RecyclerView.Adapter<HomePosterAdapter.HomePosterViewHolder>() {

    val context: Context = a1

    class HomePosterViewHolder(val binding: CategorySectionBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePosterViewHolder {
        val binding = DataBindingUtil.inflate<CategorySectionBaseBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.item_home_poster, parent, false
        )
        return HomePosterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomePosterViewHolder, position: Int) {
        holder.binding.run {
            categoryNameText.text = slides[position].categoryName

            // A fresh nested adapter is made on every bind; toList copies posterList, so the
            // nested adapter holds its own list.
            val adapter = PosterAdapter(
                context, slides[position].posterList.toList(),
                slides[position].categoryName!!)
            recyclerView.adapter = adapter

            // The see-all listener carries this adapter and the row position, so a click can look
            // up the row's category.
            val categoryClickListener = ItemClickListener3(this@HomePosterAdapter, position, 1)
            seeAllText.setOnClickListener(categoryClickListener)
        }
    }

    override fun getItemCount(): Int {
        return slides.size
    }
}
