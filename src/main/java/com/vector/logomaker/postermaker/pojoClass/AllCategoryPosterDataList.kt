/*
 * Holds one Gson-mapped category from the poster API: its id, its name and its poster thumbnails,
 * which start as an empty list.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class AllCategoryPosterDataList {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("poster_list")
    var allCategoryPosterThumbList: List<AllCategoryPosterThumb> = emptyList()
}
