/*
 * Lists backgrounds for one collection and gates picks behind premium or a rewarded ad. onCreate
 * reads the "collectionTag" extra, shows it as the title, asks BusinessViewModel to search for it
 * and hands the LiveData result to a ResponseObserver. For non-premium users it also starts
 * loading a rewarded ad, with this activity passed to BgCollectionAdLoadCallback. When the list
 * reports a pick through onImageSelected, premium users go straight to ActivitySelectSize with the
 * picked path. Others get a dialog offering the premium screen or the ad, and the ad choice only
 * works once billingHelper holds an ad.
 */
package com.vector.logomaker.postermaker.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.vector.logomaker.postermaker.R
import poster.touch.BackgroundType
import androidx.databinding.DataBindingUtil
import poster.touch.PixabayClickListener
import app.databinding.CardGroupBinding
import app.databinding.CollectionListBinding
import ui.support.PosterPrefs
import app.listeners.BgCollectionAdLoadCallback
import app.listeners.ResponseObserver
import viewmodel.BusinessViewModel

/**
 * The listing calls onImageSelected through PixabayClickListener with the chosen thumbnail path.
 */
class ActivityBgCollection : AppCompatActivity(), PixabayClickListener {
    @JvmField
    var binding: CollectionListBinding? = null
    /**
     * Set from the intent in onCreate, and null when the extra is missing.
     */
    private var collectionTag: String? = null
    private var viewModel: BusinessViewModel? = null
    val viewModelLazy = lazy { PosterPrefs(this) }
    /**
     * This class only reads it, so it stays null until something else stores a loaded ad, and
     * while it is null the dialog's ad card just closes the dialog.
     */
    @JvmField
    var billingHelper: RewardedAd? = null
    var isPurchaseChecked = false
    private val backCallback = BackPressCallback()
    /**
     * Holds the last picked path after onImageSelected returns, and the premium branch reads it
     * from here.
     */
    var thumbPath: String? = null
    @JvmField
    var ready = false

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            // The left-in, right-out slide reverses the forward transition.
            overridePendingTransition(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bg_collection)
        // Scoped to this activity, so the same BusinessViewModel survives configuration changes.
        viewModel = ViewModelProvider(
            this
        )[BusinessViewModel::class.java]
        onBackPressedDispatcher.addCallback(this, backCallback)

        with(viewModelLazy.value) {
            // Loads an ad only for non-premium users and only when none is held yet. The with
            // block makes PosterPrefs the receiver, which is why the context is written as
            // this@ActivityBgCollection.
            if (!isPremium() && billingHelper == null) {
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(
                    this@ActivityBgCollection, getAdmobRewardId(),
                    adRequest,
                    BgCollectionAdLoadCallback(this@ActivityBgCollection)
                )
            }
        }
        collectionTag = intent.getStringExtra("collectionTag")
        binding?.txtAppTitle?.text = collectionTag
        // With no tag the title is blank, but the search still runs for "Model".
        viewModel?.search(collectionTag ?: "Model")
        // Starting the search before observing loses nothing, because LiveData delivers its latest
        // value once observation begins.
        viewModel?.searchResult?.observe(this, ResponseObserver(0, this))
        binding?.iconBack?.setOnClickListener {
            // Routes the icon through the dispatcher, so it runs the same BackPressCallback as the
            // system back key.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onImageSelected(thumbPath: String) {
        this.thumbPath = thumbPath
        val isPremium = viewModelLazy.value.isPremium()

        if (!isPremium) {
            Dialog(this, R.style.DialogRateTheme).apply {
                val dialogBinding: CardGroupBinding = DataBindingUtil.inflate(this@ActivityBgCollection.layoutInflater, R.layout.dialog_purchase, null, false)
                setContentView(dialogBinding.root)
                // The dialog is 90% of the screen width, so a 1080-pixel-wide screen gives 972
                // pixels, with the height wrapping its content.
                window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setCanceledOnTouchOutside(true)

                dialogBinding.imgMain.setOnClickListener {
                    dismiss()
                }
                dialogBinding.cardFirst.setOnClickListener {
                    startActivity(Intent(
                        this@ActivityBgCollection,
                        ActivityPremium::class.java
                    ).apply {
                        // The "templateClick" source tells the premium screen where the user came
                        // from.
                        putExtra("source","templateClick")
                    })
                    dismiss()
                }
                dialogBinding.cardSecond.setOnClickListener {
                    // The lambda runs only when the user earns the reward. It opens
                    // ActivitySelectSize with the Pattern type and the picked path, while the
                    // dialog closes as soon as the card is tapped.
                    billingHelper?.show(this@ActivityBgCollection) {
                        startActivity(
                            Intent(this@ActivityBgCollection, ActivitySelectSize::class.java)
                                .putExtra("dynamicPoster", BackgroundType.Pattern).putExtra("bgDynamicPattern", thumbPath)
                        )
                    }
                    dismiss()
                }

                val mainPremiumDetails =
                    getString(R.string.terms_n_cond_background)
                val spannable = SpannableString(mainPremiumDetails)

                // Same colouring rule as the details text: non-empty text gets the red span, and
                // an empty string is shown plain.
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
                    dialogBinding.titleText.text = spannable
                } else {
                    dialogBinding.titleText.text = mainPremiumDetails
                }
                show()
            }
        } else {
            // Premium users skip the dialog and get the same extras that the ad reward would send.
            startActivity(
                Intent(this
                    , ActivitySelectSize::class.java)
                    .putExtra("dynamicPoster", BackgroundType.Pattern)
                    .putExtra("bgDynamicPattern",
                        this.thumbPath)
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
