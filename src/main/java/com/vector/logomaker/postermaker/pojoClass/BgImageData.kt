/*
 * Wraps a background-image response whose data key lists the image categories.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class BgImageData {

    @SerializedName("data")
    var data: List<BgImageCatData> = emptyList()

}
