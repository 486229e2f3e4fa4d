/*
 * Handles the keyboard's search action for the fragment's search field by hiding the soft keyboard
 * and passing the field's text to showSelectedTemplate.
 */
package app.background

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class SearchEditorActionListener(private val fragment: DynamicBackgroundFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val inputMethodManager =
                    textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.hideSoftInputFromWindow(textView.windowToken, 0)
            val inputText = fragment.binding?.editText?.text.toString()
            fragment.showSelectedTemplate(inputText)
            // Returning true consumes the search action; false leaves any other action to default
            // handling.
            true
        } else {
            false
        }
    }
}
