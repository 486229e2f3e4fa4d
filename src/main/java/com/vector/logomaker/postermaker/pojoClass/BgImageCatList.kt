/*
 * One background image entry: its id, thumbnail and full image addresses and a nullable premium
 * integer, with an explicit no-argument constructor.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class BgImageCatList {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("thumb_url")
    var thumbUrl: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("premium")
    var premium: Int? = null

    constructor()

}
