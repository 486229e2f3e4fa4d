package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R.ViewIdentifiers;

/**
 * 13 slots: the root RelativeLayout at 0 and ids mapped to 1 to 12.
 */
public final class RemoveBgBindingImpl extends RemoveBgBinding  {

    public static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();

        idIndexMap.put(ViewIdentifiers.header, 1);
        idIndexMap.put(ViewIdentifiers.iconBack, 2);
        idIndexMap.put(ViewIdentifiers.imgInfo, 3);
        idIndexMap.put(ViewIdentifiers.btnSaveAiRemoval, 4);
        idIndexMap.put(ViewIdentifiers.rlAutoBg, 5);
        idIndexMap.put(ViewIdentifiers.previewImageLay, 6);
        idIndexMap.put(ViewIdentifiers.normalPreviewImage, 7);
        idIndexMap.put(ViewIdentifiers.animation_view, 8);
        idIndexMap.put(ViewIdentifiers.llCut, 9);
        idIndexMap.put(ViewIdentifiers.btnReset, 10);
        idIndexMap.put(ViewIdentifiers.btnEdges, 11);
        idIndexMap.put(ViewIdentifiers.btnRemoveBg, 12);

    }

    // nonzero while bindings are pending
    public long mDirtyFlags = -1;

    public RemoveBgBindingImpl(androidx.databinding.e_2 bindingComponent, View root) {
        // 13 is the largest mapped slot, 12, plus one; a new map entry needs this count raised
        // too.
        Object[] bindings = ViewDataBinding.h(bindingComponent, root, 13, null, idIndexMap);

        final LottieAnimationView animationView = (LottieAnimationView) bindings[8];

        final MaterialButton btnEdges = (MaterialButton) bindings[11];

        final MaterialButton btnRemoveBg = (MaterialButton) bindings[12];

        final MaterialButton btnReset = (MaterialButton) bindings[10];

        final MaterialButton btnSaveAiRemoval = (MaterialButton) bindings[4];

        final ConstraintLayout header = (ConstraintLayout) bindings[1];

        final AppCompatImageView iconBack = (AppCompatImageView) bindings[2];

        final AppCompatImageView imgInfo = (AppCompatImageView) bindings[3];

        // The view with id llCut is passed on as cutLayout, so the field name does not match its
        // id.
        final LinearLayout llCut = (LinearLayout) bindings[9];

        final AppCompatImageView normalPreviewImage = (AppCompatImageView) bindings[7];

        final RelativeLayout previewImageLay = (RelativeLayout) bindings[6];

        final RelativeLayout rlAutoBg = (RelativeLayout) bindings[5];


        // The initializer that sets mDirtyFlags to -1 runs only after this call returns, so
        // anything reading the field during the parent constructor sees 0.
        super(bindingComponent, root, animationView,
                btnEdges,
                btnRemoveBg,
                btnReset,
                btnSaveAiRemoval,
                iconBack,
                imgInfo,
                llCut,
                normalPreviewImage);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(ViewIdentifiers.dataBinding, this);
        // Last step, so the flag is raised only after the root tag points at this binding.
        f();
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void f(){
        synchronized(this) {
                mDirtyFlags = 1;
        }
        i();
    }

}
