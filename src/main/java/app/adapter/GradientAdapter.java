/*
 * A RecyclerView adapter that shows each gradient as a square swatch sized to one sixth of the
 * screen width. It paints the swatch from the gradient's colours and type. Each row gets a click
 * listener built from the adapter, the position and the gradient.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.GalleryShareClickListener;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial;
import poster.touch.GradientListener;

import java.util.ArrayList;

public final class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {
    public final ArrayList<GradientLinearRadial> gradients;
    /**
     * Not set by the constructor, so it stays null until assigned from outside.
     */
    public GradientListener listener;
    public final float itemWidth, itemHeight;

    public static final class GradientViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView gradientView;

        public GradientViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.layGradient);
            this.gradientView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.card_Gradient);
            this.cardView = (CardView) findViewById2;
        }
    }

    public GradientAdapter(FragmentActivity activity, ArrayList<GradientLinearRadial> gradients) {
        this.gradients = gradients;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // width / 6 is integer division before widening, so a 1000px-wide screen gives 166, not
        // 166.67. Height uses the same value, which makes every cell square.
        this.itemWidth = width / 6;
        this.itemHeight = width / 6;
    }

    @Override
    public int getItemCount() {
        return this.gradients.size();
    }

    @Override
    public void onBindViewHolder(GradientViewHolder viewHolder, int i) {
        GradientLinearRadial gradient = this.gradients.get(i);
        float f = this.itemHeight;
        // The card is resized only when both sizes are positive; otherwise it keeps the size from
        // the inflated layout.
        if (f > 0.0f) {
            float f2 = this.itemWidth;
            if (f2 > 0.0f) {
                viewHolder.cardView.getLayoutParams().width = (int) f2;
                CardView cardView = viewHolder.cardView;
                cardView.getLayoutParams().height = (int) f;
                cardView.requestLayout();
            }
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Type 0 draws a left-to-right linear gradient and type 1 a radial one. Any other type
        // sets no new background, so a recycled view keeps the background from its previous
        // binding.
        if (gradient.getGradientType() == 0) {
            gradientDrawable.setColors(gradient.getColors());
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            viewHolder.gradientView.setBackground(gradientDrawable);
        } else if (gradient.getGradientType() == 1) {
            // 1 is GradientDrawable's radial gradient constant, which is why a radius and a centre
            // are set next.
            gradientDrawable.setGradientType(1);
            gradientDrawable.setColors(gradient.getColors());
            // The radius is in pixels and the centre is at the middle (0.5, 0.5) of the view.
            gradientDrawable.setGradientRadius(100.0f);
            gradientDrawable.setGradientCenter(0.5f, 0.5f);
            viewHolder.gradientView.setBackground(gradientDrawable);
        }
        viewHolder.itemView.setOnClickListener(new GalleryShareClickListener(this, i, gradient));
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_dynamic_gradient, viewGroup, false);
        return new GradientViewHolder(view);
    }
}
