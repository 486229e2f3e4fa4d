/*
 * Two-dimensional vector on top of PointF, used to measure the angle between two directions.
 */
package com.vector.logomaker.postermaker.eraserView;

import android.graphics.PointF;

public class Vector2D extends PointF
{
    public Vector2D()
    {
        super();
    }

    public Vector2D(float ax, float ay)
    {
        super(ax, ay);
    }

    /**
     * Normalizes both arguments in place, then subtracts their atan2 headings and converts radians
     * to degrees; for example v1 (1,0) and v2 (0,1) give 90. The result is not wrapped and lies in
     * (-360, 360). A zero-length argument turns into NaN.
     */
    public static float getAngle(Vector2D v1, Vector2D v2)
    {
        float angle;

        // normalize
        v1.normalize();
        v2.normalize();

        angle = (float) (57.29577951308232 * (Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)));

        return angle;
    }

    public void normalize()
    {
        float magnitudeRep = (float) Math.sqrt(x * x + y * y);
        x = x / magnitudeRep;
        y = y / magnitudeRep;
    }
}
