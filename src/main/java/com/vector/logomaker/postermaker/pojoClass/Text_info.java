/*
 * Carries the nine string fields of one template text between Android components through a Parcel:
 * writeToParcel writes them in a fixed order, the parcel constructor reads them back in that same
 * order, and CREATOR is what the framework calls to rebuild it. The getters and setters only store
 * and return the strings, unparsed.
 */
package com.vector.logomaker.postermaker.pojoClass;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One text of a server template (JSON text_info); positions and sizes are percent or 1080-wide pixels, as strings.
 */
public class Text_info implements Parcelable {

    private String text;
    private String font_family;
    private String txt_color;
    private String txt_x_pos;
    private String txt_y_pos;
    private String txt_width;
    private String txt_height;
    private String txt_rotation;
    /**
     * A string like the others, so any numeric stacking comparison has to parse it first; string
     * comparison would put "10" before "9".
     */
    private String txt_order;

    public Text_info() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: text, font, colour, x, y, width, height,
     * rotation, order. Swapping or adding one field on only one side shifts every later field into
     * the wrong property.
     */
    protected Text_info(Parcel in) {
        text = in.readString();
        font_family = in.readString();
        txt_color = in.readString();
        txt_x_pos = in.readString();
        txt_y_pos = in.readString();
        txt_width = in.readString();
        txt_height = in.readString();
        txt_rotation = in.readString();
        txt_order = in.readString();
    }

    /**
     * Required by Parcelable; without it the framework cannot rebuild the object from an Intent or
     * Bundle. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Text_info> CREATOR = new Creator<Text_info>() {
        @Override
        public Text_info createFromParcel(Parcel in) {
            return new Text_info(in);
        }

        @Override
        public Text_info[] newArray(int size) {
            return new Text_info[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFont_family() {
        return font_family;
    }

    public void setFont_family(String font_family) {
        this.font_family = font_family;
    }

    public String getTxt_color() {
        return txt_color;
    }

    public void setTxt_color(String txt_color) {
        this.txt_color = txt_color;
    }

    public String getTxt_x_pos() {
        return txt_x_pos;
    }

    public void setTxt_x_pos(String txt_x_pos) {
        this.txt_x_pos = txt_x_pos;
    }

    public String getTxt_y_pos() {
        return txt_y_pos;
    }

    public void setTxt_y_pos(String txt_y_pos) {
        this.txt_y_pos = txt_y_pos;
    }

    public String getTxt_width() {
        return txt_width;
    }

    public void setTxt_width(String txt_width) {
        this.txt_width = txt_width;
    }

    public String getTxt_height() {
        return txt_height;
    }

    public void setTxt_height(String txt_height) {
        this.txt_height = txt_height;
    }

    public String getTxt_rotation() {
        return txt_rotation;
    }

    public void setTxt_rotation(String txt_rotation) {
        this.txt_rotation = txt_rotation;
    }

    public String getTxt_order() {
        return txt_order;
    }

    public void setTxt_order(String txt_order) {
        this.txt_order = txt_order;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the parcel constructor's read order; null strings are written as
        // null and read back as null.
        dest.writeString(text);
        dest.writeString(font_family);
        dest.writeString(txt_color);
        dest.writeString(txt_x_pos);
        dest.writeString(txt_y_pos);
        dest.writeString(txt_width);
        dest.writeString(txt_height);
        dest.writeString(txt_rotation);
        dest.writeString(txt_order);
    }
}
