/*
 * Poster template record that Gson fills from JSON and that Android can pass between components as
 * a Parcelable. Except for the background image field, which reads from the background_image key,
 * Gson matches JSON keys to field names as they are. writeToParcel and the Parcel constructor
 * handle only the five scalar fields, in the same fixed order. The text and sticker lists are not
 * written, so a copy rebuilt from a parcel has them null.
 */
package com.vector.logomaker.postermaker.pojoClass;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PosterCo implements Parcelable {

    private String cat_id;

    private String ratio;

    @SerializedName("background_image")
    private String back_image;

    private int post_id;

    private String post_thumb;

    private ArrayList<Text_info> text_info;

    private ArrayList<Sticker_info> sticker_info;


    /**
     * Reads values in exactly the order writeToParcel writes them: cat_id, ratio, back_image,
     * post_id, post_thumb. Reordering either side shifts every later value.
     */
    public PosterCo(Parcel in) {
        cat_id = in.readString();
        ratio = in.readString();
        back_image = in.readString();
        post_id = in.readInt();
        post_thumb = in.readString();
    }

    /**
     * Android uses this factory to rebuild instances and arrays when it reads them out of a
     * Parcel.
     */
    public static final Creator<PosterCo> CREATOR = new Creator<PosterCo>() {
        @Override
        public PosterCo createFromParcel(Parcel in) {
            return new PosterCo(in);
        }

        @Override
        public PosterCo[] newArray(int size) {
            return new PosterCo[size];
        }
    };

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getBack_image() {
        return back_image;
    }

    public void setBack_image(String back_image) {
        this.back_image = back_image;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getPost_thumb() {
        return post_thumb;
    }

    public void setPost_thumb(String post_thumb) {
        this.post_thumb = post_thumb;
    }

    public ArrayList<Text_info> getText_info() {
        return text_info;
    }

    public void setText_info(ArrayList<Text_info> text_info) {
        this.text_info = text_info;
    }

    public ArrayList<Sticker_info> getSticker_info() {
        return sticker_info;
    }

    public void setSticker_info(ArrayList<Sticker_info> sticker_info) {
        this.sticker_info = sticker_info;
    }

    @Override
    public String toString() {
        return "ClassPojo [cat_id = " + cat_id + ", ratio = " + ratio + ", back_image = " + back_image + ", post_id = " + post_id + ", post_thumb = " + post_thumb + ", text_info = " + text_info + ", sticker_info = " + sticker_info + "]";
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field needs a matching read, at the same position, in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cat_id);
        dest.writeString(ratio);
        dest.writeString(back_image);
        dest.writeInt(post_id);
        dest.writeString(post_thumb);
    }
}
