package com.vector.logomaker.postermaker.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.mlkit.vision.segmentation.Segmentation
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions
import com.vector.logomaker.postermaker.R
import app.databinding.BasePremiumDialogBinding
import app.databinding.RemoveBgBinding
import ui.support.PosterPrefs

/**
 * Shows the image from CreatePosterActivity.H2 and prepares a selfie segmenter for single images.
 * Leaving the screen either opens the share screen or returns to the caller, depending on the
 * "isDynamicAutoBg" extra.
 */
class ActivityAutoRemoval : AppCompatActivity() {
    private var binding: RemoveBgBinding? = null
    private var segmenter: SegmenterImpl? = null
    private var fileUri: Uri? = null
    private var dynamicAutoBg = false
    val viewModel by lazy { PosterPrefs(this) }
    private val backCallback = BackPressCallback()
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RemoveBgBinding.inflate(layoutInflater).also { setContentView(it.root) }
        onBackPressedDispatcher.addCallback(this, backCallback)
        // A missing extra reads as false, so the caller gets RESULT_OK back instead of the share
        // screen opening.
        dynamicAutoBg = intent.getBooleanExtra("isDynamicAutoBg", false)

        val options = SelfieSegmenterOptions.Builder()
            .setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE)
            .build()

        // The "as" cast throws ClassCastException if the client returned is not a SegmenterImpl.
        segmenter = Segmentation.getClient(options) as SegmenterImpl
        binding?.imageView?.let { Glide.with(this).load(CreatePosterActivity.H2).into(it) }
        // The dialog appears only for non-premium users whose "AiRemovalCount" flag is false or
        // has never been stored, since the default is false.
        if (!viewModel.isPremium() && !viewModel.prefs
                .getBoolean("AiRemovalCount", false)
        ) {
            Dialog(this, R.style.DialogRateTheme).apply {
                val dialogBinding = BasePremiumDialogBinding.inflate(this@ActivityAutoRemoval.layoutInflater)
                setContentView(dialogBinding.root)
                // Only the dialog's own buttons close it, and each of them just dismisses it.
                setCanceledOnTouchOutside(false)

                val mainPremiumDetails =
                    getString(R.string.obBgRemoverBottomSheetFirstDetails)
                val spannable = SpannableString(mainPremiumDetails)

                val isFirstTime: Boolean? = spannable.length > 0
                if (isFirstTime == true) {
                    val termNote = getString(R.string.term_note)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            Color.RED
                        ),
                        mainPremiumDetails.indexOf(termNote),
                        termNote.length,
                        0
                    )
                    dialogBinding.tvPremiumDialogContent.text = spannable
                } else {
                    dialogBinding.tvPremiumDialogContent.text = mainPremiumDetails
                }

                dialogBinding.ivPremiumDialogClose.setOnClickListener {
                    dismiss()
                }
                dialogBinding.termsOfUse.setOnClickListener {
                    dismiss()
                }
                dialogBinding.tvPremiumDialogButton.setOnClickListener {
                    dismiss()
                }
                // The dialog is not shown if the activity is already finishing, so no window is
                // attached to an activity that is going away.
                if (!isFinishing) {
                    this.show()
                }
            }
        }
        binding?.next?.setOnClickListener {
            shareOrFinish()
        }

        binding?.cancel?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding?.done?.setOnClickListener {
        }
        binding?.rbLow?.setOnClickListener {
        }

        binding?.rbMedium?.setOnClickListener {
        }

        binding?.rbHigh?.setOnClickListener {
        }
    }

    /**
     * In dynamic mode the tap does nothing while fileUri is null. Otherwise the URI travels as a
     * string under "uri". In the other mode the screen finishes with RESULT_OK and an empty
     * Intent.
     */
    fun shareOrFinish() {
        if (dynamicAutoBg) {
            if (fileUri != null) {
                Intent(this, ActivityAutoBgShareImage::class.java).also {
                    it.putExtra("uri", fileUri.toString())
                    startActivity(it)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        } else {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    companion object {
        @JvmField
        var previewBitmap: Bitmap? = null
    }
}
