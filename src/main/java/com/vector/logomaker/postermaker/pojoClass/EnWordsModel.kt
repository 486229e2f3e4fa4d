/*
 * Holds the en_words string list in a Serializable object, starting with an empty ArrayList.
 */
package com.vector.logomaker.postermaker.pojoClass

import java.io.Serializable
import java.util.ArrayList

import com.google.gson.annotations.SerializedName

class EnWordsModel: Serializable {
    @SerializedName("en_words")
    var enWords = ArrayList<String>()
}
