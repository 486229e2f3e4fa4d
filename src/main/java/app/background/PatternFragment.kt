/*
 * Shows pattern tag chips in a wrapping, centred flex layout and loads pattern images through
 * BusinessViewModel. Tapping a chip opens ActivityBgCollection for that tag with " Pattern"
 * appended. The image load is deferred until after the view is returned, runs behind a loading
 * dialog, and hands both the fragment and the dialog to BgImageObserver.
 */
package app.background

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import viewmodel.BusinessViewModel

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.ActivityBgCollection

import java.util.ArrayList

import app.listeners.ViewClickListener
import app.adapter.PopularTagAdapter
import app.databinding.PatternBinding
import poster.touch.PopularTagClickListener

/**
 * Receives chip taps from PopularTagAdapter through rvClick.
 */
class PatternFragment : Fragment(), PopularTagClickListener {

    @JvmField
    var binding: PatternBinding? = null
    var viewModel: BusinessViewModel? = null
    /**
     * Chip labels for listPatternTags. Each one is shown as its own chip.
     */
    val patternNames: ArrayList<String> = arrayListOf(
        "Dots",
        "Fabric",
        "Animals",
        "Festival",
        "Square",
        "Heart",
        "Line",
        "Star",
        "Fruits",
        "Winter",
        "Animals",
        "Round",
        "Floral",
        "Square",
        "Hand Drawn"
    )
    /**
     * The same twelve colours as the background tag chips, given to the adapter together with the
     * 15 pattern names.
     */
    val patternColors: ArrayList<String> = arrayListOf(
        "#ff6b6b",
        "#fe932d",
        "#0abde3",
        "#10ac84",
        "#9980fa",
        "#ff395e",
        "#554dff",
        "#a025ff",
        "#f2b315",
        "#216583",
        "#60204b",
        "#722800"
    )

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Appends " Pattern" to the tag, so "Dots" opens the "Dots Pattern" collection. The slide
     * transition must come directly after startActivity to apply to it.
     */
    override fun rvClick(tag: String) {
        val i = Intent(requireActivity(), ActivityBgCollection::class.java)
        i.putExtra("collectionTag", "$tag Pattern")
        startActivity(i)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dynamic_pattern,
            container,
            false
        )
        // Scoped to this fragment; the delayed block later reads categoriesLiveData from this same
        // instance.
        viewModel = ViewModelProvider(this).get(BusinessViewModel::class.java)
        binding?.iconBack?.setOnClickListener(ViewClickListener(10, this@PatternFragment))
        binding?.listPatternTags?.run {
            adapter = PopularTagAdapter(patternNames, patternColors, this@PatternFragment)
            val layoutManager = FlexboxLayoutManager(
                requireContext()
            ).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
            }
            setLayoutManager(layoutManager)
        }
        // Runs 300 ms later on the main thread, after onCreateView has already returned the view.
        // Then the pattern images load into rcyPattern (BgImageObserver), behind a loading dialog.
        val owner = viewLifecycleOwner
        Handler(Looper.getMainLooper()).postDelayed({
            // The view can be destroyed within the 300 ms. The captured owner is checked instead
            // of calling viewLifecycleOwner, which throws once the view is gone, and a destroyed
            // state skips both the dialog and the load.
            if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@postDelayed
            val dialogLoading = Dialog(requireContext(), R.style.DialogRateTheme)
            dialogLoading.setContentView(R.layout.dialog_loading)
            dialogLoading.setCancelable(false)
            dialogLoading.show()
            viewModel?.loadCategories()
            // The observer is bound to the view's lifecycle and is given the loading dialog
            // together with this fragment.
            viewModel?.categoriesLiveData?.observe(viewLifecycleOwner, BgImageObserver(this, dialogLoading))
        }, 300L)
        return binding?.root
    }

}
