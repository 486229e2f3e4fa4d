package com.vector.logomaker.postermaker.pojoClass

class HomePageDataModel {
    @qb.b_2("section_id")
    var sectionId: Int? = null

    /**
     * The data list starts empty, never null as declared.
     */
    @qb.b_2("data")
    var data: List<HomePageSubDataModel> = emptyList()

}
