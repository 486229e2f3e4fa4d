/*
 * Represents one background-image category from JSON: its id, its name and its image entries under
 * category_data, which start as an empty list.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class BgImageCatData {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("category_name")
    var categoryName: String? = null

    @SerializedName("category_data")
    var categoryData: List<BgImageCatList> = emptyList()

}
