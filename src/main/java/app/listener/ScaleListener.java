/*
 * A callback contract that exposes a current opacity value and a redraw request.
 */
package app.listener;

public interface ScaleListener {
    public float getOpacity();

    public void invalidate();
}
