/*
 * apply passes lerp(300, 2000, 8000) = 6000 * 3 + 2000 = 20000 to target.l.
 */
package ui.support;

import oe.k0_2;

public final class DelayAnimation extends TweenAnimation<k0_2> {
    @Override
    public void apply() {
        float d = lerp(300, 2000, 8000);
        target.l(d);
    }
}
