/*
 * Provides one click handler shared by several screens, where an integer type picks the action.
 * owner and extra are cast to whatever that action expects, so a mismatched pairing only fails,
 * with a ClassCastException, when the view is clicked. The actions are: dismissing dialogs,
 * clearing a business logo, opening the premium screen, checking for an update, showing a
 * four-star rating state, selecting the weekly plan, opening a poster, and showing a rewarded ad.
 * Any type other than 0 to 7 takes the rewarded-ad branch.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import app.adapter.SeeMorePosterAdapter
import app.background.DynamicBackgroundFragment
import app.background.ImagePickResultCallback
import app.databinding.RateUsDialogBinding
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.activity.ActivityAddBusiness
import com.vector.logomaker.postermaker.activity.ActivityCategoryPoster
import com.vector.logomaker.postermaker.activity.ActivityHome
import com.vector.logomaker.postermaker.activity.ActivityPremium
import com.vector.logomaker.postermaker.activity.ActivityProfile
import com.vector.logomaker.postermaker.activity.CreatePosterActivity
import com.vector.logomaker.postermaker.pojoClass.AllCategoryPosterThumb
import utils.ToastUtils
import ui.support.ClickCounter

// type selects the click action; what owner and extra hold depends on it
class DialogClickListener : View.OnClickListener {
    /**
     * Types 0 to 7 each have their own branch; any other value runs the rewarded-ad branch.
     */
    private val type: Int
    private val extra: Any?
    private val owner: Any?

    constructor(bottomSheetDialog: BottomSheetDialog, activity: ActivityCategoryPoster) {
        // This is shorthand for type 1, with the bottom sheet as extra and the activity as owner.
        type = 1
        this.extra = bottomSheetDialog
        this.owner = activity
    }

    /**
     * Required pairs of (owner, extra) are: 0 ActivityAddBusiness, BottomSheetDialog; 1
     * ActivityCategoryPoster, BottomSheetDialog; 2 ActivityHome, Dialog; 3 RateUsDialogBinding,
     * ActivityHome; 4 ActivityPremium, ColorStateList; 5 RateUsDialogBinding, ActivityProfile; 6
     * CreatePosterActivity, Dialog; 7 SeeMorePosterAdapter, AllCategoryPosterThumb; any other
     * DynamicBackgroundFragment, Dialog.
     */
    constructor(owner: Any?, type: Int, extra: Any?) {
        this.type = type
        this.owner = owner
        this.extra = extra
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val business = owner as ActivityAddBusiness
                val bottomSheetDialog = extra as BottomSheetDialog
                // ClickCounter.count is incremented only in branches 0, 1, 4 and the fallback
                // branch.
                ClickCounter.count++
                business.logoUri = null
                // Both the stored logo Uri and the shown image are cleared before the sheet
                // closes.
                business.binding?.ivLogo?.setImageURI(null)
                bottomSheetDialog.dismiss()
            }
            1 -> {
                val bottomSheetDialog = extra as BottomSheetDialog
                val act1 = owner as ActivityCategoryPoster
                ClickCounter.count++
                bottomSheetDialog.dismiss()
                act1.startActivity(Intent(act1, ActivityPremium::class.java))
            }
            2 -> {
                val activity = owner as ActivityHome
                val dialog = extra as Dialog
                // The update check starts before the dialog is dismissed.
                activity.checkForUpdate()
                dialog.dismiss()
            }
            3 -> {
                // Here owner is the binding and extra is the activity, which is the reverse of
                // most other branches.
                val binding = owner as RateUsDialogBinding
                val activity = extra as ActivityHome
                val rateNow = activity.getString(R.string.rate)
                binding.btnRateUs.text = rateNow
                // Selecting this option fixes the rating at 4.
                activity.refreshCount = 4
                binding.imgRate.setImageResource(R.drawable.rate_emoji_4)
                val myAnim: Animation = activity.createBlinkAnimation()
                binding.imgRate.startAnimation(myAnim)
                // Stars one to four are drawn pressed and star five unpressed, matching the value
                // 4 stored above.
                binding.img1.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press))
                binding.img2.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press))
                binding.img3.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press))
                binding.img4.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press))
                binding.img5.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_unpress))
            }
            4 -> {
                val activity = owner as ActivityPremium
                val selectedColor = extra as ColorStateList
                ClickCounter.count++
                activity.selectedProductId = "weekly_posterpro"
                // The radio buttons are not grouped here, so the other two are unchecked by hand
                // and the backgrounds are swapped to match. Only the weekly button gets the tint
                // list.
                activity.binding.rbWeek.isChecked = true
                activity.binding.rbYear.isChecked = false
                activity.binding.rbMonth.isChecked = false
                activity.binding.rbWeek.buttonTintList = selectedColor
                activity.binding.llWeekly.background = ContextCompat.getDrawable(activity, R.drawable.shape_premium_active)
                activity.binding.llMonthly.background = ContextCompat.getDrawable(activity, R.drawable.shape_premium_inactive)
                activity.binding.llYearly.background = ContextCompat.getDrawable(activity, R.drawable.shape_premium_inactive)
            }
            5 -> {
                val binding = owner as RateUsDialogBinding
                // This does the same as type 3 but for the profile screen: it stores rating = 4
                // and uses the pulse animation.
                val activity = extra as ActivityProfile
                val rateNow = activity.getString(R.string.rate)
                binding.btnRateUs.text = rateNow
                activity.rating = 4
                binding.imgRate.setImageResource(R.drawable.rate_emoji_4)
                val myAnim: Animation = activity.createPulseAnimation()
                binding.imgRate.startAnimation(myAnim)
                binding.img1.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press))
                binding.img2.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press))
                binding.img3.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press))
                binding.img4.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_press))
                binding.img5.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.rate_unpress))
            }
            6 -> {
                val createPoster = owner as CreatePosterActivity
                val dialog = extra as Dialog
                dialog.dismiss()
                createPoster.startActivity(Intent(createPoster, ActivityPremium::class.java))
            }
            7 -> {
                val posterAdapter = owner as SeeMorePosterAdapter
                val thumb = extra as AllCategoryPosterThumb
                // The adapter's context must be an ActivityCategoryPoster, or this cast throws.
                val act: ActivityCategoryPoster = posterAdapter.context as ActivityCategoryPoster
                if (act.dialog != null) act.dialog!!.dismiss()
                // posterId and posterThumb are force-unwrapped, so a thumb missing either one
                // throws here.
                act.handleCategorySelected(
                    thumb.posterId!!,
                    posterAdapter.sectionId,
                    thumb.premium,
                    thumb.isNew,
                    thumb.posterThumb!!,
                    posterAdapter.title
                )
            }
            else -> {
                val fragment = owner as DynamicBackgroundFragment
                val dialog = extra as Dialog
                ClickCounter.count++
                val options = ServerSideVerificationOptions.Builder()
                    .setCustomData("SAMPLE_CUSTOM_DATA_STRING")
                    .build()
                // The local copy allows the null check; without an ad, a toast is shown instead.
                val rewardedAd = fragment.rewardedAd
                if (rewardedAd != null) {
                    // The verification options are set before show, so they apply to this display
                    // of the ad.
                    rewardedAd.setServerSideVerificationOptions(options)
                    fragment.rewardedAd?.show(fragment.requireActivity(), ImagePickResultCallback(fragment))
                } else ToastUtils.showToast(
                    fragment.requireContext(),
                    "No ads available"
                )

                // The dialog is dismissed whether or not an ad was shown.
                dialog.dismiss()
            }
        }
    }
}
