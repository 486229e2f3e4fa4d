package com.vector.logomaker.postermaker.pojoClass

class BgImageCatList {
    @qb.b_2("id")
    var id: Int? = null

    @qb.b_2("thumb_url")
    var thumbUrl: String? = null

    @qb.b_2("image_url")
    var imageUrl: String? = null

    /**
     * Unlike the poster models, premium here is a nullable Int.
     */
    @qb.b_2("premium")
    var premium: Int? = null

    constructor()

}
