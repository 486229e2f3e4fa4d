package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel
import poster.touch.CategoryListener

/**
 * Lists category names as plain text rows for search. A tap on a row passes that row's
 * categoryName to searchItemClick.openCategory. There is no image loading or per-row state, so
 * each bind only sets the text and the click handler. The row count follows searchList.size.
 */
class SearchCategoryAdapter(
    val searchList: List<HomePageSubDataModel>,
    val searchItemClick: CategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class SearchCategoryHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return searchList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchCategoryHolder(
            DataBindingUtil.inflate<SingleTextBinding>(
                LayoutInflater.from(parent.context), R.layout.item_search_category,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchCategoryHolder).binding.apply {
            // The same categoryName shown here is the value the click handler sends.
            txtMsg.text = searchList[position].categoryName

            holder.itemView.setOnClickListener {
                // The position captured at bind time picks the category name that is searched.
                searchItemClick.openCategory(searchList[position].categoryName)
            }
        }
    }
}
