package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.FeedCategoryBinding
import app.listeners.BottomSheetClickListener
import com.vector.logomaker.postermaker.activity.ActivityFeedback
import com.vector.logomaker.postermaker.R

/**
 * Lists feedback categories as cards and highlights the card whose index equals selectedPosition.
 * Each bind repaints a card from selectedPosition alone. After selectedPosition changes, the
 * adapter must be notified so the old and new rows get rebound and repainted. Unselected cards
 * receive a BottomSheetClickListener built from this adapter, the code 3 and the row's holder.
 */
class FeedCategoryAdapter(
    val feedCatList : ArrayList<String>
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
     var selectionListener: ActivityFeedback? = null
     /**
      * -1 matches no row, so at first every card is drawn white with black text.
      */
     var selectedPosition = -1

    override fun getItemCount(): Int {
        return feedCatList.size
    }

    class FeedCategoryHolder(val binding: FeedCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeedCategoryHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.adapter_feed_cat,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as FeedCategoryHolder
        viewHolder.binding.apply {

            feedCategoryText.text = feedCatList[position]

            val textView = feedCategoryText
            val cardView = feedCardView

            // Selected card: app-coloured background with white text. The else branch draws the
            // reverse, white with black.
            if (selectedPosition == position) {
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.app_color
                    )
                )
                textView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            } else {
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
                textView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.black
                    )
                )

                // Only unselected categories react to clicks
                // The tap selects the row and reports its category to the feedback screen.
                cardView.setOnClickListener(BottomSheetClickListener(this@FeedCategoryAdapter, 3, viewHolder))
            }
        }
    }
}
