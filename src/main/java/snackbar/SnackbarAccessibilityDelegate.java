/*
 * Makes a snackbar dismissable through accessibility services. It advertises the dismiss action on
 * the snackbar's node and calls the snackbar's a() when that action is performed. All other
 * actions go to the base delegate.
 */
package snackbar;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import accessibilitysupport.NodeInfoWrapper;

import viewsupport.AccessibilityDelegateBase;

public final class SnackbarAccessibilityDelegate extends AccessibilityDelegateBase
{
    public final BaseTransientBottomBar snackbar;
    
    public SnackbarAccessibilityDelegate(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }
    
    @Override
    public final void onInitializeNodeInfo(final View view, final NodeInfoWrapper info) {
        // The platform fills in the node first, so the dismiss action and flag are added on top of
        // its defaults rather than being overwritten.
        this.platformDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
        // 1048576 is the dismiss action
        info.addAction(1048576);
        info.nodeInfo.setDismissable(true);
    }
    
    @Override
    public final boolean performAction(final View view, final int action, final Bundle bundle) {
        // The id matches the one added in onInitializeNodeInfo. Returning true reports the action
        // as handled without calling the base class.
        if (action == 1048576) {
            this.snackbar.a();
            return true;
        }
        return super.performAction(view, action, bundle);
    }
}
