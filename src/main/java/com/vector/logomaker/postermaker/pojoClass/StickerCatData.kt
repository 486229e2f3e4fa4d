/*
 * One sticker of a category as Gson reads it: image_url and premium, both nullable.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StickerCatData : Serializable {
    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("premium")
    var premium: Int? = null
}
