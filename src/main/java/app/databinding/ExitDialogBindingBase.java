/*
 * Exposes the exit and rate-us buttons of the exit dialog as final fields set once in the
 * constructor, with zero observable fields declared to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ExitDialogBindingBase extends ViewDataBinding {
   public static final int NONE;
   public final MaterialButton exitButton;
   public final MaterialButton rateUsButton;

   static {
      NONE = 0;
   }

   public ExitDialogBindingBase(Object bindingComponent, View root, MaterialButton exitButton, MaterialButton rateUsButton) {
      super(bindingComponent, root, 0);
      this.exitButton = exitButton;
      this.rateUsButton = rateUsButton;
   }
}
