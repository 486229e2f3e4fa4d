/*
 * Holds a Pixabay search answer's hits, which stay empty until Gson fills them.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class PixabayResponse {
    @SerializedName("hits")
    var hits: List<Pixabay> = emptyList()
}
