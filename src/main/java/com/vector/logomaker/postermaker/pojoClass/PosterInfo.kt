package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

/**
 * The template detail answer: the template (one PosterCo) with its texts and stickers.
 */
class PosterInfo {
    @SerializedName("data")
    var data: ArrayList<PosterCo> = ArrayList()
}
