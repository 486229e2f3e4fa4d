/*
 * Holds one sticker's image, position, size, rotation, order and st_field2, each kept as a String.
 * As a Parcelable, writeToParcel writes the eight fields in a fixed order and the Parcel
 * constructor reads them back in that same order, so adding or moving a field means changing both.
 * CREATOR is the entry point the platform uses to rebuild single instances and arrays.
 */
package com.vector.logomaker.postermaker.pojoClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sticker of a server template (JSON sticker_info); positions and sizes are percent or 1080-wide pixels, as strings.
 */
public class Sticker_info implements Parcelable {

    /**
     * Every field is text and null until set; nothing here parses or checks the values.
     */
    private String st_image;
    private String st_x_pos;
    private String st_y_pos;
    private String st_width;
    private String st_height;
    private String st_rotation;
    private String st_order;
    private String st_field2;

    public Sticker_info() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a mismatch shifts every
     * later field. Null strings come back as null.
     */
    protected Sticker_info(Parcel in) {
        st_image = in.readString();
        st_x_pos = in.readString();
        st_y_pos = in.readString();
        st_width = in.readString();
        st_height = in.readString();
        st_rotation = in.readString();
        st_order = in.readString();
        st_field2 = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR, and unparcelling looks it up by
     * that name.
     */
    public static final Creator<Sticker_info> CREATOR = new Creator<Sticker_info>() {
        @Override
        public Sticker_info createFromParcel(Parcel in) {
            return new Sticker_info(in);
        }

        @Override
        public Sticker_info[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new Sticker_info[size];
        }
    };

    public String getSt_image() {
        return st_image;
    }

    public void setSt_image(String st_image) {
        this.st_image = st_image;
    }

    public String getSt_x_pos() {
        return st_x_pos;
    }

    public void setSt_x_pos(String st_x_pos) {
        this.st_x_pos = st_x_pos;
    }

    public String getSt_y_pos() {
        return st_y_pos;
    }

    public void setSt_y_pos(String st_y_pos) {
        this.st_y_pos = st_y_pos;
    }

    public String getSt_width() {
        return st_width;
    }

    public void setSt_width(String st_width) {
        this.st_width = st_width;
    }

    public String getSt_height() {
        return st_height;
    }

    public void setSt_height(String st_height) {
        this.st_height = st_height;
    }

    public String getSt_rotation() {
        return st_rotation;
    }

    public void setSt_rotation(String st_rotation) {
        this.st_rotation = st_rotation;
    }

    public String getSt_order() {
        return st_order;
    }

    public void setSt_order(String st_order) {
        this.st_order = st_order;
    }

    public String getSt_field2() {
        return st_field2;
    }

    public void setSt_field2(String st_field2) {
        this.st_field2 = st_field2;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor.
        dest.writeString(st_image);
        dest.writeString(st_x_pos);
        dest.writeString(st_y_pos);
        dest.writeString(st_width);
        dest.writeString(st_height);
        dest.writeString(st_rotation);
        dest.writeString(st_order);
        dest.writeString(st_field2);
    }
}
