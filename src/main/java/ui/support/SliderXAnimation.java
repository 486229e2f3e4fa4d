/*
 * apply stores lerp(300, -1, 1) = 2 * 3 - 1 = 5 in target.l and passes it with target.k to j.
 */
package ui.support;

public final class SliderXAnimation extends TweenAnimation<oe.c_2> {
    @Override
    public void apply() {
        float x = lerp(300, -1.0f, 1.0f);
        target.l = x;
        target.j(x, target.k);
    }
}
