/*
 * apply passes lerp(300, 0, 1) = 3.0 with target.k to j without storing it on the target.
 */
package ui.support;

public final class ZoomAnimation extends TweenAnimation<oe.t_2> {
    @Override
    public void apply() {
        float zoom = lerp(300, 0.0f, 1.0f);
        target.j(zoom, target.k);
    }
}
