/*
 * apply stores lerp(300, 0, 2) = 6.0 in target.l and passes it with target.k to j.
 */
package ui.support;

public final class SliderYAnimation extends TweenAnimation<oe.d_2> {
    @Override
    public void apply() {
        float y = lerp(300, 0.0f, 2.0f);
        target.l = y;
        target.j(y, target.k);
    }
}
