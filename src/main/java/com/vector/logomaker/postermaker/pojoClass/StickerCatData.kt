package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class StickerCatData {
    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("premium")
    var premium: Int? = null
}
