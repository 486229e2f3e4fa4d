/*
 * Runs a background-removal screen. onCreate shows the shared CreatePosterActivity.croppedBitmap
 * in the preview, builds a single-image selfie segmenter and hands the toolbar buttons to outside
 * listener classes. A refined result comes back through resultLauncher, which puts the shared
 * previewBitmap into the preview and writes it to a temp file whose Uri is kept in fileUri.
 * shareOrFinish then uses dynamicAutoBg, read once from the intent, to choose between opening the
 * share screen with that file and returning RESULT_OK to the caller. previewBitmap is static, so
 * it outlives each instance of this screen.
 */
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
import androidx.databinding.DataBindingUtil
import app.databinding.BasePremiumDialogBinding
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ToolbarActionListener
import app.listeners.ViewClickListener
import app.background.EditorFragment
import app.databinding.RemoveBgBinding
import ui.support.PosterPrefs

/**
 * Shows the image from CreatePosterActivity.croppedBitmap and prepares a selfie segmenter for single images.
 * Leaving the screen either opens the share screen or returns to the caller, depending on the
 * "isDynamicAutoBg" extra.
 */
class ActivityAutoRemoval : AppCompatActivity() {
    var binding: RemoveBgBinding? = null
    /**
     * Set once in onCreate and null before that.
     */
    var segmenter: SegmenterImpl? = null
    /**
     * Stays null until a refine result has been saved, and while it is null shareOrFinish in
     * dynamic mode does nothing.
     */
    var fileUri: Uri? = null
    /**
     * False when the extra is missing, which makes the save button return to the caller.
     */
    var dynamicAutoBg = false
    /**
     * Lazy, so the PosterPrefs is built with this activity as context on first use in onCreate,
     * not during construction.
     */
    val viewModel by lazy { PosterPrefs(this) }
    val backCallback = BackPressCallback()
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The refined cut-out comes back through ActivityRefineEdges.lastResultBitmap.
        if (result.resultCode == RESULT_OK && ActivityRefineEdges.lastResultBitmap != null) {
            previewBitmap = ActivityRefineEdges.lastResultBitmap
            binding?.normalPreviewImage?.setImageBitmap(previewBitmap)
            // The share screen sends fileUri's file, so the refined picture gets a file of its own.
            fileUri = EditorFragment.saveBitmapToTempUri(this, previewBitmap!!)
        }
    }

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Finishing here sets no result, so a caller waiting on this screen gets the default
            // RESULT_CANCELED.
            finish()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_removal)
        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        dynamicAutoBg = intent.getBooleanExtra("isDynamicAutoBg", false)

        // SINGLE_IMAGE_MODE suits one still picture rather than a camera stream.
        val options = SelfieSegmenterOptions.Builder()
            .setDetectorMode(SelfieSegmenterOptions.SINGLE_IMAGE_MODE)
            .build()

        // The client is stored as the internal SegmenterImpl type that the field declares.
        segmenter = Segmentation.getClient(options) as SegmenterImpl
        binding?.normalPreviewImage?.let { Glide.with(this).load(CreatePosterActivity.croppedBitmap).into(it) }
        // The first-try dialog appears only for non-premium users while the "AiRemovalCount"
        // preference is false or missing, since the default passed is false.
        if (!viewModel.isPremium() && !viewModel.prefs
                .getBoolean("AiRemovalCount", false)
        ) {
            Dialog(this, R.style.DialogRateTheme).apply {
                val dialogBinding: BasePremiumDialogBinding = DataBindingUtil.inflate(this@ActivityAutoRemoval.layoutInflater, R.layout.dialog_first_try_ai_removal, null, false)
                setContentView(dialogBinding.root)
                // Outside touches are ignored, but the dialog stays cancelable, so the back key
                // can still close it.
                setCanceledOnTouchOutside(false)

                val mainPremiumDetails =
                    getString(R.string.obBgRemoverBottomSheetFirstDetails)
                val spannable = SpannableString(mainPremiumDetails)

                // Non-empty details text takes the coloured path, and an empty string falls back
                // to plain text.
                val isFirstTime: Boolean? = spannable.length > 0
                if (isFirstTime == true) {
                    val termNote = getString(R.string.term_note)
                    // Paints part of the details red, starting at the first place term_note occurs
                    // in them.
                    spannable.setSpan(
                        ForegroundColorSpan(
                            Color.RED
                        ),
                        mainPremiumDetails.indexOf(termNote),
                        termNote.length,
                        0
                    )
                    dialogBinding.termsText.text = spannable
                } else {
                    dialogBinding.termsText.text = mainPremiumDetails
                }

                dialogBinding.closeIcon.setOnClickListener {
                    dismiss()
                }
                dialogBinding.firstFreeButton.setOnClickListener {
                    dismiss()
                }
                // The purchase button gets an outside listener built from this activity, the code
                // 1 and this dialog.
                dialogBinding.purchaseButton.setOnClickListener(snackbar.ActionClickListener(this@ActivityAutoRemoval, 1, this))
                // Skips show() on a finishing activity, where adding a dialog window can fail with
                // a bad-token error.
                if (!isFinishing) {
                    this.show()
                }
            }
        }
        binding?.btnSaveAiRemoval?.setOnClickListener {
            shareOrFinish()
        }

        binding?.iconBack?.setOnClickListener(ViewClickListener(2, this))

        // Remove the background, start over from the picked picture, refine the edges by hand.
        binding?.btnRemoveBg?.setOnClickListener(ClickHandler(2, this))
        binding?.btnReset?.setOnClickListener(ClickHandler2(2, this))
        binding?.btnEdges?.setOnClickListener(ToolbarActionListener(1, this))
        binding?.imgInfo?.setOnClickListener {
            startActivity(Intent(this, ActivityCaptureImageInfo::class.java))
            // Slides the info screen in from the right, as the share screen does.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * In dynamic mode the tap does nothing while fileUri is null. Otherwise the file path travels
     * under "uri", as the share screen reads it. In the other mode the screen finishes with
     * RESULT_OK and an empty Intent.
     */
    fun shareOrFinish() {
        if (dynamicAutoBg) {
            if (fileUri != null) {
                Intent(this, ActivityAutoBgShareImage::class.java).also {
                    it.putExtra("uri", fileUri?.path)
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
        /**
         * Exposed as a plain static field so Java code can read or set the latest refined bitmap
         * directly.
         */
        @JvmField
        var previewBitmap: Bitmap? = null
    }
}
