/*
 * apply stores lerp(300, 0, 1) = (1 - 0) * 300 / 100 = 3.0 in target.l and passes it with target.k
 * to j.
 */
package ui.support;

public final class ProgressAnimation extends TweenAnimation<oe.u_2> {
    @Override
    public void apply() {
        float progress = lerp(300, 0.0f, 1.0f);
        target.l = progress;
        target.j(progress, target.k);
    }
}
