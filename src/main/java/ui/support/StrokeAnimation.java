/*
 * apply stores lerp(300, 0, 2) = 2 * 300 / 100 = 6.0 in target.l and passes it with target.k to j.
 */
package ui.support;

public final class StrokeAnimation extends TweenAnimation<oe.c0_2> {
    @Override
    public void apply() {
        float str = lerp(300, 0.0f, 2.0f);
        target.l = str;
        target.j(str, target.k);
    }
}
