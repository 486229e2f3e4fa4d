/*
 * One category in a see-more response: its id, its name and its posters under poster_list, which
 * stay an empty list when the key is absent.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class HomePageSeeMoreSubDataModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("poster_list")
    var posterList: List<HomePageSeeMorePosterListModel> = emptyList()
}
