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
import androidx.lifecycle.w_2
import app.databinding.BaseActionButtonBinding
import app.listeners.ActionClickListener
import app.listeners.ForwardingSuccessCallback
import app.listeners.SplashAdLoadCallback
import app.listeners.ViewClickListener
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.l_2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.onesignal.g3_2
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.pojoClass.ApiAdsModel
import com.vector.logomaker.postermaker.utils.AppController
import ea.h_2
import ea.i_2
import ga.k0_2
import ga.x_2
import org.json.JSONObject
import app.callbacks.o_2
import ui.support.PosterPrefs

/**
 * Splash flow: check the network, read the ad config from Firestore into PosterPrefs, then start
 * billing.
 */
class ActivitySplash : AppCompatActivity() {

    var noInternetDialog: Dialog? = null
    lateinit var binding: BaseActionButtonBinding
    var billingClient: b_2? = null
    private val adPrefs by lazy { PosterPrefs(this) }

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun showOpenAd(ctx: ActivitySplash) {
            if (!ctx.getAdPrefs().isPremium()) {
                try {
                    val callback = SplashAdLoadCallback(ctx)
                    val prefs = ctx.getAdPrefs()
                    val defaultOpenId = prefs.context.getString(R.string.openAds)
                    val openAdId = prefs.prefs.getString("admobOpenId", defaultOpenId)
                    x5.a_2.b(
                        ctx,
                        openAdId,
                        v5.e_2(v5.e_2.a_2()),
                        callback
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed(androidx.activity.b_2(8, ctx), 4000L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set to true at launch, before any ad has been loaded.
        AppController.instance.isAdShowing = true

        runOnUiThread(w_2(3, this))

        noInternetDialog = Dialog(this, R.style.DialogRateTheme)
        val inflater = layoutInflater
        binding = BaseActionButtonBinding.inflate(inflater)
        noInternetDialog?.setContentView(binding.root)
        noInternetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        noInternetDialog?.setCancelable(false)
        noInternetDialog?.setCanceledOnTouchOutside(false)

        // With no network the config fetch never runs, and only the no-internet dialog is shown.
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

    fun fetchAdsConfig() {
        val component = x8.f.c().b(ea.e_2::class.java)
        x8.b_2.m(component, "Firestore component is not present.")
        // The instance is created once per component and cached under "(default)". The lock makes
        // concurrent callers share that one instance.
        val firestore = synchronized(component) {
            component.a.get("(default)") as FirebaseFirestore?
                ?: FirebaseFirestore.b(component.c, component.b, component.d, component.e, component.f)
                    .also { component.a.put("(default)", it) }
        }

        // Read the query result once through a snapshot listener that resolves a task
        val query = firestore.a()
        query.a()
        val resultSource = o7.j_2<ea.k_2>()
        val registrationSource = o7.j_2<Any>()
        val options = ga.l_2.a_2()
        options.a = true
        options.b = true
        options.c = true
        val executor: na.f = na.g_2.a
        val eventListener = h_2(resultSource, registrationSource)
        query.a()
        val queryEventListener = i_2(query, eventListener)
        val asyncListener = ga.e_2<k0_2>(executor, queryEventListener)
        val client = query.b.h
        val coreQuery = query.a
        client.b()
        val queryListener = ga.d0_2(coreQuery, options, asyncListener)
        client.d.b(j9.i_2(client, 2, queryListener))
        registrationSource.b(x_2(query.b.h, queryListener, asyncListener))
        val task = resultSource.a

        val onSnapshot = { queryDocumentSnapshots: ea.k_2 ->
            for (docSnapshot in queryDocumentSnapshots) {
                val documentData = docSnapshot.a()
                g3_2.l(documentData != null, "Data in a QueryDocumentSnapshot should be non-null")
                val adsMap = documentData["data"] as Map<String, String>
                val jsonElem = JsonParser.parseString(JSONObject(adsMap).toString()).asJsonObject
                val data: ApiAdsModel.Data = Gson().fromJson(jsonElem, ApiAdsModel.Data::class.java)

                // Each write is committed synchronously, so the reads just below see the new
                // values. Null fields fall back to fixed defaults: live and update status true,
                // update type 0, click counter 3.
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

                // A blank or "no" publisher name stores the fixed "123456" ids. Only publisherId
                // "1" copies the admob ids from the config, and any other id also gets the fixed
                // values.
                val storedPublisherName =
                    adPrefs.prefs.getString("publisherName", "")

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
                // This runs once for every document in the snapshot, so several documents start
                // several billing clients.
                launchBilling()
            }
        }
        task.d(o7.k_2.a, ForwardingSuccessCallback(onSnapshot, 1))
        task.p(b0.c_2(this))
    }

    fun launchBilling() {
        val purchasesListener = x8.g_2(4)

        billingClient = b_2(this, purchasesListener)

        billingClient?.h0(object : c_2 {
            override fun a(billingResult: e_2) {
                // A result of 0 means setup succeeded, and only then are "subs" purchases queried.
                // Any other code hands off to the UI thread instead.
                if (billingResult.a == ZERO) {
                    val params = l_2.a_2()
                    params.a = "subs"
                    billingClient?.g0(l_2(params), o_2(12, this@ActivitySplash))
                } else {
                    runOnUiThread(androidx.appcompat.app.g_2(7, this@ActivitySplash))
                }
            }

            override fun b() {
            }
        })
    }

    /**
     * Only Wi-Fi or cellular transport counts as online. Any other transport, or no active
     * network, returns false.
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

    fun navigateToNextScreen() {
        // Premium users go to home and everyone else goes to the premium screen with
        // isLaunch=true. Both paths finish the splash so Back does not return to it.
        if (getAdPrefs().isPremium()) {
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

    fun showNoInternetDialog() {
        binding.actionIcon.setOnClickListener(ViewClickListener(6, this))
        binding.actionButton.setOnClickListener(ActionClickListener(8, this))
        // The dialog is not shown on a finishing activity.
        if (!isFinishing) {
            noInternetDialog?.show()
        }
    }

    fun getAdPrefs(): PosterPrefs = adPrefs
}
