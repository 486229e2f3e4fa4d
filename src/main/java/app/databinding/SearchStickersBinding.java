/*
 * Binds a layout holding an edit text with a cancel card, two image views, a scroll view, three
 * recycler lists, a text view and a circular progress indicator, and passes them to the
 * EditorScreenBinding superclass. mapBindings collects nineteen slots from the view tree. The
 * private constructor hands eleven of those slots to the superclass in the order it expects. A
 * first rebind is requested during construction. Since no variables are declared, executeBindings
 * only clears dirtyFlags, and hasPendingBindings reports true until it has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vector.logomaker.postermaker.R;

public final class SearchStickersBinding extends EditorScreenBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Eighteen ids fill slots 1 to 18, and root slot 0 makes the array size 19; slots 1, 3, 5,
        // 8, 10, 11 and 12 are mapped but passed to no field.
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.conTool, 1);
        viewIdMap.put(R.id.iconBack, 2);
        viewIdMap.put(R.id.txtAppTitle, 3);
        viewIdMap.put(R.id.imgPick, 4);
        viewIdMap.put(R.id.cardSearch, 5);
        viewIdMap.put(R.id.autoText, 6);
        viewIdMap.put(R.id.cardSearchCancel, 7);
        viewIdMap.put(R.id.rlBgSearch, 8);
        viewIdMap.put(R.id.layDefaultSearch, 9);
        viewIdMap.put(R.id.listLinearLayout, 10);
        viewIdMap.put(R.id.layLatestCollection, 11);
        viewIdMap.put(R.id.txtLatest, 12);
        viewIdMap.put(R.id.txtSeeAll, 13);
        viewIdMap.put(R.id.rcyLatestCollection, 14);
        viewIdMap.put(R.id.listPopularTags, 15);
        viewIdMap.put(R.id.progressLoading, 16);
        viewIdMap.put(R.id.laySearchResult, 17);
        viewIdMap.put(R.id.listStickerResult, 18);
    }

    public SearchStickersBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, null, viewIdMap));
    }

    private SearchStickersBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The three RecyclerView slots 15, 18 and 14 go to different superclass parameters of the
        // same type, so swapping their order still compiles but puts the wrong lists in the
        // fields.
        super(bindingComponent, view, (AppCompatEditText) objArr[6], (MaterialCardView) objArr[7], (AppCompatImageView) objArr[2], (AppCompatImageView) objArr[4], (ScrollView) objArr[9], (RelativeLayout) objArr[17], (RecyclerView) objArr[15], (RecyclerView) objArr[18], (CircularProgressIndicator) objArr[16], (RecyclerView) objArr[14], (AppCompatTextView) objArr[13]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Storing 1 rather than -1 is enough, since hasPendingBindings only checks zero
            // against non-zero.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
