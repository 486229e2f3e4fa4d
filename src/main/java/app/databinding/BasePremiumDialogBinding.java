/*
 * Abstract holder for a premium dialog layout with a close icon, two MaterialButtons and a terms
 * text view. Subclasses pass the views to the constructor. The static inflate builds the binding
 * from the dialog_first_try_ai_removal layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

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

  public BasePremiumDialogBinding(Object _bindingComponent, View _root,
      AppCompatImageView closeIcon, MaterialButton firstFreeButton, MaterialButton purchaseButton,
      AppCompatTextView termsText) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.closeIcon = closeIcon;
    this.firstFreeButton = firstFreeButton;
    this.purchaseButton = purchaseButton;
    this.termsText = termsText;
  }

  public static BasePremiumDialogBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the dialog root comes back detached and gets its layout params
    // from wherever the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_first_try_ai_removal, null, false, DataBindingUtil.getDefaultComponent());
  }
}
