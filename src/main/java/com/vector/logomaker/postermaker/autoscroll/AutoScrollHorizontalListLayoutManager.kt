/*
 * Lays out a horizontal, non-reversed list whose smooth scrolls run slowly. Each
 * smoothScrollToPosition call builds a new LinearSmoothScroller with an overridden per-pixel
 * speed, aims it at the requested position and starts it.
 */
package com.vector.logomaker.postermaker.autoscroll

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class AutoScrollHorizontalListLayoutManager(private val context: Context) :
    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    private val millisecondsPerInch = 1000f

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(context) {
                // Fixed time per inch, scaled by screen density, for a slow steady scroll
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Example: at 440 dpi one pixel takes 1000 / 440 ≈ 2.27 ms, so a 1000-pixel
                    // scroll lasts about 2.3 seconds.
                    return millisecondsPerInch / displayMetrics.densityDpi
                }
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
