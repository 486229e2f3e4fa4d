package com.vector.logomaker.postermaker.pojoClass

class BusinessCategoryList {
    /**
     * All fields are read-only and nullable, so check each before use.
     */
    @qb.b_2("id")
   val id: Int? = null

    @qb.b_2("name")
    val name: String? = null

    @qb.b_2("icon_img")
    val iconImg: String? = null
}
