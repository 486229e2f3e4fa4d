/*
 * Shows a saved poster, lets the user share it, and lets them remove the watermark. onCreate reads
 * the "uri" extra and decodes a preview: a PDF shows its first page, any other file is decoded as
 * a bitmap. It keeps the backing file in imageFile and starts loading a rewarded ad for users who
 * are not premium. The remove-watermark dialog shows that ad. Its reward callback runs
 * processImageInBackground, which overwrites imageFile with the poster capture on a worker thread.
 * Closing the loading dialog then reloads the preview from the rewritten file.
 */
package com.vector.logomaker.postermaker.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonPairBinding
import app.databinding.SaveImageBinding
import app.databinding.ShareImageBinding
import app.listeners.ActionClickListener2
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.MultiActionClickListener2
import app.listeners.ShareImageAdLoadCallback
import app.listeners.ToolbarActionListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import utils.ToastUtils
import com.vector.logomaker.postermaker.R
import ui.support.PosterPrefs
import ui.support.SharedPrefsStore
import java.io.File
import java.io.IOException

class ActivityShareImage : AppCompatActivity() {
    /**
     * Rewarded ad shown by the remove-watermark dialog. The load in onCreate is skipped when this
     * is already non-null, and pressing the dialog's right button without it only shows a toast.
     */
    var interstitialAd: RewardedAd? = null
    @JvmField
    var adShown = false
    /**
     * Non-cancelable progress dialog for the rewrite. Dismissing it fires the listener set in
     * processImageInBackground, which reloads the preview.
     */
    var loadingDialog: Dialog? = null
    lateinit var binding: ShareImageBinding
    lateinit var loadingBinding: SaveImageBinding
    var imageUri: Uri? = null
    /**
     * File that both the share button and the watermark rewrite act on. It stays null if onCreate
     * fails before assigning it.
     */
    var imageFile: File? = null
    /**
     * Holds the "removeWatermark" flag. Once that flag is true, the button stays hidden on every
     * later visit.
     */
    private val watermarkPrefs by lazy { SharedPrefsStore(this) }
    val adPrefs by lazy { PosterPrefs(this) }

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_image)

        loadingDialog = Dialog(this, R.style.DialogRateTheme)
        loadingBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_loading, null, false)
        loadingDialog?.setContentView(loadingBinding.root)
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)

        if (!adPrefs.isPremium() && interstitialAd == null) {
            RewardedAd.load(
                this,
                adPrefs.getAdmobRewardId(),
                AdRequest.Builder().build(),
                ShareImageAdLoadCallback(this)
            )
        }

        val extras = intent.extras
        // With way set to "Gallery", the button is hidden for the whole visit, because nothing
        // below shows it again.
        if (intent.extras?.getString("way") == "Gallery") {
            binding.removeWatermarkButton.visibility = View.GONE
        }
        // A missing or empty "uri" ends the screen with a toast. The return keeps the rest of
        // onCreate from running on a finishing activity.
        if (extras != null) {
            val imageUrl = extras.getString("uri")
            if (!imageUrl.isNullOrEmpty()) {
                imageUri = Uri.parse(imageUrl)
            } else {
                val errorMessage = resources.getString(R.string.picUpImg)
                ToastUtils.showToast(this, errorMessage)
                finish()
                return
            }
        } else {
            val errorMessage = resources.getString(R.string.picUpImg)
            ToastUtils.showToast(this, errorMessage)
            finish()
            return
        }

        val lastPathSegment = imageUri?.lastPathSegment
        // The extension is taken from the last dot onward, dot included. For example,
        // "poster_3.pdf" gives ".pdf".
        val fileExtension = lastPathSegment!!.substring(lastPathSegment.lastIndexOf("."))

        if (fileExtension == ".pdf") {
            try {
                // This branch builds the File from the whole uri string, while the image branch
                // uses uri.path. The two agree when the uri is a bare path with no scheme.
                imageFile = File(imageUri.toString())
                val fileDescriptor = ParcelFileDescriptor.open(
                    File(imageUri.toString()),
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
                val pdfRenderer = PdfRenderer(fileDescriptor)
                // Only page 0 is rendered. The bitmap takes the page's own width and height.
                val page = pdfRenderer.openPage(0)
                val pageBitmap =
                    Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                binding.postImage.setImageBitmap(pageBitmap)
                // The page must be closed before the renderer, because PdfRenderer refuses to
                // close while a page is open.
                page.close()
                pdfRenderer.close()
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showToast(this, resources.getString(R.string.error))
                finish()
                return
            }
        } else {
            try {
                imageFile = File(imageUri?.path)
                // If the uri has no path, File(null) throws and the catch lets the view load the
                // uri itself. A file that simply fails to decode gives a null bitmap instead of an
                // exception.
                val bitmap = BitmapFactory.decodeFile(imageFile!!.absolutePath, BitmapFactory.Options())
                binding.postImage.setImageBitmap(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    binding.postImage.setImageURI(imageUri)
                } catch (oom: OutOfMemoryError) {
                    oom.printStackTrace()
                    val errorMessage = resources.getString(R.string.error)
                    ToastUtils.showToast(this, errorMessage)
                    finish()
                }
            }
        }

        // Set by an earlier rewrite, possibly in a past session.
        if (watermarkPrefs.prefs.getBoolean("removeWatermark", false)) {
            binding.removeWatermarkButton.visibility = View.GONE
        }

        binding.removeWatermarkButton.setOnClickListener {
            // Remove watermark: premium, or a rewarded ad, after which the saved picture is written
            // again without the watermark.
            val dialog = Dialog(this, R.style.DialogRateTheme)
            val dialogBinding: ButtonPairBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_remove_watermark, null, false)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.btnLeft.setOnClickListener(MultiActionClickListener2(dialog, 3, this))
            dialogBinding.btnRight.setOnClickListener {
                dialog.dismiss()
                if (interstitialAd != null) {
                    // This listener runs only when the reward is earned. Closing the ad early
                    // leaves the file as it is.
                    interstitialAd?.show(this) {
                        adShown = true
                        processImageInBackground()
                    }
                } else {
                    ToastUtils.showToast(this, "No ads available")
                }
            }
            // Showing a dialog on a finishing activity would fail, so it is skipped.
            if (!isFinishing) dialog.show()
        }
        binding.backIcon.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.shareHomeIcon.setOnClickListener(ClickHandler(7, this))
        binding.facebookButton.setOnClickListener(ClickHandler2(10, this))
        binding.instagramButton.setOnClickListener(ToolbarActionListener(7, this))
        binding.moreShareButton.setOnClickListener {
            // The authority must match a FileProvider declared as the package name plus
            // ".provider", and imageFile must lie under one of that provider's paths.
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", imageFile!!)
            val share = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, "Share via"))
        }
        binding.whatsappButton.setOnClickListener(ActionClickListener2(5, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a visible dialog from outliving its window.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Shows the loading dialog, rewrites imageFile off the main thread, and hides the button. The
     * dialog's dismissal is what triggers the preview reload, so the steps must run in this order.
     */
    fun processImageInBackground() {
        if (!isFinishing) {
            loadingBinding.txtSaveImage.visibility = View.VISIBLE
            loadingDialog!!.show()
        }
        Thread {
            // The capture from before the watermark step replaces the saved file, and later saves
            // leave the watermark out.
            watermarkPrefs.prefs.edit().putBoolean("removeWatermark", true).apply()
            // When the capture or file is null, the file is left untouched, but the dialog is
            // still dismissed below.
            val clean = CreatePosterActivity.posterPreview
            val file = imageFile
            if (clean != null && file != null) {
                try {
                    // outputStream truncates the file first. use closes the stream even when
                    // writing throws.
                    file.outputStream().use {
                        if (file.name.endsWith(".pdf")) {
                            val doc = PdfDocument()
                            // A one-page PDF whose page size equals the bitmap's pixel size,
                            // numbered 1.
                            val page = doc.startPage(PdfDocument.PageInfo.Builder(clean.width, clean.height, 1).create())
                            page.canvas.drawBitmap(clean, 0f, 0f, null)
                            doc.finishPage(page)
                            doc.writeTo(it)
                            doc.close()
                        } else {
                            // ".png" keeps PNG, and every other name gets JPEG. Quality 100
                            // matters only for JPEG, since PNG is lossless and ignores it.
                            val format = if (file.name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                            clean.compress(format, 100, it)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // Dialogs must be touched on the UI thread. This dismissal fires the reload listener.
            runOnUiThread { loadingDialog?.dismiss() }
        }.start()
        binding.removeWatermarkButton.visibility = View.GONE
        // The listener is set after the thread starts. When this runs on the main thread, the
        // posted dismiss cannot run before the listener exists.
        loadingDialog!!.setOnDismissListener {
            // For a PDF, decodeFile returns null, so the preview keeps its rendered page.
            imageFile?.let { BitmapFactory.decodeFile(it.absolutePath)?.let { b -> binding.postImage.setImageBitmap(b) } }
        }
    }
}
