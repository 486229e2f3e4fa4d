/*
 * Shows a list of poster templates for a category and, when one is picked, downloads its assets
 * and opens the poster editor. onCreate wires the binding, a non-cancelable loading dialog, an
 * optional rewarded ad load, the adapter, the result observer and a scroll listener.
 * handleCategorySelected stores the pick in fields, then either calls showDownloadDialog directly
 * or first shows an unlock sheet. showDownloadDialog requests template data and observes the
 * response. DownloadCallback then writes the downloaded paths into the shared templates and
 * stickers lists and starts CreatePosterActivity with those lists, texts, ratio and isNewTemplate
 * as extras.
 */
package com.vector.logomaker.postermaker.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.PosterCo
import com.vector.logomaker.postermaker.pojoClass.Sticker_info
import com.vector.logomaker.postermaker.pojoClass.Text_info

import viewmodel.BusinessViewModel

import app.adapter.PosterCategoryAdapter
import app.databinding.DownloadProgressBinding
import app.databinding.MainListBinding
import app.databinding.UnlockBaseBinding
import androidx.databinding.DataBindingUtil
import app.listeners.ActionClickListener2
import app.listeners.CategoryPosterAdLoadCallback
import app.listeners.CategoryPosterLayoutManager
import app.listeners.CategoryPosterObserver
import app.listeners.ClickHandler3
import app.listeners.DialogClickListener
import app.listeners.PosterResultObserver
import app.listeners.PosterRunnable
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

import ui.support.ImageDownloader
import ui.support.PosterPrefs

import java.io.File
import java.util.ArrayList

class ActivityCategoryPoster : AppCompatActivity() {
    lateinit var viewModel: BusinessViewModel
    lateinit var adapter: PosterCategoryAdapter
    var isProcessing = false
    @JvmField
    var isPaused = false
    var adManager: RewardedAd? = null
    var isRewarded = false
    var posterId: Int = 0
    var categoryId: Int = 0
    var clickType: Int = 0
    var previewUrl: String? = null
    var categoryName: String? = null
    @JvmField
    var ratio: String = "0"
    @JvmField
    var templates = ArrayList<PosterCo>()
    @JvmField
    var stickers = ArrayList<Sticker_info>()
    @JvmField
    var texts = ArrayList<Text_info>()
    @JvmField
    var pathList = ArrayList<String>()
    @JvmField
    var loadedCount = 1
    @JvmField
    var page = 1
    var isNewTemplate: Int = 0
    /**
     * PosterPrefs is built on the first read of value, which happens in onCreate after
     * super.onCreate, so the activity is already set up as a context.
     */
    val lazyRepository: Lazy<PosterPrefs> =
        lazy { PosterPrefs(this) }
    /**
     * Registered with the activity as lifecycle owner in onCreate; back finishes the screen with a
     * slide-right transition instead of the default one.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    var binding: MainListBinding? = null
    var dialog: Dialog? = null
    @JvmField
    var loadingDialog: Dialog? = null
    var downloadSheet: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poster_cat)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Premium users never load a rewarded ad; the null check skips a load when an ad is
        // already held, and the result goes to CategoryPosterAdLoadCallback.
        if (!lazyRepository.value.isPremium) {
            if (adManager == null) {
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(
                    this,
                    lazyRepository.value.admobRewardId,
                    adRequest,
                    CategoryPosterAdLoadCallback(this)
                )
            }
        }
        binding?.iconBack?.setOnClickListener(
            ActionClickListener2(0, this)
        )
        viewModel = ViewModelProvider(this).get(BusinessViewModel::class.java)
        // The loading dialog cannot be dismissed by the user; it is shown only while the activity
        // is not finishing, since showing a dialog on a finishing activity can throw.
        loadingDialog = Dialog(this, R.style.DialogRateTheme)
        loadingDialog?.setContentView(R.layout.dialog_loading)
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)

        binding?.rcyMain?.layoutManager = LinearLayoutManager(this)
        binding?.rcyMain?.setHasFixedSize(true)

        if (!isFinishing) {
            loadingDialog?.show()
        }
        adapter = PosterCategoryAdapter(this)
        binding?.rcyMain?.adapter = adapter
        binding?.rcyMain?.setHasFixedSize(true)

        // Requests the current page, which starts at 1, into posterData; results arrive through
        // posterResult, handled by PosterResultObserver with mode 0.
        viewModel.repository.loadPosters(viewModel.posterData, page.toString())
        viewModel.let {
            it.posterResult?.observe(
                this, PosterResultObserver(this, 0)
            )
        }
        // The cast holds because the same view was given a LinearLayoutManager a few lines above.
        binding?.rcyMain?.addOnScrollListener(
            CategoryPosterLayoutManager(
                this,
                binding?.rcyMain?.layoutManager as LinearLayoutManager
            )
        )
    }

    /**
     * Runs PosterRunnable on a fresh thread and clears Glide's memory cache; any Exception or
     * OutOfMemoryError from that is printed and not rethrown, so teardown continues to the GC
     * requests and dialog dismissal.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val run = PosterRunnable(this, 0)
            val t: Thread = Thread(run)
            t.start()
            Glide.get(this).clearMemory()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: kotlin.Exception) {
            e.printStackTrace()
        }
        System.runFinalization()
        Runtime.getRuntime().gc()
        System.gc()

        // Dismissing here keeps open dialogs from outliving the destroyed activity window.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }


    /**
     * Deletes depth-first so every directory is emptied before its own delete, since File.delete
     * fails on a non-empty directory; a null listFiles result is skipped and the boolean result of
     * delete is ignored.
     */
    fun deleteRecursive(fileOrDirectory: File) {
        try {
            if (fileOrDirectory.isDirectory) {
                val files = fileOrDirectory.listFiles()
                if (files != null) {
                    for (child in files) {
                        deleteRecursive(child)
                    }
                }
            }
            fileOrDirectory.delete()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }

    /**
     * Each call builds a new sheet and replaces downloadSheet; DownloadCallback later dismisses
     * whichever sheet that field holds.
     */
    fun showDownloadDialog() {
        downloadSheet = BottomSheetDialog(this)
        val binding: DownloadProgressBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_poster_download,
            null,
            false
        )
        downloadSheet?.setContentView(binding.root)
        // The download sheet cannot be cancelled, so it stays up until the download finishes and
        // closes it.
        downloadSheet?.setCanceledOnTouchOutside(false)
        downloadSheet?.setCancelable(false)

        if (!isFinishing) {
            downloadSheet?.show()
        }
        // Uses categoryId and posterId stored by handleCategorySelected, so that method must run
        // first for the right template to be requested.
        viewModel.getTemplateData(
            categoryId.toString(),
            posterId.toString()
        )
        // Earlier observers are removed first so repeated downloads do not stack up several
        // CategoryPosterObserver instances that would all fire on one response.
        viewModel.templateResponse.removeObservers(this)
        viewModel.let { it.templateResponse.observe(this, CategoryPosterObserver(this)) }
    }

    /**
     * Every argument is copied into a field before branching because showDownloadDialog and
     * DownloadCallback read them later. Premium users always go straight to download; otherwise
     * type 0 downloads, type 1 shows the unlock sheet, and any other type does nothing.
     */
    fun handleCategorySelected(
        posterId: Int, categoryId: Int, type: Int, isNewTemplate: Int, imgUrl: String?, categoryName: String,
    ) {
        this.isNewTemplate = isNewTemplate
        this.posterId = posterId
        this.categoryId = categoryId
        this.previewUrl = imgUrl
        this.clickType = type
        this.categoryName = categoryName
        if (!lazyRepository.value.isPremium) {
            when (clickType) {
                0 -> showDownloadDialog()
                1 -> {
                    val bottomSheetDialog =
                        BottomSheetDialog(this)
                    val binding: UnlockBaseBinding =
                        DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.dialog_unlock_template,
                            null,
                            false
                        )
                    bottomSheetDialog?.setContentView(binding.root)
                    bottomSheetDialog?.setCanceledOnTouchOutside(true)
                    bottomSheetDialog?.setCancelable(true)
                    // Header and body texts insert the stored categoryName, e.g. "Unlock Birthday
                    // Card?" for a category named Birthday.
                    val header = "Unlock ${this.categoryName} Card?"
                    binding.unlockText.text = header

                    val content = "Watch a video to unlock your ${this.categoryName} card template"
                    binding.templateText.text = content

                    Glide.with(this)
                        .load(imgUrl)
                        .into(binding.roundedImage)

                    // The watch-video button gets ClickHandler3 with mode 0 and this sheet; the
                    // cancel button gets DialogClickListener with the same sheet.
                    val watchVideo = ClickHandler3(this, 0, bottomSheetDialog)
                    binding.secondButton.setOnClickListener(watchVideo)

                    val btnCancel = DialogClickListener(bottomSheetDialog, this)
                    binding.firstButton.setOnClickListener(btnCancel)
                    if (!isFinishing) {
                        bottomSheetDialog?.show()
                    }
                }
            }
        } else {
            showDownloadDialog()
        }
    }

    /**
     * Holds a strong reference to the activity and reaches into its fields directly, so it only
     * makes sense while that activity instance is alive.
     */
    class DownloadCallback(private val poster: ActivityCategoryPoster) :
        ImageDownloader.DownloadCallback {

        override fun onDownloadSuccess(
            imageDownloadTask: ImageDownloader.ImageLoadCallback,
            arrayList: ArrayList<String>
        ) {
            val poster = poster
            // Dismissal is attempted before anything else, so the sheet closes even when the
            // editor is not launched.
            try {
                if (poster.downloadSheet != null) {
                    if (poster.downloadSheet?.isShowing == true) {
                        poster.downloadSheet?.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // the first path is the background, the rest belong to the stickers
                for (i in 0..<arrayList.size) {
                    if (i == 0) {
                        poster.templates[i].setBack_image(arrayList[i])
                    } else {
                        poster.stickers[i - 1].setSt_image(arrayList[i])
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                return
            }

            // Reads back the background path just written, so templates must hold at least one
            // entry here.
            val file = File(poster.templates[0].back_image)
            // The editor opens only when the background file exists and is non-empty; otherwise
            // the result is only logged and the user stays on this screen.
            if (file.exists()) {
                // File exists, proceed further
                if (file.length() == 0L) {
                    // File is empty
                    Log.d("File Empty", "File does not have any content")
                } else {
                    // File exists and has content, proceed further
                    val intent = Intent(poster, CreatePosterActivity::class.java)
                    intent.putParcelableArrayListExtra("template", poster.templates)
                    intent.putParcelableArrayListExtra("text", poster.texts)
                    intent.putParcelableArrayListExtra("sticker", poster.stickers)
                    // These extras are fixed values, independent of the picked category; only the
                    // lists, ratio and isNewTemplate vary.
                    intent.putExtra("profile", "Background")
                    intent.putExtra("catId", 1)
                    intent.putExtra("loadUserFrame", false)
                    intent.putExtra("ratio", poster.ratio)
                    intent.putExtra("Temp_Type", "MY_TEMP")
                    intent.putExtra("isNewTemplate", poster.isNewTemplate)
                    poster.startActivity(intent)
                    poster.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            } else {
                // File doesn't exist
                Log.d("not exist", "not exist")
            }
        }

        /**
         * On failure the reason name is logged and the sheet dismissed; no retry is made and no
         * editor is opened.
         */
        override fun onDownloadFailure(imageSaveFailureReason: ImageDownloader.ImageSaveFailureReason) {
            Log.d("ActivityHome", "onFailure: ${imageSaveFailureReason.name}")
            try {
                if (poster.downloadSheet?.isShowing == true) {
                    poster.downloadSheet?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}
