package com.vector.logomaker.postermaker.pojoClass

class HomePageSubDataModel {
    @qb.b_2("id")
    var id: Int? = null

    @qb.b_2("category_name")
    var categoryName: String? = null

    @qb.b_2("thumb_img")
    var thumbImg: String? = null

    @qb.b_2("poster_list")
    var posterList: List<HomePagePosterListModel> = emptyList()

    /**
     * This is stored as a Long defaulting to 0, so large values fit.
     */
    @qb.b_2("date")
    var date: Long = 0

}
