/*
 * Holds a layout's left and right Material buttons as public final fields. No observable fields
 * are tracked, so the base constructor gets a local field count of 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonPairBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  public final MaterialButton btnLeft;
  public final MaterialButton btnRight;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ButtonPairBinding(Object obj, View view,
                           MaterialButton btn_left,
                           MaterialButton btn_right) {
    super(obj, view, 0);
    this.btnLeft = btn_left;
    this.btnRight = btn_right;
  }

}
