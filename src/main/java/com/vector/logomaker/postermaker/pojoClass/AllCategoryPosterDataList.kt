package com.vector.logomaker.postermaker.pojoClass

/**
 * The thumbnail list starts empty rather than null.
 */
class AllCategoryPosterDataList {
    @qb.b_2("id")
    var id: Int? = null

    @qb.b_2("category_name")
    var categoryName: String? = null

    @qb.b_2("poster_list")
    var allCategoryPosterThumbList: List<AllCategoryPosterThumb> = emptyList()
}
