/*
 * Collects a category and a feedback message and sends them to the server. The category adapter
 * gets this activity as its selectionListener, and the Send handler reads selectedCategory and the
 * edit text. isSending lets only one request go out from this screen. The soft keyboard is hidden
 * when the screen opens.
 */
package com.vector.logomaker.postermaker.activity

import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.FeedCategoryAdapter
import app.databinding.HelpFeedbackBaseBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.listeners.FeedbackCallback
import app.network.PosterRepository
import utils.ToastUtils
import com.vector.logomaker.postermaker.R

class ActivityFeedback : AppCompatActivity() {

    var binding: HelpFeedbackBaseBinding? = null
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
    /**
     * Stays null until a category is picked, and Send refuses to go on while it is null.
     */
    var selectedCategory: String? = null
    /**
     * Becomes true once a request is queued. While it is true, further taps on Send do nothing.
     */
    var isSending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)

        onBackPressedDispatcher.addCallback(this, backPressCallback)
        val adapter = FeedCategoryAdapter(categories)
        // One column with orientation 1, which is vertical, so the categories form a single
        // vertical list.
        binding?.recyclerView?.layoutManager = StaggeredGridLayoutManager(1,1)
        binding?.recyclerView?.adapter = adapter

        adapter.selectionListener = this

        binding?.imageView?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Send: a category and some text are needed; the feedback goes to the server once at a
        // time, and FeedbackCallback closes the screen on success.
        binding?.button?.setOnClickListener {
            // Trimming makes a message of only spaces count as empty. orEmpty turns a missing
            // binding or text into "".
            val message = binding?.editText?.text?.toString()?.trim().orEmpty()
            if (selectedCategory == null) {
                ToastUtils.showToast(this, "Please select category")
            } else if (message.isEmpty()) {
                ToastUtils.showToast(this, "Please write your feedback")
            } else if (!isSending) {
                isSending = true
                // dialogLayout is made visible for as long as the request is in flight.
                binding?.dialogLayout?.visibility = View.VISIBLE
                // The null check in the first branch is what lets selectedCategory!! pass here.
                val params = hashMapOf("key" to "API_KEY_PLACEHOLDER", "category" to selectedCategory!!, "message" to message)
                // enqueue returns at once. FeedbackCallback receives the outcome later and holds
                // the activity.
                PosterRepository().apiService.sendFeedback(params).enqueue(FeedbackCallback(this))
            }
        }

        // The window is set to keep the keyboard hidden, and the keyboard is also dismissed for
        // any view that already has focus. Failures are only logged, so the screen still opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        try {
            val view = currentFocus
            if (view != null) {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val MODE_NONE = 0
    }

    /**
     * Closes the screen with the same slide-out animation as the other activities.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

}
