package com.vector.logomaker.postermaker.pojoClass

import java.io.Serializable
import java.util.ArrayList

import qb.b_2

/**
 * It is Serializable, and so is its ArrayList of words.
 */
class EnWordsModel: Serializable {
    @b_2("en_words")
    var enWords = ArrayList<String>()
}
