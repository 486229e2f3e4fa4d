/*
 * Runs the subscription plans screen. onCreate builds a Play Billing client, starts its
 * connection, preselects the yearly plan, and wires the plan rows, continue button, back arrow and
 * privacy link to listener objects that are given this activity. selectedProductId, billingClient,
 * prefs and binding are public state those objects can reach. Each onResume asks the client for
 * subscription purchases, while acknowledgePurchase and launchPurchaseFlow take a Purchase or
 * ProductDetails from callers and hand them to the client.
 */
package com.vector.logomaker.postermaker.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.PremiumPlansBinding
import app.listeners.BillingListener
import app.listeners.ClickHandler3
import app.listeners.DialogActionClickListener
import app.listeners.DialogClickListener
import app.listeners.PremiumBillingListener
import app.listeners.PremiumClickListener
import app.listeners.ViewClickListener
import app.util.DelegateCallback
import ui.support.PosterPrefs
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.vector.logomaker.postermaker.R

class ActivityPremium : AppCompatActivity() {

    /**
     * Id of the chosen plan; null until onCreate sets the yearly default.
     */
    var selectedProductId: String? = null
    /**
     * Null until onCreate builds it; later uses go through ?. so calls made before then do
     * nothing.
     */
    var billingClient: BillingClient? = null
    var isLaunch = false
    /**
     * Drawables loaded into the auto-scrolling carousel in onCreate, in this order.
     */
    val imageIds = arrayListOf(R.drawable.pre_1, R.drawable.pre_2, R.drawable.pre_3, R.drawable.pre_4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium)
        // backPressCallback is a property initializer run at construction, so it already exists
        // here even though it is declared below; passing this as owner ties it to the activity
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        prefs = PosterPrefs(this)

        // Retrieve the isLaunch flag from intent defaulting to false if not present
        isLaunch = intent.getBooleanExtra("isLaunch", false)

        // purchaseListener is likewise created at construction, so it is ready to receive the
        // client's purchase updates before the connection starts.
        billingClient = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build()
        billingClient?.startConnection(PremiumBillingListener(this))

        // A state list uses the first entry that matches, so unchecked buttons (negated
        // state_checked) tint black and checked ones take app_color.
        val textColorListCompat = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ), intArrayOf(
                Color.BLACK,
                ContextCompat.getColor(this, R.color.app_color)
            )
        )
        // Default plan, matching the checked year button and the active yearly background set just
        // below.
        selectedProductId = "yearly_pro"

        binding.rbYear.isChecked = true
        binding.rbMonth.isChecked = false
        binding.rbWeek.isChecked = false
        binding.rbYear.buttonTintList = textColorListCompat
        binding.llYearly.background =
            ContextCompat.getDrawable(this, R.drawable.shape_premium_active)
        binding.llMonthly.background =
            ContextCompat.getDrawable(this, R.drawable.shape_premium_inactive)
        binding.llWeekly.background =
            ContextCompat.getDrawable(this, R.drawable.shape_premium_inactive)

        binding.llYearly.setOnClickListener(DialogActionClickListener(this, 2, textColorListCompat))
        binding.llMonthly.setOnClickListener(ClickHandler3(this, 4, textColorListCompat))
        binding.llWeekly.setOnClickListener(DialogClickListener(this, 4, textColorListCompat))
        binding.btnContinue.setOnClickListener(PremiumClickListener(this, 1))
        binding.imgPremiumBack.setOnClickListener(ViewClickListener(5, this))
        val autoScrollRecyclerView = binding.recyclerView
        val adapter = autoScrollRecyclerView.infiniteAutoScrollAdapter
        val items = adapter.items
        // Clearing first leaves the carousel holding exactly the four images, whatever the adapter
        // held before.
        items.clear()
        items.addAll(imageIds)
        adapter.notifyDataSetChanged()
        // Posting moves startAutoScroll onto the view's message queue, so it runs after onCreate
        // returns rather than during setup.
        autoScrollRecyclerView.post { autoScrollRecyclerView.startAutoScroll() }
        val str = getString(R.string.year_prize)
        binding.txtPurchaseDescTwo.text = str
        val str2 = getString(R.string.month_prize)
        binding.txtMonthPrize.text = str2
        val str3 = getString(R.string.week_prize)
        binding.txtPurchaseDescOne.text = str3

        val privacyString = "Terms & Privacy"
        val spannablePrivacy =
            SpannableString(privacyString) // actual text
        // The span covers index 0 to the full length, so the whole label is underlined.
        spannablePrivacy.setSpan(
            UnderlineSpan(),
            0,
            spannablePrivacy.length,
            0
        ) // setting the underline
        binding.txtPrivacy.text = spannablePrivacy // set the text on the TextView

        val commitmentString = "No Commitment. Cancel Anytime."
        val spannableCancel =
            SpannableString(commitmentString) // actual text
        spannableCancel.setSpan(
            UnderlineSpan(),
            0,
            spannableCancel.length,
            0
        ) // setting the underline
        binding.txtPurchaseCancel.text = spannableCancel // set the text on the TextView
        binding.txtPrivacy.setOnClickListener(PremiumClickListener(this, 0))
    }

    @JvmField
    var prefs: PosterPrefs? = null
    val purchaseListener: BillingListener = BillingListener(this)

    val backPressCallback = BackPressCallback()
    lateinit var binding: PremiumPlansBinding

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When opened with isLaunch true, back starts ActivityHome before finishing; otherwise
            // it only finishes. Both branches play the same slide animation right after finish.
            if (isLaunch) {
                startActivity(Intent(this@ActivityPremium, ActivityHome::class.java))
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            } else {
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so subscription purchases are requested again each time the screen
        // comes back to the foreground; with no client nothing is queried.
        billingClient?.let { client ->
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                app.callbacks.DelegateCallback(
                    6, this
                )
            )
        }
    }

    /**
     * A pending purchase is left alone, and an acknowledged one needs nothing. Only a non-pending,
     * unacknowledged purchase goes on to be acknowledged.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        val isPending = purchase.purchaseState == Purchase.PurchaseState.PENDING
        if (!isPending) {
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // The purchase token alone identifies what is acknowledged; a null billingClient
                // skips the call.
                billingClient?.acknowledgePurchase(params, DelegateCallback(this))
            }
        }
    }

    /**
     * Nothing happens when the product has no subscription offers. Only the first offer is ever
     * used.
     */
    fun launchPurchaseFlow(productDetails: ProductDetails) {
        val list = productDetails.subscriptionOfferDetails
        if (list != null) {
            // For example, with offers [A, B], A's token is used and B is ignored.
            val offerToken = list[0].offerToken
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
            // This prints null when billingClient is null.
            val result = billingClient?.launchBillingFlow(this, flowParams)
            Log.d("ActivityPremium", "launchPurchaseFlow: " + result?.responseCode)
        }
    }
}
