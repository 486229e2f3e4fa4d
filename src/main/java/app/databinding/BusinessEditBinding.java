/*
 * Holds direct references to views of the activity_add_business layout as twelve public final
 * fields, each set once by the constructor and never reassigned. A subclass supplies the views by
 * position, so the constructor's parameter order is what binds each argument to its field.
 * inflate() builds the layout through ViewDataBinding.inflateInternal with the default binding
 * component and no parent, and returns the resulting binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.vector.logomaker.postermaker.R;

public abstract class BusinessEditBinding extends ViewDataBinding {
    public static final int ROOT_ID2 = 0;
    public final MaterialButton btnClear;
    public final MaterialButton btnSubmit;
    public final ShapeableImageView cvEditCategory;
    public final TextInputEditText edtAddress;
    public final TextInputEditText edtBusinessName;
    public final TextInputEditText edtEmail;
    public final TextInputEditText edtMobile;
    public final TextInputEditText edtWebLink;
    public final AppCompatImageView iconBack;
    public final AppCompatImageView ivCategoryLogo;
    public final AppCompatImageView ivLogo;
    public final AppCompatTextView tvCategoryName;

    public BusinessEditBinding(Object dataBindingComponent, View root, MaterialButton btnClear, MaterialButton btnSubmit, ShapeableImageView cvEditCategory, TextInputEditText edtAddress, TextInputEditText edtBusinessName, TextInputEditText edtEmail, TextInputEditText edtMobile, TextInputEditText edtWebLink, AppCompatImageView iconBack, AppCompatImageView ivCategoryLogo, AppCompatImageView ivLogo, AppCompatTextView tvCategoryName) {
        // The 0 is the count of observable local fields, so ViewDataBinding registers no listeners
        // for this binding and no field change is ever reported to it.
        super(dataBindingComponent, root, 0);
        this.btnClear = btnClear;
        this.btnSubmit = btnSubmit;
        this.cvEditCategory = cvEditCategory;
        this.edtAddress = edtAddress;
        this.edtBusinessName = edtBusinessName;
        this.edtEmail = edtEmail;
        this.edtMobile = edtMobile;
        this.edtWebLink = edtWebLink;
        this.iconBack = iconBack;
        this.ivCategoryLogo = ivCategoryLogo;
        this.ivLogo = ivLogo;
        this.tvCategoryName = tvCategoryName;
    }

    public static BusinessEditBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns an unattached root without parent layout
        // params; the caller must place binding.getRoot() itself, for example with setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_business, null, false, DataBindingUtil.getDefaultComponent());
    }
}
