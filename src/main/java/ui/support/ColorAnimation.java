/*
 * apply stores the fixed value 148 in target.l and passes it with target.k to j, with no
 * interpolation.
 */
package ui.support;

public final class ColorAnimation extends TweenAnimation<oe.w_2> {
    @Override
    public void apply() {
        target.l = 148;
        target.j(148, target.k);
    }
}
