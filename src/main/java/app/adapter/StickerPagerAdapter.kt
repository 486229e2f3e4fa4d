package app.adapter

import androidx.fragment.app.FragmentManager
import com.vector.logomaker.postermaker.pojoClass.StickerListModel

/**
 * The page count comes from pageCount, not titles.size, so titles needs an entry for every page.
 */
class StickerPagerAdapter(
        fm: FragmentManager, val pageCount: Int,
        val titles: ArrayList<String>, val stickers: List<StickerListModel>,
) :
        androidx.fragment.app.z(fm) {

    override fun getCount(): Int = pageCount
    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }


}
