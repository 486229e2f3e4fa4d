/*
 * apply stores lerp(300, 0, 2) = 6.0 in target.k and passes it with target.n to j.
 */
package ui.support;

public final class OffsetAnimation extends TweenAnimation<oe.d0_2> {
    @Override
    public void apply() {
        float o = lerp(300, 0.0f, 2.0f);
        target.k = o;
        target.j(o, target.n);
    }
}
