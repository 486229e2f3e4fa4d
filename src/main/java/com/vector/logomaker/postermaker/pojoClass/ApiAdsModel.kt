/*
 * Nests Gson-mapped ad settings. Data holds publisher details, live and update flags, a click
 * counter and a Publishers object. Publishers leads to Admob, whose open, interstitial and reward
 * entries each carry one id string. The outer class declares no fields of its own. Every nested
 * type is an inner class, so creating one in code needs an ApiAdsModel instance.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class ApiAdsModel {

    inner class Data {
        @SerializedName("publisher_name")
        var publisherName: String? = null

        @SerializedName("app_live_status")
        var appLiveStatus: Boolean? = null

        @SerializedName("user_click_counter")
        var userClickCounter: Int? = null

        @SerializedName("updated_status")
        var updatedStatus: Boolean? = null

        @SerializedName("updated_type")
        var updatedType: Int? = null

        @SerializedName("new_package")
        var newPackage: String? = null

        @SerializedName("publisher_id")
        var publisherId: String? = null

        @SerializedName("publishers")
        var publishers : Publishers ?= null

    }

    inner class Publishers {

        @SerializedName("admob")
        var admob : Admob ?= null
    }

    /**
     * The reward entry maps the JSON key reward_ads onto admobReward, so the property name differs
     * from the key.
     */
    inner class Admob {

        @SerializedName("open")
        var open: Open? = null

        @SerializedName("interstitial")
        var interstitial: Interstitial? = null

        @SerializedName("reward_ads")
        var admobReward: AdmobReward? = null
    }

    inner class Open {

        @SerializedName("id")
        var id: String? = null
    }

    inner class Interstitial {

        @SerializedName("id")
        var id: String? = null
    }

    inner class AdmobReward {

        @SerializedName("id")
        var id: String? = null
    }



}
