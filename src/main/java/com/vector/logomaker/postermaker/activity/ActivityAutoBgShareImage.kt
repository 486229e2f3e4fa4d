/*
 * Previews an image whose location arrives as the "uri" string extra, loaded with Glide into
 * secondIcon. firstIcon closes the screen. Each other view gets a shared click handler built with
 * a number and this activity, and that handler decides the action.
 */
package com.vector.logomaker.postermaker.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import androidx.databinding.DataBindingUtil
import app.databinding.OptionsBinding
import app.listeners.ActionClickListener2
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ToolbarActionListener
import com.vector.logomaker.postermaker.R
import ui.support.PosterPrefs

class ActivityAutoBgShareImage : AppCompatActivity() {

    companion object {
        private const val REQUEST_CODE_NONE = 0
    }

    private val viewModelLazy by lazy { PosterPrefs(this) }

    var binding : OptionsBinding? = null

    var imageUri: String?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_bg_share_image)

        // A missing extra leaves imageUri null.
        imageUri = intent.getStringExtra("uri")

        Glide.with(this)
            .load(imageUri)
            .into(binding!!.secondIcon)

        binding?.apply {

            firstIcon.setOnClickListener{
                finish()
            }

            // The qualified this is needed because, inside binding.apply, plain this refers to the
            // binding.
            thirdIcon.setOnClickListener(ClickHandler(7, this@ActivityAutoBgShareImage))

            firstText.setOnClickListener(ClickHandler(1, this@ActivityAutoBgShareImage))

            secondText.setOnClickListener(ClickHandler2(1, this@ActivityAutoBgShareImage))

            thirdText.setOnClickListener(ToolbarActionListener(0, this@ActivityAutoBgShareImage))

            fourthText.setOnClickListener(ActionClickListener2(5, this@ActivityAutoBgShareImage))

        }


    }





}
