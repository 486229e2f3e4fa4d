/*
 * Handles a tap on an entry of the autoText list: it hides the soft keyboard, then opens the
 * chosen category through ActivitySearch.openCategory.
 */
package app.listeners

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import app.databinding.SearchBinding
import com.vector.logomaker.postermaker.activity.ActivitySearch

class SearchItemClickListener(val activity: ActivitySearch, val searchView: SearchBinding) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val manager = activity.getSystemService("input_method") as InputMethodManager
        val currentFocus = activity.currentFocus
        // Hiding the keyboard needs the focused view's window token, so it is skipped when no view
        // has focus.
        if (currentFocus != null) {
            manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        // With a null adapter the safe call yields null, and toString turns it into the text
        // "null", which is passed on unchanged.
        val catName = searchView.autoText.adapter?.getItem(position).toString()
        activity.openCategory(catName)
    }
}
