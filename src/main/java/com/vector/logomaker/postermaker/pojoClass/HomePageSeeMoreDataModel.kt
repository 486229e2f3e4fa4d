/*
 * See-more response: a success flag and a list of categories, each with its posters.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class HomePageSeeMoreDataModel {
    @SerializedName("success")
    val success: Boolean = false

    @SerializedName("data")
    val data: List<HomePageSeeMoreSubDataModel> = emptyList()
}
