package com.vector.logomaker.postermaker.activity

import android.app.Dialog
import androidx.databinding.DataBindingUtil
import app.databinding.RateUsDialogBinding
import app.listeners.ActionClickListener
import app.listeners.ClickHandler3
import app.listeners.DialogActionClickListener
import app.listeners.DialogClickListener
import app.listeners.MultiActionClickListener
import app.listeners.MultiActionClickListener2
import com.vector.logomaker.postermaker.R

/**
 * The profile screen's rate-us dialog (dialog_rate_us): five stars and a submit button, wired to
 * the profile kinds of the star listeners, as ActionClickListener case 2 does for home.
 * Written from its one caller, ActivityProfile.
 */
class RateNowDialog {
    fun showRateDialog(activity: ActivityProfile) {
        val rateDialog = Dialog(activity, R.style.DialogRateTheme)
        val rateBinding: RateUsDialogBinding =
            DataBindingUtil.inflate(activity.layoutInflater, R.layout.dialog_rate_us, null, false)
        rateDialog.setContentView(rateBinding.root)
        rateDialog.window?.setLayout(-1, -2)
        rateBinding.img1.setOnClickListener(MultiActionClickListener2(rateBinding, 1, activity))
        rateBinding.img2.setOnClickListener(DialogActionClickListener(rateBinding, 1, activity))
        rateBinding.img3.setOnClickListener(ClickHandler3(rateBinding, 5, activity))
        rateBinding.img4.setOnClickListener(DialogClickListener(rateBinding, 5, activity))
        rateBinding.img5.setOnClickListener(ActionClickListener(rateBinding, 3, activity))
        rateBinding.imgClose.setOnClickListener { rateDialog.dismiss() }
        rateBinding.btnRateUs.setOnClickListener(MultiActionClickListener(activity, rateDialog, 3))
        if (!activity.isFinishing) rateDialog.show()
    }
}
