/*
 * apply computes lerp(300, 0, 1) = 3.0 once and applies it twice through j: first to l with k,
 * then to n with m.
 */
package ui.support;

public final class PulseAnimation extends TweenAnimation<oe.r_2> {
    @Override
    public void apply() {
        float scale = lerp(300, 0.0f, 1.0f);
        target.l = scale;
        target.j(scale, target.k);
        target.n = scale;
        target.j(scale, target.m);
    }
}
