/*
 * Plain PointF vector that can normalize itself and report the signed angle in degrees between two
 * vectors.
 */
package com.vector.logomaker.postermaker.listener;

import android.graphics.PointF;

public class Vector2D extends PointF {


    /**
     * Mutates both inputs to unit length before comparing headings, so callers see their vectors
     * changed. With v1 (0,1) and v2 (1,0), the result is -90.
     */
    public static float getAngle(Vector2D v1, Vector2D v2) {
        float angle;

        // normalize
        v1.normalize();
        v2.normalize();

        angle = (float) (57.29577951308232 * (Math.atan2(v2.y, v2.x) - Math.atan2(v1.y, v1.x)));

        return angle;
    }

    public void normalize() {
        float magnitudeRep = (float) Math.sqrt(x * x + y * y);
        x = x / magnitudeRep;
        y = y / magnitudeRep;
    }
}
