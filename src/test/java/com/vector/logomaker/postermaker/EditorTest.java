/*
 * Exercises CreatePosterActivity under Robolectric with native graphics. The editor is opened
 * either from a template intent built from JSON, with two texts, one sticker and a background
 * whose images are copied into the cache, or as a blank 1080x1920 canvas whose size is set through
 * ActivityDynamicPoster's static fields. Layers are the children of the static
 * CreatePosterActivity.elementContainer, so child, children and texts read the canvas state from
 * it. touch, drag, layout and pickColour send synthetic MotionEvents to views given a size by
 * hand. The tests cover the text, sticker, background, overlay, blur, layer list, undo and redo
 * tools; undo snapshots are counted in backgroundTemplates.
 */
package com.vector.logomaker.postermaker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial;
import com.vector.logomaker.postermaker.pojoClass.PosterCo;
import com.vector.logomaker.postermaker.pojoClass.Sticker_info;
import com.vector.logomaker.postermaker.pojoClass.Text_info;
import com.woxthebox.draglistview.DragListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.background.LayerListFragment;
import poster.sticker.StickerTextView;
import poster.sticker.StickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** CreatePosterActivity opens a template or a blank canvas; text, sticker, background, layer and undo tools. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest extends AppTest {

    // poster 108 of the stand-in server's templates.json, as home hands it over (isNewTemplate 1:
    // positions in pixels of a 1080-wide poster)
    private static final String TEMPLATE = "{\"ratio\":\"4:3\",\"post_id\":108,\"background_image\":\"%s\","
            + "\"text_info\":[{\"text\":\"Grow Your Business\",\"font_family\":\"default\",\"txt_color\":\"#FFFFFF\",\"txt_x_pos\":\"108\",\"txt_y_pos\":\"100\",\"txt_width\":\"864\",\"txt_height\":\"160\",\"txt_rotation\":\"0\",\"txt_order\":\"1\"},"
            + "{\"text\":\"Call us today\",\"font_family\":\"default\",\"txt_color\":\"#222222\",\"txt_x_pos\":\"162\",\"txt_y_pos\":\"300\",\"txt_width\":\"756\",\"txt_height\":\"120\",\"txt_rotation\":\"0\",\"txt_order\":\"2\"}],"
            + "\"sticker_info\":[{\"st_image\":\"%s\",\"st_x_pos\":\"390\",\"st_y_pos\":\"520\",\"st_width\":\"300\",\"st_height\":\"300\",\"st_rotation\":\"0\",\"st_order\":\"3\",\"st_field2\":\"\"}]}";

    /**
     * Copies an image from the stub server folder into cache/PosterResources, replacing any
     * earlier copy, so the template's image paths point at local files. The directory is only made
     * when it is missing, and the assertion fails if it cannot be made.
     */
    private File resource(String name) throws Exception {
        File dir = new File(context.getCacheDir(), "PosterResources");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        Files.copy(new File("stubs/server/images", name).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /** The extras ActivityHome's download sends for a free template, its images on disk. */
    private Intent templateIntent() throws Exception {
        // The two %s in TEMPLATE are filled in order, with the local paths of the background and
        // then the sticker.
        String json = String.format(TEMPLATE, resource("bg_gold.png").getPath(), resource("sticker_heart.png").getPath());
        Gson gson = new Gson();
        PosterCo poster = gson.fromJson(json, PosterCo.class);
        // The JSON is parsed a second time as a JsonObject so that the text_info and sticker_info
        // arrays can be read into typed lists; the TypeToken supplies the generic list type, which
        // a Class object cannot carry.
        com.google.gson.JsonObject parts = gson.fromJson(json, com.google.gson.JsonObject.class);
        ArrayList<Text_info> texts = gson.fromJson(parts.get("text_info"), new TypeToken<ArrayList<Text_info>>() { }.getType());
        ArrayList<Sticker_info> stickers = gson.fromJson(parts.get("sticker_info"), new TypeToken<ArrayList<Sticker_info>>() { }.getType());
        ArrayList<PosterCo> template = new ArrayList<>(List.of(poster));
        // All three lists go in as parcelable array lists next to the flat extras that home sends
        // with a template.
        return new Intent(context, CreatePosterActivity.class)
                .putParcelableArrayListExtra("template", template)
                .putParcelableArrayListExtra("text", texts)
                .putParcelableArrayListExtra("sticker", stickers)
                .putExtra("profile", "Background").putExtra("catId", 1).putExtra("loadUserFrame", false)
                .putExtra("ratio", "4:3").putExtra("Temp_Type", "MY_TEMP").putExtra("isNewTemplate", 1);
    }

    private CreatePosterActivity openTemplate() throws Exception {
        CreatePosterActivity editor = start(CreatePosterActivity.class, templateIntent());
        // The template has finished loading once the container holds the three layers (two texts
        // and the sticker) and exactly one undo snapshot exists.
        waitUntil("template layers", 10000, () -> CreatePosterActivity.elementContainer.getChildCount() == 3
                && editor.backgroundTemplates.size() == 1);
        return editor;
    }

    /** The start of a blank canvas as ActivityDynamicPoster's size tap makes it. */
    private Intent blankIntent() {
        // The editor reads the blank canvas size from these statics, so they must be set before
        // the activity starts.
        ActivityDynamicPoster.cropRequestCode = 1080;   // "Story", 1080x1920
        ActivityDynamicPoster.selectedRequestCode = 1920;
        return new Intent(context, CreatePosterActivity.class)
                .putExtra("loadUserFrame", true).putExtra("ratio", "cropImg").putExtra("profile", "Background");
    }

    /** A blank canvas as ActivityDynamicPoster's size tap starts it. */
    private CreatePosterActivity openBlank() {
        CreatePosterActivity editor = start(CreatePosterActivity.class, blankIntent());
        // The blank canvas bitmap is made after start, so the helper waits up to 5 s for it.
        waitUntil("blank canvas", 5000, () -> editor.previewBitmap != null);
        return editor;
    }

    private static View child(int i) {
        // Index order is stacking order: index 0 is drawn first, at the bottom, and the last child
        // is drawn on top.
        return CreatePosterActivity.elementContainer.getChildAt(i);
    }

    private static List<View> children() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < CreatePosterActivity.elementContainer.getChildCount(); i++) list.add(child(i));
        return list;
    }

    private static void layout(View view, int width, int height) {
        // Measures with EXACTLY specs and lays the view out at the origin, giving it the requested
        // size so that touch coordinates land where the test means them to.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and metaState is 0; each event is recycled once it
        // has been dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger put down on the view, moved by (dx, dy) and lifted. */
    private static void drag(View view, float dx, float dy) {
        // A down at (10, 10), a single move and an up; the 100 ms idle lets anything the view
        // posted while moving run.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy);
        touch(view, MotionEvent.ACTION_UP, 10 + dx, 10 + dy);
        idle(100);
    }

    /** Taps band i of a line colour picker. */
    private static void pickColour(View picker, int band, int bands) {
        // Lays the picker out at 10 px per band and taps the middle of the chosen band; for
        // example, band 26 is tapped at x = 265.
        layout(picker, bands * 10, 40);
        touch(picker, MotionEvent.ACTION_DOWN, band * 10 + 5, 20);
        touch(picker, MotionEvent.ACTION_UP, band * 10 + 5, 20);
    }

    private static StickerTextView addText(CreatePosterActivity editor, String text) {
        // The child count taken before the tap tells whether the dialog added a layer: the helper
        // returns null when the text is refused, or else the last child, which is the new text.
        int before = CreatePosterActivity.elementContainer.getChildCount();
        editor.findViewById(R.id.llBottomAddText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.auto_fit_edit_text)).setText(text);
        // Adding runs through the dialog's button, as the user would, and the idle lets the layer
        // be attached.
        dialog.findViewById(R.id.btnAddTextSDialog).performClick();
        idle(100);
        if (CreatePosterActivity.elementContainer.getChildCount() == before) return null;
        return (StickerTextView) child(CreatePosterActivity.elementContainer.getChildCount() - 1);
    }

    @Test
    public void templateOpensWithItsTextsAndStickerAtTheirPositions_backShowsTheExitDialog() throws Exception {
        CreatePosterActivity editor = openTemplate();
        // The progress dialog is closed by the time the layers are in.
        assertFalse(editor.progressDialog.isShowing());
        // the 4:3 background, cropped and fitted to the canvas
        assertEquals(4f / 3f, editor.previewBitmap.getWidth() / (float) editor.previewBitmap.getHeight(), 0.02f);

        // layers in their order: the two texts, then the sticker
        StickerTextView first = (StickerTextView) child(0);
        // Layer order follows txt_order and st_order: 1 and 2 for the texts, 3 for the sticker.
        StickerTextView second = (StickerTextView) child(1);
        StickerView sticker = (StickerView) child(2);
        assertEquals("Grow Your Business", first.getText());
        assertEquals("Call us today", second.getText());
        assertEquals(Color.WHITE, first.getTextColor());
        assertEquals(Color.parseColor("#222222"), second.getTextColor());
        // The sticker view's second child is its image view, which must hold a drawable loaded
        // from the copied file.
        assertNotNull(((android.widget.ImageView) sticker.getChildAt(1)).getDrawable());

        // 1080-wide pixels scaled to the screen, then to the fitted background
        float sx = CreatePosterActivity.previewWidth / 1080f * editor.scaleY;
        // Each layer's expected position is its template pixel value times these factors, checked
        // to within 1 px.
        float sy = CreatePosterActivity.previewHeight / (float) (int) (1080f / CreatePosterActivity.previewScale) * editor.zoomScale;
        assertEquals(108 * sx, first.getX(), 1);
        assertEquals(100 * sy, first.getY(), 1);
        assertEquals(162 * sx, second.getX(), 1);
        assertEquals(300 * sy, second.getY(), 1);
        assertEquals(390 * sx, sticker.getX(), 1);
        assertEquals(520 * sy, sticker.getY(), 1);
        // The width is converted from 300 template pixels to preview pixels, truncated to an int,
        // multiplied by scaleY and truncated again.
        assertEquals((int) ((int) (300 * CreatePosterActivity.previewWidth / 1080f) * editor.scaleY), sticker.getLayoutParams().width, 1);

        // The first exit dialog is left with Continue, which keeps the editor open; the second one
        // is left with Leave, which finishes it.
        Dialog exit = backShowsExitDialog(editor);
        exit.findViewById(R.id.txtContinue).performClick();
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());
        backShowsExitDialog(editor).findViewById(R.id.txtLeave).performClick();
        assertTrue(editor.isFinishing());
    }

    /** Back (the system's back and the toolbar's iconBack call onBackPressed) with no panel open. */
    private static Dialog backShowsExitDialog(CreatePosterActivity editor) {
        // The exit dialog is found among all shown dialogs by its txtLeave view, rather than by
        // assuming it is the latest one.
        editor.onBackPressed();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.txtLeave) != null) return dialog;
        }
        throw new AssertionError("no exit dialog");
    }

    @Test
    public void addedTextTakesTheFontColourAndSpacingChosen_emptyTextIsRefused() {
        CreatePosterActivity editor = openBlank();
        // Text of spaces only adds no layer: a toast asks for text and the dialog stays open until
        // Cancel closes it.
        assertNull(addText(editor, "   "));
        assertEquals("Please enter text here.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelDialog).performClick();

        StickerTextView text = addText(editor, "Summer\nSale");
        assertNotNull(text);
        // The line break typed in the dialog comes out as a space in the layer's text.
        assertEquals("Summer Sale", text.getText());
        assertTrue(text.getBorderVisibility());

        // font: the third of the font list
        Typeface before = text.textView.getTypeface();
        // The font at index 2 of fonts_array is the name the layer must report after the tap, and
        // its typeface must be a new object.
        String font = editor.getResources().getStringArray(R.array.fonts_array)[2];
        itemView(editor.findViewById(R.id.font_gridview), 2).findViewById(R.id.grid_text).performClick();
        assertEquals(font, text.getFontName());
        assertNotSame(before, text.textView.getTypeface());

        // colour: band 26 of the text colour picker, #ff3333
        pickColour(editor.findViewById(R.id.picker), 26, editor.presetColors.length);
        // The chosen colour is stored on the layer and also applied to its TextView.
        assertEquals(Color.parseColor("#ff3333"), text.getTextColor());
        assertEquals(Color.parseColor("#ff3333"), text.textView.getCurrentTextColor());

        // letter spacing 9 -> (9 / 3 + 1) / 10 = 0.4 wide non-breaking spaces between the letters
        ((SeekBar) editor.findViewById(R.id.seekLetterSpacing)).setProgress(9);
        // The letters are separated by U+00A0, each separator carrying a ScaleXSpan, so "Summer
        // Sale" with its 11 characters gets 10 spans.
        CharSequence spaced = text.textView.getText();
        assertEquals("S\u00a0u\u00a0m", spaced.toString().substring(0, 5));
        android.text.style.ScaleXSpan[] spans = ((android.text.Spanned) spaced).getSpans(0, spaced.length(), android.text.style.ScaleXSpan.class);
        assertEquals("Summer Sale".length() - 1, spans.length);
        assertEquals(0.4f, spans[0].getScaleX(), 0.001f);
        // line spacing 7 -> 3 px extra
        ((SeekBar) editor.findViewById(R.id.seekLineSpacing)).setProgress(7);
        assertEquals(3f, text.textView.getLineSpacingExtra(), 0.001f);
    }

    @Test
    public void serverStickerPickedIsAddedToTheCanvas() {
        // the sticker folder ActivityHome writes on every launch
        File stickers = new File(context.getCacheDir(), context.getString(R.string.app_name) + "/Sticker");
        // The stickerPath preference has to point at the cache folder before the editor starts, so
        // the downloaded sticker lands where the test looks.
        new ui.support.PosterPrefs(context).editor.putString("stickerPath", stickers.getPath()).commit();
        CreatePosterActivity editor = openBlank();
        editor.findViewById(R.id.llBottomSticker).performClick();
        idle(100);
        Fragment categories = editor.getSupportFragmentManager().findFragmentByTag("frgSticker");
        assertNotNull(categories);
        RecyclerView[] grid = new RecyclerView[1];
        // The one-element array lets the lambda hand out the grid it found; the wait ends once
        // that grid shows 2 stickers.
        waitUntil("sticker grid", 10000, () -> (grid[0] = stickerGrid(editor)) != null && grid[0].getAdapter().getItemCount() == 2);
        // the first tap downloads the sticker into the folder, the next one adds it
        itemView(grid[0], 0).performClick();   // Shapes: sticker_star, free
        File star = new File(stickers, "cat/sticker_star.png");
        waitUntil("download", 10000, () -> star.length() > 0);
        idle(100);
        // The first tap only downloads the sticker, so the canvas is still empty at this point.
        assertEquals(0, CreatePosterActivity.elementContainer.getChildCount());
        itemView(grid[0], 0).performClick();
        waitUntil("sticker on the canvas", 10000, () -> CreatePosterActivity.elementContainer.getChildCount() == 1);
        StickerView sticker = (StickerView) child(0);
        // The sticker layer refers to the downloaded file, and the server log shows that the image
        // was fetched.
        assertEquals(star.getAbsolutePath(), sticker.componentInfo.getSTKR_PATH());
        assertNotNull(((android.widget.ImageView) sticker.getChildAt(1)).getDrawable());
        assertTrue(server.requestsReceived().contains("/images/sticker_star.png"));
        idle(100);   // the sticker panel closes
        // An empty back stack means the sticker panel has closed.
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void stickerPagesComeBackWhenTheEditorIsRecreated() {
        // The controller is kept so that recreate can rebuild the activity from its saved state.
        ActivityController<CreatePosterActivity> controller = Robolectric.buildActivity(CreatePosterActivity.class, blankIntent()).setup();
        controller.get().findViewById(R.id.llBottomSticker).performClick();
        waitUntil("sticker pages", 10000, () -> stickerGrid(controller.get()) != null);
        // a rotation: the fragments are made again from their saved state
        controller.recreate();
        waitUntil("sticker pages again", 10000, () -> stickerGrid(controller.get()) != null);
        // After recreation, the rebuilt fragments show the same 2 stickers again.
        assertEquals(2, stickerGrid(controller.get()).getAdapter().getItemCount());
    }

    /** The first sticker page's grid once its stickers are in, or null. */
    private static RecyclerView stickerGrid(CreatePosterActivity editor) {
        Fragment categories = editor.getSupportFragmentManager().findFragmentByTag("frgSticker");
        // Returns null while the fragment, its view, the grid or the grid's items are missing, so
        // waitUntil keeps polling until the page has loaded.
        RecyclerView grid = categories == null || categories.getView() == null ? null
                : categories.getView().findViewById(R.id.rcySticker);
        return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0 ? grid : null;
    }

    @Test
    public void flipOpacityAndNudgeChangeTheSelectedSticker() throws Exception {
        CreatePosterActivity editor = openTemplate();
        StickerView sticker = (StickerView) child(2);
        // select it with a tap
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        // A tap with no movement selects the sticker, which makes its border show.
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(sticker.getBorderVisbilty());

        editor.findViewById(R.id.btnFlipHorizontal).performClick();
        // Each horizontal flip toggles rotationY between -180 and 0; the vertical flip uses
        // rotationX instead.
        assertEquals(-180f, sticker.mainImageView.getRotationY(), 0);
        editor.findViewById(R.id.btnFlipHorizontal).performClick();
        assertEquals(0f, sticker.mainImageView.getRotationY(), 0);
        editor.findViewById(R.id.btnFlipVertical).performClick();
        assertEquals(-180f, sticker.mainImageView.getRotationX(), 0);

        ((SeekBar) editor.findViewById(R.id.alpha_seekBar)).setProgress(120);
        // Seek bar progress 120 is both stored on the sticker and applied as the image view's
        // alpha.
        assertEquals(120, sticker.getAlphaProg());
        assertEquals(120, sticker.mainImageView.getImageAlpha());

        // the nudge buttons move it by 2 px a press
        float x = sticker.getX(), y = sticker.getY();
        View right = editor.findViewById(R.id.btnRight), down = editor.findViewById(R.id.btnDown);
        // The nudge buttons are driven with touch down and up events; one press of right and one
        // of down move the sticker 2 px on each axis.
        touch(right, MotionEvent.ACTION_DOWN, 1, 1);
        touch(right, MotionEvent.ACTION_UP, 1, 1);
        touch(down, MotionEvent.ACTION_DOWN, 1, 1);
        touch(down, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(x + 2, sticker.getX(), 0.01);
        assertEquals(y + 2, sticker.getY(), 0.01);
    }

    @Test
    public void selectedStickersDeleteHandleRemovesIt_undoBringsItBack() throws Exception {
        CreatePosterActivity editor = openTemplate();
        StickerView sticker = (StickerView) child(2);
        // The delete handle stays hidden until the sticker is selected by the tap below.
        assertEquals(View.GONE, sticker.delView.getVisibility());
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_UP, 10, 10);
        // The snapshot count is taken before the deletion, which must add exactly one snapshot.
        int snapshots = editor.backgroundTemplates.size();
        sticker.delView.performClick();
        assertEquals(List.of("Grow Your Business", "Call us today"), texts());
        assertEquals(snapshots + 1, editor.backgroundTemplates.size());
        editor.findViewById(R.id.edit_undo).performClick();
        // Undo restores the sticker as the third layer, after both texts.
        waitUntil("undo", 5000, () -> texts().equals(List.of("Grow Your Business", "Call us today", "sticker")));
    }

    @Test
    public void aTemplatesMainPanelShowsTheBlurBar_draggingItBlursTheBackground() throws Exception {
        CreatePosterActivity editor = openTemplate();
        // Tapping the canvas area opens the main panel, which for a template shows the blur bar.
        editor.findViewById(R.id.center_rel).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lay_handletails).getVisibility());
        SeekBar bar = editor.findViewById(R.id.seek_tailys);
        // The bar is laid out 600 px wide so that a drag from x 100 to x 300 moves its progress
        // above 90.
        layout(bar, 600, 40);
        touch(bar, MotionEvent.ACTION_DOWN, 100, 20);
        touch(bar, MotionEvent.ACTION_MOVE, 300, 20);
        touch(bar, MotionEvent.ACTION_UP, 300, 20);
        assertTrue(editor.seekValue > 90);
        waitUntil("blur", 5000, () -> editor.blurBackgroundView.getVisibility() == View.VISIBLE);
        Bitmap blurred = ((android.graphics.drawable.BitmapDrawable) editor.blurBackgroundView.getDrawable()).getBitmap();
        // The blurred image shown over the canvas is as wide as the preview bitmap.
        assertEquals(editor.previewBitmap.getWidth(), blurred.getWidth());
    }

    @Test
    public void gradientBackgroundFromTheSizeScreenFillsTheCanvas() {
        // gradientType 0 with red then blue, parsed by Gson the same way the size screen's extra
        // would be built.
        GradientLinearRadial gradient = new Gson().fromJson("{\"gradientType\":0,\"colors\":[" + Color.RED + "," + Color.BLUE + "]}",
                GradientLinearRadial.class);
        // These statics give the editor a 1000x500 canvas, so the expected aspect is 2.
        com.vector.logomaker.postermaker.activity.ActivitySelectSize.dynamicWidth = 1000;
        com.vector.logomaker.postermaker.activity.ActivitySelectSize.dynamicHeight = 500;
        CreatePosterActivity editor = start(CreatePosterActivity.class, new Intent(context, CreatePosterActivity.class)
                .putExtra("loadUserFrame", true).putExtra("ratio", "cropImg").putExtra("profile", "bgDynamicGradient")
                .putExtra("bgDynamicGradient", gradient));
        waitUntil("gradient", 5000, () -> editor.previewBitmap != null);
        Bitmap canvas = editor.previewBitmap;
        assertEquals(2f, canvas.getWidth() / (float) canvas.getHeight(), 0.02f);
        // The canvas layout is sized to the bitmap's width.
        assertEquals(canvas.getWidth(), editor.canvasLayout.getLayoutParams().width);
        // The pixels sampled are one column in from each edge on the middle row, where the ends of
        // the gradient should be nearly pure red and pure blue.
        int left = canvas.getPixel(1, canvas.getHeight() / 2), right = canvas.getPixel(canvas.getWidth() - 2, canvas.getHeight() / 2);
        assertTrue(Integer.toHexString(left), Color.red(left) > 200 && Color.blue(left) < 50);
        assertTrue(Integer.toHexString(right), Color.blue(right) > 200 && Color.red(right) < 50);
    }

    @Test
    public void serverImagePickedIsCroppedToTheCanvasAndBecomesTheBackground() {
        CreatePosterActivity editor = openBlank();
        editor.findViewById(R.id.llBottomBg).performClick();
        idle(100);
        Fragment images = editor.getSupportFragmentManager().findFragmentByTag("fragBg");
        // In this fragment the overlay_artwork list holds the background categories.
        RecyclerView categories = images.getView().findViewById(R.id.overlay_artwork);
        waitUntil("background categories", 10000, () -> categories.getAdapter() != null);
        // Category row 0 is "Colours", and its item 1 is the bg_blue image.
        RecyclerView colours = itemView(categories, 0).findViewById(R.id.recyclerView);   // "Colours"
        itemView(colours, 1).findViewById(R.id.img).performClick();   // bg_blue
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(editor);
        Intent[] crop = new Intent[1];
        // Each call to getNextStartedActivityForResult consumes an entry, so the first one found
        // is kept in the array and ends the wait.
        waitUntil("crop", 10000, () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null) crop[0] = next.intent;
            return crop[0] != null;
        });
        assertTrue(server.requestsReceived().contains("/images/bg_blue.png"));
        // the uCrop stand-in crops to the canvas's 1080:1920 and answers
        com.yalantis.ucrop.UCropActivity cropper = org.robolectric.Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop[0]).setup().get();
        cropper.cropAndSaveImage();
        Bitmap before = editor.previewBitmap;
        shadow.receiveResult(crop[0], org.robolectric.Shadows.shadowOf(cropper).getResultCode(), org.robolectric.Shadows.shadowOf(cropper).getResultIntent());
        idle(100);
        Bitmap canvas = editor.previewBitmap;
        assertNotSame(before, canvas);
        assertEquals(1080f / 1920f, canvas.getWidth() / (float) canvas.getHeight(), 0.02f);
        // The canvas centre must exactly match a pixel of the source image, showing the cropped
        // image became the background.
        int blue = android.graphics.BitmapFactory.decodeFile("stubs/server/images/bg_blue.png").getPixel(180, 240);
        assertEquals(blue, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
        // The background panel has closed once the crop result is applied.
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void overlayTappedShowsOverTheCanvasWithTheOpacityChosen() {
        CreatePosterActivity editor = openBlank();
        editor.findViewById(R.id.llBottomEffect).performClick();
        RecyclerView overlays = editor.findViewById(R.id.rcyEffectOverlay);
        View item = itemView(overlays, 2);
        // The tap goes to the RecyclerView at the centre of the third item, rather than through
        // performClick, so the list's own touch handling picks the item.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        touch(overlays, MotionEvent.ACTION_DOWN, x, y);
        touch(overlays, MotionEvent.ACTION_UP, x, y);
        assertEquals("os3", editor.overlayName);
        assertEquals(View.VISIBLE, editor.backgroundImage.getVisibility());
        assertNotNull(editor.backgroundImage.getDrawable());

        ((SeekBar) editor.findViewById(R.id.seek)).setProgress(40);
        // The seek bar value is applied directly as the overlay's image alpha, so 40 gives 40.
        assertEquals(40, editor.backgroundImage.getImageAlpha());
    }

    @Test
    public void draggingALayerRestacksTheCanvas_aLockedStickerDoesNotMove() throws Exception {
        CreatePosterActivity editor = openTemplate();
        View first = child(0), sticker = child(2);
        editor.findViewById(R.id.btn_layControls).performClick();
        idle(300);
        // The layer list fragment is added under the tag "fragment"; its rows live in the drag
        // list's RecyclerView.
        LayerListFragment layers = (LayerListFragment) editor.getSupportFragmentManager().findFragmentByTag("fragment");
        DragListView list = layers.getBinding().dragList;
        RecyclerView rows = list.getRecyclerView();
        // The list is laid out 600x1200 so that its rows get real positions for the drag below.
        layout(list, 600, 1200);
        // rows: top layer first (sticker, "Call us today", "Grow Your Business")
        assertEquals(3, rows.getAdapter().getItemCount());

        // drag the sticker's row (0) to the bottom (2) by its handle
        View row0 = itemView(rows, 0), row2 = itemView(rows, 2);
        // The drag starts on the row's handle; the moves and the up are then sent to the list
        // itself.
        View handle = row0.findViewById(R.id.touch_rel);
        touch(handle, MotionEvent.ACTION_DOWN, 5, 5);
        // The target is 90% of the way down the last row, and the finger moves in 10 px steps so
        // the list can follow it down to that point.
        float targetY = row2.getTop() + row2.getHeight() * 0.9f;
        for (float yy = row0.getTop() + 5; yy <= targetY; yy += 10) touch(list, MotionEvent.ACTION_MOVE, 50, yy);
        touch(list, MotionEvent.ACTION_UP, 50, targetY);
        idle(1000);
        // The sticker is now child 0, the bottom layer, and the first text has moved up to index
        // 1.
        assertSame(sticker, child(0));
        assertSame(first, child(1));

        // lock the sticker (now the bottom row) and drag it: it stays
        View lock = itemView(rows, 2).findViewById(R.id.img_lock);
        lock.performClick();
        // Locking clears touchEnabled, and a drag then leaves the sticker's position unchanged.
        assertFalse(((StickerView) sticker).touchEnabled);
        float x = sticker.getX(), y = sticker.getY();
        drag(sticker, 60, 40);
        assertEquals(x, sticker.getX(), 0);
        assertEquals(y, sticker.getY(), 0);
        // unlocked it moves
        itemView(rows, 2).findViewById(R.id.img_lock).performClick();
        drag(sticker, 60, 40);
        // With a delta of 1, assertNotEquals passes only if the sticker moved by more than 1 px.
        assertNotEquals(x, sticker.getX(), 1);
    }

    @Test
    public void undoRemovesAnAddedTextAndRedoBringsItBack_undoWithNothingDoneChangesNothing() throws Exception {
        CreatePosterActivity editor = openTemplate();
        View undo = editor.findViewById(R.id.edit_undo), redo = editor.findViewById(R.id.edit_redo);
        List<String> start = texts();

        // With only the initial snapshot, undo changes no layer and keeps the snapshot count at 1.
        undo.performClick();
        idle(200);
        assertEquals(start, texts());
        assertEquals(1, editor.backgroundTemplates.size());

        addText(editor, "Hello");
        // Three template layers plus the new "Hello" text.
        assertEquals(4, CreatePosterActivity.elementContainer.getChildCount());
        undo.performClick();
        waitUntil("undo", 5000, () -> CreatePosterActivity.elementContainer.getChildCount() == 3);
        assertEquals(start, texts());
        redo.performClick();
        waitUntil("redo", 5000, () -> CreatePosterActivity.elementContainer.getChildCount() == 4);
        List<String> after = new ArrayList<>(start);
        after.add("Hello");
        assertEquals(after, texts());

        // a deleted text is snapshot once it has left the canvas, however long its zoom-out takes,
        // so redoing its deletion keeps it gone
        int snapshots = editor.backgroundTemplates.size();
        StickerTextView text = (StickerTextView) child(0);
        // Stretching the zoom-out to 600 ms checks that the snapshot waits for the text to leave
        // the canvas; otherwise redo would restore it.
        text.scaleZoomout.setDuration(600);
        text.delView.performClick();
        after.remove("Grow Your Business");
        waitUntil("delete", 5000, () -> editor.backgroundTemplates.size() == snapshots + 1);
        assertEquals(after, texts());
        undo.performClick();
        waitUntil("undo delete", 5000, () -> texts().contains("Grow Your Business"));
        redo.performClick();
        waitUntil("redo delete", 5000, () -> texts().equals(after));
        // The extra idle makes sure nothing puts the deleted text back once the animations have
        // ended.
        idle(500);
        assertEquals(after, texts());
    }

    private static List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Text layers contribute their text and any other layer contributes "sticker", so the list
        // shows both order and content.
        for (View v : children()) texts.add(v instanceof StickerTextView ? ((StickerTextView) v).getText() : "sticker");
        return texts;
    }
}
