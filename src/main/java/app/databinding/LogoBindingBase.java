/*
 * Minimal base for the logo binding; it holds no views and declares zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LogoBindingBase extends ViewDataBinding {
   public LogoBindingBase(Object bindingComponent, View root) {
      super(bindingComponent, root, 0);
   }
}
