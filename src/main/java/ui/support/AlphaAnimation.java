/*
 * apply stores lerp(300, 0, 1) = 3.0 in target.q and passes it with target.p to j.
 */
package ui.support;

public final class AlphaAnimation extends TweenAnimation<oe.e_2> {
    @Override
    public void apply() {
        float x = lerp(300, 0.0f, 1.0f);
        target.q = x;
        target.j(x, target.p);
    }
}
