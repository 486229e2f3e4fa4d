package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel
import poster.touch.CategoryListener

/**
 * Items show categoryName only. Taps report a position, and the listener maps it back to
 * searchList.
 */
class SearchCategoryAdapter(
    private val searchList: List<HomePageSubDataModel>,
    private val searchItemClick: CategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class SearchCategoryHolder(val binding: SingleTextBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return searchList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchCategoryHolder(
            SingleTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchCategoryHolder).binding.apply {
            textView.text = searchList[position].categoryName

            holder.itemView.setOnClickListener {
                // This is the position captured at bind time, and it indexes searchList.
                searchItemClick.fetchSearchItem(position)
            }
        }
    }
}
