package com.vector.logomaker.postermaker.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import app.databinding.OptionsBinding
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

        // binding is set here before the !! uses below.
        binding = OptionsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Glide accepts the string directly, so both file paths and content URIs load.
        imageUri = intent.getStringExtra("uri")

        // Glide.with(this) ties the load to this activity, so it is cancelled when the activity is
        // destroyed.
        Glide.with(this)
            .load(imageUri)
            .into(binding!!.secondIcon)

        binding?.apply {

            firstIcon.setOnClickListener{
            }

            thirdIcon.setOnClickListener{
            }

            firstText.setOnClickListener{
            }

            secondText.setOnClickListener{
            }

            thirdText.setOnClickListener{
            }

            fourthText.setOnClickListener{
            }

        }


    }





}
