package com.vector.logomaker.postermaker.pojoClass

class HomePagePosterListModel {

    /**
     * This is keyed "id", whereas see-more and category thumbs use "poster_id".
     */
    @qb.b_2("id")
    var id: Int? = null

    @qb.b_2("category_id")
    var categoryId: Int? = null

    @qb.b_2("ratio")
    var ratio: String? = null

    @qb.b_2("poster_thumb")
    var posterThumb: String? = null

    @qb.b_2("premium")
    var premium = 0

    @qb.b_2("is_new")
    var isNew = 0

    constructor()
}
