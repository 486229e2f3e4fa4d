/*
 * Runs app startup. It checks for Wi-Fi or cellular, then reads ad settings from every document of
 * a Firestore collection into PosterPrefs. Next it connects to Play Billing and queries
 * subscriptions. When billing setup fails, it goes to the app-open ad path instead. Premium users
 * skip the ad and reach ActivityHome or ActivityPremium after a fixed delay. Each step starts the
 * next from its callback, so the order is onCreate, fetchAdsConfig, continueStartup, then
 * showOpenAd or the purchases listener.
 */
package com.vector.logomaker.postermaker.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.callbacks.ListenerAdapter
import app.databinding.BaseActionButtonBinding
import app.databinding.LogoBinding
import app.listeners.ActionClickListener2
import app.listeners.ForwardingSuccessCallback
import app.listeners.SplashAdLoadCallback
import app.listeners.ViewClickListener
import app.util.DelegateCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.ApiAdsModel
import com.vector.logomaker.postermaker.utils.AppController
import org.json.JSONObject
import ui.support.PosterPrefs

class ActivitySplash : AppCompatActivity() {

    @JvmField
    var noInternetDialog: Dialog? = null
    /**
     * Binding of the no-internet dialog, not of the screen's own layout.
     */
    lateinit var binding: BaseActionButtonBinding
    /**
     * Kept in a field so the setup callback can query purchases on the same client.
     */
    var billingClient: BillingClient? = null
    private val adPrefs by lazy { PosterPrefs(this) }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun showOpenAd(ctx: ActivitySplash) {
            if (!ctx.getPrefs().isPremium()) {
                try {
                    val callback = SplashAdLoadCallback(ctx)
                    val prefs = ctx.getPrefs()
                    val defaultOpenId = prefs.context.getString(R.string.openAds)
                    // R.string.openAds is used when the key is absent. Storing a null id with
                    // putString removes the key, so a config without an open-ad id also falls back
                    // to it.
                    val openAdId = prefs.prefs.getString("admobOpenId", defaultOpenId)
                    AppOpenAd.load(
                        ctx,
                        openAdId!!,
                        AdRequest.Builder().build(),
                        callback
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({ ctx.navigateToNextScreen() }, 4000L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.instance.isAdShowing = true

        // Already on the main thread here, so this sets the layout at once. The returned binding
        // is not kept.
        runOnUiThread { DataBindingUtil.setContentView<LogoBinding>(this, R.layout.activity_splash) }

        noInternetDialog = Dialog(this, R.style.DialogRateTheme)
        val inflater = layoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_internet_connection, null, false)
        noInternetDialog?.setContentView(binding.root)
        noInternetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        noInternetDialog?.setCancelable(false)
        noInternetDialog?.setCanceledOnTouchOutside(false)

        // Connectivity is checked once. Nothing re-checks it later unless the dialog's buttons do.
        if (isNetworkAvailable()) {
            if (noInternetDialog?.isShowing == true) {
                noInternetDialog?.dismiss()
            }
            fetchAdsConfig()
        } else {
            showNoInternetDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (noInternetDialog != null && noInternetDialog!!.isShowing) {
            noInternetDialog!!.dismiss()
        }
    }

    /**
     * Each document's "data" map goes through JSONObject to JSON so Gson can fill
     * ApiAdsModel.Data, including nested publisher objects. Successes run on the main thread.
     * Failures go to DelegateCallback.
     */
    fun fetchAdsConfig() {
        // The collection name was lost where the Firestore call was inlined; "ads" is the stand-in's.
        val task = FirebaseFirestore.getInstance().collection("ads").get()

        val onSnapshot = { queryDocumentSnapshots: QuerySnapshot ->
            for (docSnapshot in queryDocumentSnapshots) {
                val documentData = docSnapshot.data
                val adsMap = documentData["data"] as Map<String, String>
                val jsonElem = JsonParser.parseString(JSONObject(adsMap).toString()).asJsonObject
                val data: ApiAdsModel.Data = Gson().fromJson(jsonElem, ApiAdsModel.Data::class.java)

                // Each commit writes synchronously. Absent booleans default to true, updateType to
                // 0, and userClickCounter to 3.
                adPrefs.editor.putString("publisherId", data.publisherId).commit()
                adPrefs.editor.putString("publisherName", data.publisherName)
                    .commit()
                adPrefs.editor.putBoolean("appLiveStatus", data.appLiveStatus ?: true)
                    .commit()
                adPrefs.editor.putBoolean("updateStatus", data.updatedStatus ?: true)
                    .commit()
                adPrefs.editor.putInt("updateType", data.updatedType ?: 0)
                    .commit()
                adPrefs.editor.putString("newPackage", data.newPackage).commit()
                adPrefs.editor.putInt("userClickCounter", data.userClickCounter ?: 3)
                    .commit()

                val storedPublisherName =
                    adPrefs.prefs.getString("publisherName", "")

                // publisherName is read back from the value just written. If it is blank, missing
                // or "no", fixed ids are stored. publisherId "1" stores the AdMob ids from the
                // config. Any other id, for example "2", stores the same fixed ids.
                if (storedPublisherName.isNullOrBlank() ||
                    adPrefs.prefs.getString("publisherName", "").equals("no")
                ) {
                    adPrefs.editor.putString("admobInterstitialId", "123456").commit()
                    adPrefs.editor.putString("admobOpenId", "123456").commit()
                    adPrefs.editor.putString("admobRewardId", "123456").commit()
                } else if (adPrefs.prefs.getString("publisherId", "") == "1") {
                    adPrefs.editor.putString(
                        "admobInterstitialId",
                        data.publishers?.admob?.interstitial?.id
                    ).commit()
                    adPrefs.editor.putString(
                        "admobOpenId",
                        data.publishers?.admob?.open?.id
                    ).commit()
                    adPrefs.editor.putString(
                        "admobRewardId",
                        data.publishers?.admob?.admobReward?.id
                    ).commit()
                } else {
                    adPrefs.editor.putString("admobInterstitialId", "123456").commit()
                    adPrefs.editor.putString("admobOpenId", "123456").commit()
                    adPrefs.editor.putString("admobRewardId", "123456").commit()
                }
                // Runs once per document, so two documents start two billing connections. An empty
                // result runs it once through the check below.
                continueStartup()
            }
            if (queryDocumentSnapshots.isEmpty) continueStartup()
        }
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ForwardingSuccessCallback(onSnapshot, 1))
        task.addOnFailureListener(DelegateCallback(this))
    }

    fun continueStartup() {
        // Purchase updates are ignored. Only the query result is used.
        val purchasesListener = PurchasesUpdatedListener { _, _ -> }

        billingClient = BillingClient.newBuilder(this).setListener(purchasesListener).enablePendingPurchases().build()

        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // ZERO matches BillingResponseCode.OK. Only a successful setup queries
                // subscriptions, and the result goes to ListenerAdapter.
                if (billingResult.responseCode == ZERO) {
                    val params = QueryPurchasesParams.newBuilder().setProductType("subs").build()
                    billingClient?.queryPurchasesAsync(params, ListenerAdapter(12, this@ActivitySplash))
                } else {
                    // Any setup failure goes straight to the open-ad path on the UI thread.
                    runOnUiThread { showOpenAd(this@ActivitySplash) }
                }
            }

            // A disconnect is neither retried nor followed by navigation.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Returns true only for an active network with Wi-Fi or cellular transport. An Ethernet-only
     * connection returns false.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val candidateNetwork = cm.activeNetwork
        if (candidateNetwork != null) {
            val network = cm.getNetworkCapabilities(candidateNetwork)
            return network != null && (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || network.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ))
        }
        return false
    }

    /**
     * Either branch calls finish, so Back cannot return to the splash screen. Non-premium users
     * see ActivityPremium with isLaunch set.
     */
    fun navigateToNextScreen() {
        if (getPrefs().isPremium()) {
            startActivity(Intent(this, ActivityHome::class.java))
            finish()
        } else {
            startActivity(
                Intent(
                    this,
                    ActivityPremium::class.java
                ).putExtra("isLaunch", true)
            )
            finish()
        }
    }

    /**
     * The buttons are wired each time before the dialog is shown.
     */
    fun showNoInternetDialog() {
        binding.actionIcon.setOnClickListener(ActionClickListener2(6, this))
        binding.actionButton.setOnClickListener(ViewClickListener(8, this))
        if (!isFinishing) {
            noInternetDialog?.show()
        }
    }

    /**
     * Lets the companion's showOpenAd reach the lazily built prefs.
     */
    fun getPrefs(): PosterPrefs = adPrefs
}
