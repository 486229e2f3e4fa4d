/*
 * apply passes lerp(300, 0, 5) = 15.0 to l on element 1 of target.k. That element must exist and
 * be an oe.a_2, or the cast throws.
 */
package ui.support;

import oe.f0_2;

public final class GroupAnimation extends TweenAnimation<f0_2> {
    @Override
    public void apply() {
        float p = lerp(300, 0.0f, 5.0f);
        ((oe.a_2) target.k.get(1)).l(p);
    }
}
