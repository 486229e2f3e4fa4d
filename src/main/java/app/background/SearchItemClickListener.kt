/*
 * When a suggestion is tapped, hides the soft keyboard from whichever view has focus and makes the
 * tapped word the view model's new query.
 */
package app.background

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView

class SearchItemClickListener(private val fragment: SearchCategoryFragment) : AdapterView.OnItemClickListener {


    override fun onItemClick(parent: AdapterView<*>?, view1: View?, position: Int, id: Long) {
        val activity = fragment.requireActivity()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus
        view?.let {
            manager.hideSoftInputFromWindow(it.windowToken, 0)
        }
        // The word is read back from the field's adapter at the tapped position.
        val word = fragment.binding?.autoText?.adapter?.getItem(position).toString()
        fragment.viewModel?.setQuery(word)
    }
}
