/*
 * Handles one of two buttons of DynamicBackgroundFragment, chosen by the index given at
 * construction. Both bump the shared ClickCounter.count first.
 */
package app.background;

import android.app.Dialog;
import android.view.View;


import ui.support.ClickCounter;

public final class ButtonClickListener implements View.OnClickListener {

    public final int index;

    public final DynamicBackgroundFragment fragment;

    public ButtonClickListener(DynamicBackgroundFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        DynamicBackgroundFragment fragment = this.fragment;
        switch (index) {
            // Index 0 leaves the screen by popping the activity's fragment back stack.
            case 0: {
                int i = DynamicBackgroundFragment.DEFAULT_TAB_INDEX;

                ClickCounter.count++;
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                break;
            }
            // Any other index only closes the fragment's loading dialog, if one is set.
            default: {
                int i = DynamicBackgroundFragment.DEFAULT_TAB_INDEX;

                ClickCounter.count++;

                Dialog dialog = fragment.loadingDialog;

                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }
}
