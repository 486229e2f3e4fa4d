/*
 * apply stores lerp(300, 1, 100) = 99 * 3 + 1 = 298 in target.m and passes it with target.n to j.
 */
package ui.support;

public final class WidthAnimation extends TweenAnimation<oe.v_2> {
    @Override
    public void apply() {
        float w = lerp(300, 1.0f, 100.0f);
        target.m = w;
        target.j(w, target.n);
    }
}
