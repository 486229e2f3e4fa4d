/*
 * One home page section: its section id and the category entries listed under its data key.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class HomePageDataModel {
    @SerializedName("section_id")
    var sectionId: Int? = null

    @SerializedName("data")
    var data: List<HomePageSubDataModel> = emptyList()

}
