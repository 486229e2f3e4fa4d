package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

/**
 * One Pixabay hit; only the web-sized image is used.
 */
class Pixabay {
    @SerializedName("webformatURL")
    var webformatURL: String? = null
}
