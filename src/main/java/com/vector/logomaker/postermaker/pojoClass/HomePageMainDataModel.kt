/*
 * Top of the home page response: a success flag plus the list of section models.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class HomePageMainDataModel {
    @SerializedName("success")
    val success: Boolean = false

    @SerializedName("data")
    val data: List<HomePageDataModel> = emptyList()
}
