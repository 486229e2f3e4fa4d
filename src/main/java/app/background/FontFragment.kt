/*
 * Loads gradient presets from a JSON asset, splits them into linear and radial lists, and shows
 * each list in its own horizontal grid. onViewCreated reads the asset through readGradientJson,
 * turns each colour string into an int through toHexColor and Color.parseColor, and sorts each
 * preset by gradientType. The two adapters get separate listener objects. launchWithGradient sends
 * a chosen preset to the size-selection screen. onDestroy and onDetach empty the lists again.
 */
package app.background

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.ActivitySelectSize
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial
import java.io.Serializable
import java.nio.charset.StandardCharsets
import org.json.JSONObject
import app.adapter.GradientAdapter
import app.databinding.GradientColorsBinding
import app.listeners.ClickHandler2
import app.listeners.MultiCallback
import app.callbacks.ListenerAdapter
import poster.touch.BackgroundType
import java.util.ArrayList

internal class FontFragment : Fragment() {
  /**
   * Set in onAttach and used for the asset read, the grid layout managers and the intent.
   */
  private var context: Context? = null
  private var binding: GradientColorsBinding? = null
  private var colorAdapter: GradientAdapter? = null
  private var gradientAdapter: GradientAdapter? = null
  private val linearGradients = ArrayList<GradientLinearRadial>()
  private val radialGradients = ArrayList<GradientLinearRadial>()

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.context = context
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DataBindingUtil.inflate<GradientColorsBinding>(
      inflater, R.layout.fragment_bg_gradiaent, container, false
    )
    binding?.iconBack?.setOnClickListener(
      ClickHandler2(
        13,
        this
      )
    )
    return binding?.root!!
  }

  override fun onDestroy() {
    super.onDestroy()
    linearGradients.clear()
    radialGradients.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    colorAdapter?.listener = null
    gradientAdapter?.listener = null
    binding?.rcyLinearGradientColor?.adapter = null
    binding?.rcyRadialGradientColor?.adapter = null
    binding?.iconBack?.setOnClickListener(null)
  }

  override fun onDetach() {
    super.onDetach()
    linearGradients.clear()
    radialGradients.clear()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // One try covers the whole parse, so a bad entry stops it there. Gradients added before it
    // stay, later ones are skipped, and the grids below are still set up.
    try {
      val gradientArray =
        JSONObject(readGradientJson()).getJSONArray("gradient_colors")
      // Cleared before filling, so a recreated view does not show every preset twice.
      linearGradients.clear()
      radialGradients.clear()
      val n = gradientArray.length()
      for (i in 0 until n) {
        val gradientObject = gradientArray.getJSONObject(i)
        val colorArray = gradientObject.getJSONArray("colors")
        val tempColorList = ArrayList<Int>()
        val m = colorArray.length()
        for (j in 0 until m) {
          // An entry such as ff0000 becomes #ff0000 and parses. An empty entry gives an empty
          // string, which parseColor rejects with an exception.
          tempColorList.add(
            Color.parseColor(
              toHexColor(
                colorArray.get(j).toString()
              )
            )
          )
        }
        val gradient = GradientLinearRadial()
        gradient.setGradientType(gradientObject.getInt("gradientType"))
        gradient.setIsFree(1)
        gradient.setAngle(0)
        gradient.setGradientRadius(100f)
        val colors = IntArray(tempColorList.size)
        for (i in colors.indices) {
          colors[i] = tempColorList[i]
        }
        gradient.setColors(colors)
        // Type 0 goes to the linear list and 1 to the radial list. Any other value is dropped.
        if (gradient.getGradientType() == 0) {
          linearGradients.add(gradient)
        } else if (gradient.getGradientType() == 1) {
          radialGradients.add(gradient)
        }
      }
      linearGradients.size
    } catch (e: Throwable) {
      e.printStackTrace()
    }
    binding?.rcyLinearGradientColor?.layoutManager =
      GridLayoutManager(context, 6, GridLayoutManager.HORIZONTAL, false)
    colorAdapter = GradientAdapter(
      requireActivity(),
      linearGradients
    )
    binding?.rcyLinearGradientColor?.adapter = colorAdapter
    colorAdapter?.listener = MultiCallback(6, this)
    binding?.rcyRadialGradientColor?.layoutManager =
      GridLayoutManager(context, 6, GridLayoutManager.HORIZONTAL, false)
    gradientAdapter = GradientAdapter(
      requireActivity(),
      radialGradients
    )
    binding?.rcyRadialGradientColor?.adapter = gradientAdapter
    gradientAdapter?.listener = ListenerAdapter(15, this)
  }

  fun readGradientJson(): String {
    try {
      // If the fragment is not attached, context!! throws inside the try and the method returns an
      // empty string. The JSONObject parse in onViewCreated then fails.
      val open = context!!.assets.open("bg_gradient_colors.json")
      val available = open.available()
      // The buffer is sized by available() and filled with a single read.
      val buffer = ByteArray(available)
      open.read(buffer)
      open.close()
      return String(buffer, StandardCharsets.UTF_8)
    } catch (e: Throwable) {
      e.printStackTrace()
      return ""
    }
  }

  fun launchWithGradient(gradient: GradientLinearRadial?) {
    val intent = Intent(context, ActivitySelectSize::class.java)
    intent.putExtra("dynamicPoster", BackgroundType.Gradient as Serializable)
    // The cast throws if gradient is null, since the target type is not nullable.
    intent.putExtra("bgDynamicGradient", gradient as GradientLinearRadial)
    startActivity(intent)
  }

  fun toHexColor(str: String?): String {
    if (str.isNullOrEmpty()) {
      return ""
    }
    // Strings longer than five characters are used as colour codes and get a leading # if it is
    // missing. Shorter ones become # followed by eight hex digits of the hashCode of the text
    // without #.
    return if (str!!.length > 5) {
      if (str.startsWith("#")) str else "#$str"
    } else String.format("#%08x", str.replace("#", "").hashCode())
  }
}
