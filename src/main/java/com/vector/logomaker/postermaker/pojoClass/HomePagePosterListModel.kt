/*
 * One poster in a home page category: its id, owning category id, ratio text and thumbnail
 * address, plus premium and is_new integers that default to 0.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class HomePagePosterListModel {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("category_id")
    var categoryId: Int? = null

    @SerializedName("ratio")
    var ratio: String? = null

    @SerializedName("poster_thumb")
    var posterThumb: String? = null

    @SerializedName("premium")
    var premium = 0

    @SerializedName("is_new")
    var isNew = 0

    constructor()
}
