/*
 * One poster in a see-more list: an id read from poster_id, ratio text, a thumbnail address, and
 * non-null is_new and premium integers starting at 0.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class HomePageSeeMorePosterListModel {

    @SerializedName("poster_id")
    var posterId: Int? = null

    @SerializedName("ratio")
    var ratio: String? = null

    @SerializedName("poster_thumb")
    var posterThumb: String? = null

    @SerializedName("is_new")
    var isNew : Int = 0

    @SerializedName("premium")
    var premium: Int = 0
}
