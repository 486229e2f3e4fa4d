/*
 * Contract for elements drawn on a Canvas2 between two x bounds.
 */
package render.elements;

import graphics.Canvas2;

public interface Drawable2 {

    public void draw(Canvas2 canvas, float leftX, float rightX, float y);
}
