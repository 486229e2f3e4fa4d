/*
 * Holds the views of the background-removal screen: a Lottie animation view, four Material
 * buttons, a back icon, an info icon, a row of cut tools and a preview image. The constructor
 * copies its arguments into the matching fields. inflate builds the screen's layout with no parent
 * through the default data-binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;

public abstract class RemoveBgBinding extends ViewDataBinding {

    public static final int layoutVersion = 0;

    public final LottieAnimationView animationView;
    public final MaterialButton btnEdges;
    public final MaterialButton btnRemoveBg;
    public final MaterialButton btnReset;
    public final MaterialButton btnSaveAiRemoval;
    public final LinearLayout cutLayout;
    public final AppCompatImageView iconBack;
    public final AppCompatImageView imgInfo;
    public final AppCompatImageView normalPreviewImage;

    public RemoveBgBinding(Object bindingComponent, View root,
                              final LottieAnimationView animationView,
                              final MaterialButton btnEdges,
                              final MaterialButton btnRemoveBg,
                              final MaterialButton btnReset,
                              final MaterialButton btnSaveAiRemoval,
                              final AppCompatImageView iconBack,
                              final AppCompatImageView imgInfo,
                              final LinearLayout cutLayout,
                              final AppCompatImageView normalPreviewImage) {
        // 0 observable local fields, so the base registers no listeners.
        super(bindingComponent, root, 0);
        this.animationView = animationView;
        this.btnEdges = btnEdges;
        this.btnRemoveBg = btnRemoveBg;
        this.btnReset = btnReset;
        this.btnSaveAiRemoval = btnSaveAiRemoval;
        this.iconBack = iconBack;
        this.imgInfo = imgInfo;
        // The fields declare cutLayout before iconBack, but the parameters take iconBack and
        // imgInfo first; subclasses must pass arguments in the parameter order.
        this.cutLayout = cutLayout;
        this.normalPreviewImage = normalPreviewImage;
    }

    public static RemoveBgBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root has no parent layout params until the caller attaches
        // it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_auto_removal, null, false, DataBindingUtil.getDefaultComponent());
    }
}
