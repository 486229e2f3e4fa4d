/*
 * Shows sticker categories as tabs above a pager. After the view exists, it sends a category
 * request whose StickerCallback gets the view model's mutableLiveData, and it observes liveData on
 * the view lifecycle. A StickerDataModel result becomes tab titles and feeds names and sticker
 * lists, matched by index, to a StickerPagerAdapter. The progress indicator shows from view
 * creation until such a result arrives.
 */
package app.background

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.adapter.StickerPagerAdapter
import app.databinding.StickerBindingBase
import app.listeners.ClickHandler
import app.network.StickerCallback
import viewmodel.BusinessViewModel
import com.google.android.material.tabs.TabLayout
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.StickerDataModel
import com.vector.logomaker.postermaker.pojoClass.StickerListModel

class StickerCategoryFragment : Fragment() {
    private var binding: StickerBindingBase?=null
    private var viewModel: BusinessViewModel? = null
    /**
     * Latest categories; entry i pairs with categoryNames[i] and tab i.
     */
    private var stickerList: List<StickerListModel> = ArrayList()
    private val categoryNames = ArrayList<String>()
    private var pagerAdapter: StickerPagerAdapter? = null
    companion object {
        const val REQUEST_CODE = 0

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sticker_category, container, false
        )
        binding?.progressIndicator?.visibility=View.VISIBLE
        binding?.iconBack?.setOnClickListener(ClickHandler(11, this))

        // Once linked, TabLayout rebuilds its tabs from the pager adapter's page titles whenever
        // an adapter is set.
        binding?.stickerTabs?.setupWithViewPager(binding?.stickerPager)

      return  binding?.root!!
    }

    override fun onDestroyView() {
        // Detaches the observer added in onViewCreated, which adds a new one for each new view.
        viewModel?.liveData?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()

    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

   // Scoped to this fragment, so a configuration change returns the same view model.
   viewModel = ViewModelProvider(this).get(
       BusinessViewModel::class.java)
        // Requests the sticker categories from the server.
        val mutableLiveData = viewModel!!.mutableLiveData
        val repository = viewModel!!.repository
        val params = hashMapOf("key" to "northwind")
        // Sent on every view creation, even if the view model already holds an earlier result.
        repository.apiService.getStickers(params).enqueue(StickerCallback(mutableLiveData))

        viewModel?.liveData?.observe(viewLifecycleOwner)
        { result->
            when (result) {

                is StickerDataModel -> {
                    stickerList = result.data
                    categoryNames.clear()
                    for (i in 0 until stickerList.size){
                        // Throws if any category arrives with a null name.
                        categoryNames.add(stickerList[i].categoryName!!)
                    }

                    // A second result (the kept one, then the new answer, after a rotation) would add its tabs again.
                    binding?.stickerTabs?.removeAllTabs()
                    for (pos in categoryNames.indices) {
                        binding?.stickerTabs?.addTab(binding?.stickerTabs!!.newTab().setText(categoryNames[pos]))

                    }
                    binding?.stickerTabs?.tabGravity = TabLayout.GRAVITY_START

                    // Uses the child fragment manager because the pages live inside this fragment;
                    // the tab count, names and lists share indices.
                    pagerAdapter = childFragmentManager.let {
                        StickerPagerAdapter(
                            it,
                            binding?.stickerTabs?.tabCount ?: 0, categoryNames, stickerList)
                    }
                    pagerAdapter?.notifyDataSetChanged()
                    binding?.stickerPager?.adapter = pagerAdapter
                    // Keeps three pages on each side of the current one alive while swiping.
                    binding?.stickerPager?.offscreenPageLimit = 3
                   // Only a StickerDataModel result hides the indicator.
                   binding?.progressIndicator?.visibility=View.GONE
                }

            }
        }
    }

}
