/*
 * Feeds a draggable layer list in which each item pairs a long id with a canvas view. Binding
 * builds a preview for each layer. Image stickers get a cropped snapshot of their image. Text
 * stickers get their text and font plus a colour, transparent or resource-based background swatch.
 * Every layer gets a lock icon that reflects whether the view accepts touch.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.stickerlibrary.ResizeTextView;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

import kotlin.Pair;
import poster.sticker.StickerTextView;
import poster.sticker.StickerView;
import snackbar.ActionClickListener;
import ui.support.BitmapUtils;

/**
 * Item ids come from the pair's Long, so ids in the list are expected to be distinct for the drag
 * library to track rows.
 */
public final class LayerAdapter extends DragItemAdapter<Pair<Long, View>, LayerAdapter.LayerViewHolder> {
    public final Activity activity;
    public final boolean dragEnabled;
    public final int layoutId;
    public final int touchViewId;

    public final class LayerViewHolder extends DragItemAdapter.ViewHolder {
        public final ImageView lockIcon;
        public final ImageView preview;
        public final ResizeTextView textView;

        public LayerViewHolder(View view) {
            // Each holder uses the touch_rel view as its drag handle, with the adapter's drag
            // flag, which the constructor fixes to false.
            super(view, LayerAdapter.this.touchViewId, LayerAdapter.this.dragEnabled);
            View findViewById = view.findViewById(R.id.text);
            View findViewById2 = view.findViewById(R.id.image1);
            this.preview = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.img_lock);
            this.lockIcon = (ImageView) findViewById3;
            View findViewById4 = view.findViewById(R.id.auto_fit_edit_text);
            this.textView = (ResizeTextView) findViewById4;
        }

        @Override // com.woxthebox.draglistview.DragItemAdapter.ViewHolder
        public void onItemClicked(View view) {
        }

        @Override // com.woxthebox.draglistview.DragItemAdapter.ViewHolder
        public boolean onItemLongClicked(View view) {
            // Returning true consumes long presses, so they reach no other handler.
            return true;
        }
    }

    public LayerAdapter(FragmentActivity activity, ArrayList<Pair<Long, View>> list) {
        this.activity = activity;
        this.layoutId = R.layout.adapter_layer_item;
        this.touchViewId = R.id.touch_rel;
        this.dragEnabled = false;
        setItemList(list);
    }

    @Override // com.woxthebox.draglistview.DragItemAdapter
    public long getUniqueItemId(int i) {
        // The pair's first value is the stable id reported to the drag list.
        return this.mItemList.get(i).getFirst().longValue();
    }

    @Override // com.woxthebox.draglistview.DragItemAdapter
    public void onBindViewHolder(LayerViewHolder holder, int i) {
        // The superclass bind runs first so the drag library can set up its own per-item state
        // before the preview is filled in.
        super.onBindViewHolder(holder, i);
        final Pair<Long, View> data = this.mItemList.get(i);
        try {
            if (data.getSecond() instanceof StickerView) {
                // Child 1 is treated as an ImageView; if it is not, the cast throws and the catch
                // below skips the rest of the preview.
                View childAt = ((StickerView) data.getSecond()).getChildAt(1);
                Bitmap createBitmap = Bitmap.createBitmap(childAt.getWidth(), childAt.getHeight(), Bitmap.Config.ARGB_8888);
                childAt.draw(new Canvas(createBitmap));
                // Entries 0 and 4 of the 3x3 image matrix are the horizontal and vertical scale
                // factors.
                float[] fArr = new float[9];
                ((ImageView) childAt).getImageMatrix().getValues(fArr);
                float f = fArr[0];
                float f2 = fArr[4];
                Drawable drawable = ((ImageView) childAt).getDrawable();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // A 200x100 drawable at scale 1.5 gives 300x150. In a 500x400 snapshot the crop
                // then starts at ((500-300)/2, (400-150)/2) = (100, 125).
                int round = Math.round(intrinsicWidth * f);
                int round2 = Math.round(intrinsicHeight * f2);
                // Crop the rendered sticker down to the scaled drawable bounds
                holder.preview.setImageBitmap(Bitmap.createBitmap(createBitmap, (createBitmap.getWidth() - round) / 2, (createBitmap.getHeight() - round2) / 2, round, round2));
                // Copies the sticker's Y rotation so a mirrored sticker previews mirrored.
                holder.preview.setRotationY(childAt.getRotationY());
                holder.preview.setTag(this.mItemList.get(i));
                holder.preview.setAlpha(1.0f);
                // A single space blanks the label on image rows that a recycled text row may have
                // filled.
                holder.textView.setText(" ");
            }
            if (data.getSecond() instanceof StickerTextView) {
                // Child 2 of a text sticker is its ResizeTextView, and its text and typeface are
                // mirrored in the row.
                holder.textView.setText(((ResizeTextView) ((StickerTextView) data.getSecond()).getChildAt(2)).getText());
                holder.textView.setTypeface(((ResizeTextView) ((StickerTextView) data.getSecond()).getChildAt(2)).getTypeface());
                // 17 is Gravity.CENTER (horizontal 1 combined with vertical 16).
                holder.textView.setGravity(17);
                holder.textView.setMinTextSize(10.0f);
                // A non-zero background colour becomes a 150x150 solid swatch. Its alpha is
                // BG_ALPHA scaled to 0–1, so 128 gives about 0.5.
                if (((StickerTextView) data.getSecond()).getTextInfo().getBG_COLOR() != 0) {
                    Bitmap createBitmap2 = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                    new Canvas(createBitmap2).drawColor(((StickerTextView) data.getSecond()).getTextInfo().getBG_COLOR());
                    holder.preview.setImageBitmap(createBitmap2);
                    holder.preview.setAlpha(((StickerTextView) data.getSecond()).getTextInfo().getBG_ALPHA() / 255.0f);
                } else if (((StickerTextView) data.getSecond()).getTextInfo().getBG_DRAWABLE().equals("0")) {
                    holder.preview.setAlpha(1.0f);
                    holder.preview.setImageResource(R.drawable.trans);
                } else {
                    // Any other value is a drawable resource name, resolved in the app's package
                    // and decoded at 150x150.
                    holder.preview.setImageBitmap(BitmapUtils.decodeResource(this.activity, this.activity.getResources().getIdentifier(((StickerTextView) data.getSecond()).getTextInfo().getBG_DRAWABLE(), "drawable", this.activity.getPackageName()), 150, 150));
                    holder.preview.setAlpha(((StickerTextView) data.getSecond()).getTextInfo().getBG_ALPHA() / 255.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The open lock shows when the layer accepts touch and the closed lock when it does not.
        if (data.getSecond() instanceof StickerView) {
            StickerView stickerView = (StickerView) data.getSecond();
            if (stickerView.touchEnabled) {
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            } else {
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
        }
        if (data.getSecond() instanceof StickerTextView) {
            if (((StickerTextView) data.getSecond()).touchEnabled) {
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            } else {
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
        }
        // The click handler is given the layer view, the value 4 and this holder.
        holder.lockIcon.setOnClickListener(new ActionClickListener(data.getSecond(), 4, holder));
    }

    @Override
    public LayerViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new LayerViewHolder(view);
    }
}
