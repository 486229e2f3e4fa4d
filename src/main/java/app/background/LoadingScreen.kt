/*
 * Shows a list of background image categories in a three-column grid with a back button. The list
 * comes in through the constructor. onCreateView builds the adapter, attaches it and then sets its
 * click listener.
 */
package app.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.BgImageCatList
import app.adapter.BackgroundCategoryAdapter
import app.databinding.LoadingBinding
import app.callbacks.DelegateCallback
import app.listeners.ActionClickListener2
import poster.touch.ImageListener

internal class LoadingScreen(private val bgImageCatList: List<BgImageCatList>) : Fragment() {
  private var binding: LoadingBinding? = null
  private var adapter: BackgroundCategoryAdapter? = null
  @JvmField var callbacks: ImageListener? = null

  override fun onCreateView(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = DataBindingUtil.inflate<LoadingBinding>(
      layoutInflater,
      R.layout.fragment_main,
      container,
      false
    )
    binding?.iconBack?.setOnClickListener(ActionClickListener2(7, this))
    binding?.progressLoading?.visibility = View.GONE
    // The host activity must implement ImageListener or this cast throws. If the fragment has no
    // activity, the result is null.
    callbacks = activity as ImageListener?
    adapter = BackgroundCategoryAdapter(
      requireActivity(),
      bgImageCatList
    )
    binding?.overlayArtwork?.layoutManager = GridLayoutManager(activity, 3)
    // Tells RecyclerView that the grid's size does not change with its contents.
    binding?.overlayArtwork?.setHasFixedSize(true)
    binding?.overlayArtwork?.adapter = adapter
    adapter?.notifyDataSetChanged()
    adapter?.clickListener = DelegateCallback(8, this)
    return binding?.root
  }
}
