package com.vector.logomaker.postermaker.pojoClass

class AllCategoryPosterThumb {
    @qb.b_2("poster_id")
    var posterId: Int? = null

    @qb.b_2("ratio")
    var ratio: String? = null

    /**
     * isNew and premium are Int flags defaulting to 0, not Booleans.
     */
    @qb.b_2("is_new")
    var isNew = 0

    @qb.b_2("premium")
    var premium = 0

    @qb.b_2("poster_thumb")
    var posterThumb: String? = null
}
