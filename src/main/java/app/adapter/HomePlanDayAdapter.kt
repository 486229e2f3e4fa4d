/*
 * Shows each HomePageSubDataModel as a card with its category name, its date as day plus full
 * month name, and a Glide-loaded thumbnail. The ActivityHome passed in is kept as context so
 * CategoryClickListener2 can cast it back and open the see-more popup for the tapped row.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.databinding.RoundedItemBindingBase

class HomePlanDayAdapter(
    a1: ActivityHome,
    val categories: List<HomePageSubDataModel>
) : RecyclerView.Adapter<HomePlanDayAdapter.PlanDayViewHolder>() {

    /**
     * Exposed so CategoryClickListener2 can cast it back to ActivityHome; it always holds the
     * constructor's activity.
     */
    val context: Context = a1

    class PlanDayViewHolder(val binding: RoundedItemBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanDayViewHolder {
        val binding = DataBindingUtil.inflate<RoundedItemBindingBase>(
            LayoutInflater.from(
                parent.context
            ), R.layout.item_home_plan_day, parent, false
        )
        return PlanDayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanDayViewHolder, position: Int) {
        holder.binding.run {
            detailText.text = categories[position].categoryName
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = categories[position].date
            // date is epoch milliseconds; the pattern gives, e.g., "05 March" for 5 March in an
            // English default locale.
            val dateFormat = SimpleDateFormat("dd MMMM", Locale.getDefault()).format(calendar.time)
            titleText.text = dateFormat

            Glide.with(context).load(categories[position].thumbImg).into(roundedImage)
        }

        // A new listener per bind captures the current position, so a recycled view never keeps an
        // earlier row's click target.
        holder.itemView.setOnClickListener(CategoryClickListener2(this, position))
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
