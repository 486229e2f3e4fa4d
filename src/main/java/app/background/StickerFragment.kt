/*
 * Shows the stickers of one category in a three-column grid. The category model travels in the
 * fragment arguments and is read back in onCreateView. There it is copied into categoryItems and
 * handed to the adapter, with the running poster activity as listener.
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
import com.vector.logomaker.postermaker.activity.CreatePosterActivity
import com.vector.logomaker.postermaker.pojoClass.StickerListModel
import com.vector.logomaker.postermaker.pojoClass.StickerCatData
import app.adapter.StickerAdapter
import app.databinding.StickerListBinding

internal class StickerFragment() : Fragment() {
  // Kept in the arguments, so the fragment that the system makes again on restore has its category.
  constructor(stickerListModel: StickerListModel) : this() {
    arguments = Bundle().apply { putSerializable("stickerListModel", stickerListModel) }
  }

  /**
   * Reads the arguments on each access. requireArguments throws if the fragment was made with the
   * no-argument constructor and given no arguments.
   */
  private val stickerListModel get() = requireArguments().getSerializable("stickerListModel") as StickerListModel
  private lateinit var stickerListener: CreatePosterActivity
  private val categoryItems = ArrayList<StickerCatData>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding: StickerListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker, container, false)
    // Takes the activity from its static instance field, not from the fragment's host.
    stickerListener = CreatePosterActivity.instance
    // Cleared first, so a recreated view does not hold the items twice.
    categoryItems.clear()
    categoryItems.addAll(stickerListModel.getCategoryData())
    val gridLayoutManager = GridLayoutManager(activity, 3)
    binding.stickerList.layoutManager = gridLayoutManager
    binding.stickerList.adapter = StickerAdapter(
      requireActivity(),
      stickerListener,
      categoryItems
    )
    return binding.root
  }
}
