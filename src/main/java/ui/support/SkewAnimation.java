/*
 * apply stores lerp(300, -4, 4) = 8 * 3 - 4 = 20 in target.l and passes it with target.k to j.
 */
package ui.support;

public final class SkewAnimation extends TweenAnimation<oe.e0_2> {
    @Override
    public void apply() {
        float skew = lerp(300, -4.0f, 4.0f);
        target.l = skew;
        target.j(skew, target.k);
    }
}
