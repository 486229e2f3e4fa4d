/*
 * Base for animations that write computed values into a target whose type extends oe.i_2. target
 * must be assigned before apply runs, or every subclass throws a NullPointerException.
 */
package ui.support;

public abstract class TweenAnimation<T extends oe.i_2> {
    public T target;

    public abstract void apply();

    /**
     * start works as a percentage of the span from millis to duration. 0 gives millis, 100 gives
     * duration, and 300 gives millis + 3 * (duration - millis).
     */
    public static float lerp(int start, float millis, float duration) {
        return (duration - millis) * start / 100.0F + millis;
    }
}
