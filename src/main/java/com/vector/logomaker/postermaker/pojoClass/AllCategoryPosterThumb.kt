/*
 * Maps one poster thumbnail from JSON: its id, ratio text and image address, plus the integer
 * flags is_new and premium, which stay 0 when absent.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class AllCategoryPosterThumb {
    @SerializedName("poster_id")
    var posterId: Int? = null

    @SerializedName("ratio")
    var ratio: String? = null

    @SerializedName("is_new")
    var isNew = 0

    @SerializedName("premium")
    var premium = 0

    @SerializedName("poster_thumb")
    var posterThumb: String? = null
}
