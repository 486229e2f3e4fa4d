package poster.touch;

import android.view.View;

/**
 *  @description Interface for listening for view changes
 */
public interface ViewChangeListener {
    /**
     * Called when a view is changed
     * @param view The view being changed.
     * @param actionType The type of action performed
     */
    void onViewChanged(View view, int actionType);
}
