/*
 * Shows the children of the poster's shared element container as a draggable vertical list, and
 * restacks them when an item is dropped in a new place. updateLayerList rebuilds the list from the
 * container's current children. It must run after onCreateView has set binding, or the !! throws.
 * The list holds the container's own View objects, so the drag handler can change the drawing
 * order by calling bringToFront on them directly.
 */
package app.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LayerAdapter
import app.databinding.DragListBinding
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.CreatePosterActivity
import com.woxthebox.draglistview.DragListView

class LayerListFragment : Fragment() {

    var binding: DragListBinding? = null

    /**
     * Pairs of a child's container index and the child view, ordered with the topmost child first.
     */
    val layerViews: ArrayList<Pair<Long, View>> = arrayListOf()

    fun updateLayerList() {
        layerViews.clear()
        val binding = binding!!
        // An empty container shows rightPanel and leaves the list empty; otherwise rightPanel is
        // hidden and the list is filled.
        if (CreatePosterActivity.elementContainer.childCount == DEFAULT_INDEX) {
            binding.rightPanel.visibility = View.VISIBLE
        } else {
            binding.rightPanel.visibility = View.GONE
            // Walks down from the last child, so with three children the list holds indices 2, 1,
            // 0 and the child drawn on top comes first.
            for (i in CreatePosterActivity.elementContainer.childCount - 1 downTo DEFAULT_INDEX) {
                layerViews.add(Pair(i.toLong(), CreatePosterActivity.elementContainer.getChildAt(i)))
            }
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.dragList.setLayoutManager(layoutManager)
        val listAdapter = LayerAdapter(activity, layerViews)
        binding.dragList.setAdapter(listAdapter, true)
        binding.dragList.setCanDragHorizontally(false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_layer_list, container, false)
        binding!!.dragList.recyclerView.isVerticalScrollBarEnabled = true

        val binding = binding!!
        binding.dragList.setDragListListener(object : DragListView.DragListListenerAdapter() {
            override fun onItemDragStarted(position: Int) {}

            // Raising views from the end of layerViews to its start leaves the first entry on top:
            // with entries A, B, C, C is raised first and A last, so A is drawn above B, and B
            // above C.
            override fun onItemDragEnded(fromPosition: Int, toPosition: Int) {
                if (fromPosition != toPosition) {
                    val layerViews = layerViews
                    // Restack the layer views so the drawing order follows the list order
                    for (i in layerViews.size - 1 downTo 0) {
                        layerViews[i].second.bringToFront()
                    }
                    // bringToFront changes the child order, so a layout pass and a redraw are
                    // requested; postInvalidate also works when called off the UI thread.
                    CreatePosterActivity.elementContainer.requestLayout()
                    CreatePosterActivity.elementContainer.postInvalidate()
                }
            }
        })
        binding.leftPanel.setOnClickListener(HidePanelClickListener())
        return binding.root
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
