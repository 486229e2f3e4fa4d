/*
 * A Runnable that works on CreatePosterActivity's template state, following the mode fixed at
 * construction. Mode 0 takes the newest entry from the templates list, applies it and shifts it
 * into backgroundTemplates, much like popping a stack. Any other mode just asks the activity to
 * refresh its elements.
 */
package app.listeners;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.TemplateInfo;

import java.util.ArrayList;

public final class TemplateRestoreTask implements Runnable {
    public final CreatePosterActivity activity;
    public final int mode;

    public TemplateRestoreTask(CreatePosterActivity createPosterActivity, int i) {
        this.mode = i;
        this.activity = createPosterActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        CreatePosterActivity createPosterActivity = this.activity;
        switch (i) {
            case 0:
                // Apply the last stored template and move it to the restored list
                ArrayList<TemplateInfo> arrayList = createPosterActivity.templates;
                // With templates [A, B, C], C is applied and appended to backgroundTemplates, and
                // templates becomes [A, B]. An empty list is left alone and nothing is applied.
                if (arrayList.size() > 0) {
                    createPosterActivity.applyTemplate(arrayList.get(arrayList.size() - 1));
                    createPosterActivity.backgroundTemplates.add(arrayList.get(arrayList.size() - 1));
                    arrayList.remove(arrayList.get(arrayList.size() - 1));
                    return;
                }
                return;
            default:
                // Every mode other than 0 falls through to this refresh.
                createPosterActivity.refreshElements();
                return;
        }
    }
}
