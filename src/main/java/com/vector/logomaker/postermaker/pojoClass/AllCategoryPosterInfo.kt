package com.vector.logomaker.postermaker.pojoClass

class AllCategoryPosterInfo {
    /**
     * This is nullable, so callers must handle an unknown page count.
     */
    @qb.b_2("total_pages")
    var totalPages: Int? = null

    @qb.b_2("data")
    var allCategoryPosterDataLists: List<AllCategoryPosterDataList> = emptyList()
}
