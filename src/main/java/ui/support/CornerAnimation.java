/*
 * apply stores lerp(300, 0, 1) = (1 - 0) * 300 / 100 = 3.0 in target.p, then passes it with
 * target.o to j.
 */
package ui.support;

import oe.j0_2;

public final class CornerAnimation extends TweenAnimation<j0_2> {
    @Override
    public void apply() {
        float corner = lerp(300, 0.0f, 1.0f);
        target.p = corner;
        target.j(corner, target.o);
    }
}
