/*
 * ViewPager adapter for the home banner slides: each page is an inflated rounded image loaded from
 * the slide's thumbnail, and the page's root view doubles as the key the pager tracks. Tapping a
 * slide goes to OptionClickListener in slider mode, which casts context back to ActivityHome.
 */
package app.adapter

import com.vector.logomaker.postermaker.R

import androidx.databinding.DataBindingUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel
import app.databinding.RoundedImageBinding

class SliderPagerAdapter(c: ActivityHome, val slides: List<HomePageSubDataModel>) : PagerAdapter() {
    val context: Context = c

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var rootView: View
        val vh = DataBindingUtil.inflate<RoundedImageBinding>(LayoutInflater.from(context), R.layout.adapter_slider, container, false)
        (container as ViewPager).addView(vh.root, 0)
        val slideData = slides[position]
        Glide.with(context)
                .load(slideData.thumbImg)
                .into(vh.roundedImageView)
        vh.roundedImageView.setOnClickListener(OptionClickListener(this, position))
        rootView = vh.root
        return rootView
    }

    override fun getCount(): Int = slides.size

    /**
     * Holds because instantiateItem returns the page's root view as its key.
     */
    override fun isViewFromObject(v: View, `object`: Any): Boolean = v == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
