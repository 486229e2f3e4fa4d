/*
 * The sticker list answer; data holds the categories and starts empty.
 */
package com.vector.logomaker.postermaker.pojoClass

import com.google.gson.annotations.SerializedName

class StickerDataModel {
    @SerializedName("data")
    var data: List<StickerListModel> = emptyList()
}
