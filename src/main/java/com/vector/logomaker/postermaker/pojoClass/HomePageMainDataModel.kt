package com.vector.logomaker.postermaker.pojoClass

class HomePageMainDataModel {
    /**
     * The flag is false by default, so unset means not successful.
     */
    @qb.b_2("success")
    val success: Boolean = false

    @qb.b_2("data")
    val data: List<HomePageDataModel> = emptyList()
}
