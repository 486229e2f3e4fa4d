/*
 * Shows a fixed info screen. Both tapping the image and pressing back run BackPressCallback, which
 * finishes with a left-in, right-out slide.
 */
package com.vector.logomaker.postermaker.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.vector.logomaker.postermaker.R
import androidx.databinding.DataBindingUtil
import app.databinding.SingleImageBinding

class ActivityCaptureImageInfo : AppCompatActivity() {
    private var binding: SingleImageBinding? = null
    private val backCallback = BackPressCallback()

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture_image_info)
        // Registered with this activity as owner, so the callback is removed along with it.
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding?.imageView?.setOnClickListener {
            // Routing the tap through the dispatcher reuses BackPressCallback instead of repeating
            // the finish and transition.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
