/*
 * Shows a grid of colour swatches and two fixed tiles, and turns a choice into a launch of the
 * size-selection screen. A swatch pick sets posterType to Color, and the transparent tile sets it
 * to Transparent. Both paths then call launchSizeSelection, which reads posterType, so the type
 * must be set before the call. onResume and onViewCreated both hide secondImage for premium users.
 */
package app.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.ActivitySelectSize
import app.adapter.DynamicColorAdapter
import app.databinding.BaseRecyclerBinding
import app.listeners.ClickHandler
import poster.touch.BackgroundType
import ui.support.ClickCounter
import ui.support.PosterPrefs
import java.io.Serializable

internal class ColorFragment : Fragment() {
  private var binding: BaseRecyclerBinding? = null
  /**
   * Set in onAttach and cleared in onDetach and onDestroy. When it is null, the metrics stay zero
   * and the intent has no context.
   */
  private var activity: Activity? = null
  private var adapter: DynamicColorAdapter? = null
  /**
   * Built on first access with requireContext, so it must first be read while the fragment is
   * attached, as in onViewCreated and onResume.
   */
  val helperLazy = lazy { PosterPrefs(requireContext()) }

  var posterType: BackgroundType? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Throws ClassCastException if the host context is not an Activity.
    activity = context as Activity
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DataBindingUtil.inflate<BaseRecyclerBinding>(
      inflater,
      R.layout.fragment_bg_color,
      container,
      false
    )
    binding?.firstImage?.setOnClickListener {
      ClickCounter.count++
      requireActivity().supportFragmentManager.popBackStack()
    }
    binding?.secondLayout?.setOnClickListener {
      posterType = BackgroundType.Transparent
      launchSizeSelection(Color.TRANSPARENT)
    }
    binding?.firstLayout?.setOnClickListener(ClickHandler(8, this))
    return binding?.root!!
  }

  override fun onDestroy() {
    super.onDestroy()
    if (activity != null) {
      activity = null
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding?.recycler?.adapter = null
    binding?.firstLayout?.setOnClickListener(null)
    binding?.firstImage?.setOnClickListener(null)
    if (adapter != null) {
      adapter = null
    }
  }

  override fun onDetach() {
    super.onDetach()
    if (activity != null) {
      activity = null
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs after onViewCreated, so binding is set here. Checking on each resume also hides the
    // tile if premium turned true while the fragment was paused.
    if (helperLazy.value.isPremium()) {
      binding!!.secondImage.visibility = View.GONE
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    val displayMetrics = DisplayMetrics()
    activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    // Each fixed tile is a square one sixth of the screen width: a 1080 px wide screen gives 180 ×
    // 180 px. With no activity the metrics stay zero and the tiles get width 0.
    val itemWidth = displayMetrics.widthPixels / 6
    binding?.secondLayout?.layoutParams?.width = itemWidth
    binding?.secondLayout?.layoutParams?.height = itemWidth
    binding?.secondLayout?.requestLayout()
    binding?.firstLayout?.layoutParams?.width = itemWidth
    binding?.firstLayout?.layoutParams?.height = itemWidth
    binding?.firstLayout?.requestLayout()
    // With HORIZONTAL orientation, the span count of 6 means six rows that scroll sideways.
    binding?.recycler?.layoutManager =
      GridLayoutManager(activity, 6, GridLayoutManager.HORIZONTAL, false)
    val colorAdapter = DynamicColorAdapter(
      requireActivity(),
      object : DynamicColorAdapter.OnColorSelectedListener {
        override fun onColorSelected(color: Int) {
          posterType = BackgroundType.Color
          launchSizeSelection(color)
        }
      }, // Pass in the Color Listener
      resources.getColor(android.R.color.transparent, activity?.theme), // Pass in the resource color
    )
    adapter = colorAdapter
    // Reset the selection to the position of white (-1)
    colorAdapter.placeholderView = null
    // indexOf gives -1 when white is not in the list, so no swatch is selected in that case.
    colorAdapter.selectedPosition = colorAdapter.colors.indexOf(-1)
    binding?.recycler?.adapter = adapter
    if (helperLazy.value.isPremium()) {
      binding?.secondImage?.visibility = View.GONE
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // Each time the page becomes visible, the selection returns to white and the list redraws.
    // Before onViewCreated, adapter is null and nothing happens.
    if (isVisibleToUser) {
      try {
        val colorAdapter = adapter
        if (colorAdapter != null) {
          colorAdapter.placeholderView = null
          colorAdapter.selectedPosition = colorAdapter.colors.indexOf(-1)
          adapter?.notifyDataSetChanged()
        }
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }
  }

  fun launchSizeSelection(color: Int) {
    val intent = Intent(activity, ActivitySelectSize::class.java)
    // posterType is still null here if neither click path has run.
    intent.putExtra("dynamicPoster", posterType as Serializable?)
    intent.putExtra("bgDynamicColor", color)
    startActivity(intent)
    activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
  }
}
