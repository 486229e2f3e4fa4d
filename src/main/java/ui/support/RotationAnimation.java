/*
 * apply stores lerp(300, -10, 10) = 20 * 3 - 10 = 50 in target.l and passes it with target.k to j.
 */
package ui.support;

public final class RotationAnimation extends TweenAnimation<oe.g_2> {
    @Override
    public void apply() {
        float x = lerp(300, -10.0f, 10.0f);
        target.l = x;
        target.j(x, target.k);
    }
}
