package com.vector.logomaker.postermaker.activity

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import billing.AcknowledgeCallback
import billinglog.BillingLogFactory
import callbacks.DelegateCallback
import collect.ReadOnlyList
import compat.AppColors
import app.databinding.PremiumPlansBinding
import app.listeners.BillingListener
import app.listeners.ClickHandler3
import app.listeners.DialogActionClickListener
import app.listeners.DialogClickListener
import app.listeners.PremiumBillingListener
import app.listeners.PremiumClickListener
import app.listeners.ViewClickListener
import ui.support.PosterPrefs
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.g_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.q_2
import com.google.android.gms.internal.play_billing.g4_2
import com.google.android.gms.internal.play_billing.u_2
import com.vector.logomaker.postermaker.R
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Paywall screen offering yearly, monthly and weekly plans. It starts with the yearly plan
 * selected, launches the purchase flow for a product and acknowledges completed purchases.
 */
class ActivityPremium : AppCompatActivity() {

    var selectedProductId: String? = null
    var billingClient: b_2? = null
    var isLaunch = false
    val imageIds = arrayListOf(R.drawable.pre_1, R.drawable.pre_2, R.drawable.pre_3, R.drawable.pre_4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumPlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Properties declared below onCreate are still initialized at construction, so
        // backPressCallback and purchaseListener already exist here. Registering with this
        // activity as owner removes the callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
        premiumHelper = PosterPrefs(this)

        // Retrieve the isLaunch flag from intent defaulting to false if not present
        isLaunch = intent.getBooleanExtra("isLaunch", false)

        // The billing client is created once per onCreate, with purchaseListener as its purchase
        // listener, so a recreated activity gets a new client.
        billingClient = b_2(this, purchaseListener)
        billingClient?.h0(PremiumBillingListener(this))

        // States are matched in order and paired with colors by index: unchecked is black and
        // checked is app_color. Reordering one array without the other swaps the colors.
        val textColorListCompat = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ), intArrayOf(
                Color.BLACK,
                AppColors.ColorCompat.getColor(this, R.color.app_color)
            )
        )
        // This default must agree with the views below, where rbYear is checked and llYearly has
        // the active background. Changing the default plan means changing all of them together.
        selectedProductId = "yearly_pro"

        binding.rbYear.isChecked = true
        binding.rbMonth.isChecked = false
        binding.rbWeek.isChecked = false
        binding.rbYear.buttonTintList = textColorListCompat
        binding.llYearly.background =
            AppColors.DrawableCompat.getDrawable(this, R.drawable.shape_premium_active)
        binding.llMonthly.background =
            AppColors.DrawableCompat.getDrawable(this, R.drawable.shape_premium_inactive)
        binding.llWeekly.background =
            AppColors.DrawableCompat.getDrawable(this, R.drawable.shape_premium_inactive)

        // Each plan row gets the same tint list, so all plan listeners restyle the radio buttons
        // with the same colors.
        binding.llYearly.setOnClickListener(DialogActionClickListener(this, 2, textColorListCompat))
        binding.llMonthly.setOnClickListener(ClickHandler3(this, 4, textColorListCompat))
        binding.llWeekly.setOnClickListener(DialogClickListener(this, 4, textColorListCompat))
        binding.btnContinue.setOnClickListener(PremiumClickListener(this, 1))
        binding.imgPremiumBack.setOnClickListener(ViewClickListener(5, this))
        val autoScrollRecyclerView = binding.recyclerView
        val adapter = autoScrollRecyclerView.infiniteAutoScrollAdapter
        val items = adapter.items
        // The adapter's own list is refilled in place with the four drawable ids, so
        // notifyDataSetChanged is needed to redraw it.
        items.clear()
        items.addAll(imageIds)
        adapter.notifyDataSetChanged()
        // Posting defers this until after onCreate returns, on a later pass of the main thread.
        autoScrollRecyclerView.post(
            androidx.activity.g_2(
                9, autoScrollRecyclerView
            )
        )
        // View numbering does not follow plan order: Two shows the yearly price, Three the monthly
        // price and One the weekly price.
        val str = getString(R.string.year_prize)
        binding.txtPurchaseDescTwo.text = str
        val str2 = getString(R.string.month_prize)
        binding.txtPurchaseDescThree.text = str2
        val str3 = getString(R.string.week_prize)
        binding.txtPurchaseDescOne.text = str3

        val privacyString = "Terms & Privacy"
        val spannablePrivacy =
            SpannableString(privacyString) // actual text
        // The span covers the whole string, from 0 to its length, with no flags.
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

    var premiumHelper: PosterPrefs? = null
    val purchaseListener: BillingListener = BillingListener(this)

    val backPressCallback = BackPressCallback()
    lateinit var binding: PremiumPlansBinding

    /**
     * When the screen was opened with isLaunch, back opens ActivityHome instead of just leaving.
     * Both paths call finish first and then set the slide transition.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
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

    /**
     * This runs on every resume, including the return from the purchase screen, and sends a
     * request built with product type "subs".
     */
    override fun onResume() {
        super.onResume()
        billingClient?.let { client ->
            val paramsBuilder = l_2.a_2()
            paramsBuilder.a = "subs"
            client.g0(
                l_2(paramsBuilder),
                DelegateCallback(
                    6, this
                )
            )
        }
    }

    /**
     * The purchase is read from its JSON: a missing purchaseState defaults to 1, so it is not
     * treated as pending, and a missing "acknowledged" defaults to true, so nothing is sent. Only
     * a non-pending, unacknowledged purchase goes on to be acknowledged.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        // purchase state 4 marks a pending purchase
        val isPending = purchase.c.optInt(
            "purchaseState",
            1
        ) == 4
        if (!isPending) {
            val isAcknowledged = purchase.c.optBoolean(
                "acknowledged",
                true
            )
            if (!isAcknowledged) {
                // "token" is preferred, with "purchaseToken" as the fallback. An empty result is
                // rejected below with q_2.g.
                val str = purchase.c.optString(
                    "token",
                    purchase.c.optString("purchaseToken")
                )
                if (str == null) {
                    throw IllegalArgumentException("Purchase token must be set")
                }
                val a_ = com.android.billingclient.api.a_2()
                a_.a = str
                billingClient?.let { client ->
                    val acknowledgeCallback = AcknowledgeCallback(this)
                    if (!client.d0()) {
                        client.C.h(BillingLogFactory.createEvent(2, 3, q_2.j))
                        acknowledgeCallback.e(q_2.j)
                    } else {
                        val str2: String? = a_.a
                        if (TextUtils.isEmpty(str2)) {
                            u_2.e(
                                "BillingClient",
                                "Please provide a valid purchase token."
                            )
                            client.C
                                .h(
                                    BillingLogFactory.createEvent(
                                        26,
                                        3, q_2.g
                                    )
                                )
                            acknowledgeCallback.e(q_2.g)
                        } else if (!client.I) {
                            client.C.h(
                                BillingLogFactory.createEvent(
                                    27,
                                    3, q_2.b
                                )
                            )
                            acknowledgeCallback.e(q_2.b)
                        } else if (client.p0(
                                a0_2(
                                    client,
                                    a_,
                                    acknowledgeCallback
                                ),
                                30000L,
                                b0_2(
                                    client,
                                    0,
                                    acknowledgeCallback
                                ),
                                client.i0()
                            ) == null) {
                            val n02 = client.n0()
                            client.C
                                .h(
                                    BillingLogFactory.createEvent(
                                        25,
                                        3,
                                        n02
                                    )
                                )
                            acknowledgeCallback.e(n02)
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing happens when productDetails.h is null. An empty offer list fails at list[0], because
     * only the first offer is ever used.
     */
    fun launchPurchaseFlow(productDetails: g_2) {
        val list = productDetails.h
        if (list != null) {
            val builder2 = d_2.a_2.a_3()
            builder2.a = productDetails
            if (productDetails.a() != null) {
                builder2.b = productDetails.a().a
            }
            // The first offer's token replaces any value taken from a() above, so the offer token
            // is what gets sent.
            val offerToken = (list[0] as g_2.d_2).a
            builder2.b = offerToken
            if (builder2.a == null) {
                throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
            }
            if (offerToken == null) {
                throw NullPointerException("offerToken is required for constructing ProductDetailsParams.")
            }
            val productDetailsParams = d_2.a_2(builder2)
            val elements = arrayOf<Any?>(productDetailsParams)
            for (i in 0 until 1) {
                if (elements[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
            // The list always holds exactly one product here, so the product type and package
            // checks below compare it only with itself.
            val productParamsList = ArrayList<Any?>(ReadOnlyList.ofArray(1, elements))
            val hasProducts = !productParamsList.isEmpty()
            if (!hasProducts) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            val firstParams = productParamsList[0] as d_2.a_2
            for (i in 0 until productParamsList.size) {
                val params = productParamsList[i] as d_2.a_2?
                    ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                if (i != 0) {
                    val details = params.a
                    // "play_pass_subs" is exempt from both the same-type rule and the same-package
                    // rule.
                    if (details.d != firstParams.a.d && details.d != "play_pass_subs") {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            val packageName = firstParams.a.b.optString("packageName")
            for (item in productParamsList) {
                val params = item as d_2.a_2
                if (firstParams.a.d != "play_pass_subs" && params.a.d != "play_pass_subs"
                    && packageName != params.a.b.optString("packageName")) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }
            val flowParams = d_2()
            // This is true when the first product has a non-empty packageName, and it counts
            // toward hasExtraParams further down.
            flowParams.a = hasProducts &&
                    !(productParamsList[0] as d_2.a_2).a.b.optString("packageName").isEmpty()
            var result: e_2? = null
            flowParams.b = null
            flowParams.c = null
            val hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
            val hasExternalTransactionId = !TextUtils.isEmpty(null)
            if (hasOldSku && hasExternalTransactionId) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }
            val updateParams = d_2.b_2()
            updateParams.a = null
            updateParams.c = 0
            updateParams.d = 0
            updateParams.b = null
            flowParams.d = updateParams
            flowParams.f = ArrayList()
            flowParams.g = false
            flowParams.e = g4_2.m(productParamsList)
            val client = billingClient
            if (client != null) {
                if (!client.d0()) {
                    result = q_2.j
                    client.C.h(BillingLogFactory.createEvent(2, 2, result))
                    client.m0(result)
                } else {
                    val skuDetailsList = ArrayList<SkuDetails>()
                    skuDetailsList.addAll(flowParams.f)
                    val productParams = flowParams.e
                    val skuIterator = skuDetailsList.iterator()
                    val skuDetails: SkuDetails? = if (skuIterator.hasNext()) skuIterator.next() else null
                    val paramsIterator = productParams.iterator()
                    val launchParams = (if (paramsIterator.hasNext()) paramsIterator.next() else null) as d_2.a_2?
                    if (skuDetails != null) {
                        throw NullPointerException()
                    }
                    val details = launchParams!!.a
                    val productId: String = details.c
                    val productType: String = details.d
                    // Capability checks run in order: subs support (F), extra params (H),
                    // multi-item (L), then ProductDetails (M). The first one that fails logs an
                    // event, calls m0 with its result and stops. That result is also what the
                    // final Log.d prints.
                    if (productType == "subs" && !client.F) {
                        u_2.e(
                            "BillingClient",
                            "Current client doesn't support subscriptions."
                        )
                        result = q_2.l
                        client.C.h(BillingLogFactory.createEvent(9, 2, result))
                        client.m0(result)
                    } else {
                        val currentUpdateParams: d_2.b_2 = flowParams.d
                        // Extra params are present when any field differs from its default. Here
                        // flowParams.a is the only one that can differ, so a non-empty packageName
                        // alone requires H.
                        val hasExtraParams = !(flowParams.b == null && flowParams.c == null &&
                                currentUpdateParams.b == null && currentUpdateParams.c == 0 &&
                                currentUpdateParams.d == 0 && !flowParams.a && !flowParams.g)
                        if (hasExtraParams && !client.H) {
                            u_2.e(
                                "BillingClient",
                                "Current client doesn't support extra params for buy intent."
                            )
                            result = q_2.f
                            client.C.h(BillingLogFactory.createEvent(18, 2, result))
                            client.m0(result)
                        } else if (skuDetailsList.size > 1 && !client.L) {
                            u_2.e(
                                "BillingClient",
                                "Current client doesn't support multi-item purchases."
                            )
                            result = q_2.m
                            client.C.h(BillingLogFactory.createEvent(19, 2, result))
                            client.m0(result)
                        } else if (!productParams.isEmpty() && !client.M) {
                            u_2.e(
                                "BillingClient",
                                "Current client doesn't support purchases with ProductDetails."
                            )
                            result = q_2.o
                            client.C.h(BillingLogFactory.createEvent(20, 2, result))
                            client.m0(result)
                        } else {
                            // If H is false, the request at the bottom carries only productId and
                            // productType, with no bundle.
                            val extraParamsSupported: Boolean = client.H
                            val handler = client.z
                            run launch@{
                                val future: Future<*>
                                if (extraParamsSupported) {
                                    val enablePendingPurchases: Boolean = client.I
                                    val enableAlternativeBilling: Boolean = client.P
                                    val bundle3 = Bundle()
                                    bundle3.putString("playBillingLibraryVersion", client.y)
                                    val d3: d_2.b_2 = flowParams.d
                                    val d4 = d3.d
                                    // A nonzero d wins over c, and zero means unset. For example,
                                    // d=0 and c=2 send prorationMode 2. Both are 0 here, so the
                                    // key is left out.
                                    if (d4 != 0) {
                                        bundle3.putInt("prorationMode", d4)
                                    } else {
                                        val c1 = d3.c
                                        if (c1 != 0) {
                                            bundle3.putInt("prorationMode", c1)
                                        }
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        bundle3.putString("accountId", flowParams.b)
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        bundle3.putString("obfuscatedProfileId", flowParams.c)
                                    }
                                    if (flowParams.g) {
                                        bundle3.putBoolean("isOfferPersonalizedByDeveloper", true)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle3.putStringArrayList(
                                            "skusToReplace",
                                            ArrayList(Arrays.asList(*arrayOf<String?>(null)))
                                        )
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d.a)) {
                                        bundle3.putString("oldSkuPurchaseToken", flowParams.d.a)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle3.putString("oldSkuPurchaseId", null)
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d.b)) {
                                        bundle3.putString("originalExternalTransactionId", flowParams.d.b)
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle3.putString("paymentsPurchaseParams", null)
                                    }
                                    if (enablePendingPurchases) {
                                        bundle3.putBoolean("enablePendingPurchases", true)
                                    }
                                    if (enableAlternativeBilling) {
                                        bundle3.putBoolean("enableAlternativeBilling", true)
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        val skuDetailsTokens = ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        ArrayList<String>()
                                        val it2 = skuDetailsList.iterator()
                                        if (it2.hasNext()) {
                                            it2.next()
                                            throw NullPointerException()
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle3.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                        }
                                        if (skuDetailsList.size > 1) {
                                            val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                                            val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                                            if (1 < skuDetailsList.size) {
                                                skuDetailsList[1]
                                                throw NullPointerException()
                                            }
                                            bundle3.putStringArrayList("additionalSkus", additionalSkus)
                                            bundle3.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                                        }
                                    } else {
                                        // The first product's id and type travel separately as
                                        // productId and productType, so additionalSkus holds only
                                        // the products after it. For example, 3 products give 2
                                        // additional entries. SKU_OFFER_ID_TOKEN_LIST has one
                                        // token per product, including the first.
                                        val arrayList18 = ArrayList<String>(productParams.size - 1)
                                        val arrayList19 = ArrayList<String>(productParams.size - 1)
                                        val arrayList20 = ArrayList<String>()
                                        val arrayList21 = ArrayList<String>()
                                        val arrayList22 = ArrayList<String>()
                                        var i5 = 0
                                        while (i5 < productParams.size) {
                                            val params = productParams[i5] as d_2.a_2
                                            val f7 = params.a
                                            if (!f7.f.isEmpty()) {
                                                arrayList20.add(
                                                    f7.f
                                                )
                                            }
                                            arrayList21.add(
                                                params.b
                                            )
                                            val g: String? = f7.g
                                            if (!TextUtils.isEmpty(g)) {
                                                arrayList22.add(g!!)
                                            }
                                            if (i5 > 0) {
                                                arrayList18.add(
                                                    (productParams[i5] as d_2.a_2).a.c
                                                )
                                                arrayList19.add(
                                                    (productParams[i5] as d_2.a_2).a.d
                                                )
                                            }
                                            i5++
                                        }
                                        bundle3.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList21)
                                        if (!arrayList20.isEmpty()) {
                                            bundle3.putStringArrayList("skuDetailsTokens", arrayList20)
                                        }
                                        if (!arrayList22.isEmpty()) {
                                            bundle3.putStringArrayList(
                                                "SKU_SERIALIZED_DOCID_LIST",
                                                arrayList22
                                            )
                                        }
                                        if (!arrayList18.isEmpty()) {
                                            bundle3.putStringArrayList("additionalSkus", arrayList18)
                                            bundle3.putStringArrayList("additionalSkuTypes", arrayList19)
                                        }
                                    }
                                    // Once offer tokens are in the bundle, a client without J
                                    // stops here with q_2.n before any request is sent.
                                    if (bundle3.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.J) {
                                        result = q_2.n
                                        client.C
                                            .h(
                                                BillingLogFactory.createEvent(
                                                    21,
                                                    2,
                                                    q_2.n
                                                )
                                            )
                                        client.m0(q_2.n)
                                        return@launch
                                    }
                                    if (skuDetails != null) {
                                        throw NullPointerException()
                                    }
                                    val launchDetails = launchParams.a
                                    val hasPackageName: Boolean
                                    if (!TextUtils.isEmpty(launchDetails.b.optString("packageName"))) {
                                        bundle3.putString("skuPackageName", launchDetails.b.optString("packageName"))
                                        hasPackageName = true
                                    } else {
                                        hasPackageName = false
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle3.putString("accountName", null)
                                    }
                                    // PROXY_PACKAGE is read from this activity's own intent. A
                                    // package that cannot be found is recorded as "package not
                                    // found" rather than failing the launch.
                                    val activityIntent: Intent? = intent
                                    if (activityIntent == null) {
                                        u_2.e("BillingClient", "Activity's intent is null.")
                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                                        bundle3.putString("proxyPackage", proxyPackage)
                                        try {
                                            bundle3.putString(
                                                "proxyPackageVersion",
                                                client.B.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                                            )
                                        } catch (e: PackageManager.NameNotFoundException) {
                                            bundle3.putString("proxyPackageVersion", "package not found")
                                        }
                                    }
                                    // The first match wins, in the order 17, 15, 9, 6. With M set
                                    // and one product, the request uses 17.
                                    val requestVersion = if (client.M && !productParams.isEmpty()) {
                                        17
                                    } else if (client.K && hasPackageName) {
                                        15
                                    } else if (client.I) {
                                        9
                                    } else {
                                        6
                                    }
                                    // The request gets a 5000 ms limit here, and future.get below
                                    // waits another 5000 ms.
                                    future = client.p0(
                                        c0_2(client, requestVersion, productId, productType, flowParams, bundle3),
                                        5000L,
                                        null,
                                        handler
                                    )
                                } else {
                                    future = client.p0(
                                        com.android.billingclient.api.d0_2(client, productId, productType, 0),
                                        5000L,
                                        null,
                                        handler
                                    )
                                }
                                try {
                                    // This blocks the calling thread for up to 5000 ms. A nonzero
                                    // code builds an error result from the code and the debug
                                    // message, then stops.
                                    val response = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                                    val responseCode = u_2.a(response, "BillingClient")
                                    val debugMessage = u_2.c(response, "BillingClient")
                                    if (responseCode != 0) {
                                        u_2.e("BillingClient", "Unable to buy item, Error response code: $responseCode")
                                        val errorResult = e_2()
                                        errorResult.a = responseCode
                                        errorResult.b = debugMessage
                                        result = errorResult
                                        client.C.h(BillingLogFactory.createEvent(3, 2, errorResult))
                                        client.m0(errorResult)
                                        return@launch
                                    }
                                    // On code 0, the BUY_INTENT PendingIntent is handed to
                                    // ProxyBillingActivity to show the purchase screen.
                                    val proxyIntent = Intent(this, ProxyBillingActivity::class.java)
                                    proxyIntent.putExtra(
                                        "BUY_INTENT",
                                        response!!.getParcelable<PendingIntent>("BUY_INTENT")
                                    )
                                    startActivity(proxyIntent)
                                } catch (e: TimeoutException) {
                                    u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                    result = q_2.k
                                    client.C.h(BillingLogFactory.createEvent(4, 2, q_2.k))
                                    client.m0(q_2.k)
                                    return@launch
                                } catch (e: CancellationException) {
                                    u_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                                    result = q_2.k
                                    client.C.h(BillingLogFactory.createEvent(4, 2, q_2.k))
                                    client.m0(q_2.k)
                                    return@launch
                                } catch (e: Exception) {
                                    u_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                                    result = q_2.j
                                    client.C.h(BillingLogFactory.createEvent(5, 2, q_2.j))
                                    client.m0(q_2.j)
                                    return@launch
                                }
                                // This is reached only after the purchase screen has been started.
                                result = q_2.i
                            }
                        }
                    }
                }
            }
            // This prints null when billingClient is null, because no branch sets result in that
            // case.
            Log.d("ActivityPremium", "launchPurchaseFlow: " + result?.a)
        }
    }
}
