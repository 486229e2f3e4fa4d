/*
 * apply passes lerp(300, 0, 4) = 12.0 to target.m.
 */
package ui.support;

public final class ScaleAnimation2 extends TweenAnimation<oe.f> {
    @Override
    public void apply() {
        float z = lerp(300, 0.0f, 4.0f);
        target.m(z);
    }
}
