/*
 * Starts a new TemplateLoadTask on the given poster activity, passing the stored position as the
 * task's only string argument.
 */
package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

public final class ExecuteTaskRunnable implements Runnable {
    public final CreatePosterActivity activity;
    public final int position;

    public ExecuteTaskRunnable(CreatePosterActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = CreatePosterActivity.previewHeight;
        CreatePosterActivity createPosterActivity = this.activity;
        // The int is turned into a string by concatenation, so position 3 reaches the task as "3".
        createPosterActivity.new TemplateLoadTask().execute(new String[]{"" + this.position});
    }
}
