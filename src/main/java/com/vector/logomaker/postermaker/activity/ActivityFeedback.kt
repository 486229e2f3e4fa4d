package com.vector.logomaker.postermaker.activity

import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.FeedCategoryAdapter
import app.databinding.HelpFeedbackBaseBinding
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.j_2
import com.google.android.material.textfield.w_2
import com.vector.logomaker.postermaker.R

class ActivityFeedback : AppCompatActivity() {

    var binding: HelpFeedbackBaseBinding? = null
    /**
     * List order is display order, with "Other" kept last.
     */
    val categories = arrayListOf<String>(
        "Education",
        "Entertainment",
        "Construction",
        "Health",
        "Medicine",
        "Travel",
        "CarWash",
        "Motorcycle Sales & Repair",
        "Printing & Publishing",
        "Electricians",
        "Plumbers",
        "Social Worker",
        "Other"
    )
    var selectedCategory: String? = null
    var isSending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HelpFeedbackBaseBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        onBackPressedDispatcher.addCallback(this, backPressCallback)
        val adapter = FeedCategoryAdapter(categories)
        // One span with orientation 1, which is VERTICAL, gives a single vertical column.
        binding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(1,1)
        binding?.recyclerView?.adapter = adapter

        adapter.selectionListener = j_2(6, this)

        binding?.imageView?.setOnClickListener(i_2(5, this))

        binding?.button?.setOnClickListener(w_2(5, this))

        // ALWAYS_HIDDEN stops the keyboard from opening when the window gains focus. The block
        // below closes it if a view already holds focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        try {
            val view = currentFocus
            // currentFocus may still be null during onCreate. In that case there is no keyboard to
            // hide.
            if (view != null) {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            // Failure is only logged, and the screen still opens.
            e.printStackTrace()
        }
    }

    companion object {
        const val MODE_NONE = 0
    }

    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

}
