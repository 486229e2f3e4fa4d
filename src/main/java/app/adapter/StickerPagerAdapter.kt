/*
 * Tab pager for sticker groups: each page is a new StickerFragment for the StickerListModel at
 * that index, titled from titles at the same index.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.background.StickerFragment
import com.vector.logomaker.postermaker.pojoClass.StickerListModel

class StickerPagerAdapter(
        fm: FragmentManager, val pageCount: Int,
        val titles: ArrayList<String>, val stickers: List<StickerListModel>,
) :
        FragmentPagerAdapter(fm) {

    /**
     * pageCount alone sets the number of pages, so titles and stickers need at least that many
     * entries.
     */
    override fun getCount(): Int = pageCount
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment = StickerFragment(stickers[position])


}
