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
import common.ThumbSelectListener
import app.databinding.CardGroupBinding
import app.databinding.CollectionListBinding
import ui.support.PosterPrefs
import app.listeners.BgCollectionAdLoadCallback
import app.listeners.ResponseObserver
import viewmodel.BusinessViewModel

/**
 * Lists the backgrounds of one collection. A premium user goes straight to ActivitySelectSize with
 * the chosen pattern. Anyone else first gets a dialog offering a subscription or a rewarded ad.
 */
class ActivityBgCollection : AppCompatActivity(), ThumbSelectListener {
    private var binding: CollectionListBinding? = null
    private var collectionTag: String? = null
    private var viewModel: BusinessViewModel? = null
    private val viewModelLazy = lazy { PosterPrefs(this) }
    private var billingHelper: RewardedAd? = null
    private var isPurchaseChecked = false
    private val backCallback = BackPressCallback()
    private var thumbPath: String? = null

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
        binding = CollectionListBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
        viewModel = ViewModelProvider(
            this
        )[BusinessViewModel::class.java]
        onBackPressedDispatcher.addCallback(this, backCallback)

        with(viewModelLazy.value) {
            // A rewarded ad is requested only for non-premium users and only while none is held.
            // The loaded ad goes to BgCollectionAdLoadCallback.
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
        binding?.tvTitle?.text = collectionTag
        binding?.ivEdit?.visibility = View.VISIBLE
        // Without a "collectionTag" extra, the data for "Model" is loaded while the title stays
        // empty.
        viewModel?.loadCollection(collectionTag ?: "Model")
        viewModel?.collectionData?.observe(this, ResponseObserver(this))
        binding?.back?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onThumbSelected(thumbPath: String) {
        // Stored on the instance because the premium branch below reads this field rather than the
        // parameter.
        this.thumbPath = thumbPath
        val isPremium = viewModelLazy.value.isPremium()

        if (!isPremium) {
            Dialog(this, R.style.DialogRateTheme).apply {
                val dialogBinding = CardGroupBinding.inflate(this@ActivityBgCollection.layoutInflater)
                setContentView(dialogBinding.root)
                // The dialog is 90% of the screen width, so a 1080 px wide screen gives 972 px,
                // with height fitted to content.
                window?.setLayout((resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                setCanceledOnTouchOutside(true)

                dialogBinding.close.setOnClickListener {
                    dismiss()
                }
                dialogBinding.btnSubscribe.setOnClickListener {
                    startActivity(Intent(
                        this@ActivityBgCollection,
                        ActivitySubscription::class.java
                    ).apply {
                        putExtra("source","templateClick")
                    })
                    dismiss()
                }
                dialogBinding.watchAd.setOnClickListener {
                    // If no ad is held, the safe call skips show(), so nothing opens and the
                    // dialog just closes. ActivitySelectSize starts only from the earned-reward
                    // callback, not when the ad is merely shown.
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
                    dialogBinding.tvSubName.text = spannable
                } else {
                    dialogBinding.tvSubName.text = mainPremiumDetails
                }
                show()
            }
        } else {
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
