/*
 * One business category: its id, display name and icon image address, all nullable and read-only
 * from Kotlin.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class BusinessCategoryList {
    @SerializedName("id")
   val id: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("icon_img")
    val iconImg: String? = null
}
