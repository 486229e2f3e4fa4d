package com.vector.logomaker.postermaker.pojoClass

class BusinessCategoryData {
    /**
     * This is read-only and defaults to false until set otherwise.
     */
    @qb.b_2("success")
    val success: Boolean = false

    @qb.b_2("data")
    val data: List<BusinessCategoryList> = emptyList()


}
