/*
 * Hosts the category list screen. Inflating shows a loading indicator and sets up a vertical list.
 * onViewCreated then gets a BusinessViewModel, asks it to load categories and hands the results to
 * a ResponseObserver tied to this fragment. The hosting activity has to implement ImageListener.
 * Observers are removed when the view is destroyed.
 */
package app.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodel.BusinessViewModel
import app.databinding.LoadingBinding
import app.listeners.ClickHandler2
import app.listeners.ResponseObserver
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.BgImageCatData
import poster.touch.ImageListener

class MainFragment : Fragment() {

    @JvmField
    var dragListener: ImageListener? = null
    @JvmField
    var binding: LoadingBinding? = null
    var viewModel: BusinessViewModel? = null
    var categories: List<BgImageCatData> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        binding?.progressLoading?.visibility = View.VISIBLE
        // A host activity that does not implement ImageListener makes this cast throw.
        dragListener = activity as ImageListener?
        binding?.overlayArtwork?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
        binding?.overlayArtwork?.setHasFixedSize(true)
        binding?.iconBack?.setOnClickListener(ClickHandler2(12, this))
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned for as long as the fragment
        // lives.
        viewModel = ViewModelProvider(this).get(BusinessViewModel::class.java)
        viewModel?.loadCategories()
        viewModel?.categoriesLiveData?.observe(viewLifecycleOwner, ResponseObserver(1, this))
    }

    override fun onDestroyView() {
        // Drops the observers registered against this view's lifecycle owner before the view goes
        // away.
        viewModel?.categoriesLiveData?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    // Java callers use both the field and the getter
    fun getBinding(): LoadingBinding? = binding
    fun getDragListener(): ImageListener? = dragListener
}
