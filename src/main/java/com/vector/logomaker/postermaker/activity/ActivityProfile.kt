/*
 * Builds the profile screen: it binds the layout, hides the upgrade icon for premium users and
 * gives each row its action, such as opening saved posts, the premium screen, an email draft, the
 * privacy page or the rate dialog. Two rows are handed to numbered listener classes instead.
 * Leaving through the back icon first calls showInterstitialAd, which compares the shared
 * ClickCounter with the threshold from PosterPrefs. System back closes the screen without that ad
 * check.
 */
package com.vector.logomaker.postermaker.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.utils.AppController
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileBinding
import app.listeners.ToolbarActionListener
import app.listeners.ViewClickListener
import ui.support.ClickCounter
import ui.support.PosterPrefs

class ActivityProfile : AppCompatActivity(){


    var index: Int = 0
    var timestamp: Long = 0
    // star count of the rate-us dialog (its star and submit listeners share it)
    var rating = 0

    var binding:ProfileBinding?=null
    /**
     * Lazy, so PosterPrefs is built on first use inside onCreate, when the activity is already
     * attached as a context, not during field initialisation.
     */
    val posterPrefs by lazy { PosterPrefs(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this, R.layout.activity_profile)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        if (posterPrefs.isPremium) {
            binding?.imgPro?.visibility = View.GONE
        }
        binding?.txtVersion?.text = "Version : 1.19.0"

        // Unlike system back, the back icon tries an interstitial before closing. The slide
        // transition is applied right after finish, so the exit animates to the right.
        binding?.iconBack?.setOnClickListener {
            showInterstitialAd()
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
        // Because this screen is finished, coming back from the premium screen does not return to
        // it.
        binding?.imgPro?.setOnClickListener {
            startActivity(Intent(this, ActivityPremium::class.java))
            finish()
        }

        // The number and this activity are passed unchanged, and what the row does is decided
        // inside ToolbarActionListener.
        binding?.llMyBusiness?.setOnClickListener(ToolbarActionListener(5, this))
        binding?.llDownloads?.setOnClickListener {
            showInterstitialAd()
            startActivity(Intent(this@ActivityProfile, ActivitySavePost::class.java))
        }
        binding?.llFeedback?.setOnClickListener {
            sendEmail()
        }
        binding?.llShare?.setOnClickListener(ViewClickListener(6, this))
        binding?.llPrivacy?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/android/LOGOMAKER/privacy.html")))
        }
        binding?.llRate?.setOnClickListener {
            RateNowDialog().showRateDialog(
                this@ActivityProfile
            )
        }
    }

    private fun sendEmail() {

        // Recipient and subject travel as extras on a bare mailto: intent.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:") // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@app.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Regarding 50 Frame Video Maker App")
        // With no app that resolves the intent, startActivity would throw
        // ActivityNotFoundException, so the tap does nothing and no message is shown.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }


    }

    /**
     * Enabled from construction, so it handles every system back press while the activity lives.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /**
     * Scales the view from full size to half around its centre over 300 ms, then one reverse
     * repeat restores it, so one pulse takes about 600 ms.
     */
    fun createPulseAnimation(): ScaleAnimation {
        val animation = ScaleAnimation(
            1f, 0.5f, 1f, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )

        animation.repeatCount = 1
        animation.repeatMode = Animation.REVERSE
        animation.duration = 300
        animation.interpolator = AccelerateInterpolator()

        return animation
    }

    /**
     * Sends a plain-text share through a chooser, with the app name as subject and as body (the
     * body ends in a newline). Any exception from building or launching it is only logged.
     */
    private fun shareapp() {
        try {
            val intent1 = Intent(Intent.ACTION_SEND)
            intent1.type = "text/plain"
            intent1.putExtra(
                Intent.EXTRA_SUBJECT,
                resources.getString(R.string.app_name)
            )
            intent1.putExtra(
                Intent.EXTRA_TEXT,
                """${resources.getString(R.string.app_name)}
"""
            )
            startActivity(Intent.createChooser(intent1, "choose one"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Shows the interstitial once the click count reaches the configured threshold
    fun showInterstitialAd() {
        val remoteConfig = posterPrefs
        // For example, with a threshold of 3, counts 0 to 2 skip the ad. At 3 the interstitial
        // held by ActivityHome is shown and the count resets to 0. If that ad is null, the count
        // keeps its value, so the next call tries again.
        if (ClickCounter.count >= remoteConfig.userClickCounter) {
            try {
                val interstitialAd = ActivityHome.interstitialAd
                if (interstitialAd != null) {
                    interstitialAd.show(this)
                    ClickCounter.count = 0
                }
                AppController.instance.isAdShowing = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
