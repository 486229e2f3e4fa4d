/*
 * Shows a list of drawable ids as a horizontal strip that repeats without end. The adapter reports
 * a near-endless item count and maps each position back onto its items by remainder. Callers fill
 * infiniteAutoScrollAdapter.items first and then call startAutoScroll, which does nothing while
 * the list is empty.
 */
package com.vector.logomaker.postermaker.autoscroll

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The premium screen's carousel: a horizontal list of drawables that repeats without end and,
 * once started, scrolls slowly on its own (AutoScrollHorizontalListLayoutManager sets the pace).
 */
class InfiniteAutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Public so callers can fill items; the same adapter instance is set on the view in init.
     */
    val infiniteAutoScrollAdapter = InfiniteAutoScrollAdapter()

    init {
        layoutManager = AutoScrollHorizontalListLayoutManager(context)
        adapter = infiniteAutoScrollAdapter
    }

    fun startAutoScroll() {
        if (infiniteAutoScrollAdapter.items.isNotEmpty()) {
            // The target position is Int.MAX_VALUE - 1, so the smooth scroll keeps going in
            // practice.
            smoothScrollToPosition(infiniteAutoScrollAdapter.itemCount - 1)
        }
    }

    class InfiniteAutoScrollAdapter : RecyclerView.Adapter<InfiniteAutoScrollAdapter.ImageHolder>() {
        /** Drawable ids; position n shows items[n % size]. */
        val items = ArrayList<Int>()

        /**
         * When the list is empty the count is 0, so onBindViewHolder never runs and the remainder
         * there never divides by zero.
         */
        override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            image.adjustViewBounds = true
            return ImageHolder(image)
        }

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            // Position maps by remainder: with 3 items, position 7 shows items[1].
            holder.image.setImageResource(items[position % items.size])
        }

        class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
    }
}
