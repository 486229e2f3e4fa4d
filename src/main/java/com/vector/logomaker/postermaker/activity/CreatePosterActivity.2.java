package com.vector.logomaker.postermaker.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.vector.logomaker.postermaker.R;
import com.vector.logomaker.postermaker.cpicker.LineColorPicker;
import com.vector.logomaker.postermaker.pojoClass.ElementInfo;
import com.vector.logomaker.postermaker.pojoClass.TemplateInfo;
import com.vector.logomaker.postermaker.pojoClass.TextInfo;
import com.vector.logomaker.postermaker.pojoClass.Text_info;
import com.vector.logomaker.postermaker.view.GridLine;

import app.listeners.BitmapLoadListener;
import app.listeners.BottomSheetClickListener;
import app.listeners.ButtonStyleClickListener;
import app.listeners.DialogDismissListener2;
import app.listeners.FormatSelectListener;
import listeners.MediaPermissionErrorListener;
import listeners.PdfSelectListener;
import listeners.PngSelectListener;
import app.listeners.SaveDialogDismissListener;
import listeners.StoragePermissionErrorListener;
import app.listeners.TextAddClickListener;

import databinding.DialogRemoveWatermarkBinding;

import poster.touch.ImageListener;
import poster.touch.TextListener;

import poster.sticker.StickerTextView;
import poster.sticker.StickerView;

import ui.support.BitmapUtils;

import transform.ImageTransformation;

import tasks.SaveRunnable;

import style.ViewStyler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The poster editor screen. Its fields are public, and the listener, task and dialog classes are
 * given this activity.
 */
public class CreatePosterActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ImageListener, StickerView.ColorPanelListener, StickerTextView.StickerTouchCallback, TextListener {
    /**
     * This container is static, so it is shared by every instance of this activity. It holds the
     * sticker and text views on the canvas.
     */
    public static RelativeLayout elementContainer;
    public float canvasWidth;
    public float canvasHeight;
    public String ratio;
    public RelativeLayout centerLayout;
    public LineColorPicker borderColorPicker;
    public LineColorPicker borderColorPicker2;
    public RelativeLayout stickHueLayout;
    public RelativeLayout bottomLayout;
    public RelativeLayout canvasLayout;
    public RelativeLayout bottomPanel;
    public RelativeLayout layerPanel;
    public String profile;
    public RelativeLayout handleTailsLayout;
    public RelativeLayout stickControlsLayout;
    public RelativeLayout leftLayout;
    public GridLine gridLine;
    public AppCompatImageView backgroundImage2;
    public String currentTag;
    public Bitmap backgroundBitmap;
    public int categoryId;
    public ImageView fontsIcon;
    public TextView fontsTab;
    public ImageView colorIcon;
    public TextView colorMenuLabel;
    public ImageView styleIcon;
    public TextView editLabel;
    public ImageView spaceIcon;
    public TextView spaceTab;
    public ImageView controlIcon;
    public TextView controlMenuLabel;
    public ImageView opacityIcon;
    public TextView opacityTab;
    public ImageView shadowIcon;
    public TextView shadowControlLabel;
    public ImageView backgroundIcon;
    public TextView bgControlLabel;
    public LinearLayout colorShowLayout;
    public ImageView editIcon;
    public TextView editControlLabel;
    public ProgressDialog progressDialog;
    public Bitmap previewBitmap;
    public int bgIndex;
    public boolean saveSheetShown;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public String outputPath;
    public String backImagePath;
    public File outputFile;
    public ArrayList<TextInfo> textInfoList = new ArrayList<>();
    public ArrayList<ElementInfo> elementInfos = new ArrayList<>();
    public LinearLayout aiRemovalPanel;
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    public AppCompatImageView redoButton;
    public final ArrayList<TemplateInfo> templates = new ArrayList<>();
    public final ArrayList<TemplateInfo> backgroundTemplates = new ArrayList<>();
    public String backgroundDrawable = "0";
    public String fontName = "";
    public String frameName = "";
    public String overlayName = "";
    /**
     * This is the default until a template supplies SEEK_VALUE.
     */
    public int seekValue = 90;
    public String backImageUrl = "";
    public ArrayList<Text_info> textInfoItems = new ArrayList<>();
    public boolean sourceCreated = false;
    public String outputExtension = "";

    /**
     * The profile field is used both as a file path and as a Uri string. When no file exists
     * there, the url is fetched through Glide. Otherwise the file is decoded and scaled so its
     * longer side fits the larger canvas side.
     */
    public final void loadBackground(String key, String url, String extra) {
        File file = new File(profile);
        if (!file.exists()) {
            // No local file: load the background through Glide
            try {
                Glide.with(getApplicationContext())
                        .asBitmap()
                        .load(url)
                        .apply(new RequestOptions().s())
                        .F(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                // This path expects progressDialog to be assigned already, because
                                // the load failure dismisses it.
                                progressDialog.dismiss();
                                Toast.makeText(CreatePosterActivity.this, "Something wrong...", Toast.LENGTH_SHORT).show();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                previewBitmap = resource;
                                // This branch passes the literal "Background" as the second
                                // argument, while the local-file branch passes the url.
                                setBackgroundBitmap(key, "Background", previewBitmap, extra);
                                return false;
                            }
                        }).I();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse(profile);
            // For a 1080 x 1920 canvas, maxDim is 1920.
            int maxDim = (int) Math.max(canvasWidth, canvasHeight);
            Bitmap bitmap;
            try {
                bitmap = BitmapUtils.resizeBitmap(maxDim, BitmapUtils.loadBitmap(this, uri));
            } catch (Exception e) {
                e.printStackTrace();
                // A failed decode still reaches setBackgroundBitmap, with a null bitmap.
                bitmap = null;
            }
            setBackgroundBitmap(key, url, bitmap, extra);

        }
    }

    /**
     * Converts a vertical percentage span into pixels and returns one and a half times it. With
     * top 10, bottom 30 and a 1000 px tall canvasLayout, the span is 200, so the result is 100 +
     * 200 = 300. The span is truncated before the half is added. It returns 0 before layout and is
     * negative when bottom is above top.
     */
    public final int percentOfHeight(float topPercent, float bottomPercent) {
        float heightDiff = (bottomPercent - topPercent) * canvasLayout.getHeight() / 100f;
        return (int) (heightDiff / 2f + (int) heightDiff);
    }

    /**
     * Converts a horizontal percentage span into whole pixels, truncated toward zero. With left
     * 10, right 60 and a 1080 px wide canvasLayout, the result is 540. It returns 0 before layout.
     */
    public final int percentOfWidth(float leftPercent, float rightPercent) {
        float widthDiff = (rightPercent - leftPercent) * canvasLayout.getWidth() / 100f;
        return (int) widthDiff;
    }

    /**
     * The undo-side icon needs at least two entries in backgroundTemplates to be highlighted. The
     * redo icon needs only one entry in templates.
     */
    public final void updateFilterColors() {
        if (backgroundTemplates.size() > 1) {
            backgroundImage2.setColorFilter(getResources().getColor(R.color.select_ur, getTheme()));
        } else {
            backgroundImage2.setColorFilter(getResources().getColor(R.color.unselect_ur, getTheme()));
        }

        if (templates.size() > 0) {
            redoButton.setColorFilter(getResources().getColor(R.color.select_ur, getTheme()));
        } else {
            redoButton.setColorFilter(getResources().getColor(R.color.unselect_ur, getTheme()));
        }
    }

    /**
     * Copies a template's fields into the editor state, then starts loading its elements by id. If
     * SEEK_VALUE is not a number, parseInt throws NumberFormatException. The fields set before it
     * are then already changed, while the lists and the task are left untouched.
     */
    public final void applyTemplate(TemplateInfo templateInfo) {
        categoryId = templateInfo.getTEMPLATE_ID();
        frameName = templateInfo.getFRAME_NAME();
        backImageUrl = templateInfo.getTEMP_PATH();
        ratio = templateInfo.getRATIO();
        profile = templateInfo.getPROFILE_TYPE();
        currentTag = templateInfo.getTEMPCOLOR();
        overlayName = templateInfo.getOVERLAY_NAME();
        seekValue = Integer.parseInt(templateInfo.getSEEK_VALUE());
        textInfoList = templateInfo.getTextInfoArrayList();
        elementInfos = templateInfo.getElementInfoArrayList();
        new ElementLoadTask().execute(categoryId + "");
    }

    /**
     * Starts the camera writing into a hidden-named file in the public DCIM folder. The file is
     * kept in a field so it outlives this call. The authority must equal the FileProvider
     * authority declared for this package. getUriForFile throws IllegalArgumentException if the
     * path is outside the provider's configured paths.
     */
    public final void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        outputFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".temp.jpg");
        String auth = getPackageName() + ".provider";
        Uri outputUri = FileProvider.getUriForFile(this, auth, outputFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The result arrives in onActivityResult with this request code, which must match there.
        startActivityForResult(cameraIntent, 805);
    }

    /**
     * Deletes the selected sticker or text from the canvas. The selected child is the one whose
     * border is visible. After that it refreshes and returns to the main panel, which also hides
     * the remaining borders.
     */
    public final void clearSelection() {
        if (bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.startAnimation(fadeOutAnimation);
            bottomPanel.setVisibility(View.GONE);
        }
        if (layerPanel.getVisibility() == View.GONE) {
            layerPanel.startAnimation(fadeOutAnimation);
            layerPanel.setVisibility(View.GONE);
        }
        gridLine.setVisibility(View.GONE);
        int count = elementContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = elementContainer.getChildAt(i);
            if (child instanceof StickerTextView && ((StickerTextView) child).getBorderVisibility()) {
                elementContainer.removeView(child);
            }
            if (child instanceof StickerView && ((StickerView) child).getBorderVisbilty()) {
                elementContainer.removeView(child);
            }
        }
        postRefresh();
        showMainPanel();
    }

    public final void pickImage() {
        Intent intent = new Intent();
        // Show only images, no videos or anything else
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // Always show the chooser
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), 807);
    }

    /**
     * Returns to the main panel: the bottom and layer panels are hidden, and the AI removal panel
     * fades in only when it was hidden. That keeps repeated calls from restarting its fade-in.
     */
    public final void showMainPanel() {
        if (bottomPanel.getVisibility() == View.VISIBLE) {
            bottomPanel.startAnimation(fadeOutAnimation);
            bottomPanel.setVisibility(View.GONE);
        }
        if (layerPanel.getVisibility() == View.VISIBLE) {
            layerPanel.startAnimation(fadeOutAnimation);
            layerPanel.setVisibility(View.GONE);
        }
        if (sourceCreated) {
            // The handle tails layout is shown only once sourceCreated is true. It is never hidden
            // here.
            handleTailsLayout.setVisibility(View.VISIBLE);
        }
        if (aiRemovalPanel.getVisibility() == View.GONE) {
            aiRemovalPanel.clearAnimation();
            layerPanel.clearAnimation();
            aiRemovalPanel.setVisibility(View.VISIBLE);
            aiRemovalPanel.startAnimation(fadeInAnimation);
        }
        // Clearing ends any animation still attached, so a panel set to GONE stops being drawn at
        // once.
        bottomPanel.clearAnimation();
        layerPanel.clearAnimation();
        hideBorders();
        resetPanelState();
    }

    /**
     * elementContainer is static and may still be null, so it is checked first. Every sticker and
     * text view on the canvas loses its border.
     */
    public final void hideBorders() {
        gridLine.setVisibility(View.GONE);
        if (elementContainer != null) {
            int count = elementContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = elementContainer.getChildAt(i);
                if (child instanceof StickerTextView) {
                    ((StickerTextView) child).setBorderVisibility(false);
                }
                if (child instanceof StickerView) {
                    ((StickerView) child).setBorderVisibility(false);
                }
            }
        }
    }

    public final void showWatermarkDialog() {
        final Dialog dialog = new Dialog(this, R.style.DialogRateTheme);
        final DialogRemoveWatermarkBinding widgetSettingDialogBinding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.dialog_remove_watermark, null, false, null);
        dialog.setContentView(widgetSettingDialogBinding.getRoot());
        final int width = this.getResources().getDisplayMetrics().widthPixels;
        // The dialog takes 90% of the screen width, and -2 is WRAP_CONTENT for the height. On a
        // 1080 px screen it is 972 px wide.
        dialog.getWindow().setLayout((int) (width * 0.9), -2);
        widgetSettingDialogBinding.btnRight.setText(this.getString(R.string.no));
        widgetSettingDialogBinding.btnLeft.setOnClickListener(new BottomSheetClickListener(this, 1, dialog));
        widgetSettingDialogBinding.btnRight.setOnClickListener(new DialogDismissListener2(dialog, 0));
        // A dialog shown over a finishing activity throws BadTokenException, so it is shown only
        // while the activity is alive.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /**
     * From Android 13 (API 33), READ_MEDIA_IMAGES replaces the storage read and write permissions
     * for images, so each branch asks for a different set. The granted and settings callbacks
     * cannot both run, because a permanently denied permission means not all were granted. When
     * some are denied but none permanently, nothing happens.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) { // API 33
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                onPermissionsGranted(CreatePosterActivity.this);
                            }

                            if (report.isAnyPermissionPermanentlyDenied()) {
                                openPermissionSettings(CreatePosterActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            // The system prompt is shown again with no explanation first.
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(new MediaPermissionErrorListener(this, 2))
                    .onSameThread()
                    .check();
        } else {
            // Below API 33
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                onPermissionsGranted(CreatePosterActivity.this);
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                openPermissionSettings(CreatePosterActivity.this);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(new StoragePermissionErrorListener(this, 2))
                    .onSameThread()
                    .check();
        }

    }

    /**
     * Posts the refresh to the UI thread, so it can be called from the save thread or other
     * background threads.
     */
    public final void postRefresh() {
        runOnUiThread(new androidx.activity.k_2(14, this));
    }

    /**
     * Maps the format choice to a file extension, then saves on a worker thread behind a progress
     * dialog that cannot be cancelled. Any value other than 1 to 3 leaves the previous extension
     * in place, which is "" on first use.
     */
    public final void saveWithFormat(int format) {
        switch (format) {
            case 1:
                outputExtension = ".png";
                break;
            case 2:
                outputExtension = ".jpg";
                break;
            case 3:
                outputExtension = ".pdf";
                break;
        }
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.show();
        new Thread(new SaveRunnable(this, 6, pd)).start();
        pd.setOnDismissListener(new SaveDialogDismissListener(this));
    }

    /**
     * Builds the save sheet with PNG and original size shown as selected, and the set-default box
     * checked. Each format listener takes the tapped view first and the other two after it. When
     * backgroundBitmap is null, the original-size label keeps its layout text.
     */
    public final void showSaveDialog() {
        // Initialize the BottomSheetDialog
        BottomSheetDialog dialog = new BottomSheetDialog(this);

        // Inflate the custom layout
        View view1 = getLayoutInflater().inflate(R.layout.dialog_save_template, null);
        dialog.setContentView(view1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Init Views
        AppCompatTextView jpgBtn = view1.findViewById(R.id.txtJpg);
        AppCompatTextView pngBtn = view1.findViewById(R.id.txtPng);
        AppCompatTextView pdfBtn = view1.findViewById(R.id.txtPdf);
        AppCompatTextView originalSize = view1.findViewById(R.id.txtOriginalDimension);
        AppCompatTextView hdSize = view1.findViewById(R.id.txtHdDimension);
        MaterialCheckBox checkBox = view1.findViewById(R.id.mtrSetDefault);
        MaterialButton saveButton = view1.findViewById(R.id.btnSaveTemplate);
        // This is set before the sheet is shown and is not reset when the sheet closes.
        saveSheetShown = true;
        pngBtn.setTextColor(getResources().getColor(R.color.white, getTheme()));
        pngBtn.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_select_formate));
        if (backgroundBitmap != null) {
            originalSize.setText("Original (" + backgroundBitmap.getWidth() + " x " + backgroundBitmap.getHeight() + ")");
        }
        originalSize.setTextColor(getResources().getColor(R.color.white, getTheme()));
        originalSize.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_original));
        checkBox.setChecked(true);
        jpgBtn.setOnClickListener(new FormatSelectListener(this, saveButton, jpgBtn, pngBtn, pdfBtn));
        pngBtn.setOnClickListener(new PngSelectListener(this, saveButton, pngBtn, jpgBtn, pdfBtn));
        pdfBtn.setOnClickListener(new PdfSelectListener(this, saveButton, pdfBtn, jpgBtn, pngBtn));
        originalSize.setOnClickListener(new ButtonStyleClickListener(this, saveButton, originalSize, hdSize));
        hdSize.setOnClickListener(new TextAddClickListener(this, saveButton, hdSize, originalSize, 1));
        view1.findViewById(R.id.imgCloseSave).setOnClickListener(new com.google.android.material.textfield.i_2(11, dialog));
        view1.findViewById(R.id.btnSaveTemplate).setOnClickListener(new BottomSheetClickListener(this, dialog));
        if (!isFinishing()) {
            dialog.show();
        }
    }


    /**
     * If a fragment is on the back stack, one entry is popped to close it first. The picked image
     * is then loaded with the transformation, and the bitmap is handed to BitmapLoadListener.
     */
    @Override
    public final void onImagePicked(Uri uri) {
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            getSupportFragmentManager().popBackStack();
        }
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap().load(uri);
        ImageTransformation bitmapTransform = new ImageTransformation(this);
        bitmapRequest.apply(new RequestOptions().transform(bitmapTransform)).F(new BitmapLoadListener(this)).I();
    }

    /**
     * Selects the edit control tab. Every other label and icon is reset, so a new tab must be
     * handled in each of these methods.
     */
    public final void highlightEditControl() {
        TextView title = this.editControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_select, title);

        final TextView title2 = this.editLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title2);

        final TextView title3 = this.colorMenuLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title3);

        final TextView title4 = this.spaceTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title4);

        final TextView title5 = this.opacityTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title5);

        final TextView title6 = this.controlMenuLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title6);

        final TextView title7 = this.fontsTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title7);

        final TextView title8 = this.shadowControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title8);

        final TextView title9 = this.bgControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title9);
        this.editIcon.setImageResource(R.drawable.btn_edit_press);
        this.fontsIcon.setImageResource(R.drawable.btn_fonts);
        this.colorIcon.setImageResource(R.drawable.btn_color_2);
        this.styleIcon.setImageResource(R.drawable.btn_style);
        this.spaceIcon.setImageResource(R.drawable.btn_space);
        this.controlIcon.setImageResource(R.drawable.btn_control);
        this.opacityIcon.setImageResource(R.drawable.btn_opacity);
        this.shadowIcon.setImageResource(R.drawable.btn_shadow);
        this.backgroundIcon.setImageResource(R.drawable.btn_bg);

    }

    /**
     * Selects editLabel together with the pressed fonts icon. Every other label and icon is reset.
     */
    public final void highlightEditLabel() {
        TextView title = this.editLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_select, title);

        final TextView title2 = this.editControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title2);

        final TextView title3 = this.colorMenuLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title3);

        final TextView title4 = this.spaceTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title4);

        final TextView title5 = this.opacityTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title5);

        final TextView title6 = this.controlMenuLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title6);

        final TextView title7 = this.fontsTab;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title7);

        final TextView title8 = this.shadowControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title8);

        final TextView title9 = this.bgControlLabel;
        ViewStyler.applyTextColor(this, this.getResources(), R.color.text_unselect, title9);

        this.fontsIcon.setImageResource(R.drawable.btn_fonts_press);
        this.editIcon.setImageResource(R.drawable.btn_edit);
        this.colorIcon.setImageResource(R.drawable.btn_color_2);
        this.styleIcon.setImageResource(R.drawable.btn_style);
        this.spaceIcon.setImageResource(R.drawable.btn_space);
        this.controlIcon.setImageResource(R.drawable.btn_control);
        this.opacityIcon.setImageResource(R.drawable.btn_opacity);
        this.shadowIcon.setImageResource(R.drawable.btn_shadow);
        this.backgroundIcon.setImageResource(R.drawable.btn_bg);
    }
}
