// Stand-in for uCrop's UCropActivity (the registry does not serve uCrop): a small working crop
// screen built in code. It centre-crops the source image to the asked aspect ratio (withAspectRatio,
// else the ratio the options select by default, else the image's own), keeps within the asked
// maximum size, shows the result, and on "Done" writes it to the destination Uri in the asked
// format and returns RESULT_OK with the output Uri, as UCrop.getOutput reads it. "Cancel" or back
// returns RESULT_CANCELED; an unreadable source returns UCrop.RESULT_ERROR with UCrop.EXTRA_ERROR.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Only a fixed centred crop with Cancel and Done is shown here, unlike uCrop's screen, where the
 * user can move, zoom, rotate and resize the crop frame; any other UCrop.Options extras are not
 * read.
 */
public class UCropActivity extends Activity {
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    private Bitmap cropped;
    private Uri outputUri;
    private float targetRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        outputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (inputUri == null || outputUri == null) {
                throw new NullPointerException("Both input and output Uri must be specified");
            }
            Bitmap source;
            try (InputStream in = open(inputUri)) {
                // The whole image is decoded at full size on the main thread here, unlike uCrop,
                // which loads a down-sampled bitmap in a background task.
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("Cannot decode image " + inputUri);
            }
            cropped = crop(source, intent);
        } catch (Exception e) {
            setResultError(e);
            finish();
            return;
        }
        setContentView(buildLayout(intent));
    }

    /** Writes the cropped image to the output Uri and returns it to the caller. */
    public void cropAndSaveImage() {
        Intent intent = getIntent();
        Bitmap.CompressFormat format = DEFAULT_COMPRESS_FORMAT;
        String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        if (formatName != null) {
            format = Bitmap.CompressFormat.valueOf(formatName);
        }
        int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);
        try (OutputStream out = "file".equals(outputUri.getScheme())
                ? new FileOutputStream(new File(outputUri.getPath()))
                : getContentResolver().openOutputStream(outputUri)) {
            if (out == null) {
                throw new IOException("Cannot write " + outputUri);
            }
            cropped.compress(format, quality, out);
        } catch (Exception e) {
            setResultError(e);
            finish();
            return;
        }
        // This result has no EXTRA_OUTPUT_OFFSET_X or EXTRA_OUTPUT_OFFSET_Y, which uCrop puts next
        // to these four extras.
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, targetRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight()));
        finish();
    }

    private InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    /** Centre crop to the asked ratio, then scale down to the maximum size if one was asked. */
    private Bitmap crop(Bitmap source, Intent intent) {
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        ArrayList<AspectRatio> options = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        if ((ratioX <= 0 || ratioY <= 0) && options != null && !options.isEmpty()) {
            // Only the option selected by default is applied here, unlike uCrop, which shows the
            // aspect ratio options as choices the user can switch between while cropping.
            AspectRatio selected = options.get(intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0));
            ratioX = selected.getAspectRatioX();
            ratioY = selected.getAspectRatioY();
        }
        targetRatio = ratioX > 0 && ratioY > 0 ? ratioX / ratioY : (float) width / height;

        int cropWidth = width;
        int cropHeight = Math.round(width / targetRatio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * targetRatio);
        }
        cropWidth = Math.max(1, Math.min(width, cropWidth));
        cropHeight = Math.max(1, Math.min(height, cropHeight));
        Bitmap result = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);

        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (cropWidth > maxX || cropHeight > maxY)) {
            float scale = Math.min((float) maxX / cropWidth, (float) maxY / cropHeight);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
        }
        return result;
    }

    private View buildLayout(Intent intent) {
        int barColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, Color.DKGRAY);
        int textColor = Color.red(barColor) + Color.green(barColor) + Color.blue(barColor) > 384 ? Color.BLACK : Color.WHITE;
        int doneColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE, textColor);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(barColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(this);
        cancel.setText("Cancel");
        cancel.setTextColor(textColor);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        TextView done = new TextView(this);
        done.setText("Done");
        done.setTextColor(doneColor);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(v -> cropAndSaveImage());
        View space = new View(this);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(done);

        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setBackgroundColor(Color.BLACK);
        preview.setImageBitmap(cropped);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }
}
