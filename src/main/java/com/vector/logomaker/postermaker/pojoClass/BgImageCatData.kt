package com.vector.logomaker.postermaker.pojoClass

/**
 * The category_data list starts empty, never null as declared.
 */
class BgImageCatData {
    @qb.b_2("id")
    var id: Int? = null

    @qb.b_2("category_name")
    var categoryName: String? = null

    @qb.b_2("category_data")
    var categoryData: List<BgImageCatList> = emptyList()

}
