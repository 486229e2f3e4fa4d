/*
 * apply passes lerp(300, 0, 5) = 15.0 to target.l.
 */
package ui.support;

public final class ElevationAnimation extends TweenAnimation<oe.a_2> {
    @Override
    public void apply() {
        float z = lerp(300, 0.0f, 5.0f);
        target.l(z);
    }
}
