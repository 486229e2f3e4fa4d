package com.vector.logomaker.postermaker.pojoClass

/**
 * Nested types are inner, so each instance needs an enclosing ApiAdsModel.
 */
class ApiAdsModel {

    inner class Data {
        @qb.b_2("publisher_name")
        var publisherName: String? = null

        /**
         * Nullable Booleans keep "no value" distinct from false.
         */
        @qb.b_2("app_live_status")
        var appLiveStatus: Boolean? = null

        @qb.b_2("user_click_counter")
        var userClickCounter: Int? = null

        @qb.b_2("updated_status")
        var updatedStatus: Boolean? = null

        @qb.b_2("updated_type")
        var updatedType: Int? = null

        @qb.b_2("new_package")
        var newPackage: String? = null

        @qb.b_2("publisher_id")
        var publisherId: String? = null

        @qb.b_2("publishers")
        var publishers : Publishers ?= null

    }

    inner class Publishers {

        @qb.b_2("admob")
        var admob : Admob ?= null
    }

    inner class Admob {

        @qb.b_2("open")
        var open: Open? = null

        @qb.b_2("interstitial")
        var interstitial: Interstitial? = null

        /**
         * The key is "reward_ads" while the property is named admobReward.
         */
        @qb.b_2("reward_ads")
        var admobReward: AdmobReward? = null
    }

    inner class Open {

        @qb.b_2("id")
        var id: String? = null
    }

    inner class Interstitial {

        @qb.b_2("id")
        var id: String? = null
    }

    inner class AdmobReward {

        @qb.b_2("id")
        var id: String? = null
    }



}
