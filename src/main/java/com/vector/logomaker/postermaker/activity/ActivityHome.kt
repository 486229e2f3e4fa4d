/*
 * Runs the home screen: it sets up analytics and push messaging, loads ads for users who are not
 * premium, checks for Play app updates, fetches home, plan-for-a-day and see-more data through
 * BusinessViewModel, and wires up the bottom navigation bar. A template tap goes through
 * onTemplateClick, which stores the template's details in fields and then opens either the poster
 * download sheet or an unlock sheet. showPosterDownloadDialog asks the view model for template
 * data, and PosterDownloadCallback, when given downloaded paths, fills templateList and
 * stickerList before it starts CreatePosterActivity. Updates run checkForUpdate, then
 * checkImmediateUpdate or checkFlexibleUpdate according to the stored updateType, and the flow's
 * outcome comes back through onActivityResult under request code 123. onCreate builds the dialogs
 * that showNoInternetDialog and showSeeMorePopup later reuse, so it must run before either of
 * them.
 */
package com.vector.logomaker.postermaker.activity

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.onesignal.OneSignal
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.HomePageSubDataModel
import com.vector.logomaker.postermaker.pojoClass.PosterCo
import com.vector.logomaker.postermaker.pojoClass.Sticker_info
import com.vector.logomaker.postermaker.pojoClass.Text_info
import com.vector.logomaker.postermaker.utils.AppController
import utils.ToastUtils
import androidx.databinding.DataBindingUtil
import app.databinding.BaseActionButtonBinding
import app.databinding.BaseHomeBinding
import app.databinding.BaseUpdateDialogBinding
import app.databinding.CategoryBindingBase
import app.databinding.ExitDialogBindingBase
import app.databinding.UnlockBaseBinding
import app.databinding.UpdateDialogBinding
import app.listeners.ActionClickListener
import app.listeners.ClickHandler2
import app.listeners.ClickHandler3
import app.listeners.HomeActionClickListener
import app.listeners.HomeAdLoadCallback
import app.listeners.HomeNavClickListener
import app.listeners.HomeNavListener
import app.listeners.ViewClickListener
import download.DownloadTask
import app.listeners.HomeDataObserver
import app.listeners.PosterResultObserver
import app.listeners.SeeMoreObserver
import app.network.HomePageCallback
import app.network.HomePageSeeMoreCallback
import ui.support.ClickCounter
import ui.support.ImageDownloader
import ui.support.PosterPrefs
import viewmodel.BusinessViewModel
import java.io.File
import java.util.Calendar
import java.util.concurrent.Executors

class ActivityHome : AppCompatActivity() {
    @JvmField
    var binding: BaseHomeBinding? = null
    @JvmField
    var viewModel: BusinessViewModel? = null
    @JvmField
    var seeMoreDialog: Dialog? = null
    @JvmField
    var loadingDialog: Dialog? = null
    @JvmField
    var internetDialog: Dialog? = null
    /**
     * Counts closes of the see-more popup; every second close tries to show an interstitial.
     */
    @JvmField
    var refreshCount = 0


    @JvmField
    var updateManager: AppUpdateManager? = null
    @JvmField
    var installStateListener: InstallStateUpdatedListener? = null

    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var isLoadingAd = false
    /**
     * These six fields hold the last tapped template, so dialogs and later callbacks can still
     * read it after onTemplateClick returns.
     */
    var isNewTemplate = 0
    var templateId = 0
    var categoryId = 0
    var imageUrl = ""
    var clickType = 0
    var categoryName = ""


    var internetBinding: BaseActionButtonBinding? = null
    /**
     * Created on the first read of preferences rather than when the activity is constructed, so
     * PosterPrefs gets the activity only after it has been attached as a Context.
     */
    private val preferencesLazy = lazy { PosterPrefs(this) }

    /**
     * Back presses never close the screen directly; they open an exit dialog, and only its Exit
     * button finishes the activity.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val exitDialog = Dialog(this@ActivityHome, R.style.DialogRateTheme)
            val binding: ExitDialogBindingBase = DataBindingUtil.inflate(this@ActivityHome.layoutInflater, R.layout.dialog_bottom_exit, null, false)
            exitDialog.setContentView(binding.root)
            exitDialog.setCanceledOnTouchOutside(true)
            exitDialog.setCancelable(true)
            // The rate-us button is handed to ActionClickListener together with the dialog, so
            // that listener can dismiss it.
            binding.rateUsButton.setOnClickListener(ActionClickListener(exitDialog, 2, this@ActivityHome))
            binding.exitButton.setOnClickListener { view: View? ->
                finish()
                exitDialog.dismiss()
            }
            // Skips showing the dialog once the activity is finishing, because its window may
            // already be going away.
            if (!this@ActivityHome.isFinishing()) exitDialog.show()
        }
    }

    @JvmField
    var textList = ArrayList<Text_info>()
    @JvmField
    var stickerList = ArrayList<Sticker_info>()
    @JvmField
    var templateList = ArrayList<PosterCo>()


    /**
     * Must run before checkImmediateUpdate, checkFlexibleUpdate or showUpdateReadySnackbar's
     * Install action, since all of them use updateManager. The listener registered here is removed
     * in onDestroy.
     */
    fun checkForUpdate() {
        updateManager = AppUpdateManagerFactory.create(applicationContext)
        installStateListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == 11) {
                showUpdateReadySnackbar()
            }
        }
        updateManager!!.registerListener(installStateListener!!)
        // A missing updateType key counts as 0, so the immediate-check path is the default.
        if (preferences.prefs.getInt("updateType", 0) == 0) {
            checkImmediateUpdate()
        } else {
            checkFlexibleUpdate()
        }
    }


    /**
     * The ad unit id comes from the admobInterstitialId preference, or from the interAds string
     * when that key is absent. The loaded ad goes into the companion interstitialAd, where
     * showInterstitialAd and the see-more back button find it.
     */
    fun loadInterstitialAd() {
        val fallback = preferences.context.getString(R.string.interAds)
        val prefValue = preferences.prefs.getString("admobInterstitialId", fallback)
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            prefValue!!,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Clearing the ad means later show attempts find null and skip showing.
                    interstitialAd = null
                    AppController.instance.isAdShowing = false
                }

                override fun onAdLoaded(fullscreenAd: InterstitialAd) {
                    interstitialAd = fullscreenAd
                    fullscreenAd.fullScreenContentCallback = HomeInterstitialCallback(this@ActivityHome)
                }
            })
    }

    /**
     * Only Wi-Fi or cellular transports count as connected, so, for example, an ethernet-only
     * network returns false.
     */
    fun isInternetConnected(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork
        // With no active network, or no capabilities for it, the device is treated as offline.
        if (network == null) return false

        val capabilities = cm.getNetworkCapabilities(network)
        if (capabilities == null) return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }


    /**
     * Sent unchanged as the ratio extra when the poster editor is launched.
     */
    @JvmField
    var ratio: String = "0"
    @JvmField
    var imagePaths = ArrayList<String>()


    /**
     * Reuses the single seeMoreDialog built in onCreate and sets a freshly inflated layout on it
     * each time, so nothing appears if onCreate has not created that dialog.
     */
    fun showSeeMorePopup(categoryId: Int, categoryName: String) {
        val binding: CategoryBindingBase = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_see_more_popup, null, false)

        seeMoreDialog?.setContentView(binding.root)
        binding.iconBack.setOnClickListener { v: View ->
            seeMoreDialog!!.dismiss()
            // Example: the first close makes refreshCount 1 and shows nothing; the second makes it
            // 2, shows a loaded ad and then loads another, or only starts a load if none is ready.
            refreshCount++

            if (refreshCount % 2 == 0) {
                if (interstitialAd != null) {
                    interstitialAd!!.show(this@ActivityHome)
                    loadInterstitialAd()
                } else {
                    loadInterstitialAd()
                }
            }
        }

        // Templates are laid out in a two-column grid.
        binding.categoryRecycler.setLayoutManager(GridLayoutManager(this, 2))

        this.viewModel?.let { viewModel1 ->
            val categoryIdText = categoryId.toString()
            val seeMoreData = viewModel1.seeMoreData
            val params = hashMapOf("key" to "YOUR_API_KEY", "category_id" to categoryIdText)
            // The request result is passed to HomePageSeeMoreCallback along with the view model's
            // seeMoreData.
            viewModel1.repository.apiService.getSeeMoreTemplates(params)
                .enqueue(HomePageSeeMoreCallback(seeMoreData))
        }

        binding.categoryTitle.text = categoryName
        this.viewModel?.let { viewModel1 ->
            viewModel1.seeMoreResponse?.removeObservers(this@ActivityHome)
            viewModel1.seeMoreResponse?.observe(
                this@ActivityHome,
                SeeMoreObserver(this@ActivityHome, categoryId, categoryName, binding)
            )
        }
        if (!isFinishing) seeMoreDialog?.show()
    }

    /**
     * The arguments are stored before the connectivity check, so the no-internet dialog path keeps
     * the chosen template.
     */
    fun onTemplateClick(
        templateId: Int,
        categoryId: Int,
        type: Int,
        isNew: Int,
        imageUrl: String,
        categoryName: String
    ) {
        isNewTemplate = isNew
        this.templateId = templateId
        this.categoryId = categoryId
        this.imageUrl = imageUrl
        this.clickType = type
        this.categoryName = categoryName
        // When offline, nothing is downloaded or unlocked; only the retry dialog appears.
        if (!isInternetConnected()) {
            showNoInternetDialog()
            return
        }
        // Premium users and type 0 go straight to download. Type 1 opens the unlock sheet for
        // non-premium users. Any other type for a non-premium user does nothing.
        if (preferences.isPremium() || clickType == 0) {
            showPosterDownloadDialog()
        } else if (clickType == 1) {
            val dialogUnlock = BottomSheetDialog(this@ActivityHome)
            val binding: UnlockBaseBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_unlock_template, null, false)
            dialogUnlock.setContentView(binding.root)
            dialogUnlock.setCanceledOnTouchOutside(true)
            dialogUnlock.setCancelable(true)
            binding.unlockText.text = "Unlock ${this.categoryName} Card?"
            binding.templateText.text = "Watch a video to unlock your ${this.categoryName} card template"
            Glide.with(this@ActivityHome)
                .load(this.imageUrl)
                .into(binding.roundedImage)
            // Sets isLoadingAd, then shows the app-open ad if one has loaded; otherwise it only
            // shows a toast.
            binding.secondButton.setOnClickListener { v: View? ->
                dialogUnlock.dismiss()
                this.isLoadingAd = true
                if (appOpenAd != null) {
                    appOpenAd?.show(this)
                } else {
                    ToastUtils.showToast(this, "No ads available")
                }
            }
            binding.firstButton.setOnClickListener(ClickHandler3(dialogUnlock, this))

            dialogUnlock.show()
        }
    }


    /**
     * The snackbar stays until acted on; Install asks the update manager to finish a downloaded
     * update.
     */
    fun showUpdateReadySnackbar() {
        val snackbar = Snackbar.make(binding!!.rootLayout, "New app is ready!", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("Install") {
            updateManager?.completeUpdate()
        }
        // The cast assumes the snackbar's first child is a SnackbarContentLayout, whose action
        // view is recoloured white.
        val actionColor = ContextCompat.getColor(this, R.color.white)
        ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(actionColor)
        snackbar.show()
    }


    /**
     * Shrinks the view to half size around its centre over 300 ms, then plays once in reverse. The
     * total is about 600 ms, and the view ends at full size.
     */
    fun createBlinkAnimation(): ScaleAnimation {
        val anim = ScaleAnimation(
            1f, 0.5f, 1f, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.repeatCount = 1
        anim.repeatMode = Animation.REVERSE
        anim.duration = 300
        anim.interpolator = AccelerateInterpolator()
        return anim
    }

    /**
     * Puts the bar back in its home-selected state: the home icon and text are highlighted, and
     * category, design and profile are unhighlighted.
     */
    fun updateBottomBarIcons() {
        binding?.cardSlider?.imgHome?.setImageResource(R.drawable.home_press_home)
        binding?.cardSlider?.txtHome?.setTextColor(
            ContextCompat.getColor(
                this@ActivityHome,
                R.color.text_bot_select
            )
        )

        binding?.cardSlider?.imgCategory?.setImageResource(R.drawable.home_unpress_category)
        binding?.cardSlider?.txtCategory?.setTextColor(
            ContextCompat.getColor(
                this@ActivityHome,
                R.color.text_bot_unselect
            )
        )

        binding?.cardSlider?.imgDesign?.setImageResource(R.drawable.home_unpress_design)
        binding?.cardSlider?.txtDesign?.setTextColor(
            ContextCompat.getColor(
                this@ActivityHome,
                R.color.text_bot_unselect
            )
        )

        binding?.cardSlider?.imgProfile?.setImageResource(R.drawable.home_unpress_profile)
        binding?.cardSlider?.txtProfile?.setTextColor(
            ContextCompat.getColor(
                this@ActivityHome,
                R.color.text_bot_unselect
            )
        )
    }


    /**
     * Shows an ad only when ClickCounter.count has reached the threshold from getUserClickCounter.
     * Example: with a threshold of 3, a count of 2 does nothing, and a count of 3 with a loaded ad
     * shows it and resets the count to 0. With no loaded ad, the count is left unchanged.
     */
    fun showInterstitialAd() {
        if (ClickCounter.count >= preferences.getUserClickCounter()) {
            try {
                if (interstitialAd != null) {
                    interstitialAd!!.show(this@ActivityHome)
                    ClickCounter.count = 0
                }
                // Set whenever the threshold is reached, whether or not an ad was actually shown.
                AppController.instance.isAdShowing = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Uses internetDialog and internetBinding from onCreate and attaches fresh listeners on every
     * call.
     */
    fun showNoInternetDialog() {
        internetBinding?.actionButton?.setOnClickListener { v ->
            internetDialog?.dismiss()
            // Retry reloads home data only if the device is now online; otherwise this method runs
            // again and shows the dialog once more.
            if (isInternetConnected()) {
                // Reload data
                loadingDialog?.show()
                viewModel?.homePageResponse?.let { liveData ->
                    liveData.observe(
                        this, HomeDataObserver(this)
                    )
                }
            } else {
                showNoInternetDialog()
            }
        }
        // The close icon leaves the screen entirely.
        internetBinding?.actionIcon?.setOnClickListener { exitVw ->
            internetDialog?.dismiss()
            finish()
        }
        if (!isFinishing) {
            internetDialog?.show()
        }
    }

    /**
     * Receives results only for request code 123, which both update checks pass to
     * startUpdateFlowForResult.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 123) {
            when (resultCode) {
                RESULT_OK -> ToastUtils.showToast(
                    this,
                    "Update running in the background please wait!"
                )

                RESULT_CANCELED -> {
                    // With updateType 1, a cancel opens a dialog that cannot be dismissed. Its
                    // only choices are quitting every activity in the task or starting
                    // checkImmediateUpdate again. Any other updateType just shows a toast.
                    if (preferences.prefs.getInt("updateType", 0) == 1) {
                        val updateDialog = Dialog(this, R.style.DialogTheme)
                        val dBind: UpdateDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_required_update, null, false)
                        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        updateDialog.setContentView(dBind.root)
                        // These params are copied from the dialog window and applied after the
                        // content is set, making the dialog full width, wrap-content height and
                        // centred.
                        val layoutParams = WindowManager.LayoutParams()
                        layoutParams.copyFrom(updateDialog.window!!.attributes)
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams.gravity = Gravity.CENTER
                        dBind.cancelTextView.setOnClickListener { updateView: View ->
                            updateDialog.dismiss()
                            finishAffinity()
                        }

                        dBind.updateButton.setOnClickListener { updateView: View ->
                            updateDialog.dismiss()
                            checkImmediateUpdate()
                        }
                        // A transparent window background lets the layout's own shape show instead
                        // of the default dialog frame.
                        updateDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        updateDialog.window!!.attributes = layoutParams
                        updateDialog.setCancelable(false)
                        updateDialog.show()
                    } else {
                        ToastUtils.showToast(this, "Update canceled!")
                    }
                }

                else -> {
                    ToastUtils.showToast(this, "Update Failed!")
                    if (preferences.prefs.getInt("updateType", 0) == 0) {
                        checkImmediateUpdate()
                    } else {
                        checkFlexibleUpdate()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set first, because later steps and the click listeners read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        FirebaseApp.initializeApp(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        FirebaseAnalytics.getInstance(this)
        FirebaseCrashlytics.getInstance()
        //OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(resources.getString(R.string.oneSignalAppId))

        // The factory builds the instance directly rather than through a ViewModelProvider tied to
        // this activity, so each onCreate gets a new BusinessViewModel.
        this.viewModel =
            ViewModelProvider.AndroidViewModelFactory(application)
                .create(BusinessViewModel::class.java)


        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)


        // Premium users load no ads and have the premium animation hidden. Non-premium users load
        // ads only when online.
        if (!preferences.isPremium()) {
            if (isInternetConnected()) {
                loadInterstitialAd()
                if (appOpenAd == null) {
                    // The app-open ad's result goes to HomeAdLoadCallback.
                    AppOpenAd.load(
                        this@ActivityHome,
                        preferences.appOpenAdId(),
                        AdRequest.Builder().build(),
                        HomeAdLoadCallback(this)
                    )
                }
            }
        } else {
            binding!!.premiumAnimation.visibility = View.GONE
        }

        // Request Notification Permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withContext(this@ActivityHome)
                        .withPermissions(Manifest.permission.POST_NOTIFICATIONS)
                        .withListener(PermissionsListener())
                        .withErrorListener(PermissionRequestErrorListener { }
                        ).onSameThread().check()
                }
            }
        }

        // A fonts folder is made in the cache directory if it is missing, and a zip is then
        // downloaded into it on one background thread.
        val backNameString: String = File(cacheDir.absolutePath, "/Poster Maker/fonts/").absolutePath
        var backName = File(backNameString)
        if (!backName.exists()) backName.mkdirs()
        val myUrl = "https://cdn.example/fonts/fonts.zip"
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(DownloadTask(myUrl, 6, backName))

        // Created once here; showSeeMorePopup swaps its content on every call.
        seeMoreDialog = Dialog(this@ActivityHome, R.style.DialogTheme)

        // Sets today's date in local time to 00:00:01 and sends that instant's epoch milliseconds,
        // as a string, as the plan-for-a-day date.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 1
        this.viewModel?.let { viewModel1 ->
            val dateTimeMilli = calendar.time.time.toString()
            val planForDayData = viewModel1.planForDayData
            val params = hashMapOf("key" to "YOUR_API_KEY", "plan_for_a_day_date" to dateTimeMilli)
            viewModel1.repository.apiService.getPlanForADay(params)
                .enqueue(HomePageCallback(planForDayData))
        }


        // Initialize dialogs
        loadingDialog = Dialog(this@ActivityHome, R.style.DialogRateTheme)
        // The loading dialog cannot be cancelled by the user; onDestroy dismisses it if it is
        // still showing.
        loadingDialog!!.setContentView(R.layout.dialog_loading)
        loadingDialog?.setCancelable(false)
        loadingDialog?.setCanceledOnTouchOutside(false)

        internetDialog = Dialog(this@ActivityHome, R.style.DialogRateTheme)
        // Inflated only once; showNoInternetDialog attaches its click listeners.
        internetBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_internet_connection, null, false)

        internetDialog?.let {
            it.setContentView(internetBinding!!.root)
        }

        internetDialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        internetDialog?.setCancelable(false)
        internetDialog?.setCanceledOnTouchOutside(false)


        //Sticker MKDIR
        val stickerDir = File(cacheDir.absolutePath, "${getString(R.string.app_name)}/Sticker")
        if (!stickerDir.exists()) {
            stickerDir.mkdirs()
        }
        preferences.editor.putString("stickerPath", stickerDir.path).apply()


        //Check for AppLive Or Receive New Package
        if (preferences.prefs.getBoolean("appLiveStatus", true)) {
            if (preferences.prefs.getBoolean("updateStatus", true)) {
                checkForUpdate()
            }
        }else {
            if (!preferences.prefs.getString("newPackage", "").isNullOrEmpty()) {
                // This value was just checked to be non-empty, so the not-null assertion holds
                // here.
                val newPackage: String = preferences.prefs.getString("newPackage", "")!!
                val updateDialog = Dialog(this@ActivityHome, android.R.style.Theme_Material_Dialog)
                val dBind: BaseUpdateDialogBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_update, null, false)
                updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                updateDialog.setContentView(dBind.root)

                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(updateDialog.window!!.attributes)
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = Gravity.CENTER

                // The update dialog cannot be cancelled, and this button has no dismiss, so the
                // prompt stays on screen after returning from the store.
                dBind.updateButton.setOnClickListener { v: View? ->
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=$newPackage".toUri()
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        ToastUtils.showToast(this@ActivityHome, "No app found to open the store")
                    }
                }
                updateDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                updateDialog.window!!.attributes = layoutParams
                updateDialog.setCancelable(false)
                updateDialog.show()
            }
        }

        // Check internet connection before loading data
        if (!isInternetConnected()) {
            showNoInternetDialog()
        } else {
            // Internet is connected, proceed with normal app behavior
            internetDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            loadingDialog?.show()
            viewModel?.let {
                it.homePageResponse?.observe(this@ActivityHome, HomeDataObserver(this@ActivityHome))
            }
        }

        binding?.premiumAnimation?.setOnClickListener(HomeActionClickListener(this, 0))
        binding?.searchIcon?.setOnClickListener(ClickHandler2(6, this))

        binding?.cardSlider?.llCreate?.setOnClickListener { v ->
            startActivity(Intent(this@ActivityHome, ActivityDynamicPoster::class.java))
        }

        binding?.cardSlider?.llDesign?.setOnClickListener(HomeNavClickListener(this, 1))

        binding?.cardSlider?.llCategory?.setOnClickListener(HomeNavListener(this, 1))

        binding?.cardSlider?.llProfile?.setOnClickListener(ViewClickListener(4, this))

        // Tapping home resets the bar, plays the blink on the home icon and may show an
        // interstitial, depending on the click count.
        binding?.cardSlider?.llHome?.setOnClickListener { v: View ->
            updateBottomBarIcons()
            binding?.cardSlider?.imgHome?.startAnimation(createBlinkAnimation())
            binding?.cardSlider?.imgHome?.setImageResource(R.drawable.home_press_home)
            binding?.cardSlider?.txtHome?.setTextColor(ContextCompat.getColor(this@ActivityHome, R.color.text_bot_select))
            showInterstitialAd()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing when the activity is destroyed is dismissed here.
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
        // Removes the install listener registered in checkForUpdate.
        installStateListener?.let { updateManager?.unregisterListener(it) }
    }


    override fun onResume() {
        super.onResume()
        // The bar is reset on every resume, so returning from another screen shows home as
        // selected.
        updateBottomBarIcons()
        // updateManager stays null unless checkForUpdate ran, so nothing is queried when the
        // app is not live or updateStatus is false.
        updateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == 11) {
                showUpdateReadySnackbar()
            }
        }
    }

    /**
     * The update info query runs asynchronously. If availability is 2 and type 0 is allowed, it
     * starts a type 0 flow whose result comes back under code 123. Otherwise, install status 11
     * shows the ready snackbar. It needs updateManager, so checkForUpdate must have run first.
     */
    fun checkImmediateUpdate() {
        val appUpdateInfoTask = updateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { result ->
            run {
                if (result.updateAvailability() == 2 && result.isUpdateTypeAllowed(0)) {
                    try {
                        updateManager?.startUpdateFlowForResult(
                            result,
                            0,
                            this@ActivityHome,
                            123
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (result.installStatus() == 11) {
                    showUpdateReadySnackbar()
                }
            }
        }
    }

    /**
     * Works like checkImmediateUpdate but checks for and starts update type 1.
     */
    fun checkFlexibleUpdate() {
        val appUpdateInfoTask = updateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { result ->
            run {
                if (result.updateAvailability() == 2 && result.isUpdateTypeAllowed(1)) {
                    try {
                        updateManager?.startUpdateFlowForResult(
                            result,
                            1,
                            this@ActivityHome,
                            123
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                } else if (result.installStatus() == 11) {
                    showUpdateReadySnackbar()
                }
            }
        }
    }


    val preferences: PosterPrefs
        get() = preferencesLazy.value

    /**
     * Only logs when every permission is granted; when a rationale would be shown, it continues
     * the request without showing one.
     */
    class PermissionsListener : MultiplePermissionsListener {
        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                Log.d("multiplePermissions", "onPermissionsChecked: ")
            }
        }

        override fun onPermissionRationaleShouldBeShown(
            list: MutableList<PermissionRequest?>,
            permissionToken: PermissionToken
        ) {
            permissionToken.continuePermissionRequest()
        }
    }

    /**
     * Path index 0 becomes the background of templateList[0], and each later index i fills
     * stickerList[i - 1]. Example: three paths give the background plus stickers 0 and 1.
     */
    class PosterDownloadCallback(private val home: ActivityHome) :
        ImageDownloader.DownloadCallback {
        override fun onDownloadSuccess(
            imageDownloadTask: ImageDownloader.ImageLoadCallback,
            arrayList: ArrayList<String>
        ) {
            try {
                if (home.posterDownloadDialog != null && home.posterDownloadDialog!!.isShowing) {
                    home.posterDownloadDialog?.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            for (i in arrayList.indices) {
                // If there are more paths than stickers, the out-of-range index is caught and the
                // method returns without opening the editor.
                try {
                    if (i == 0) {
                        home.templateList[i].back_image = arrayList[i]
                    } else {
                        home.stickerList[i - 1].st_image = arrayList[i]
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                    return
                }
            }
            // The editor opens only if the background file exists and is not empty; a missing or
            // zero-byte file is just logged.
            val file = File(home.templateList[0].back_image)
            if (!file.exists()) {
                Log.d("not exist", "not exist")
            } else if (file.length() == 0L) {
                Log.d("File Empty", "File does not have any content")
            } else {
                // The three lists and the template settings go to CreatePosterActivity as extras,
                // with a right-to-left slide transition.
                var intent = Intent(home, CreatePosterActivity::class.java)
                intent.putParcelableArrayListExtra("template", home.templateList)
                intent.putParcelableArrayListExtra("text", home.textList)
                intent.putParcelableArrayListExtra("sticker", home.stickerList)
                intent.putExtra("profile", "Background")
                intent.putExtra("catId", 1)
                intent.putExtra("loadUserFrame", false)
                intent.putExtra("ratio", home.ratio)
                intent.putExtra("Temp_Type", "MY_TEMP")
                intent.putExtra("isNewTemplate", home.isNewTemplate)
                home.startActivity(intent)
                home.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * On failure, the reason is logged and the download sheet is closed, so the user is not
         * left stuck behind a sheet that cannot be cancelled.
         */
        override fun onDownloadFailure(imageSaveFailureReason: ImageDownloader.ImageSaveFailureReason) {
            Log.d(
                "ActivityHome",
                "onFailure: " + imageSaveFailureReason.name
            )
            home.posterDownloadDialog?.dismiss()
        }
    }


    /**
     * Deletes depth-first, children before their folder, because File.delete fails on a non-empty
     * directory. A null listFiles result is skipped, and a false return from delete is ignored.
     */
    fun deleteRecursive(file: File) {
        try {
            if (file.isDirectory) {
                val children = file.listFiles()
                if (children != null) for (child in children) deleteRecursive(child)
            }
            file.delete()
        } catch (ine: NullPointerException) {
            ine.printStackTrace()
        }
    }


    @JvmField
    var posterDownloadDialog: BottomSheetDialog? = null

    /**
     * Each call builds a new bottom sheet that cannot be cancelled. Dismissing it depends on
     * PosterDownloadCallback's success or failure handler.
     */
    fun showPosterDownloadDialog() {
        posterDownloadDialog = BottomSheetDialog(this)
        val dialogView = layoutInflater.inflate(R.layout.dialog_poster_download, null)
        posterDownloadDialog?.setContentView(dialogView)
        posterDownloadDialog?.setCanceledOnTouchOutside(false)
        posterDownloadDialog?.setCancelable(false)
        if (!isFinishing) {
            posterDownloadDialog?.show()
        }

        // Uses the categoryId and templateId that onTemplateClick stored.
        viewModel?.getTemplateData(categoryId.toString(), templateId.toString())


        viewModel?.let {
            // The previous observer is removed first, so each template request has one
            // PosterResultObserver.
            it.templateResponse?.removeObservers(this)
            it.templateResponse?.observe(
                this,
                PosterResultObserver(this, 1)
            )
        }
    }

    /**
     * These companion values belong to the class rather than an instance, so the loaded
     * interstitial and the home data outlive a single ActivityHome and are shared between
     * instances; homePageData starts as an empty list.
     */
    companion object {
        @JvmField
        var interstitialAd: InterstitialAd? = null

        @JvmField
        var homePageData: List<HomePageSubDataModel> = emptyList()
    }
}
