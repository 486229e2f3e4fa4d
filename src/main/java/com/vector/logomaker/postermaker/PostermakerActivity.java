/*
 * Runs a poster editor screen in which a chosen background, masked shapes, text views and sticker
 * views are combined inside mainLayout and then saved as an image. Texts and stickers both live in
 * textStickerLayout, and a child counts as selected while its border is visible, so the seek bars,
 * color pickers and font list act only on bordered children. Text is created or changed by round
 * trips through FontStickerAcivity (request 908), while poster shapes (101) and backgrounds (4)
 * also come back through onActivityResult. Saving captures mainLayout on the UI thread into
 * AppState.savedBitmap, trims transparent edges in a background task, writes the file and then
 * opens the share screen.
 */
package com.vector.logomaker.postermaker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.m.a.FragmentManager;
import b.m.a.FragmentTransaction;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.vector.logomaker.postermaker.Customgallery.ImageInGalleryActivity;
import com.vector.logomaker.postermaker.create.GuidelineImageView;
import com.vector.logomaker.postermaker.listener.AutofitTextRel;
import com.vector.logomaker.postermaker.view.ResizableStickerView;

import d.i.b.a.a.AdListener;
import d.i.b.a.a.AdLoader;
import d.i.b.a.a.AdRequest;
import d.i.b.a.a.InterstitialAd;
import d.i.b.a.a.p.UnifiedNativeAd;
import i.a.a.OnColorChangedListener;
import posterkit.editor.app.core.StickerFragment;
import posterkit.editor.app.core.adapter.FontListAdapter;
import posterkit.editor.app.core.adapter.PosterAdapter;
import posterkit.editor.app.core.adapter.RecyclerItemClickListener;
import posterkit.editor.app.core.color.ColorPickListener;
import posterkit.editor.app.core.constants.IntentKeys;
import posterkit.editor.app.core.listener.StickerPickListener;
import posterkit.editor.app.core.share.ShareHelper;
import posterkit.editor.app.core.state.AppState;
import posterkit.editor.app.core.sticker.StickerInfo;
import posterkit.editor.app.core.text.TextInfo;
import posterkit.editor.app.core.util.AppUtils;
import posterkit.editor.app.core.util.TabTitleFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Acts as the listener for clicks, seek bars, drag and drop, sticker and text gestures, color
 * picks and sticker picks, so most of its callbacks lead back into the same selection and panel
 * state held in the fields below.
 */
public class PostermakerActivity extends AppCompatActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnDragListener,
        ResizableStickerView.ActionListener,
        AutofitTextRel.ActionListener, ColorPickListener, StickerPickListener {

    
    /**
     * Loaded in initViews and started on panels as they are shown or hidden; onDestroy sets both
     * to null, so no panel may animate after that.
     */
    public Animation showAnimation;
    public Animation hideAnimation;

    
    /**
     * Holds the finished poster: setBackgroundBitmap sizes it to the background bitmap, new texts
     * and stickers read its width and height, and both captureMainLayout and the color-pick
     * buttons draw it into bitmaps.
     */
    public RelativeLayout mainLayout;
    /**
     * Shown when a view is selected and hidden on release, delete or outside taps; the onCenter
     * callbacks pass it an x and a y flag.
     */
    public GuidelineImageView guidelineView;
    /**
     * opacitySeek sets backgroundImage alpha as progress/255; fontSeek sets the alpha and hueSeek
     * the hue of bordered stickers.
     */
    public SeekBar opacitySeek, fontSeek, hueSeek;
    /**
     * Sticker rotation bars whose neutral positions are 45, 45 and 180; onProgressChanged
     * subtracts the bar value from those centers, and scaleSeek runs from 1 to 10.
     */
    public SeekBar xRotateSeek, yRotateSeek, zRotateSeek, scaleSeek;
    /**
     * Text rotation bars with the same 45, 45 and 180 centers, plus curveRotateSeek whose neutral
     * position is 250.
     */
    public SeekBar xTextRotateSeek, yTextRotateSeek, zTextRotateSeek, curveRotateSeek;
    /**
     * Drives the shadow strength of bordered texts; applyTextShadowColor moves it off 0 when a
     * shadow color is picked.
     */
    public SeekBar shadowSeek;
    /**
     * Its visibility is what the text panel toggle and onBackPressed test, and several handlers
     * restore it to VISIBLE with containerLayout.
     */
    public LinearLayout modifyLayout;
    public RelativeLayout textMainLayout, stickerMainLayout;
    public LinearLayout containerLayout;
    /**
     * backgroundImage starts fully transparent in initViews and becomes visible only once
     * opacitySeek is raised.
     */
    public ImageView backgroundImage, transImage, hideDoneButton, closeButton, backButton;
    /**
     * Both receive the same mask drawable id when a shape is chosen from the shape list.
     */
    public MaskableFrameLayout pipMaskLayout, overlayMaskLayout;
    public RelativeLayout centerLayout, selBgLayout, customPicLayout, addStickerLayout, fontAdditionLayout, stickerLayout;
    public RelativeLayout touchRemoveLayout, textStickerLayout;
    public RelativeLayout stickerPanelLayout;
    public LinearLayout opacityLayout;
    public RelativeLayout colorLayout, hueLayout, opacityColorLayout, stdLayout;
    /**
     * The five text tabs each make one of the first five panels visible and hide the rest;
     * opacityPanel and tdPanel switch between each other in the same way.
     */
    public LinearLayout textPanel, colorPanel, shadowPanel, controlPanel, opacityPanel, tdShowPanel, tdPanel;
    public RecyclerView shapeRecyclerView;
    public PosterAdapter shapeAdapter;
    public FontListAdapter textFontAdapter;

    
    /**
     * Created in onCreate by initInterstitialAd and consulted after a successful save; any
     * exception raised there is swallowed by the save tasks.
     */
    public InterstitialAd interstitialAd;
    /**
     * Found again by the tag "myStickerFragmentTag", so only one instance is added to the
     * container.
     */
    public StickerFragment stickerFragment;

    
    /**
     * Filled in initViews with the controllers, font, colors, shadow and 3D tab roots, in that
     * order.
     */
    public View[] tabViews = new View[5];
    /**
     * True from openFontStickerEditor until a 908 result or cancel; it decides whether that result
     * updates editTextRel or adds a new text.
     */
    public boolean editingText = false;
    /**
     * Set once the native ad callback has run; showSaveDialog embeds an ad only when this is true.
     */
    public boolean nativeAdLoaded;
    /**
     * The first shape or background chosen raises opacitySeek to 255, so the background,
     * transparent up to then, becomes fully opaque exactly once.
     */
    public boolean firstSelection = true;
    /**
     * Applied to transImage through setImageAlpha, on its 0 to 255 scale, so 80 gives roughly a
     * third of full opacity.
     */
    public int imageAlpha = 80;
    /**
     * Index into saveFormats set by the format spinner: 0 saves PNG, 1 saves JPEG; the value is
     * kept between save dialogs.
     */
    public int saveFormatIndex;
    /**
     * Text background color and alpha for the next new text; they are refreshed from a selected
     * text and from each edit result.
     */
    public int bgColor, bgAlpha;
    /**
     * Chooses the loadBackground branch; "no" uses backgroundKey, and a custom picture switches it
     * to "Temp_Path".
     */
    public String profile = "no";
    /**
     * Empty selects the bundled default drawable in loadBackground, a first character "b" selects
     * the drawable named by the caller, and any other value loads no bitmap.
     */
    public String backgroundKey = "";
    public String posterName = "";
    public String posterKey;
    /**
     * Default alignment for new text; it is overwritten from the selected text and from each
     * editor result.
     */
    public String textGravity = "C";
    /**
     * Text background drawable name for new text; picking a text background color resets it to
     * "0".
     */
    public String bgDrawable = "0";
    public String ratio = "1:1";
    public String fontName = "";

    
    /**
     * Last bitmap given to setBackgroundBitmap; onDestroy recycles it.
     */
    public Bitmap bgBitmap;
    /**
     * Set in onCreate from the screen size, height minus 105dp; the smaller of the two is the
     * target size for background decoding.
     */
    public float canvasWidth, canvasHeight;
    /**
     * Points at the live activity from onCreate until onDestroy, which clears it.
     */
    public static PostermakerActivity instance = null;
    public static Bitmap sharedBitmap;

    
    /**
     * Style values passed to the editor for new text; onSelectView and 908 results overwrite them
     * with the current text's values.
     */
    public int textAlpha = 100;
    public int currentTextColor = Color.parseColor("#ffffff");
    /**
     * Last value of the text alpha bar; onDeselectView restores it into alphaSeek when it is not
     * 0.
     */
    public int textAlphaProgress;
    public int textColor = Color.parseColor("#000000");
    public int shadowColor = Color.parseColor("#000000");
    public int shadowProgress = 0;
    public int stickerColor = Color.parseColor("#ffffff");

    
    /**
     * Snapshot of mainLayout taken by the color-pick buttons just before PickColorImageActivity
     * starts; onDestroy recycles it.
     */
    public static Bitmap pickerBitmap;
    /**
     * Cleared in onDestroy when present.
     */
    public HashMap<Integer, Object> cacheMap;
    /**
     * Copied into each new StickerInfo; onStickerPicked sets it to "colored".
     */
    public String colorType;
    public Typeface regularFont, boldFont;

    /**
     * selectedView is set on every touch, rotate or scale down; lastSelectedView is copied from it
     * when a panel toggle is clicked, and onDeselectView compares the two.
     */
    public View selectedView, lastSelectedView = null;
    /**
     * The text view passed to the editor by openFontStickerEditor; a 908 result writes its new
     * TextInfo back onto this view.
     */
    private AutofitTextRel editTextRel;
    /**
     * One picker each for text, sticker and shadow color; all three are filled with the colorHexes
     * palette in onCreate.
     */
    public LineColorPicker textColorPicker, stickerColorPicker, shadowColorPicker;
    /**
     * Latest loaded native ad; a newer ad replaces it after a() is called on the old one.
     */
    public UnifiedNativeAd nativeAd;

    
    /**
     * Thirty hex colors parsed into the shared palette of all three line pickers in onCreate; the
     * first entry, white, is the shadow picker's starting color.
     */
    public String[] colorHexes = new String[]{
            "#ffffff", "#cccccc", "#999999", "#666666", "#333333", "#000000",
            "#ffee90", "#ffd700", "#daa520", "#b8860b", "#b8860b",
            "#ccff66", "#adff2f", "#00fa9a", "#00ff7f", "#00ff00", "#32cd32", "#3cb371",
            "#99cccc", "#66cccc", "#339999", "#669999", "#006666", "#336666",
            "#ffcccc", "#ff9999", "#ff6666", "#ff3333", "#ff0033", "#cc0033"
    };

    /**
     * Used as the loop counter while the palette is parsed, so it ends equal to the palette
     * length.
     */
    public int colorIndex;
    /**
     * Cleared in onDestroy.
     */
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * Spinner entries in the save dialog; their order must match the saveFormatIndex checks, 0 for
     * PNG and 1 for JPEG.
     */
    public String[] saveFormats = new String[]{"png", "jpeg"};

    /**
     * Builds the interstitial ad object, gives it the id from resources and a request built by
     * AdRequest.Builder, then attaches a listener.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(PostermakerActivity.this);
        interstitialAd.a(getResources().getString(R.string.intertial_id));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.b("");
        interstitialAd.a(requestBuilder.a());
        // All five listener overrides are empty, so ad events cause no reaction here; the save
        // tasks only query the ad afterwards.
        interstitialAd.a(new AdListener() {
            @Override
            public void a() {
            }

            @Override
            public void a(int i) {
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }
        });
    }

    /**
     * Starts the gallery screen with mode "1"; it is not started for a result, so nothing comes
     * back through onActivityResult from this call.
     */
    public void openGalleryForCustomPic() {
        Intent intent = new Intent(PostermakerActivity.this, ImageInGalleryActivity.class);
        intent.putExtra(IntentKeys.EXTRA_MODE, "1");
        intent.putExtra("abcd", "pqr");
        // With CLEAR_TOP, if ImageInGalleryActivity is already in the task, the activities above
        // it are closed instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Shows a two-step save flow: the first dialog offers save or cancel with an optional native
     * ad, and its save button opens a second dialog whose spinner picks the format and whose
     * button starts the matching save task.
     */
    public final void showSaveDialog() {
        LayoutInflater layoutInflater = this.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.savedialog, null);
        ImageView img_saveimage = (ImageView) view.findViewById(R.id.saveImg);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.notnow);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.new_ads);
        // Any failure while building the ad view is ignored, so the dialog still appears, only
        // without the ad.
        try {

            if (nativeAdLoaded) {
                @SuppressLint("InflateParams") UnifiedNativeAdView smallNativeAdView = (UnifiedNativeAdView) this.getLayoutInflater().inflate(R.layout.unifiednativead, null);
                populateNativeAdView(nativeAd, smallNativeAdView);
                // The frame is emptied first so it only ever holds the one ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(smallNativeAdView);
            }
        } catch (Exception e) {

        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PostermakerActivity.this);
        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        final AlertDialog dialog = alertDialog.create();
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        img_saveimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater_temp = PostermakerActivity.this.getLayoutInflater();
                View view_temp = layoutInflater_temp.inflate(R.layout.save_formate, null);

                // The format dialog is built freshly on every click, so its spinner always starts
                // at position 0 while saveFormatIndex keeps the last choice until a selection
                // event updates it.
                final Spinner spinner = (Spinner) view_temp.findViewById(R.id.spinner);
                ImageView save_btn = (ImageView) view_temp.findViewById(R.id.save_format);
                ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(PostermakerActivity.this, android.R.layout.simple_spinner_item, saveFormats);
                adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter2);
                AlertDialog.Builder alertDialog_temp = new AlertDialog.Builder(PostermakerActivity.this);
                alertDialog_temp.setView(view_temp);
                alertDialog_temp.setCancelable(true);
                final AlertDialog dialog_temp = alertDialog_temp.create();

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Records the chosen format for the save button; nothing else reads the
                        // spinner.
                        saveFormatIndex = spinner.getSelectedItemPosition();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                save_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only one of the two checks can match; the format dialog is dismissed
                        // only when a task was started, so any other index leaves it open.
                        if (saveFormatIndex == 0) {
                            new SavePngTask().execute();
                            dialog_temp.dismiss();
                        }
                        if (saveFormatIndex == 1) {
                            new SaveJpegTask().execute();
                            dialog_temp.dismiss();
                        }
                    }
                });
                dialog_temp.show();
                // The first dialog is dismissed after the format dialog is shown, so the user
                // moves straight from one to the other.
                dialog.dismiss();

            }
        });
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without capturing or saving anything.
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies mainLayout's drawing into AppState.savedBitmap on the UI thread, before a save task
     * works on it; a failed capture leaves it null. The drawing cache is enabled only around the
     * copy. createBitmap produces a new bitmap, so the cache can be disabled right after.
     */
    private void captureMainLayout() {
        try {
            mainLayout.setDrawingCacheEnabled(true);
            AppState.savedBitmap = Bitmap.createBitmap(mainLayout.getDrawingCache());
            mainLayout.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            AppState.savedBitmap = null;
            e.printStackTrace();
        }
    }

    /**
     * Saves the captured poster as a PNG: doInBackground returns null on success or the exception
     * text on failure, and onPostExecute chooses the toast and follow-up screen from that value.
     */
    public class SavePngTask extends AsyncTask<Void, Void, String> {
        public ProgressDialog progressDialog;

        public SavePngTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog and the capture run in onPreExecute on the UI thread, since
            // views may only be drawn there; the background step then works only on the copied
            // bitmap.
            progressDialog = new ProgressDialog(PostermakerActivity.this);

            progressDialog.setMessage("Saving ...");
            progressDialog.show();
            captureMainLayout();

        }


        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Void... urls) {
            // Files go into a "Poster Maker" folder at the root of external storage.
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/Poster Maker");
            // The result of mkdirs is not checked; an existing folder is fine, and a folder that
            // cannot be made shows up later as a failed FileOutputStream.
            myDir.mkdirs();

            // The name is "Image-" plus 0..9999, such as Image-4821.png. With only 10,000 names, a
            // number whose file already exists is drawn again, so no earlier file is replaced.
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".png";

            File file = new File(myDir, fname);
            while (file.exists()) {
                fname = "Image-" + generator.nextInt(10000) + ".png";
                file = new File(myDir, fname);
            }
            try {
                // A failed capture leaves savedBitmap null, and a fully transparent capture makes
                // trimTransparent return null; either way a NullPointerException follows and is
                // caught below, so the save reports failure.
                AppState.savedBitmap = trimTransparent(AppState.savedBitmap);
                FileOutputStream out = new FileOutputStream(file);
                // The inner finally closes the stream even when compress throws, before the outer
                // catch deletes the partial file.
                try {
                    AppState.savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                // Registers the new file with the media store; failures there are swallowed inside
                // addPngToGallery and do not fail the save.
                addPngToGallery(file);
            } catch (Exception e) {
                e.printStackTrace();
                // Removes a partly written or empty file so a failed save leaves nothing behind;
                // the exception text becomes the failure signal for onPostExecute.
                file.delete();
                return e.toString();
            }

            try {
                // Broadcast failures are ignored and do not change the success result.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Poster Maker")));
            } catch (Exception localException) {
            }

            return null;
        }


        @Override
        public void onPostExecute(String paramString) {
            super.onPostExecute(paramString);

            // A non-null result means doInBackground failed: the dialog is closed, a toast is
            // shown, and the share screen is not opened.
            if (paramString != null) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Your Image could not be saved", Toast.LENGTH_LONG).show();
                return;
            }
            // The folder named in the toast comes from the Poster_name string resource.
            Toast.makeText(getApplicationContext(), "Your Image is stored in " + PostermakerActivity.this.getResources().getString(R.string.Poster_name) + " Folder", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
            // On success the share screen opens before the ad check runs.
            Intent localvb = new Intent(PostermakerActivity.this, PosterSharePictureActivity.class);
            startActivity(localvb);
            try {
                // When b() on the interstitial returns true, c() is called on it; otherwise
                // ShareHelper is shown if ready or created and loaded, and any exception here is
                // ignored.
                if (interstitialAd.b()) {
                    interstitialAd.c();
                } else {
                    if (ShareHelper.isReady()) {
                        ShareHelper.show(getApplicationContext());
                    } else {
                        ShareHelper _mShareHelper = new ShareHelper(getApplicationContext());
                        _mShareHelper.load();
                    }
                }
            } catch (Exception e) {
            }
        }


    }

    /**
     * Saves the same capture as a JPEG with the same naming, trimming, writing and error rules as
     * SavePngTask, using the ".jpeg" extension and image/jpeg media type; on success it only
     * consults the interstitial, without the ShareHelper fallback.
     */
    public class SaveJpegTask extends AsyncTask<Void, Void, String> {
        public ProgressDialog progressDialog;

        public SaveJpegTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(PostermakerActivity.this);

            progressDialog.setMessage("Saving ...");
            progressDialog.show();
            // Captured here on the UI thread, as in SavePngTask, before doInBackground reads
            // AppState.savedBitmap.
            captureMainLayout();

        }


        @SuppressLint("WrongThread")
        @Override
        public String doInBackground(Void... urls) {
            String root = Environment.getExternalStorageDirectory().toString();
            File myDir = new File(root + "/Poster Maker");
            myDir.mkdirs();

            // Draws names "Image-0" to "Image-9999" with a ".jpeg" extension and draws again while
            // the file exists, so an earlier save is not replaced.
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            String fname = "Image-" + n + ".jpeg";

            File file = new File(myDir, fname);
            while (file.exists()) {
                fname = "Image-" + generator.nextInt(10000) + ".jpeg";
                file = new File(myDir, fname);
            }

            try {
                // A null capture or a fully transparent result leads to a caught exception and a
                // failure result, as in the PNG task.
                AppState.savedBitmap = trimTransparent(AppState.savedBitmap);
                FileOutputStream out = new FileOutputStream(file);
                try {
                    AppState.savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                addJpegToGallery(file);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed write deletes the file and returns the exception text to onPostExecute.
                file.delete();
                return e.toString();
            }

            try {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/Poster Maker")));
            } catch (Exception localException) {
            }

            return null;
        }

        @Override
        public void onPostExecute(String paramString) {
            super.onPostExecute(paramString);

            // Failure closes the dialog and shows the toast without opening the share screen.
            if (paramString != null) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Your Image could not be saved", Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(getApplicationContext(), "Your Image is stored in " + PostermakerActivity.this.getResources().getString(R.string.Poster_name) + " Folder", Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
            Intent localvb = new Intent(PostermakerActivity.this, PosterSharePictureActivity.class);
            startActivity(localvb);
            try {
                // b() and c() are called on the interstitial as in the PNG task, and exceptions
                // are ignored.
                if (interstitialAd.b()) {
                    interstitialAd.c();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Asks before leaving the editor: "no" only closes the dialog, "yes" closes it and finishes
     * the activity; boldFont must already be loaded, which onCreate does after initViews.
     */
    public void showBackPressedDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.backpressed_dialog);
        TextView textview_title = (TextView) dialog.findViewById(R.id.text_app);
        textview_title.setTypeface(boldFont);
        TextView textview = (TextView) dialog.findViewById(R.id.textview2);
        textview.setTypeface(regularFont);
        ImageView imageview_action_no = (ImageView) dialog.findViewById(R.id.img_no);
        imageview_action_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView imageview_action_yes = (ImageView) dialog.findViewById(R.id.img_yes);
        imageview_action_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PostermakerActivity.this.finish();
            }
        });

        // The custom window animation must be set before show for it to be used when the dialog
        // appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;

        dialog.show();
    }


    /**
     * Binds the editor views, registers this activity as listener for every seek bar and click
     * target, and moves the bars to their neutral positions; it reads canvasWidth and
     * canvasHeight, so onCreate sets them first.
     */
    public final void initViews() {
        // Loaded first because the opacity label further down uses this typeface.
        regularFont = AppUtils.getRegularTypeface(this);

        hideDoneButton = (ImageView) findViewById(R.id.img_hidedone);

        touchRemoveLayout = findViewById(R.id.rel_touch_remove);
        bgImageView = findViewById(R.id.image_bg);
        touchRemoveLayout.setOnClickListener(this);
        pipMaskLayout = findViewById(R.id.maskable_pip);
        overlayMaskLayout = findViewById(R.id.maskable_overlay);
        centerLayout = findViewById(R.id.relative_center);
        mainLayout = findViewById(R.id.relative_main);
        backgroundImage = findViewById(R.id.background_img);
        textStickerLayout = findViewById(R.id.text_sticker_layout);
        customPicLayout = findViewById(R.id.rel_custom_pic);
        selBgLayout = findViewById(R.id.rel_sel_bg);
        addStickerLayout = findViewById(R.id.add_sticker);
        fontAdditionLayout = findViewById(R.id.font_addition);
        stickerPanelLayout = findViewById(R.id.rellay_sticker);
        opacityLayout = findViewById(R.id.opacity_layout);
        containerLayout = findViewById(R.id.Linear_Container);

        opacitySeek = findViewById(R.id.seek_opacity);
        fontSeek = findViewById(R.id.fontseek);
        hueSeek = findViewById(R.id.seekhue);
        xRotateSeek = findViewById(R.id.seek_XRote);
        yRotateSeek = findViewById(R.id.YRote_seekBar);
        zRotateSeek = findViewById(R.id.Z_Seek);
        scaleSeek = findViewById(R.id.Scaling_seek);
        xTextRotateSeek = findViewById(R.id.seek_XT_Rotation);
        yTextRotateSeek = findViewById(R.id.seek_YT_Rotation);
        zTextRotateSeek = findViewById(R.id.seek_ZT_Rotation);
        curveRotateSeek = findViewById(R.id.seek_CurvT_Rotation);
        transImage = findViewById(R.id.image_trans);
        stickerLayout = findViewById(R.id.rellay_sticker);
        RelativeLayout relRoatateX = findViewById(R.id.relative_XRoate);
        RelativeLayout layYRoatate = findViewById(R.id.lay_YRoatate);
        RelativeLayout relZRotate = findViewById(R.id.relZRotate);
        RelativeLayout relscale = findViewById(R.id.relative_scaling);
        RelativeLayout relXTRoatate = findViewById(R.id.relative_XTRoatate);
        RelativeLayout layYTRoatate = findViewById(R.id.lay_YT_Rotation);
        RelativeLayout relZTRotation = findViewById(R.id.relative_ZT_Rotation);
        RelativeLayout curvedRotation = findViewById(R.id.Curve_Rotation);

        // Listeners are attached before the starting progress values are set, so those setProgress
        // calls already run through onProgressChanged.
        fontSeek.setOnSeekBarChangeListener(this);
        hueSeek.setOnSeekBarChangeListener(this);
        xRotateSeek.setOnSeekBarChangeListener(this);
        yRotateSeek.setOnSeekBarChangeListener(this);
        zRotateSeek.setOnSeekBarChangeListener(this);
        scaleSeek.setOnSeekBarChangeListener(this);
        xTextRotateSeek.setOnSeekBarChangeListener(this);
        yTextRotateSeek.setOnSeekBarChangeListener(this);
        zTextRotateSeek.setOnSeekBarChangeListener(this);
        curveRotateSeek.setOnSeekBarChangeListener(this);
        opacitySeek.setOnSeekBarChangeListener(this);
        shadowSeek = (SeekBar) findViewById(R.id.shadowseek);
        shadowSeek.setOnSeekBarChangeListener(this);

        // These are the neutral values onProgressChanged measures from: X and Y at 45, Z at 180,
        // curve at 250, so for example X progress 45 gives 45 - 45 = 0 rotation.
        xRotateSeek.setProgress(45);
        yRotateSeek.setProgress(45);
        zRotateSeek.setProgress(180);
        // Set while the bar still has its default maximum of 100; setMax(10) later keeps 10 as the
        // full value.
        scaleSeek.setProgress(10);
        xTextRotateSeek.setProgress(45);
        yTextRotateSeek.setProgress(45);
        zTextRotateSeek.setProgress(180);
        curveRotateSeek.setProgress(250);
        shadowSeek.setProgress(0);

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.Options op_mix = new BitmapFactory.Options();
        int width = bmOptions.outWidth;
        int height = bmOptions.outHeight;
        int max = canvasWidth < canvasHeight ? (int) canvasWidth : (int) canvasHeight;
        op_mix.inSampleSize = TabTitleFactory.calculateInSampleSize(width, height, max);
        bmOptions.inJustDecodeBounds = false;
        op_mix.inScaled = false;

        // The overlay image keeps the fixed alpha from imageAlpha, 80 of 255.
        transImage.setImageAlpha(imageAlpha);
        // The 255 maximum matches progress/255f in onProgressChanged, and progress 0 together with
        // alpha 0 keeps the background hidden until something raises the bar.
        opacitySeek.setMax(255);
        opacitySeek.setProgress(0);
        scaleSeek.setMax(10);
        backgroundImage.setAlpha(0.0f);

        // Tapping this layout opens the text editor for the selected text through the modify_edit
        // case.
        modifyEditLayout = (LinearLayout) findViewById(R.id.modify_edit);
        modifyEditLayout.setOnClickListener(PostermakerActivity.this);
        closeButton = (ImageView) findViewById(R.id.img_no);
        // closeButton shares the img_no id, so its click runs the img_no case, which closes panels
        // and opens the save dialog.
        closeButton.setOnClickListener(PostermakerActivity.this);
        customPicLayout.setOnClickListener(PostermakerActivity.this);
        selBgLayout.setOnClickListener(PostermakerActivity.this);
        addStickerLayout.setOnClickListener(PostermakerActivity.this);
        fontAdditionLayout.setOnClickListener(PostermakerActivity.this);
        centerLayout.setOnClickListener(PostermakerActivity.this);

        modifyLayout = (LinearLayout) findViewById(R.id.modify_Layout);
        textMainLayout = (RelativeLayout) findViewById(R.id.relative_text_main);
        stickerMainLayout = (RelativeLayout) findViewById(R.id.lay_StkrMain);


        showAnimation = AppUtils.loadShowAnimation(this);
        hideAnimation = AppUtils.loadHideAnimation(this);

        // An empty click listener still makes the layout clickable, so taps on it are consumed
        // instead of reaching the views behind it.
        modifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        textPanel = (LinearLayout) findViewById(R.id.linear_text_show);
        colorPanel = (LinearLayout) findViewById(R.id.liear_color_show);
        shadowPanel = (LinearLayout) findViewById(R.id.shadow_linear);
        controlPanel = (LinearLayout) findViewById(R.id.linear_control);
        tdShowPanel = (LinearLayout) findViewById(R.id.td_show);

        // Each tab root is also registered for clicks in the layout, and onClick shows the
        // matching panel by its id.
        tabViews[0] = findViewById(R.id.relative_controllers);
        tabViews[1] = findViewById(R.id.rel_font);
        tabViews[2] = findViewById(R.id.rel_colors);
        tabViews[3] = findViewById(R.id.Rel_Shadow);
        tabViews[4] = findViewById(R.id.relativetd);

        // The text alpha bar starts at 100; its changes go to bordered texts and are remembered in
        // textAlphaProgress.
        alphaSeek = findViewById(R.id.seek2);
        alphaSeek.setOnSeekBarChangeListener(this);
        alphaSeek.setProgress(100);
        colorLayout = findViewById(R.id.rel_color);
        hueLayout = findViewById(R.id.rel_hue);

        // Font names come from the txtfont_array resource; onSelectView searches the same array to
        // mark the selected text's font.
        textFontAdapter = new FontListAdapter(this, getResources().getStringArray(R.array.txtfont_array));
        HorizontalListView horizontalListView = (HorizontalListView) findViewById(R.id.Textgridview);
        horizontalListView.setAdapter(textFontAdapter);

        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The font goes to every bordered text and is kept in fontName for new text; the
                // list then marks the tapped entry.
                setTextFontForSelected((String) textFontAdapter.getItem(position));
                textFontAdapter.setSelectedPosition(position);
            }

        });

        opacityColorLayout = (RelativeLayout) findViewById(R.id.relative_Opacity_Color);
        stdLayout = (RelativeLayout) findViewById(R.id.std_Relative);
        opacityPanel = (LinearLayout) findViewById(R.id.linear_opacity);
        tdPanel = (LinearLayout) findViewById(R.id.linear_td_show);
        // These two sub-tabs switch between opacityPanel and tdPanel.
        opacityColorLayout.setOnClickListener(PostermakerActivity.this);
        stdLayout.setOnClickListener(PostermakerActivity.this);

        TextView textview_opacity = (TextView) findViewById(R.id.color_Opacity);
        textview_opacity.setTypeface(regularFont);

        RelativeLayout relativeLayout_background = (RelativeLayout) findViewById(R.id.lay_bg);
        // lay_bg opens the background chooser (request 4) and lay_shap the poster chooser (request
        // 101) through onClick.
        relativeLayout_background.setOnClickListener(PostermakerActivity.this);
        RelativeLayout relativeLayout_shape = (RelativeLayout) findViewById(R.id.lay_shap);
        relativeLayout_shape.setOnClickListener(PostermakerActivity.this);
    }

    /**
     * Hides the border of every text and sticker child; since border visibility marks selection,
     * this deselects everything. The null check covers calls after onDestroy has cleared the
     * layout.
     */
    public void clearBorders() {
        if (textStickerLayout != null) {
            final int childCount = textStickerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = textStickerLayout.getChildAt(i);
                if (child instanceof AutofitTextRel) {
                    AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                    autofitTextRel.setBorderVisibility(false);
                }
                if (child instanceof ResizableStickerView) {
                    ResizableStickerView resizableStickerView = (ResizableStickerView) child;
                    resizableStickerView.setBorderVisibility(false);
                }
            }
        }
    }

    /**
     * Hides the text panel with an animation only if it is showing, then deselects all children.
     */
    public final void hideTextPanel() {
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(hideAnimation);
            textMainLayout.setVisibility(View.GONE);
        }
        clearBorders();
    }

    /**
     * Opens the text editor (request 908) for the selected text with its current settings. With no
     * attached text selected it opens the last child, which must then be an AutofitTextRel; the
     * callers catch the exception otherwise.
     */
    public final void openFontStickerEditor() {
        clearBorders();
        editTextRel = selectedView instanceof AutofitTextRel && selectedView.getParent() == textStickerLayout
                ? (AutofitTextRel) selectedView
                : (AutofitTextRel) textStickerLayout.getChildAt(textStickerLayout.getChildCount() - 1);
        editingText = true;
        TextInfo textInfo = editTextRel.getTextInfo();
        Intent intent = new Intent(PostermakerActivity.this, FontStickerAcivity.class);
        Bundle bundle = new Bundle();
        // These keys are the same ones onActivityResult reads back from the editor result.
        bundle.putFloat("X", textInfo.getX());
        bundle.putFloat("Y", textInfo.getY());
        bundle.putInt("wi", textInfo.getWidth());
        bundle.putInt("he", textInfo.getHeight());
        bundle.putString("text", textInfo.getText());
        bundle.putString("fontName", textInfo.getFontName());
        bundle.putInt("tColor", textInfo.getTextColor());
        bundle.putInt("tAlpha", textInfo.getTextAlpha());
        bundle.putInt("shadowColor", textInfo.getShadowColor());
        bundle.putInt("shadowProg", textInfo.getShadowProg());
        bundle.putString("bgDrawable", textInfo.getBgDrawable());
        bundle.putInt("bgColor", textInfo.getBgColor());
        bundle.putInt("bgAlpha", textInfo.getBgAlpha());
        bundle.putFloat("rotation", textInfo.getRotation());
        bundle.putString("gravity", textInfo.getGravity());
        intent.putExtras(bundle);
        startActivityForResult(intent, 908);
    }

    /**
     * Shows the bar row and replays the show animation on the text panel without changing the
     * panel's own visibility.
     */
    public final void showTextMainPanel() {
        modifyLayout.setVisibility(View.VISIBLE);
        textMainLayout.startAnimation(showAnimation);
        textMainLayout.requestLayout();
        textMainLayout.postInvalidate();
    }

    /**
     * Hides the bar row and plays the hide animation on the text panel; the panel's own visibility
     * is left unchanged.
     */
    public final void hideTextMainPanel() {
        textMainLayout.startAnimation(hideAnimation);
        modifyLayout.setVisibility(View.GONE);
        textMainLayout.requestLayout();
        textMainLayout.postInvalidate();

    }

    /**
     * Requests a native ad with the id from resources; the loaded callback stores it, fills a view
     * it does not attach, and sets nativeAdLoaded so showSaveDialog builds its own view from
     * nativeAd.
     */
    public final void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.small_native_ad));
        builder.a(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void a(UnifiedNativeAd unifiedNativeAd) {
                // a() is called on the previous ad before its reference is replaced by the new
                // one.
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
                @SuppressLint("InflateParams")
                UnifiedNativeAdView smallNativeAdView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.unifiednativead, null);
                populateNativeAdView(unifiedNativeAd, smallNativeAdView);
                nativeAdLoaded = true;
            }
        });

        // The failure callback is empty, so on failure nativeAdLoaded stays false and the save
        // dialog shows no ad.
        builder.a(new AdListener() {
            @Override
            public void a(int errorCode) {
            }
        });
        AdLoader adLoader = builder.a();
        adLoader.a(new AdRequest.Builder().a());
    }

    /**
     * Binds the ad layout's child views to the ad view and fills them from the ad; missing body or
     * button text makes the view INVISIBLE, keeping its space, while a missing icon makes it GONE,
     * removing it.
     */
    public final void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.e());
        if (unifiedNativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
        }
        if (unifiedNativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(unifiedNativeAd.d());
        }
        if (unifiedNativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // The ad is attached last, after every asset view has been assigned and filled.
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Receives a color from the pick-color screen for the child at visiPosition; viewType
     * "txtShadow" sets shadow color, "txtBg" text background, and any other value text or sticker
     * color. A color of 0, which equals Color.TRANSPARENT, is treated as no pick and only hides
     * the panels.
     */
    @Override
    public void onColorPicked(int color, String viewType, int visiPosition) {
        if (color != 0) {
            final int childCount = textStickerLayout.getChildCount();
            if (viewType.equals("txtShadow")) {
                for (int i = 0; i < childCount; i++) {
                    final View child = textStickerLayout.getChildAt(i);
                    if (child instanceof AutofitTextRel) {
                        // The child at visiPosition gets its border back first. The picker buttons
                        // call clearBorders before capturing, so without this step the loop would
                        // find nothing selected. Only an AutofitTextRel child is re-bordered.
                        if (textStickerLayout.getChildAt(visiPosition) instanceof AutofitTextRel) {
                            AutofitTextRel currentEditTextView = (AutofitTextRel) textStickerLayout.getChildAt(visiPosition);
                            currentEditTextView.setBorderVisibility(true);
                        }
                        AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                        if (autofitTextRel.getBorderVisibility()) {
                            if (shadowSeek.getProgress() == 0) {
                                shadowSeek.setProgress(5);
                            }
                            shadowColor = color;
                            autofitTextRel.setTextShadowColor(color);
                        }
                    }
                }
            } else if (viewType.equals("txtBg")) {
                for (int i = 0; i < childCount; i++) {
                    final View child = textStickerLayout.getChildAt(i);
                    if (child instanceof AutofitTextRel) {
                        if (textStickerLayout.getChildAt(visiPosition) instanceof AutofitTextRel) {
                            AutofitTextRel currentEditTextView = (AutofitTextRel) textStickerLayout.getChildAt(visiPosition);
                            currentEditTextView.setBorderVisibility(true);
                        }
                        AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                        if (autofitTextRel.getBorderVisibility()) {
                            bgColor = color;
                            // Picking a background color sets bgDrawable back to "0", so the
                            // stored text background is this solid color for later new text.
                            bgDrawable = "0";
                            autofitTextRel.setBgColor(color);
                        }
                    }
                }
            } else {
                // This branch acts only on the single child at visiPosition, setting text color
                // for a text or color for a sticker, and turns its border back on.
                final View child = textStickerLayout.getChildAt(visiPosition);
                if (child instanceof AutofitTextRel) {
                    final AutofitTextRel currentEditTextView = (AutofitTextRel) textStickerLayout.getChildAt(visiPosition);
                    currentEditTextView.setBorderVisibility(true);
                    final AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                    if (autofitTextRel.getBorderVisibility()) {
                        textColor = color;
                        currentTextColor = color;
                        autofitTextRel.setTextColor(color);
                    }
                }
                if (child instanceof ResizableStickerView) {
                    final ResizableStickerView currentEditTextView = (ResizableStickerView) textStickerLayout.getChildAt(visiPosition);
                    currentEditTextView.setBorderVisibility(true);
                    final ResizableStickerView autofitTextRel = (ResizableStickerView) child;
                    if (autofitTextRel.getBorderVisbilty()) {
                        stickerColor = color;
                        autofitTextRel.setColor(color);
                    }
                }
            }
        } else {
            if (textMainLayout.getVisibility() == View.VISIBLE) {
                textMainLayout.startAnimation(hideAnimation);
                textMainLayout.setVisibility(View.GONE);
            }
            if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                stickerMainLayout.startAnimation(hideAnimation);
                stickerMainLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Resizes mainLayout and bgImageView to the bitmap's pixel size, shows the bitmap in
     * backgroundImage, and keeps it in bgBitmap; requestLayout makes the new sizes take effect.
     */
    public final void setBackgroundBitmap(Bitmap bitmap, String createdType) {
        mainLayout.getLayoutParams().width = bitmap.getWidth();
        mainLayout.getLayoutParams().height = bitmap.getHeight();
        mainLayout.postInvalidate();
        mainLayout.requestLayout();
        bgImageView.getLayoutParams().width = bitmap.getWidth();
        bgImageView.getLayoutParams().height = bitmap.getHeight();
        bgImageView.postInvalidate();
        bgImageView.requestLayout();
        backgroundImage.setImageBitmap(bitmap);
        bgBitmap = bitmap;
        try {
            bitmap.getWidth();
            bitmap.getHeight();
            Bitmap scaled = TabTitleFactory.resizeBitmap(bitmap, centerLayout.getWidth(), centerLayout.getHeight());
            scaled.getHeight();
            scaled.getWidth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a background bitmap from profile: "no" decodes a drawable chosen by backgroundKey,
     * "Background", "JsonBg" and "Texture" take AppState.selectedBitmap, and "Temp_Path" only
     * updates state. It then syncs the shape list to posterName and applies the bitmap if one was
     * produced.
     */
    public final void loadBackground(String ratio, String backgroundName, String profile, String createdType) {
        stickerPanelLayout.setVisibility(View.GONE);
        boolean noProfile = profile.equals("no");
        Bitmap bitmap = null;
        if (noProfile) {
            if (backgroundKey.equals("")) {
                // The first decode only reads the drawable's bounds; the second decodes with an
                // inSampleSize worked out from those bounds and the smaller canvas side, for
                // example 1080 on a 1080 by 1605 canvas.
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                bmOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), R.drawable.post_a, bmOptions);
                BitmapFactory.Options op_mix = new BitmapFactory.Options();
                int max = canvasWidth < canvasHeight ? (int) canvasWidth : (int) canvasHeight;
                op_mix.inSampleSize = TabTitleFactory.calculateInSampleSize(bmOptions.outWidth, bmOptions.outHeight, max);
                bmOptions.inJustDecodeBounds = false;
                // inScaled false decodes without density scaling, so the bitmap size depends only
                // on inSampleSize.
                op_mix.inScaled = false;
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.post_a, op_mix);
            } else if (String.valueOf(backgroundKey.charAt(0)).equals("b")) {
                int drawableIdentifier = getResources().getIdentifier(backgroundName, "drawable", getPackageName());
                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                bmOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), drawableIdentifier, bmOptions);
                BitmapFactory.Options op_mix = new BitmapFactory.Options();
                int width = bmOptions.outWidth;
                int height = bmOptions.outHeight;
                int max = canvasWidth < canvasHeight ? (int) canvasWidth : (int) canvasHeight;
                op_mix.inSampleSize = TabTitleFactory.calculateInSampleSize(width, height, max);
                bmOptions.inJustDecodeBounds = false;
                op_mix.inScaled = false;
                bitmap = BitmapFactory.decodeResource(getResources(), drawableIdentifier, op_mix);
            }
        } else if (profile.equals("Background") || profile.equals("JsonBg")) {
            backgroundKey = backgroundName;
            bitmap = AppState.selectedBitmap;
        } else if (profile.equals("Texture")) {
            backgroundKey = backgroundName;
            getResources().getIdentifier(backgroundName, "drawable", getPackageName());
            bitmap = AppState.selectedBitmap;
        } else if (profile.equals("Temp_Path")) {
            this.profile = "Temp_Path";
            if (ratio.equals("")) {
                backgroundKey = "";
            } else {
                backgroundKey = backgroundName;
            }
        }
        // getPositionOf gives -1 when posterName is not in the list, and then the hide-done button
        // is shown; a match hides it.
        int position = shapeAdapter.getPositionOf(posterName);
        if (position == -1) {
            hideDoneButton.setVisibility(View.VISIBLE);
        } else {
            hideDoneButton.setVisibility(View.GONE);
        }
        shapeRecyclerView.i(position);
        getResources().getIdentifier(posterName, "drawable", getPackageName());
        // The bitmap is resized with canvasWidth passed for both target width and height before it
        // is applied.
        if (bitmap != null) {
            Bitmap scaled = TabTitleFactory.resizeBitmap(bitmap, (int) canvasWidth, (int) canvasWidth);
            setBackgroundBitmap(scaled, createdType);
        }
    }

    /**
     * Inserts a media store row pointing at the saved JPEG by its path and mime type; any
     * exception is swallowed, so a failed insert never fails the save.
     */
    public final void addJpegToGallery(File file) {
        try {
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("mime_type", "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
        }
    }

    /**
     * Same media store insert as addJpegToGallery, with the PNG mime type.
     */
    public final void addPngToGallery(File file) {
        try {
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("mime_type", "image/png");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
        }
    }

    /**
     * Stores the font for later new text and applies it to every text whose border is visible.
     */
    public final void setTextFontForSelected(String font) {
        fontName = font;
        final int childCount = textStickerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = textStickerLayout.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                if (autofitTextRel.getBorderVisibility()) {
                    autofitTextRel.setTextFont(font);
                }
            }
        }
    }

    /**
     * Routes every registered click by view id; most cases first reset which panels are visible
     * and clear borders, then open a panel, a dialog or another screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backImage1:
                break;

            // Each color dialog case builds a j.a.a_2 with a starting color and a callback whose
            // two-argument override forwards the chosen color; only the starting color and the
            // receiving method differ between cases.
            case R.id.color_imageview:
                j.a.a_2 colorPickerDialog = new j.a.a_2(PostermakerActivity.this, 0, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 dialog) {
                    }

                    @Override
                    public void a(j.a.a_2 dialog, int color) {
                        applyTextColor(color);
                    }
                });
                colorPickerDialog.i();

                break;

            // Starts from the current text color; the chosen color goes to applyTextColor, which
            // colors bordered texts and stickers.
            case R.id.img_txtColor:
                j.a.a_2 colorPickerDialog2 = new j.a.a_2(PostermakerActivity.this, currentTextColor, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 dialog) {
                    }

                    @Override
                    public void a(j.a.a_2 dialog, int color) {
                        applyTextColor(color);
                    }
                });
                colorPickerDialog2.i();
                break;

            // Starts from the sticker color but also ends in applyTextColor, so bordered texts and
            // stickers both take the color.
            case R.id.img_textColor:
                j.a.a_2 colorPickerDialog3 = new j.a.a_2(PostermakerActivity.this, stickerColor, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 dialog) {
                    }

                    @Override
                    public void a(j.a.a_2 dialog, int color) {
                        applyTextColor(color);
                    }
                });
                colorPickerDialog3.i();
                break;

            // Starts from the shadow color and sends the result to applyTextShadowColorAlt, so
            // only bordered texts change.
            case R.id.img_textcolor2:
                j.a.a_2 colorPickerDialog4 = new j.a.a_2(PostermakerActivity.this, shadowColor, new j.a.a_2.h_2() {
                    @Override
                    public void a(j.a.a_2 dialog) {
                    }

                    @Override
                    public void a(j.a.a_2 dialog, int color) {
                        applyTextShadowColorAlt(color);
                    }
                });
                colorPickerDialog4.i();
                break;

            // Restores both bar rows, then runs the same steps as the system back key.
            case R.id.img_back:
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                onBackPressed();
                break;

            // The selected index is read before clearBorders because clearBorders hides the border
            // it looks for; the capture is then taken without border lines and the index travels
            // to onColorPicked as visiPosition.
            case R.id.img_picColor:
                int visiPosition1 = findSelectedViewIndex();
                clearBorders();
                bgImageView.setVisibility(View.VISIBLE);
                pickerBitmap = captureView(mainLayout);
                if (pickerBitmap != null) {
                    Intent intent2 = new Intent(PostermakerActivity.this, PickColorImageActivity.class);
                    intent2.putExtra("way", "txtColor");
                    intent2.putExtra("visiPosition", visiPosition1);
                    intent2.putExtra("color", currentTextColor);
                    startActivity(intent2);
                }
                break;

            // Same capture flow for the shadow color, with way "txtShadow" and the current shadow
            // color.
            case R.id.img_pic_color2:
                int visiPosition2 = findSelectedViewIndex();
                clearBorders();
                bgImageView.setVisibility(View.VISIBLE);
                pickerBitmap = captureView(mainLayout);
                if (pickerBitmap != null) {
                    Intent intent3 = new Intent(PostermakerActivity.this, PickColorImageActivity.class);
                    intent3.putExtra("way", "txtShadow");
                    intent3.putExtra("visiPosition", visiPosition2);
                    intent3.putExtra("color", shadowColor);
                    startActivity(intent3);
                }
                break;

            // Same capture flow for a sticker, with way "stkr" and the current sticker color.
            case R.id.Img_picImageColor:
                int visiPosition3 = findSelectedViewIndex();
                clearBorders();
                bgImageView.setVisibility(View.VISIBLE);
                pickerBitmap = captureView(mainLayout);
                if (pickerBitmap != null) {
                    Intent intent4 = new Intent(PostermakerActivity.this, PickColorImageActivity.class);
                    intent4.putExtra("way", "stkr");
                    intent4.putExtra("visiPosition", visiPosition3);
                    intent4.putExtra("color", stickerColor);
                    startActivity(intent4);
                }
                break;

            // Deselects, hides every edit panel and the guideline, then opens the save dialog, so
            // the capture shows no borders or panels.
            case R.id.img_no:
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                clearBorders();
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.startAnimation(hideAnimation);
                    opacityLayout.setVisibility(View.GONE);
                }
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                }
                if (stickerMainLayout.getVisibility() == View.VISIBLE) {
                    stickerMainLayout.startAnimation(hideAnimation);
                    stickerMainLayout.setVisibility(View.GONE);
                }
                guidelineView.setVisibility(View.GONE);

                showSaveDialog();
                break;

            // Hides other panels and starts the editor for a new text; editingText stays false, so
            // the 908 result adds a new view.
            case R.id.font_addition:
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                stickerLayout.setVisibility(View.GONE);
                opacityLayout.setVisibility(View.GONE);
                clearBorders();

                stickerMainLayout.setVisibility(View.GONE);
                textMainLayout.setVisibility(View.GONE);
                openNewTextEditor();
                break;

            // Closes the other panels and toggles the background opacity panel, showing it when
            // gone and hiding it otherwise.
            case R.id.rel_sel_bg:
                stickerLayout.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                clearBorders();
                stickerMainLayout.setVisibility(View.GONE);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                }
                if (opacityLayout.getVisibility() == View.GONE) {
                    opacityLayout.setVisibility(View.VISIBLE);
                    opacityLayout.startAnimation(showAnimation);
                } else {
                    opacityLayout.startAnimation(hideAnimation);
                    opacityLayout.setVisibility(View.GONE);
                }
                break;

            // Opens the background chooser on its first tab; the result arrives as request 4.
            case R.id.lay_bg:
                Intent intent8 = new Intent(PostermakerActivity.this, ChoosePictureActivity.class);
                intent8.putExtra("tabposition", 0);
                intent8.putExtra("hex", "no");
                startActivityForResult(intent8, 4);
                break;

            // Clears the editing state and opens the gallery for a custom picture.
            case R.id.rel_custom_pic:
                stickerLayout.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                clearBorders();
                stickerMainLayout.setVisibility(View.GONE);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                }
                opacityLayout.setVisibility(View.GONE);
                openGalleryForCustomPic();
                break;

            // Clears the editing state and shows the sticker picker fragment.
            case R.id.add_sticker:
                containerLayout.setVisibility(View.VISIBLE);
                modifyLayout.setVisibility(View.VISIBLE);
                clearBorders();
                stickerMainLayout.setVisibility(View.GONE);
                if (textMainLayout.getVisibility() == View.VISIBLE) {
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                }
                opacityLayout.setVisibility(View.GONE);
                showStickerFragment();
                break;


            // A tap on the empty canvas hides the opacity panel, sticker panel and guideline, and
            // deselects all children.
            case R.id.relative_center:
                if (opacityLayout.getVisibility() == View.VISIBLE) {
                    opacityLayout.startAnimation(hideAnimation);
                    opacityLayout.setVisibility(View.GONE);
                }
                stickerMainLayout.setVisibility(View.GONE);
                guidelineView.setVisibility(View.GONE);
                hideTextPanel();
                break;

            // The touch-remove area hides the guideline and the text panel and deselects.
            case R.id.rel_touch_remove:
                guidelineView.setVisibility(View.GONE);
                hideTextPanel();
                break;

            // Opens the poster chooser, whose result arrives as request 101.
            case R.id.lay_shap:
                Intent intent9 = new Intent(this, PosterChoiceActivtiy.class);
                startActivityForResult(intent9, 101);
                // no break: continues with the img_UpDown handling

            case R.id.img_UpDown:
                // Records the current selection so onDeselectView can tell later whether the
                // selection changed since this toggle.
                lastSelectedView = selectedView;
                stickerMainLayout.requestLayout();
                stickerMainLayout.postInvalidate();
                // Plays the hide animation when the container row is visible and the show
                // animation otherwise.
                if (containerLayout.getVisibility() == View.VISIBLE) {
                    showStickerPanel();
                } else {
                    showStickerMainPanel();
                }
                break;

            // Toggles the text panel by the bar row's visibility and records the current selection
            // the same way.
            case R.id.img_UpDown1:
                lastSelectedView = selectedView;
                textMainLayout.requestLayout();
                textMainLayout.postInvalidate();
                if (modifyLayout.getVisibility() == View.VISIBLE) {
                    hideTextMainPanel();
                } else {
                    showTextMainPanel();
                }
                break;

            // Each of these five tab cases shows exactly one of the five text panels and hides the
            // other four.
            case R.id.rel_font:
                textPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                controlPanel.setVisibility(View.GONE);
                tdShowPanel.setVisibility(View.GONE);
                break;

            case R.id.rel_colors:
                textPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
                shadowPanel.setVisibility(View.GONE);
                controlPanel.setVisibility(View.GONE);
                tdShowPanel.setVisibility(View.GONE);
                break;

            case R.id.Rel_Shadow:
                textPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.VISIBLE);
                controlPanel.setVisibility(View.GONE);
                tdShowPanel.setVisibility(View.GONE);
                break;

            // Besides showing the controls panel it opens the editor; exceptions from
            // openFontStickerEditor, such as when no text can be found, are caught and logged.
            case R.id.relative_controllers:
                textPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                controlPanel.setVisibility(View.VISIBLE);
                tdShowPanel.setVisibility(View.GONE);
                try {
                    openFontStickerEditor();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.relativetd:
                textPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                controlPanel.setVisibility(View.GONE);
                tdShowPanel.setVisibility(View.VISIBLE);
                break;

            // Shows the opacity sub-panel and hides the 3D one; std_Relative does the reverse.
            case R.id.relative_Opacity_Color:
                opacityPanel.setVisibility(View.VISIBLE);
                tdPanel.setVisibility(View.GONE);
                break;

            case R.id.std_Relative:
                opacityPanel.setVisibility(View.GONE);
                tdPanel.setVisibility(View.VISIBLE);
                break;

            // Opens the editor for the selected text, with failures logged.
            case R.id.modify_edit:
                try {
                    openFontStickerEditor();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Adds a sticker centered in mainLayout, 200dp square: with a width of 1080 px and 100dp equal
     * to 300 px, x is 540 - 300 = 240 and the sticker spans 240 to 840. Its rotations and scale
     * start at the neutral 45, 45, 180 and 10.
     */
    public final void addStickerFromPath(String stickerPath, String headStickerName) {
        if (stickerMainLayout.getVisibility() == View.GONE) {
            stickerMainLayout.setVisibility(View.VISIBLE);
            stickerMainLayout.startAnimation(showAnimation);
        }
        // The alpha and hue bars are set first because the new sticker copies hueSeek's progress
        // into its StickerInfo.
        fontSeek.setProgress(100);
        hueSeek.setProgress(1);
        StickerInfo stickerInfo = new StickerInfo();
        stickerInfo.setX((float) ((mainLayout.getWidth() / 2) - TabTitleFactory.dpToPx(PostermakerActivity.this, 100)));
        stickerInfo.setY((float) ((mainLayout.getHeight() / 2) - TabTitleFactory.dpToPx(PostermakerActivity.this, 100)));
        stickerInfo.setWidth(TabTitleFactory.dpToPx(PostermakerActivity.this, 200));
        stickerInfo.setHeight(TabTitleFactory.dpToPx(PostermakerActivity.this, 200));
        stickerInfo.setRotation(0.0f);
        stickerInfo.setStickerPath(stickerPath);
        stickerInfo.setBitmap((Bitmap) null);
        stickerInfo.setColorType(colorType);
        stickerInfo.setType("STICKER");
        stickerInfo.setAlphaProg(100);
        stickerInfo.setColor(0);
        stickerInfo.setStickerName(headStickerName);
        stickerInfo.setHueProg(hueSeek.getProgress());
        stickerInfo.setOffsets("0,0");
        stickerInfo.setXRotateProg(45);
        stickerInfo.setYRotateProg(45);
        stickerInfo.setZRotateProg(180);
        stickerInfo.setScaleProg(10);
        final ResizableStickerView stickerView = new ResizableStickerView(PostermakerActivity.this);
        stickerView.setCanvasSize(canvasWidth, canvasHeight);
        stickerView.setComponentInfo(stickerInfo);
        stickerView.setId(View.generateViewId());
        stickerView.setMainLayoutWH(mainLayout.getWidth(), mainLayout.getHeight());
        // The sticker joins the same container as the texts; its border is turned on last so it
        // becomes the target of the sticker bars.
        textStickerLayout.addView(stickerView);
        stickerView.setActionListener((ResizableStickerView.ActionListener) this);
        stickerView.setBorderVisibility(true);
    }

    /**
     * Ending a touch calls onDeselectView, which reopens the edit panel for the released view.
     */
    @Override
    public void onTouchUp(View contentView) {
        onDeselectView(contentView);
    }

    /**
     * Reopens the edit panel that matches the released view, text or sticker, and hides the
     * guideline; both bar rows are shown again only when the selection changed since the last
     * panel toggle.
     */
    public final void onDeselectView(final View contentView) {
        if (lastSelectedView != selectedView) {
            containerLayout.setVisibility(View.VISIBLE);
            modifyLayout.setVisibility(View.VISIBLE);
        }
        if (contentView instanceof AutofitTextRel) {
            if (textMainLayout.getVisibility() == View.GONE) {
                textMainLayout.setVisibility(View.VISIBLE);
                textMainLayout.startAnimation(showAnimation);
                // The border is turned on in a posted Runnable, after the current event has
                // finished, so the released text ends up selected.
                textMainLayout.post(new Runnable() {
                    public void run() {
                        ((AutofitTextRel) contentView).setBorderVisibility(true);
                    }
                });
            }
            // Restores the last text alpha value; 0 is skipped, so a text whose alpha was never
            // changed keeps its own.
            if (textAlphaProgress != 0) {
                alphaSeek.setProgress(textAlphaProgress);
            }
        }
        if (contentView instanceof ResizableStickerView) {
            // Prefixing "" makes a null color type compare as "null" instead of throwing, so only
            // the exact value "white" shows the color row.
            if (("" + ((ResizableStickerView) contentView).getColorType()).equals("white")) {
                colorLayout.setVisibility(View.VISIBLE);
            } else {
                colorLayout.setVisibility(View.GONE);
            }
            hueLayout.setVisibility(View.GONE);
            if (stickerMainLayout.getVisibility() == View.GONE) {
                stickerMainLayout.setVisibility(View.VISIBLE);
                stickerMainLayout.startAnimation(showAnimation);
            }
        }
        if (guidelineView.getVisibility() == View.VISIBLE) {
            guidelineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTouchMove(View contentView) {
        hideEditPanels(contentView);
    }

    /**
     * During a drag, rotate or scale, both edit panels are hidden for either kind of view.
     */
    public final void hideEditPanels(View contentView) {
        if (contentView instanceof ResizableStickerView) {
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
        }
        if (contentView instanceof AutofitTextRel) {
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A touch down selects with "hideboder", which clears every border first; rotate and scale
     * downs pass "viewboder" and keep the borders.
     */
    @Override
    public void onTouchDown(View contentView) {
        onSelectView(contentView, "hideboder");
    }

    /**
     * Called after a sticker is picked: closes the picker, resets the sticker bars to neutral, and
     * adds the sticker taken from AppState.selectedBitmap; any Exception or Error is swallowed, so
     * a failed add leaves the canvas unchanged.
     */
    @Override
    public void onStickerPicked() {
        stickerPanelLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
        xRotateSeek.setProgress(45);
        yRotateSeek.setProgress(45);
        zRotateSeek.setProgress(180);
        scaleSeek.setProgress(10);

        try {
            // colorType is set to "colored" just before the test, so this path hides the color
            // row.
            colorType = "colored";
            if (colorType.equals("white")) {
                colorLayout.setVisibility(View.VISIBLE);
            } else {
                colorLayout.setVisibility(View.GONE);
            }
            hueLayout.setVisibility(View.GONE);
            opacityLayout.setVisibility(View.GONE);
            addStickerFromPath("0", AppUtils.getBitmapPath(AppState.selectedBitmap));
        } catch (Exception | Error ex) {
        }
    }

    /**
     * The view's edit action opens the editor for the selected text; failures are logged.
     */
    @Override
    public void onEdit() {
        try {
            openFontStickerEditor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the color to every bordered child, text color for texts and color for stickers, and
     * moves the matching line picker to the same color so picker and view agree.
     */
    public final void applyTextColor(int bgColor) {
        final int childCount = textStickerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = textStickerLayout.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                if (autofitTextRel.getBorderVisibility()) {
                    autofitTextRel.setTextColor(bgColor);
                    textColor = bgColor;
                    currentTextColor = bgColor;
                    textColorPicker.setSelectedColor(bgColor);
                }
            }
            if (child instanceof ResizableStickerView) {
                ResizableStickerView stickerView = (ResizableStickerView) child;
                if (stickerView.getBorderVisbilty()) {
                    stickerView.setColor(bgColor);
                    stickerColor = bgColor;
                    stickerColorPicker.setSelectedColor(bgColor);
                }
            }
        }
    }

    /**
     * Sets the shadow color on every bordered text; a shadow strength of 0 is first raised to 5,
     * and that setProgress also runs the shadowseek case, giving those texts strength 5.
     */
    public final void applyTextShadowColor(int bgColor) {
        final int childCount = textStickerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = textStickerLayout.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                if (autofitTextRel.getBorderVisibility()) {
                    if (shadowSeek.getProgress() == 0) {
                        shadowSeek.setProgress(5);
                    }
                    autofitTextRel.setTextShadowColor(bgColor);
                    shadowColor = bgColor;
                }
            }
        }
    }

    /**
     * Runs the same steps as applyTextShadowColor; the shadow color dialog calls this one.
     */
    public final void applyTextShadowColorAlt(int bgColor) {
        final int childCount = textStickerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = textStickerLayout.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                if (autofitTextRel.getBorderVisibility()) {
                    if (shadowSeek.getProgress() == 0) {
                        shadowSeek.setProgress(5);
                    }
                    autofitTextRel.setTextShadowColor(bgColor);
                    shadowColor = bgColor;
                }
            }
        }
    }

    /**
     * Runs the same steps as applyTextColor; both line pickers and the startup code in onCreate
     * call this one.
     */
    public final void applyColorToSelected(int bgColor) {
        final int childCount = textStickerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = textStickerLayout.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                if (autofitTextRel.getBorderVisibility()) {
                    autofitTextRel.setTextColor(bgColor);
                    textColor = bgColor;
                    currentTextColor = bgColor;
                    textColorPicker.setSelectedColor(bgColor);
                }
            }
            if (child instanceof ResizableStickerView) {
                ResizableStickerView stickerView = (ResizableStickerView) child;
                if (stickerView.getBorderVisbilty()) {
                    stickerView.setColor(bgColor);
                    stickerColor = bgColor;
                    stickerColorPicker.setSelectedColor(bgColor);
                }
            }
        }
    }

    /**
     * After a view is deleted, both bar rows come back and the edit panels and guideline are
     * hidden.
     */
    @Override
    public void onDelete() {
        containerLayout.setVisibility(View.VISIBLE);
        modifyLayout.setVisibility(View.VISIBLE);
        if (stickerMainLayout.getVisibility() == View.VISIBLE) {
            stickerMainLayout.startAnimation(hideAnimation);
            stickerMainLayout.setVisibility(View.GONE);
        }
        if (textMainLayout.getVisibility() == View.VISIBLE) {
            textMainLayout.startAnimation(hideAnimation);
            textMainLayout.setVisibility(View.GONE);
        }
        guidelineView.setVisibility(View.GONE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap; on any Throwable, such as running out of memory,
     * it retries with ARGB_4444, which uses half the memory, for example 4,665,600 against
     * 2,332,800 bytes at 1080 by 1080. If the retry also throws, the exception propagates after
     * the cache is destroyed.
     */
    public final Bitmap captureView(View view) {
        try {
            final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            view.destroyDrawingCache();
            return bitmap;
        } catch (Throwable e) {
            Bitmap bitmap = null;
            try {
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                        Bitmap.Config.ARGB_4444);
                final Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } finally {
                view.destroyDrawingCache();
            }
            return bitmap;
        }
    }

    /**
     * Fills the horizontal shape list; a tap takes posterNames at the same position, so
     * posterThumbs and posterNames must stay in the same order.
     */
    @SuppressLint("WrongConstant")
    public void initShapeList() {
        shapeAdapter = new PosterAdapter(this, AppUtils.posterThumbs);
        shapeRecyclerView = findViewById(R.id.recylr_shape);
        shapeRecyclerView.setLayoutManager(new LinearLayoutManager(PostermakerActivity.this, LinearLayoutManager.HORIZONTAL, false));
        shapeRecyclerView.setHasFixedSize(true);
        shapeRecyclerView.setAdapter(shapeAdapter);
        shapeRecyclerView.a(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The first shape chosen makes the background fully opaque, as with background
                // picks in onActivityResult.
                if (firstSelection) {
                    opacitySeek.setProgress(255);
                    firstSelection = false;
                }
                hideDoneButton.setVisibility(View.GONE);
                posterName = AppUtils.posterNames[position];
                posterKey = "";
                // getIdentifier returns 0 when no drawable has that name, and that 0 is passed to
                // both mask layouts.
                final int posterId = getResources().getIdentifier(posterName, "drawable", getPackageName());
                pipMaskLayout.setMask(posterId);
                overlayMaskLayout.setMask(posterId);

            }
        }));
    }

    /**
     * Looks the sticker fragment up by tag; the first call creates it with tab and hex arguments
     * and adds it to the container under that tag, while later calls reuse the existing instance.
     * The close callback is set in both cases.
     */
    public void showStickerFragment() {
        FragmentManager fm = t();
        stickerFragment = (StickerFragment) fm.a("myStickerFragmentTag");

        if (stickerFragment == null) {
            stickerFragment = new StickerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tabposition", "0");
            bundle.putString("hex", "no");
            stickerFragment.m(bundle);
            FragmentTransaction ft = fm.a();
            ft.a(R.id.sticker_grid_fragment_container, stickerFragment,
                    "myStickerFragmentTag");
            ft.a();

            stickerFragment.setStickerCallback(getStickerListener());
        } else {
            stickerFragment.setStickerCallback(getStickerListener());
            FragmentTransaction ft = t().a();
            ft.e(stickerFragment);
            ft.a();

        }
    }

    public StickerFragment.StickerCallback stickerListener;

    /**
     * Creates the callback once and reuses it; its onClose runs a transaction on stickerFragment,
     * whatever instance that field holds at the time.
     */
    public StickerFragment.StickerCallback getStickerListener() {

        if (stickerListener == null) {
            stickerListener = new StickerFragment.StickerCallback() {
                @Override
                public void onClose() {
                    FragmentTransaction ft = t().a();
                    ft.c(stickerFragment);
                    ft.a();
                }
            };
        }
        return stickerListener;
    }


    /**
     * Back closes the topmost open layer in this order: sticker fragment, text panel, sticker
     * panel, sticker picker, opacity panel; only when none of these applies does it ask before
     * leaving.
     */
    @Override
    public void onBackPressed() {
        if (stickerFragment != null && stickerFragment.Q()) {
            stickerFragment.p0();
        } else {
            // A visible text panel is closed only while modifyLayout is visible; otherwise the
            // later checks are skipped and the exit dialog appears.
            if (textMainLayout.getVisibility()
                    == View.VISIBLE) {
                if (modifyLayout.getVisibility() == View.VISIBLE) {
                    clearBorders();
                    textMainLayout.startAnimation(hideAnimation);
                    textMainLayout.setVisibility(View.GONE);
                    return;
                }
            } else if (stickerMainLayout.getVisibility()
                    == View.VISIBLE) {
                if (containerLayout.getVisibility() == View.VISIBLE) {
                    clearBorders();
                    stickerMainLayout.startAnimation(hideAnimation);
                    stickerMainLayout.setVisibility(View.GONE);
                    return;
                }
            } else if (stickerPanelLayout.getVisibility() ==
                    View.VISIBLE) {
                stickerPanelLayout.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
                return;
            } else if (opacityLayout.getVisibility() ==
                    View.VISIBLE) {
                opacityLayout.startAnimation(hideAnimation);
                opacityLayout.setVisibility(View.GONE);
                return;
            }
            showBackPressedDialog();
        }


    }

    /**
     * On a drop onto another MaskableFrameLayout, the dragged view and that container's first
     * child swap places and rotations, for example 30 and 90 become 90 and 30, with scale and
     * translation reset and both views centered. Returning true for every event keeps drag events
     * coming.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DROP) {
            View view = (View) event.getLocalState();
            ViewGroup viewgroup = (ViewGroup) view.getParent();
            MaskableFrameLayout container = (MaskableFrameLayout) v;
            // Dropping a view back onto its own container changes nothing.
            if (viewgroup == container) {
            } else {
                viewgroup.removeView(view);
                View view2 = container.getChildAt(0);

                float rotation1 = view.getRotation();
                float rotation2 = view2.getRotation();
                container.removeAllViews();

                view.setScaleX(1);
                view.setScaleY(1);
                view2.setScaleX(1);
                view2.setScaleY(1);
                view.setTranslationX(0);
                view.setTranslationY(0);
                view2.setTranslationX(0);
                view2.setTranslationY(0);
                view.setRotation(rotation2);
                view2.setRotation(rotation1);
                FrameLayout.LayoutParams para1 = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                para1.gravity = Gravity.CENTER;

                FrameLayout.LayoutParams para2 = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                para2.gravity = Gravity.CENTER;
                view.setLayoutParams(para1);
                view2.setLayoutParams(para2);
                container.addView(view);
                viewgroup.addView(view2);
            }
        }
        return true;
    }

    /**
     * Returns the index of the last bordered text or sticker; when none is bordered it returns 0,
     * the same as for a selected first child.
     */
    public int findSelectedViewIndex() {
        int visiPosition1 = 0;
        final int childCount = textStickerLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = textStickerLayout.getChildAt(i);
            if (child instanceof AutofitTextRel) {
                final AutofitTextRel autofitTextRel = (AutofitTextRel) child;
                if (autofitTextRel.getBorderVisibility()) {
                    visiPosition1 = i;
                }
            }
            if (child instanceof ResizableStickerView) {
                final ResizableStickerView autofitTextRel = (ResizableStickerView) child;
                if (autofitTextRel.getBorderVisbilty()) {
                    visiPosition1 = i;
                }
            }
        }
        return visiPosition1;
    }

    /**
     * Plays the hide animation on the sticker panel without changing its visibility and shows the
     * container row.
     */
    public final void showStickerPanel() {
        stickerMainLayout.startAnimation(hideAnimation);
        containerLayout.setVisibility(View.VISIBLE);
        stickerMainLayout.requestLayout();
        stickerMainLayout.postInvalidate();
        stickerMainLayout.post(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Shows the container row and plays the show animation on the sticker panel without changing
     * the panel's visibility.
     */
    public final void showStickerMainPanel() {
        containerLayout.setVisibility(View.VISIBLE);
        stickerMainLayout.startAnimation(showAnimation);
        stickerMainLayout.requestLayout();
        stickerMainLayout.postInvalidate();
        stickerMainLayout.post(new Runnable() {
            public void run() {
            }
        });
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if all are transparent.
    public final Bitmap trimTransparent(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();
        int smallX = 0;
        int largeX = -1;
        int smallY = 0;
        int largeY = -1;

        // Minimums start at the far edges and maximums at -1, so the first opaque pixel sets all
        // four; with no opaque pixel largeX stays -1, below smallX, and the method returns null.
        smallX = imgWidth;
        smallY = imgHeight;

        for (int i = 0; i < imgHeight; i++) {
            for (int j = 0; j < imgWidth; j++) {
                // Shifting right by 24 and masking with 0xFF keeps the alpha byte of the ARGB
                // pixel; any alpha above 0 counts as content.
                if (((bmp.getPixel(j, i) >> 24) & 0xFF) > 0) {
                    if (j < smallX)
                        smallX = j;
                    if (j > largeX)
                        largeX = j;
                    if (i < smallY)
                        smallY = i;
                    if (i > largeY)
                        largeY = i;
                }
            }
        }
        if (largeX < smallX || largeY < smallY)
            return null;

        // Bounds are inclusive, hence the + 1: opaque columns 10 to 59 and rows 20 to 39 give a 50
        // by 20 crop at (10, 20).
        return Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX + 1, largeY
                - smallY + 1);
    }

    /**
     * Starts the editor for a new, empty text centered in textStickerLayout as a 200dp box, with
     * the current style fields and the extra "view" value "mosaic"; editingText stays false, so
     * the result adds a view.
     */
    public final void openNewTextEditor() {
        Intent intent = new Intent(PostermakerActivity.this, FontStickerAcivity.class);
        Bundle bundle = new Bundle();
        bundle.putFloat("X",
                textStickerLayout.getWidth() / 2 - TabTitleFactory.dpToPx(this, 100));
        bundle.putFloat("Y",
                textStickerLayout.getHeight() / 2 - TabTitleFactory.dpToPx(this, 100));
        bundle.putInt("wi", TabTitleFactory.dpToPx(this, 200));
        bundle.putInt("he", TabTitleFactory.dpToPx(this, 200));
        bundle.putString("text", "");
        bundle.putString("fontName", fontName);
        bundle.putInt("tColor", textColor);
        bundle.putInt("tAlpha", textAlpha);
        bundle.putInt("shadowColor", shadowColor);
        bundle.putInt("shadowProg", shadowProgress);
        bundle.putString("bgDrawable", bgDrawable);
        bundle.putInt("bgColor", bgColor);
        bundle.putInt("bgAlpha", bgAlpha);
        bundle.putFloat("rotation", 0);
        bundle.putString("view", "mosaic");
        bundle.putString("gravity", textGravity);
        intent.putExtras(bundle);
        startActivityForResult(intent, 908);
    }


    /**
     * Applies a bar change to every bordered child of the matching kind; progress 0 is ignored by
     * the rotation, curve and scale cases.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        switch (id) {
            // Values from 42 to 48 snap to 45, sending 0 rotation for Y; otherwise it sends 45 -
            // progress, so progress 30 gives 15. The raw bar values go along too, and are what
            // onSelectView reads back.
            case R.id.YRote_seekBar:
                if (progress != 0) {
                    int i;
                    int i2 = 0;
                    int childCount = textStickerLayout.getChildCount();
                    while (i2 < childCount) {
                        View child = textStickerLayout.getChildAt(i2);
                        if (child instanceof ResizableStickerView) {
                            ResizableStickerView textRel = (ResizableStickerView) child;
                            if (textRel.getBorderVisbilty()) {
                                int i3;
                                if (progress < 42 || progress > 48) {
                                    i = 45 - xRotateSeek.getProgress();
                                    i3 = 45 - progress;
                                } else {
                                    // The snapping setProgress calls onProgressChanged again with
                                    // 45, which snaps to 45 once more; the bar reports only real
                                    // changes, so this does not loop.
                                    yRotateSeek.setProgress(45);
                                    i = 45 - xRotateSeek.getProgress();
                                    i3 = 0;
                                }
                                textRel.setStickerRotateProg(i, i3, 180 - zRotateSeek.getProgress(), xRotateSeek.getProgress(), yRotateSeek.getProgress(), zRotateSeek.getProgress());
                            }
                        }
                        i2++;
                    }
                    return;
                }
                return;

            // Sets the shadow strength of each bordered text and keeps the value for later new
            // text; progress 0 is applied here too.
            case R.id.shadowseek: {
                int i7 = 0;
                int childCount4 = textStickerLayout.getChildCount();
                while (i7 < childCount4) {
                    View child7 = textStickerLayout.getChildAt(i7);
                    if (child7 instanceof AutofitTextRel) {
                        AutofitTextRel textRel5 = (AutofitTextRel) child7;
                        if (textRel5.getBorderVisibility()) {
                            textRel5.setTextShadowProg(progress);
                            shadowProgress = progress;
                        }
                    }
                    i7++;
                }
                return;
            }

            // Values from 245 to 255 snap to 250 and send 0; otherwise it sends 250 - progress, so
            // progress 200 gives a curve of 50.
            case R.id.seek_CurvT_Rotation:
                if (progress != 0) {
                    int i3 = 0;
                    int childCount2 = textStickerLayout.getChildCount();
                    while (i3 < childCount2) {
                        View child2 = textStickerLayout.getChildAt(i3);
                        if (child2 instanceof AutofitTextRel) {
                            AutofitTextRel textRel2 = (AutofitTextRel) child2;
                            if (textRel2.getBorderVisibility()) {
                                if (progress < 245 || progress > 255) {
                                    textRel2.setTextCurveRotateProg(250 - progress);
                                } else {
                                    curveRotateSeek.setProgress(250);
                                    textRel2.setTextCurveRotateProg(0);
                                }
                            }
                        }
                        i3++;
                    }
                    return;
                }
                return;

            // Same snapping for X as for Y: 42 to 48 gives 0, otherwise 45 - progress, combined
            // with the current Y and Z bars.
            case R.id.seek_XRote:
                if (progress != 0) {
                    int i2 = 0;
                    int childCount3 = textStickerLayout.getChildCount();
                    while (i2 < childCount3) {
                        View child3 = textStickerLayout.getChildAt(i2);
                        if (child3 instanceof ResizableStickerView) {
                            ResizableStickerView textRel3 = (ResizableStickerView) child3;
                            if (textRel3.getBorderVisbilty()) {
                                if (progress < 42 || progress > 48) {
                                    int i4 = 45 - progress;
                                    textRel3.setStickerRotateProg(i4, 45 - yRotateSeek.getProgress(), 180 - zRotateSeek.getProgress(), xRotateSeek.getProgress(), yRotateSeek.getProgress(), zRotateSeek.getProgress());
                                } else {
                                    xRotateSeek.setProgress(45);
                                    textRel3.setStickerRotateProg(0, 45 - yRotateSeek.getProgress(), 180 - zRotateSeek.getProgress(), xRotateSeek.getProgress(), yRotateSeek.getProgress(), zRotateSeek.getProgress());
                                }
                            }
                        }
                        i2++;
                    }
                    return;
                }
                return;

            // Z snaps within 175 to 185 to 180 and sends 0; otherwise 180 - progress, so 120 gives
            // 60.
            case R.id.Z_Seek:
                if (progress != 0) {
                    int i6 = 0;
                    int childCount5 = textStickerLayout.getChildCount();
                    while (i6 < childCount5) {
                        View child6 = textStickerLayout.getChildAt(i6);
                        if (child6 instanceof ResizableStickerView) {
                            ResizableStickerView textRel4 = (ResizableStickerView) child6;
                            if (textRel4.getBorderVisbilty()) {
                                int i5;
                                int i8;
                                int i9;
                                if (progress < 175 || progress > 185) {
                                    i5 = 45 - xRotateSeek.getProgress();
                                    i8 = 45 - yRotateSeek.getProgress();
                                    i9 = 180 - progress;
                                } else {
                                    zRotateSeek.setProgress(180);
                                    i5 = 45 - xRotateSeek.getProgress();
                                    i8 = 45 - yRotateSeek.getProgress();
                                    i9 = 0;
                                }
                                textRel4.setStickerRotateProg(i5, i8, i9, xRotateSeek.getProgress(), yRotateSeek.getProgress(), zRotateSeek.getProgress());
                            }
                        }
                        i6++;
                    }
                    return;
                }
                return;

            // Sets the alpha of bordered stickers; this runs for 0 as well.
            case R.id.fontseek: {
                int i5 = 0;
                int childCount7 = textStickerLayout.getChildCount();
                while (i5 < childCount7) {
                    View child7 = textStickerLayout.getChildAt(i5);
                    if (child7 instanceof ResizableStickerView) {
                        ResizableStickerView stickerView = (ResizableStickerView) child7;
                        if (stickerView.getBorderVisbilty()) {
                            stickerView.setAlphaProg(progress);
                        }
                    }
                    i5++;
                }
                return;
            }
            // Sets the alpha of bordered texts and remembers it for onDeselectView.
            case R.id.seek2: {
                textAlphaProgress = progress;
                int childCount6 = textStickerLayout.getChildCount();
                for (int i4 = 0; i4 < childCount6; i4++) {
                    View child4 = textStickerLayout.getChildAt(i4);
                    if (child4 instanceof AutofitTextRel) {
                        AutofitTextRel textRel5 = (AutofitTextRel) child4;
                        if (textRel5.getBorderVisibility()) {
                            textRel5.setTextAlpha(progress);
                        }
                    }
                }
                return;
            }
            // Scale only takes 1 to 10; 0 is skipped, so a sticker's scale never drops to 0 from
            // this bar.
            case R.id.Scaling_seek:
                if (progress != 0) {
                    int childCount = textStickerLayout.getChildCount();
                    for (int i5 = 0; i5 < childCount; i5++) {
                        View child = textStickerLayout.getChildAt(i5);
                        if (child instanceof ResizableStickerView) {
                            ResizableStickerView textRel = (ResizableStickerView) child;
                            if (textRel.getBorderVisbilty()) {
                                textRel.setScaleViewProg(progress);
                            }
                        }
                    }
                    return;
                }
                return;

            // Sets the hue of bordered stickers, 0 included.
            case R.id.seekhue: {
                int i15 = 0;
                int childCount15 = textStickerLayout.getChildCount();
                while (i15 < childCount15) {
                    View child15 = textStickerLayout.getChildAt(i15);
                    if (child15 instanceof ResizableStickerView) {
                        ResizableStickerView stickerView = (ResizableStickerView) child15;
                        if (stickerView.getBorderVisbilty()) {
                            stickerView.setHueProg(progress);
                        }
                    }
                    i15++;
                }
                return;
            }
            // Text rotations use the same 45, 45 and 180 centers and snap windows as the sticker
            // bars, and also send the current curve as 250 minus the curve bar.
            case R.id.seek_XT_Rotation:
                if (progress != 0) {
                    int i2 = 0;
                    int childCount2 = textStickerLayout.getChildCount();
                    while (i2 < childCount2) {
                        View child2 = textStickerLayout.getChildAt(i2);
                        if (child2 instanceof AutofitTextRel) {
                            AutofitTextRel textRel2 = (AutofitTextRel) child2;
                            if (textRel2.getBorderVisibility()) {
                                int i4;
                                int i6;
                                int i7;
                                if (progress < 42 || progress > 48) {
                                    i4 = 45 - progress;
                                    i6 = 45 - yTextRotateSeek.getProgress();
                                    i7 = 180 - zTextRotateSeek.getProgress();
                                } else {
                                    xTextRotateSeek.setProgress(45);
                                    i4 = 0;
                                    i6 = 45 - yTextRotateSeek.getProgress();
                                    i7 = 180 - zTextRotateSeek.getProgress();
                                }
                                textRel2.setTextRotateProg(i4, i6, i7, xTextRotateSeek.getProgress(), yTextRotateSeek.getProgress(), zTextRotateSeek.getProgress(), 250 - curveRotateSeek.getProgress());
                            }
                        }
                        i2++;
                    }
                    return;
                }
                return;
            case R.id.seek_YT_Rotation:
                if (progress != 0) {
                    int i3 = 0;
                    int childCount3 = textStickerLayout.getChildCount();
                    while (i3 < childCount3) {
                        View child3 = textStickerLayout.getChildAt(i3);
                        if (child3 instanceof AutofitTextRel) {
                            AutofitTextRel textRel3 = (AutofitTextRel) child3;
                            if (textRel3.getBorderVisibility()) {
                                int i5;
                                int i7;
                                int i8;
                                if (progress < 42 || progress > 48) {
                                    i5 = 45 - xTextRotateSeek.getProgress();
                                    i7 = 45 - progress;
                                    i8 = 180 - zTextRotateSeek.getProgress();
                                } else {
                                    yTextRotateSeek.setProgress(45);
                                    i5 = 45 - xTextRotateSeek.getProgress();
                                    i7 = 0;
                                    i8 = 180 - zTextRotateSeek.getProgress();
                                }
                                textRel3.setTextRotateProg(i5, i7, i8, xTextRotateSeek.getProgress(), yTextRotateSeek.getProgress(), zTextRotateSeek.getProgress(), 250 - curveRotateSeek.getProgress());
                            }
                        }
                        i3++;
                    }
                    return;
                }
                return;
            case R.id.seek_ZT_Rotation:
                if (progress != 0) {
                    int i6 = 0;
                    int childCount6 = textStickerLayout.getChildCount();
                    while (i6 < childCount6) {
                        View child6 = textStickerLayout.getChildAt(i6);
                        if (child6 instanceof AutofitTextRel) {
                            AutofitTextRel textRel6 = (AutofitTextRel) child6;
                            if (textRel6.getBorderVisibility()) {
                                int i8;
                                int i9;
                                int i10;
                                if (progress < 175 || progress > 185) {
                                    i8 = 45 - xTextRotateSeek.getProgress();
                                    i9 = 45 - yTextRotateSeek.getProgress();
                                    i10 = 180 - progress;
                                } else {
                                    zTextRotateSeek.setProgress(180);
                                    i8 = 45 - xTextRotateSeek.getProgress();
                                    i9 = 45 - yTextRotateSeek.getProgress();
                                    i10 = 0;
                                }
                                textRel6.setTextRotateProg(i8, i9, i10, xTextRotateSeek.getProgress(), yTextRotateSeek.getProgress(), zTextRotateSeek.getProgress(), 250 - curveRotateSeek.getProgress());
                            }
                        }
                        i6++;
                    }
                    return;
                }
                return;

            // Maps 0 to 255 onto 0 to 1, so 128 gives about 0.5 background opacity.
            case R.id.seek_opacity:
                backgroundImage.setAlpha(progress / 255f);
                break;
        }
    }

    /**
     * Bound in initViews; onDestroy sets modifyEditLayout and alphaSeek to null.
     */
    public LinearLayout modifyEditLayout;
    public ImageView bgImageView;
    public SeekBar alphaSeek = null;


    /**
     * Makes the view the current selection and loads its stored values into the bars, pickers and
     * style fields; with "hideboder" every border is cleared first. The setProgress calls also run
     * onProgressChanged for any child whose border is still visible.
     */
    public final void onSelectView(View contentView, String operation) {
        selectedView = contentView;
        if (operation.equals("hideboder")) {
            clearBorders();
        }
        if (contentView instanceof ResizableStickerView) {
            textMainLayout.setVisibility(View.GONE);
            stickerMainLayout.setVisibility(View.GONE);
            ResizableStickerView stickerView = (ResizableStickerView) contentView;
            stickerColor = stickerView.getColor();
            stickerColorPicker.setSelectedColor(stickerColor);
            fontSeek.setProgress(stickerView.getAlphaProg());
            hueSeek.setProgress(stickerView.getHueProg());
            xRotateSeek.setProgress(stickerView.getXRotateProg());
            yRotateSeek.setProgress(stickerView.getYRotateProg());
            zRotateSeek.setProgress(stickerView.getZRotateProg());
            scaleSeek.setProgress(stickerView.getScaleViewProg());
        }
        if (contentView instanceof AutofitTextRel) {
            stickerMainLayout.setVisibility(View.GONE);
            textMainLayout.setVisibility(View.GONE);
            AutofitTextRel textRel = (AutofitTextRel) contentView;
            currentTextColor = textRel.getTextColor();
            textColorPicker.setSelectedColor(currentTextColor);
            fontName = textRel.getFontName();
            textColor = textRel.getTextColor();
            shadowColor = textRel.getTextShadowColor();
            shadowProgress = textRel.getTextShadowProg();
            textAlpha = textRel.getTextAlpha();
            bgDrawable = textRel.getBgDrawable();
            bgAlpha = textRel.getBgAlpha();
            bgColor = textRel.getBgColor();
            textGravity = textRel.getTextGravity();
            // The font mark starts cleared at -1 and stays so when the font is missing from the
            // array; with duplicate names the last match wins.
            String[] fonts = getResources().getStringArray(R.array.txtfont_array);
            textFontAdapter.setSelectedPosition(-1);
            for (int i = 0; i < fonts.length; i++) {
                if (fonts[i].equals(fontName)) {
                    textFontAdapter.setSelectedPosition(i);
                }
            }

            alphaSeek.setProgress(textAlpha);
            shadowSeek.setProgress(shadowProgress);
            xTextRotateSeek.setProgress(textRel.getXRotateProg());
            yTextRotateSeek.setProgress(textRel.getYRotateProg());
            zTextRotateSeek.setProgress(textRel.getZRotateProg());
            // A stored curve of 250 puts the bar at 250; any other value v puts it at 250 - v, so
            // 50 puts the bar at 200.
            if (textRel.getCurveRotateProg() == 250) {
                curveRotateSeek.setProgress(250);
            } else {
                curveRotateSeek.setProgress(250 - (textRel.getCurveRotateProg()));
            }
        }
        // Shows the alignment guideline and closes the background opacity panel while a view is
        // selected.
        if (guidelineView.getVisibility() == View.GONE) {
            guidelineView.setVisibility(View.VISIBLE);
        }
        if (opacityLayout.getVisibility() == View.VISIBLE) {
            opacityLayout.startAnimation(hideAnimation);
            opacityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the x and y center flags to the guideline; onCenterX sends (true, false), onCenterY
     * (false, true), onCenterXY both and onOtherXY neither.
     */
    @Override
    public void onCenterX(View contentView) {
        guidelineView.setCenterValues(true, false);
    }

    @Override
    public void onOtherXY(View contentView) {
        guidelineView.setCenterValues(false, false);
    }

    @Override
    public void onCenterY(View contentView) {
        guidelineView.setCenterValues(false, true);
    }

    @Override
    public void onCenterXY(View contentView) {
        guidelineView.setCenterValues(true, true);
    }

    /**
     * Rotate and scale gestures reuse the touch handlers: moves hide the panels, downs select with
     * borders kept, and ups reopen the panel.
     */
    @Override
    public void onRotateMove(View contentView) {
        hideEditPanels(contentView);
    }

    @Override
    public void onRotateUp(View contentView) {
        onDeselectView(contentView);
    }

    @Override
    public void onRotateDown(View contentView) {
        onSelectView(contentView, "viewboder");
    }

    @Override
    public void onScaleDown(View contentView) {
        onSelectView(contentView, "viewboder");
    }

    @Override
    public void onScaleMove(View contentView) {
        hideEditPanels(contentView);
    }

    @Override
    public void onScaleUp(View contentView) {
        onDeselectView(contentView);
    }


    /**
     * Handles results only with RESULT_OK: 908 adds or updates a text, 101 sets the poster
     * drawable, and 4 loads a background; any other code returns before the background step, and a
     * cancelled 908 clears editingText.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            stickerMainLayout.setVisibility(View.GONE);
            if (data != null || requestCode == 905 || requestCode == 908) {
                if (requestCode == 908) {
                    // Each key has a default; where a key is missing, the defaults for the
                    // TextInfo and for the fields can differ, for example "shadowProg" gives 5 in
                    // textInfo but 0 in shadowProgress.
                    Bundle extras = data.getExtras();
                    TextInfo textInfo = new TextInfo();
                    textInfo.setX(extras.getFloat("X", 0));
                    textInfo.setY(extras.getFloat("Y", 0));
                    textInfo.setWidth(extras.getInt("wi", TabTitleFactory.dpToPx(PostermakerActivity.this, 200)));
                    textInfo.setHeight(extras.getInt("he", TabTitleFactory.dpToPx(PostermakerActivity.this, 200)));
                    textInfo.setText(extras.getString("text", ""));
                    textInfo.setFontName(extras.getString("fontName", ""));
                    textInfo.setTextColor(extras.getInt("tColor", Color.parseColor("#000000")));
                    textInfo.setTextAlpha(extras.getInt("tAlpha", 100));
                    textInfo.setShadowColor(extras.getInt("shadowColor", Color.parseColor("#000000")));
                    textInfo.setShadowProg(extras.getInt("shadowProg", 5));
                    textInfo.setBgColor(extras.getInt("bgColor", 0));
                    textInfo.setBgDrawable(extras.getString("bgDrawable", "0"));
                    textInfo.setBgAlpha(extras.getInt("bgAlpha", 255));
                    textInfo.setRotation(extras.getFloat("rotation", 0));
                    textInfo.setGravity(extras.getString("gravity", ""));
                    fontName = extras.getString("fontName", "");
                    textColor = extras.getInt("tColor", Color.parseColor("#000000"));
                    shadowColor = extras.getInt("shadowColor", Color.parseColor("#000000"));
                    shadowProgress = extras.getInt("shadowProg", 0);
                    textAlpha = extras.getInt("tAlpha", 100);
                    bgDrawable = extras.getString("bgDrawable", "0");
                    bgAlpha = extras.getInt("bgAlpha", 255);
                    bgColor = extras.getInt("bgColor", Color.parseColor("#000000"));
                    textGravity = extras.getString("gravity", "");

                    // editingText is set only by openFontStickerEditor, which keeps the text it
                    // opened in editTextRel. The result is therefore written back onto that text.
                    if (editingText) {
                        // The editor does not return rotation or curve, so they are copied from
                        // the edited view, and the text bars are moved to match.
                        textInfo.setXRotateProg(editTextRel.getXRotateProg());
                        textInfo.setYRotateProg(editTextRel.getYRotateProg());
                        textInfo.setZRotateProg(editTextRel.getZRotateProg());
                        textInfo.setCurveRotateProg(editTextRel.getCurveRotateProg());
                        xTextRotateSeek.setProgress(editTextRel.getXRotateProg());
                        yTextRotateSeek.setProgress(editTextRel.getYRotateProg());
                        zTextRotateSeek.setProgress(editTextRel.getZRotateProg());
                        // The curve bar is loaded from the edited text.
                        try {
                            if (editTextRel.getCurveRotateProg() == 250) {
                                curveRotateSeek.setProgress(250);
                            } else {
                                curveRotateSeek.setProgress(250 - (editTextRel.getCurveRotateProg()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The new values are written onto the same view that was opened, not onto
                        // a new child.
                        editTextRel
                                .setTextInfo(textInfo, false);
                        int count = textStickerLayout.getChildCount();
                        if (count != 0) {
                            final View view = editTextRel;
                            if (view instanceof AutofitTextRel) {
                                AutofitTextRel cwv = (AutofitTextRel) view;
                                // The border is turned off and then back on, so the edited text
                                // ends up selected.
                                cwv.setBorderVisibility(false);
                                if (!cwv.getBorderVisibility()) {
                                    cwv.setBorderVisibility(true);
                                }
                            }
                        }
                        editingText = false;
                    } else {
                        // A new text starts with neutral rotation and curve 0, while the curve bar
                        // goes to its neutral 250, which stands for 0 curve.
                        textInfo.setXRotateProg(45);
                        textInfo.setYRotateProg(45);
                        textInfo.setZRotateProg(180);
                        textInfo.setCurveRotateProg(0);

                        xTextRotateSeek.setProgress(45);
                        yTextRotateSeek.setProgress(45);
                        zTextRotateSeek.setProgress(180);
                        curveRotateSeek.setProgress(250);
                        final AutofitTextRel autofitTextRel = new AutofitTextRel(PostermakerActivity.this);
                        // The view is added before setTextInfo and gets a generated id, its layout
                        // size and this activity as listener.
                        textStickerLayout.addView(autofitTextRel);
                        autofitTextRel.setTextInfo(textInfo, false);
                        autofitTextRel.setId(View.generateViewId());
                        autofitTextRel.setMainLayoutWH(mainLayout.getWidth(), mainLayout.getHeight());
                        autofitTextRel.setActionListener((AutofitTextRel.ActionListener) this);
                        autofitTextRel.setBorderVisibility(false);
                        // The last child is the text just added, so turning its border on makes
                        // the new text the selection.
                        int count = textStickerLayout.getChildCount();
                        if (count != 0) {
                            final View view = textStickerLayout.getChildAt(count - 1);
                            if (view instanceof AutofitTextRel) {
                                AutofitTextRel cwv = (AutofitTextRel) view;
                                if (!cwv.getBorderVisibility()) {
                                    cwv.setBorderVisibility(true);
                                }
                            }
                        }

                        opacityLayout.setVisibility(View.GONE);
                    }
                    // The text panel opens after either an edit or an add if it is not already
                    // showing.
                    if (textMainLayout.getVisibility() == View.GONE) {
                        opacityLayout.setVisibility(View.GONE);
                        textMainLayout.setVisibility(View.VISIBLE);
                        textMainLayout.startAnimation(showAnimation);
                    }
                }
                if (requestCode == 101) {

                    if (firstSelection) {
                        opacitySeek.setProgress(255);
                        firstSelection = false;
                    }
                    // posterName comes from the "post" extra, and its drawable is shown directly
                    // in backgroundImage; any request other than 4 then returns just below.
                    posterName = data.getStringExtra("post");
                    int drawableIdentifier = getResources().getIdentifier(posterName, "drawable", getPackageName());
                    Log.e("posttt", "onItemClick: " + drawableIdentifier);
                    backgroundImage.setImageResource(drawableIdentifier);

                }

                if (requestCode != 4) {
                    return;
                }
                if (firstSelection) {
                    opacitySeek.setProgress(255);
                    firstSelection = false;
                }

                // A profile of "no" means a custom picture in AppState.selectedBitmap: profile
                // becomes "Temp_Path", ratio is cleared, and the picture is resized and applied;
                // out of memory or a null value shows a toast and finishes the screen.
                Bundle bundle = data.getExtras();
                profile = bundle.getString("profile");

                if (profile.equals("no")) {
                    profile = "Temp_Path";
                    ratio = "";
                    try {
                        Bitmap bitmap = AppState.selectedBitmap;
                        if (bitmap != null) {
                            Bitmap b = TabTitleFactory.resizeBitmap(bitmap, (int) canvasWidth, (int) canvasWidth);
                            setBackgroundBitmap(b, "nonCreated");
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.picUpImg), Toast.LENGTH_LONG).show();
                        finish();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.picUpImg), Toast.LENGTH_LONG).show();
                        finish();
                    }
                    return;
                }
                // Other profiles go through loadBackground; success returns, while out of memory
                // or a null value falls through to the error dialog.
                String ratio = bundle.getString("ratio");
                String backgroundName = bundle.getString("backgroundName");
                try {
                    loadBackground(ratio, backgroundName, profile, "nonCreated");
                    return;
                } catch (OutOfMemoryError ignored) {
                } catch (NullPointerException ignored) {
                }
            }
            // Reached when data is null for other request codes, or when loadBackground failed;
            // the dialog only offers OK, which cancels it.
            AlertDialog alert = new AlertDialog.Builder(this,
                    android.R.style.Theme_DeviceDefault_Dialog)
                    .setMessage(TabTitleFactory.getStyledText(PostermakerActivity.this, Typeface.DEFAULT, R.string.picUpImg))
                    .setPositiveButton(TabTitleFactory.getStyledText(PostermakerActivity.this, Typeface.DEFAULT, R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }).create();
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            alert.show();
            return;
        } else if (requestCode == 908) {
            // A cancelled edit clears editingText so the next 908 result adds a new text instead
            // of updating the old one.
            editingText = false;
        }


    }

    /**
     * Starts a thread that calls a() on the object from d.d.a.b_2.a(this) and then sleeps 100 ms,
     * calls b() on that object on this thread, then drops view references and recycles both
     * bitmaps. Errors are logged, and AppUtils.clearResources runs afterwards in every case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        d.d.a.b_2.a(PostermakerActivity.this).a();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
            d.d.a.b_2.a(PostermakerActivity.this).b();
            customPicLayout = null;
            selBgLayout = null;
            addStickerLayout = null;
            fontAdditionLayout = null;
            centerLayout = null;
            mainLayout = null;
            touchRemoveLayout = null;
            textStickerLayout = null;
            stickerPanelLayout = null;
            colorLayout = null;
            hueLayout = null;
            textMainLayout = null;
            stickerMainLayout = null;
            showAnimation = null;
            hideAnimation = null;
            // Recycled bitmaps may no longer be drawn, which is why their fields are set to null
            // right after.
            if (bgBitmap != null) {
                bgBitmap.recycle();
                bgBitmap = null;
            }
            if (pickerBitmap != null) {
                pickerBitmap.recycle();
                pickerBitmap = null;
            }
            alphaSeek = null;
            fontSeek = null;
            hueSeek = null;
            xRotateSeek = null;
            yRotateSeek = null;
            zRotateSeek = null;
            scaleSeek = null;
            xTextRotateSeek = null;
            yTextRotateSeek = null;
            zTextRotateSeek = null;
            curveRotateSeek = null;
            shadowSeek = null;
            modifyLayout = null;
            containerLayout = null;
            backgroundImage = null;
            transImage = null;
            guidelineView = null;
            // Clears the static reference so it no longer points at the destroyed activity.
            instance = null;
            regularFont = null;
            boldFont = null;
            selectedView = null;
            lastSelectedView = null;
            colorHexes = null;
            // pathList is a final-style field created at construction, so clear is safe to call
            // without a null check, unlike cacheMap.
            pathList.clear();
            if (cacheMap != null)
                cacheMap.clear();
            textPanel = null;
            colorPanel = null;
            shadowPanel = null;
            controlPanel = null;
            opacityPanel = null;
            opacityColorLayout = null;
            modifyEditLayout = null;
            textFontAdapter = null;

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.clearResources();

    }

    /**
     * Set in onCreate to skip density scaling on decode.
     */
    public BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    /**
     * Order matters here: canvas size is set before initViews and loadBackground use it,
     * initShapeList must run before loadBackground reads shapeAdapter and shapeRecyclerView, and
     * boldFont is loaded after initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postermaker);

        // From Lollipop on, the status bar is drawn in the topbar color with light status bar
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decor = getWindow().getDecorView();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.topbar));
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        guidelineView = (GuidelineImageView) findViewById(R.id.img_guideline_imageview);
        decodeOptions.inScaled = false;
        PostermakerActivity.instance = PostermakerActivity.this;
        AppState.editorMode = "poster";
        initInterstitialAd();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        canvasWidth = (float) displayMetrics.widthPixels;
        // The editing canvas is the screen minus 105dp at the bottom; if 105dp is 315 px, a 1920
        // px tall screen gives 1605.
        canvasHeight = displayMetrics.heightPixels - TabTitleFactory.dpToPx(PostermakerActivity.this, 105);
        initViews();
        boldFont = AppUtils.getBoldTypeface(this);
        initShapeList();
        loadNativeAd();
        // A "loadUserFrame" launch loads the background from the ratio and profile extras with an
        // empty name.
        if (getIntent().getBooleanExtra("loadUserFrame", false)) {
            Bundle extras = getIntent().getExtras();
            ratio = extras.getString("ratio");
            profile = extras.getString("profile");
            extras.getString("hex");
            loadBackground(ratio, "", profile, "nonCreated");
        }

        textColorPicker = findViewById(R.id.picker_linear);
        stickerColorPicker = findViewById(R.id.lineTextColor);
        shadowColorPicker = findViewById(R.id.picker_linear2);
        // Parses the palette once and gives all three pickers the same colors; Color.parseColor
        // throws on any malformed entry.
        int colorsLen = colorHexes.length;
        int[] colors = new int[colorsLen];

        for (colorIndex = 0; colorIndex < colors.length; colorIndex++) {
            colors[colorIndex] = Color.parseColor(colorHexes[colorIndex]);
        }
        textColorPicker.setColors(colors);
        stickerColorPicker.setColors(colors);
        shadowColorPicker.setColors(colors);
        textColorPicker.setSelectedColor(currentTextColor);
        stickerColorPicker.setSelectedColor(stickerColor);
        // The shadow picker starts on the first palette color, white.
        shadowColorPicker.setSelectedColor(colors[0]);
        int textPicked = textColorPicker.getColor();
        int stickerPicked = stickerColorPicker.getColor();
        int shadowPicked = shadowColorPicker.getColor();
        // Applies the pickers' starting colors; only children with a visible border change, and
        // the sticker color call goes through applyColorToSelected and so reaches bordered texts
        // as well.
        applyColorToSelected(textPicked);
        applyColorToSelected(stickerPicked);
        applyTextShadowColor(shadowPicked);

        // The text and sticker pickers both call applyColorToSelected, so either one recolors any
        // bordered text and any bordered sticker.
        textColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void a(int color) {
                applyColorToSelected(color);
            }
        });

        stickerColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void a(int color) {
                applyColorToSelected(color);
            }
        });

        // The shadow picker changes only the shadow color of bordered texts.
        shadowColorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void a(int color) {
                applyTextShadowColor(color);
            }
        });

        // The back arrow goes through the img_back case, which restores the bar rows and then runs
        // onBackPressed.
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(PostermakerActivity.this);
        TextView textview_text_edit = (TextView) findViewById(R.id.text_edit);
        textview_text_edit.setTypeface(regularFont);
        TextView textview_text_tds = (TextView) findViewById(R.id.text_TDS);
        textview_text_tds.setTypeface(regularFont);
        TextView txtheader = (TextView) findViewById(R.id.txtheader);
        txtheader.setTypeface(boldFont);
        TextView header_text = (TextView) findViewById(R.id.header_text);
        header_text.setTypeface(boldFont);
    }

}
