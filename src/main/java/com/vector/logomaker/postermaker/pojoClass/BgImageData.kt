package com.vector.logomaker.postermaker.pojoClass

import qb.b_2

class BgImageData {

    /**
     * The wrapper's only field is the category list under "data".
     */
    @b_2("data")
    var data: List<BgImageCatData> = emptyList()

}
