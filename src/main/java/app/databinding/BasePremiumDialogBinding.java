package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract holder for the premium dialog's close icon, its two buttons and the terms text.
 */
public abstract class BasePremiumDialogBinding extends ViewDataBinding{
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialButton firstFreeButton;

  @NonNull
  public final MaterialButton purchaseButton;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * firstFreeButton and purchaseButton share a type, so swapping them at the call site compiles
   * and exchanges the two buttons.
   */
  public BasePremiumDialogBinding(Object _bindingComponent, View _root,
      AppCompatImageView closeIcon, MaterialButton firstFreeButton, MaterialButton purchaseButton,
      AppCompatTextView termsText) {
    super(0, _root, _bindingComponent);
    this.closeIcon = closeIcon;
    this.firstFreeButton = firstFreeButton;
    this.purchaseButton = purchaseButton;
    this.termsText = termsText;
  }
}
