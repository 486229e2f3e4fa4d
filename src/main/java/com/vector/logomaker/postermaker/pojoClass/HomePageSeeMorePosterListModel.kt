package com.vector.logomaker.postermaker.pojoClass

class HomePageSeeMorePosterListModel {

    @qb.b_2("poster_id")
    var posterId: Int? = null

    @qb.b_2("ratio")
    var ratio: String? = null

    @qb.b_2("poster_thumb")
    var posterThumb: String? = null

    /**
     * These are non-null Int flags defaulting to 0, unlike the nullable id.
     */
    @qb.b_2("is_new")
    var isNew : Int = 0

    @qb.b_2("premium")
    var premium: Int = 0
}
