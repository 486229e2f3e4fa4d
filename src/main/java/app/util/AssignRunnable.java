/*
 * Defers a single field write: when run, it stores the captured value into the holder's w field.
 */
package app.util;

import app.util.g_2;

public final class AssignRunnable implements Runnable {

    public final g_2.a_2 holder;
    public final Object value;

    public AssignRunnable(g_2.a_2 holder, Object value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        holder.w = value;
    }
}
