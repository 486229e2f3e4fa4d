/*
 * apply stores lerp(300, 0, 3) = 9.0 in target.l and passes it with target.k to j.
 */
package ui.support;

public final class BounceAnimation extends TweenAnimation<oe.n> {
    @Override
    public void apply() {
        float y = lerp(300, 0.0f, 3.0f);
        target.l = y;
        target.j(y, target.k);
    }
}
