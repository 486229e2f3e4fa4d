/*
 * Declares the views of the premium plans layout as public final fields, so callers reach its
 * button, plan rows, radio buttons and texts without findViewById. The constructor only stores
 * each view in parameter order; a generated subclass supplies them after mapping the inflated
 * layout. The static inflate method inflates R.layout.activity_premium through the default binding
 * component. It returns whichever concrete binding the data binding mapper creates for that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.autoscroll.InfiniteAutoScrollRecyclerView;

public abstract class PremiumPlansBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton btnContinue;
    public final AppCompatImageView imgPremiumBack;
    public final LinearLayout llMonthly;
    public final LinearLayout llWeekly;
    public final LinearLayout llYearly;
    public final AppCompatRadioButton rbMonth;
    public final AppCompatRadioButton rbWeek;
    public final AppCompatRadioButton rbYear;
    public final InfiniteAutoScrollRecyclerView recyclerView;
    public final AppCompatTextView txtMonthPrize;
    public final AppCompatTextView txtPrivacy;
    public final AppCompatTextView txtPurchaseCancel;
    public final AppCompatTextView txtPurchaseDescOne;
    public final AppCompatTextView txtPurchaseDescTwo;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are taken purely by position, so a subclass must pass them in exactly this parameter
     * order or the fields will hold the wrong views.
     */
    public PremiumPlansBinding(Object obj, View view, MaterialButton materialButton, AppCompatImageView appCompatImageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, AppCompatRadioButton appCompatRadioButton, AppCompatRadioButton appCompatRadioButton2, AppCompatRadioButton appCompatRadioButton3, InfiniteAutoScrollRecyclerView infiniteAutoScrollRecyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        // The 0 tells ViewDataBinding there are no observable local fields to track, which matches
        // a layout with no variables.
        super(obj, view, 0);
        this.btnContinue = materialButton;
        this.imgPremiumBack = appCompatImageView;
        this.llMonthly = linearLayout;
        this.llWeekly = linearLayout2;
        this.llYearly = linearLayout3;
        this.rbMonth = appCompatRadioButton;
        this.rbWeek = appCompatRadioButton2;
        this.rbYear = appCompatRadioButton3;
        this.recyclerView = infiniteAutoScrollRecyclerView;
        this.txtMonthPrize = appCompatTextView;
        this.txtPrivacy = appCompatTextView2;
        this.txtPurchaseCancel = appCompatTextView3;
        this.txtPurchaseDescOne = appCompatTextView4;
        this.txtPurchaseDescTwo = appCompatTextView5;
    }

    public static PremiumPlansBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached, so the caller must add
        // getRoot() to its own hierarchy, for example with setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_premium, null, false, DataBindingUtil.getDefaultComponent());
    }
}
