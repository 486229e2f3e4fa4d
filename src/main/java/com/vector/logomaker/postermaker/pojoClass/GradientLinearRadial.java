/*
 * Gradient description that Gson can read and write under the JSON keys given on each field. The
 * keys are colors, gradientType, gradient_radius, gradient_angle and isFree. Instances can also go
 * through Java serialization, and clone gives a copy that shares its color array with the source.
 */
package com.vector.logomaker.postermaker.pojoClass;

import java.io.Serializable;
import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class GradientLinearRadial implements Serializable, Cloneable {

    @SerializedName("colors")
    private int[] colors;

    @SerializedName("gradientType")
    private int gradientType;

    @SerializedName("gradient_radius")
    private float gradientRadius;

    /**
     * -1 is the value left when no angle is supplied, either from JSON or from a setter.
     */
    @SerializedName("gradient_angle")
    private int angle = -1;

    /**
     * Boxed Integer with a default of 1, so a JSON null or setIsFree(null) leaves it null and
     * unboxing it then throws.
     */
    @SerializedName("isFree")
    private Integer isFree = 1;

    @Override
    public String toString() {
        return "OBGradientColor{" +
                "colors=" + Arrays.toString(colors) +
                ", gradientType=" + gradientType +
                ", gradientRadius=" + gradientRadius +
                ", angle=" + angle +
                ", isFree=" + isFree +
                '}';
    }

    /**
     * super.clone already copies every field, so the assignments below copy the same values again.
     * The colors array is shared by reference, so editing an element through one object is visible
     * in the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        GradientLinearRadial clone = (GradientLinearRadial) super.clone();
        clone.colors = this.colors;
        clone.gradientRadius = this.gradientRadius;
        clone.gradientType = this.gradientType;
        clone.angle = this.angle;
        clone.isFree = this.isFree;
        return clone;
    }

    /**
     * Returns the internal array itself, so changes made by the caller alter this gradient.
     */
    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getGradientType() {
        return gradientType;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }
}
