package com.vector.logomaker.postermaker.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.view.EasyFlipView;
import java.util.ArrayList;
import java.util.HashMap;

import poster.touch.ImageListener;
import poster.touch.TextListener;

import poster.sticker.StickerView;
import poster.sticker.StickerTextView;
import ui.support.AnimationConstants;
import ui.support.BitmapUtils;

public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener, StickerTextView.StickerTouchCallback, TextListener {
    public RelativeLayout canvasLayout;
    public EasyFlipView flipView;
    public float canvasWidth,canvasHeight,zoomScale = 1.0F;

    public float scaleY = 1;

    public LinearLayout bottomLayout2;

    public String selectedPath = "";

    public String backImageUrl = "";

    public ArrayList<ElementInfo> elementInfos = new ArrayList<>();

    public HashMap<Integer, Object> elementMap;

    public static RelativeLayout elementContainer;

    public boolean canRender = true;
    public ProgressDialog progressDialog;
    public AppCompatImageView backgroundImage2;

    public int elementCount = 0;
    public RelativeLayout bottomPanel;

    // Saves a drawable sticker to its path, then adds a sticker view for it to the container.
    public final class StickerLoadTask2 extends AsyncTask<String, Void, Boolean> {
        public String stickerPath;
        public final Object elementInfo;

        public StickerLoadTask2(Object obj) {
            this.elementInfo = obj;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(String... strArr) {
            CreatePosterActivity activity = CreatePosterActivity.this;
            // The first argument is a drawable resource name. It is read outside the try block, so
            // calling with no arguments throws.
            String str = strArr[0];
            // elementInfo must be an ElementInfo; any other type fails this cast.
            this.stickerPath = ((ElementInfo) this.elementInfo).getSTKR_PATH();
            try {
                // A name with no matching drawable, or any decode or save failure, ends in FALSE
                // rather than a crash.
                Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), activity.getResources().getIdentifier(str, "drawable", activity.getPackageName()));
                if (decodeResource != null) {
                    return Boolean.valueOf(BitmapUtils.saveBitmap(activity, decodeResource, this.stickerPath));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Boolean.FALSE;
        }

        @Override
        public final void onPostExecute(Boolean valueOf) {
            super.onPostExecute(valueOf);
            CreatePosterActivity activity = CreatePosterActivity.this;

                // Counted before the success check, so a sticker that failed to load still counts
                // toward the total and rendering can finish.
                activity.elementCount++;
                // Rendering is allowed again only once finished tasks equal the number of entries
                // in elementMap.
                if (activity.elementMap.size() == activity.elementCount) {
                    activity.canRender = true;
                }
                if (valueOf.booleanValue()) {

                StickerView componentView = new StickerView(activity);

                    CreatePosterActivity.elementContainer.addView(componentView);
                    componentView.setCanvasSize(activity.canvasWidth, activity.canvasHeight);
                    // Read on the UI thread after loading, so the sizes are 0 if canvasLayout has
                    // not been laid out yet.
                    float parentWidth = activity.canvasLayout.getWidth();
                    float parentHeight = activity.canvasLayout.getHeight();
                    componentView.parentWidth = parentWidth;
                    componentView.parentHeight = parentHeight;
                    {
                        componentView.setComponentInfo((ElementInfo) this.elementInfo);
                        int generateViewId = AnimationConstants.defaultValue;
                        // Gives each added sticker its own view id.
                        componentView.setId(View.generateViewId());
                        componentView.setScale(activity.scaleY, activity.zoomScale);
                        componentView.colorPanelListener = activity;

                        // New stickers start without a selection border.
                        componentView.setBorderVisibility(false);
                    }
                }
                // The progress dialog closes only when canRender is true, so it stays open until
                // the last sticker task has finished.
                if (activity.canRender) {
                    activity.progressDialog.dismiss();
                }

        }

    }
}
