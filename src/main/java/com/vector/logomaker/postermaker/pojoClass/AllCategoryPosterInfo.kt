/*
 * Top level of the poster response: the total page count plus a list of category entries, each
 * holding its posters.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class AllCategoryPosterInfo {
    @SerializedName("total_pages")
    var totalPages: Int? = null

    @SerializedName("data")
    var allCategoryPosterDataLists: List<AllCategoryPosterDataList> = emptyList()
}
