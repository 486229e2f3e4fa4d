/*
 * Records the bottom, left and right window insets on the snackbar as they change, then calls the
 * snackbar's f(). The top inset is not read.
 */
package snackbar;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import viewsupport.InsetsListener;
import viewsupport.WindowInsetsHolder;

public final class SnackbarWindowInsetsListener implements InsetsListener
{
    public final BaseTransientBottomBar snackbar;
    
    public SnackbarWindowInsetsListener(final BaseTransientBottomBar snackbar) {
        this.snackbar = snackbar;
    }
    
    @Override
    public final WindowInsetsHolder onInsets(final View view, final WindowInsetsHolder insets) {
        // The three values are stored before f() runs, so f() sees a complete, consistent set.
        this.snackbar.m = insets.getBottomInset();
        this.snackbar.n = insets.getLeftInset();
        this.snackbar.o = insets.getRightInset();
        this.snackbar.f();
        // The same insets object is returned unchanged for further handling.
        return insets;
    }
}
