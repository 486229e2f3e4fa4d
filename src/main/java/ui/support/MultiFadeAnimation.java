/*
 * apply stores lerp(300, 0, 1) = 3.0 in l, n and p. It calls j for each, with k, m and o, only
 * when target.q is true.
 */
package ui.support;

public final class MultiFadeAnimation extends TweenAnimation<oe.x_2> {
    @Override
    public void apply() {
        float v1 = lerp(300, 0.0f, 1.0f);
        target.l = v1; if(target.q) target.j(v1, target.k);
        target.n = v1; if(target.q) target.j(v1, target.m);
        target.p = v1; if(target.q) target.j(v1, target.o);
    }
}
