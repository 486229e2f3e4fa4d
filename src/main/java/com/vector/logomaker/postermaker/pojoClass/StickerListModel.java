/*
 * Gson reads one sticker category into this class, which is Serializable along with
 * StickerCatData, so whole categories can be written with Java serialization.
 */
package com.vector.logomaker.postermaker.pojoClass;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One sticker category: its name and its stickers.
 */
public class StickerListModel implements Serializable {
    @SerializedName("category_name")
    private String categoryName;

    /**
     * Starts empty, so getCategoryData is non-null when the key is absent.
     */
    @SerializedName("category_data")
    private ArrayList<StickerCatData> categoryData = new ArrayList<>();

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<StickerCatData> getCategoryData() {
        return categoryData;
    }
}
