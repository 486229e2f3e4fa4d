/*
 * Defines the binding type for the activity_select_size layout. It holds a done button, a preview
 * image, a back icon, a MyCardView, a size list and a title, and each field is marked @NonNull and
 * set once. Several constructor arguments are stored under different names, and inflate casts the
 * inflated result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.view.MyCardView;

public abstract class SelectSizeBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MyCardView cardSize;

    @NonNull
    public final AppCompatImageView imgPreview;

    @NonNull
    public final AppCompatImageView iconBack;


    @NonNull
    public final RecyclerView recySize;

    @NonNull
    public final AppCompatTextView txtTitle;

    public SelectSizeBinding(Object object, @NonNull View view, @NonNull AppCompatImageView btnCancel,
                             @NonNull MaterialButton btnDone,
                             @NonNull AppCompatImageView imgPreview,
                             @NonNull MyCardView image,
                             @NonNull RecyclerView recySize,
                             @NonNull AppCompatTextView txtBg) {
        // Passes 0 local fields. Unlike the sibling classes, no LOCAL_FIELD_COUNT constant is
        // declared here.
        super(object, view, 0);
        // The btnCancel argument is stored as iconBack, image as cardSize, and txtBg as txtTitle.
        // Callers must pass them in parameter order, not field order.
        this.iconBack = btnCancel;
        this.btnDone = btnDone;
        this.imgPreview = imgPreview;
        this.cardSize = image;
        this.recySize = recySize;
        this.txtTitle = txtBg;
    }

    @NonNull
    public static SelectSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, then casts the generic result to
        // SelectSizeBinding. The layout must be bound to a subclass of this type, or the cast
        // throws ClassCastException.
        return (SelectSizeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_size, null, false, DataBindingUtil.getDefaultComponent());
    }

}
