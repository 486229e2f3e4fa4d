/*
 * One category within a home page section: its id, name, thumbnail address and posters, plus a
 * date stored as a Long that stays 0 when the key is missing.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class HomePageSubDataModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("thumb_img")
    var thumbImg: String? = null

    @SerializedName("poster_list")
    var posterList: List<HomePagePosterListModel> = emptyList()

    @SerializedName("date")
    var date: Long = 0

}
