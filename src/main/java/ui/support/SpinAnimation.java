/*
 * apply stores lerp(300, 0, 360) = 1080 degrees in target.k.
 */
package ui.support;

public final class SpinAnimation extends TweenAnimation<oe.s_2> {
    @Override
    public void apply() {
        float degrees = lerp(300, 0.0f, 360.0f);
        target.k = degrees;
        // Wraps to a single turn and converts to radians: 1080 % 360 = 0, so j receives 0 while k
        // keeps 1080.
        target.j((degrees % 360) * 3.1415927f / 180f, target.l);
    }
}
