/*
 * Business category response: a success flag, false by default, and the category list under data.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class BusinessCategoryData {
    @SerializedName("success")
    val success: Boolean = false

    @SerializedName("data")
    val data: List<BusinessCategoryList> = emptyList()


}
