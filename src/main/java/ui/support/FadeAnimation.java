/*
 * apply stores lerp(300, 0, 1) = 3.0 in target.r, then hands target.i a new oe.o_2 built around
 * the target.
 */
package ui.support;

public final class FadeAnimation extends TweenAnimation<oe.p> {
    @Override
    public void apply() {
        float alpha = lerp(300, 0.0f, 1.0f);
        target.r = alpha;
        target.i(new oe.o_2(target));
    }
}
