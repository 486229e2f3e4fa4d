/*
 * Holds typed references to four views of one layout: a continue button, a text input, a back icon
 * and a recycler list. BusinessSearchBindingImpl finds these views in the view tree and passes
 * them in through the constructor. inflate() creates the binding for the activity_business_profile
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.vector.logomaker.postermaker.R;

public abstract class BusinessSearchBinding extends ViewDataBinding {
    public static final int localFieldCount = 0;
    public final MaterialButton continueButton;
    public final TextInputEditText businessEdit;
    public final AppCompatImageView backIcon;
    public final RecyclerView businessList;

    public BusinessSearchBinding(Object bindingComponent, View root, MaterialButton continueButton, TextInputEditText businessEdit,
                                    AppCompatImageView backIcon, RecyclerView businessList) {
        // Zero local fields means the base binding observes no data objects for this layout.
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.businessEdit = businessEdit;
        this.backIcon = backIcon;
        this.businessList = businessList;
    }

    public static BusinessSearchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, so the caller must attach the returned
        // root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_business_profile, null, false, DataBindingUtil.getDefaultComponent());
    }
}
