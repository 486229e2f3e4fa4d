/*
 * One click handler for two adapters; the constructor used fixes a mode, 0 for a FontAdapter cell
 * and 1 for a SliderPagerAdapter slide. In font mode it records the chosen font on the editor's
 * activity, applies it to each text sticker showing its border, then marks the cell selected and
 * refreshes the font list. In slider mode it opens the home see-more popup for the slide's
 * category.
 */
package app.adapter

import android.view.View
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.activity.CreatePosterActivity
import poster.sticker.StickerTextView

class OptionClickListener : View.OnClickListener {

    /**
     * Only the constructors set this, so the cast in onClick always matches the kind of target
     * stored.
     */
    private val mode: Int
    private val position: Int
    private val target: Any

    constructor(position: Int, target: FontAdapter) {
        mode = 0;
        this.position = position
        this.target = target
    }

    constructor(target: SliderPagerAdapter, position: Int) {
        mode = 1
        this.position = position
        this.target = target
    }


    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val that = target as FontAdapter
                if (position < that.fonts.size) {
                    val activity = that.editor!!.activity
                    activity.fontName = that.fonts[position]
                    // Apply font to every selected text sticker
                    if (CreatePosterActivity.elementContainer != null) {
                        for (i in 0 until CreatePosterActivity.elementContainer!!.childCount) {
                            var txtView: View = CreatePosterActivity.elementContainer!!.getChildAt(i);
                            // A visible border marks a text sticker as selected; other children
                            // are skipped.
                            if (txtView is StickerTextView && txtView.getBorderVisibility()) {
                                txtView.setTextFont(that.fonts[position])
                                activity.refreshElements()
                            }
                        }
                    }
                    // Selection is written to the activity's fontAdapter, and the full refresh
                    // redraws the list.
                    activity.fontAdapter.selectedPosition = position
                    activity.fontAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val that = target as SliderPagerAdapter
                // Only the slide named exactly "Sale Slider" (case-sensitive) opens the popup with
                // 25; every other slide uses 27.
                if (that.slides[position].categoryName.equals("Sale Slider", false)) {
                    (that.context as ActivityHome).showSeeMorePopup(
                            25,
                            that.slides[position].categoryName!!
                    )
                } else {
                    (that.context as ActivityHome).showSeeMorePopup(
                            27,
                            that.slides[position].categoryName!!
                    )
                }
            }
        }
    }
}
