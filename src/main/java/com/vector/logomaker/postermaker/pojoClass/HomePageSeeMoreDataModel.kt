package com.vector.logomaker.postermaker.pojoClass

class HomePageSeeMoreDataModel {
    /**
     * It has the same shape as HomePageMainDataModel but holds see-more entries.
     */
    @qb.b_2("success")
    val success: Boolean = false

    @qb.b_2("data")
    val data: List<HomePageSeeMoreSubDataModel> = emptyList()
}
