package com.vector.logomaker.postermaker.pojoClass

class HomePageSeeMoreSubDataModel {
    @qb.b_2("id")
    var id: Int? = null

    @qb.b_2("category_name")
    var categoryName: String? = null

    /**
     * Entries are HomePageSeeMorePosterListModel, keyed by poster_id, not HomePagePosterListModel.
     */
    @qb.b_2("poster_list")
    var posterList: List<HomePageSeeMorePosterListModel> = emptyList()
}
