/*
 * Runs the background-removal screens end to end under Robolectric with native graphics, on a
 * 60x60 photo of a red square on white. The photo is cut out, refined with the eraser, wand and
 * lasso tools, and then either returned to the editor as a sticker or passed to the share screen.
 * Tests set static inputs such as CreatePosterActivity.croppedBitmap before starting an activity.
 * They then chain the screens by taking each started intent and answering it with receiveResult.
 * Most pixel checks read alpha at fractions of the width and height, so they do not depend on the
 * size each screen scales the picture to.
 */
package com.vector.logomaker.postermaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.vector.logomaker.postermaker.activity.ActivityAutoBgShareImage;
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivityRefineEdges;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.eraser.EraserView;
import poster.sticker.StickerView;
import ui.support.BitmapUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivityAutoRemoval, ActivityRefineEdges, ActivityAutoBgShareImage. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BgRemovalTest.RealMediaStoreImages.class)
public class BgRemovalTest extends AppTest {
    /** Robolectric's own MediaStore shadow answers a blank 100x100 bitmap; this decodes the file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaStoreImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The gallery answer is a file uri, so opening it through the resolver and decoding it
            // gives the photo's real pixels.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Opaque subject colour; assertCutOut compares whole pixels with it, so the cut-out must keep
     * the subject's colour as well as its alpha.
     */
    private static final int SUBJECT = Color.rgb(200, 30, 30);

    /** A 60x60 photo: a red square subject in the middle of a white background. */
    private File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // The square covers x and y from 15 to 44, the middle half of each side, so fractions 0.25
        // to 0.75 are subject and the outer 15 px border is background.
        for (int y = 15; y < 45; y++) for (int x = 15; x < 45; x++) bitmap.setPixel(x, y, SUBJECT);
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding the file gives these exact colours back; every call
            // overwrites the same photo.png.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap decode(File file) throws IOException {
        // Decodes straight from the file's bytes, going through neither the content resolver nor
        // the MediaStore shadow.
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The preview's cut-out: background transparent, subject kept. */
    private static void assertCutOut(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // (2, 2) and the point 3 px in from the right edge at mid-height are white background in
        // the photo, so both must be transparent; the centre must be exactly SUBJECT.
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
        assertEquals(0, Color.alpha(bitmap.getPixel(w - 3, h / 2)));
        assertEquals(SUBJECT, bitmap.getPixel(w / 2, h / 2));
    }

    /** Taps a button of the first-try dialog, then the remove button, and waits for the preview. */
    private static void removeBackground(ActivityAutoRemoval removal, int dialogButton) {
        // The latest dialog must be the first-try dialog that the activity shows on start.
        Dialog firstTry = ShadowDialog.getLatestDialog();
        assertTrue(firstTry.isShowing());
        firstTry.findViewById(dialogButton).performClick();
        assertTrue(!firstTry.isShowing());
        assertEquals(View.GONE, removal.findViewById(R.id.animation_view).getVisibility());
        // Before a removal the animation is hidden and save is disabled, so nothing can be saved
        // without a cut-out.
        assertTrue(!removal.findViewById(R.id.btnSaveAiRemoval).isEnabled());
        removal.findViewById(R.id.btnRemoveBg).performClick();
        assertEquals(View.VISIBLE, removal.findViewById(R.id.animation_view).getVisibility());
        // The cut-out finishes off the main thread, and a non-null getFileUri marks it done; the
        // extra idle lets the posted UI changes run before they are checked.
        waitUntil("cut-out", 5000, () -> removal.getFileUri() != null);
        idle(100);
        assertEquals(View.GONE, removal.findViewById(R.id.animation_view).getVisibility());
        assertTrue(removal.findViewById(R.id.btnSaveAiRemoval).isEnabled());
        // after a cut-out, reset can be tapped and remove can't until reset
        assertTrue(removal.findViewById(R.id.btnReset).isEnabled());
        assertTrue(!removal.findViewById(R.id.btnRemoveBg).isEnabled());
        Bitmap shown = preview(removal);
        // The preview must be the same object as ActivityAutoRemoval.previewBitmap, the bitmap the
        // editor later takes as the sticker.
        assertSame(ActivityAutoRemoval.previewBitmap, shown);
        assertCutOut(shown);
    }

    @Test
    public void editorGalleryPickIsCutOutAndComesBackAsASticker() throws Exception {
        ActivitySelectSize.dynamicWidth = 600;
        // These static sizes are set before the editor is built; the extras ask for a user-frame
        // start with a solid blue background.
        ActivitySelectSize.dynamicHeight = 600;
        CreatePosterActivity editor = start(CreatePosterActivity.class, new Intent(context, CreatePosterActivity.class)
                .putExtra("loadUserFrame", true).putExtra("ratio", "cropImg")
                .putExtra("profile", "bgDynamicColor").putExtra("bgDynamicColor", Color.BLUE));
        ShadowActivity shadow = shadowOf(editor);
        editor.findViewById(R.id.llAiRemoval).performClick();
        // Each hop is caught as a started-for-result intent and answered by hand, in order:
        // gallery pick, crop, then removal.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The pick is answered with the photo's file uri, which RealMediaStoreImages decodes.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.cropAndSaveImage();
        // UCrop runs as its own activity; its result code and intent from cropAndSaveImage are
        // passed back unchanged.
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        Intent removalIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ActivityAutoRemoval.class.getName(), removalIntent.getComponent().getClassName());
        ActivityAutoRemoval removal = start(ActivityAutoRemoval.class, removalIntent);
        removeBackground(removal, R.id.btnFirstFree);
        assertEquals(View.VISIBLE, removal.findViewById(R.id.llCut).getVisibility());

        // reset shows the picked photo again, then the cut-out is made again and taken
        removal.findViewById(R.id.btnReset).performClick();
        // Reset brings back CreatePosterActivity.croppedBitmap itself, the cropped photo, and
        // hides llCut again.
        assertSame(CreatePosterActivity.croppedBitmap, preview(removal));
        assertEquals(View.GONE, removal.findViewById(R.id.llCut).getVisibility());
        removal.findViewById(R.id.btnRemoveBg).performClick();
        // The second run is detected by llCut coming back, since reset hid it.
        waitUntil("second cut-out", 5000, () -> removal.findViewById(R.id.llCut).getVisibility() == View.VISIBLE);
        removal.findViewById(R.id.btnSaveAiRemoval).performClick();
        assertTrue(removal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(removal).getResultCode());

        // Returning the removal result to the editor adds a sticker once the looper has run.
        shadow.receiveResult(removalIntent, Activity.RESULT_OK, shadowOf(removal).getResultIntent());
        idle(500);
        StickerView sticker = null;
        // The loop keeps the last StickerView among the container's children, which must carry
        // previewBitmap itself.
        for (int i = 0; i < CreatePosterActivity.elementContainer.getChildCount(); i++) {
            if (CreatePosterActivity.elementContainer.getChildAt(i) instanceof StickerView) sticker = (StickerView) CreatePosterActivity.elementContainer.getChildAt(i);
        }
        assertNotNull("no sticker added", sticker);
        assertSame(ActivityAutoRemoval.previewBitmap, sticker.getComponentInfo().getBITMAP());
    }

    private static Bitmap preview(ActivityAutoRemoval removal) {
        // The cast assumes the preview's drawable is a BitmapDrawable; any other drawable type
        // fails the test here.
        return ((BitmapDrawable) ((ImageView) removal.findViewById(R.id.normalPreviewImage)).getDrawable()).getBitmap();
    }

    @Test
    public void refineEdgesErasesAStrokeUndoesAndRedoesItAndHandsTheResultBack() throws Exception {
        // Sets the static input ActivityAutoRemoval works from, so the removal screen starts
        // without the editor.
        CreatePosterActivity.croppedBitmap = decode(photo());
        ActivityAutoRemoval removal = start(ActivityAutoRemoval.class, new Intent(context, ActivityAutoRemoval.class));
        removeBackground(removal, R.id.btnFirstFree);
        removal.findViewById(R.id.btnEdges).performClick();
        Intent edges = shadowOf(removal).getNextStartedActivityForResult().intent;
        assertEquals(ActivityRefineEdges.class.getName(), edges.getComponent().getClassName());
        ActivityRefineEdges refine = start(ActivityRefineEdges.class, edges);
        // The eraser view appears only after loading finishes, so the test waits for
        // getEditorView.
        waitUntil("eraser", 5000, () -> refine.getEditorView() != null);
        EraserView eraser = refine.getEditorView();
        Bitmap before = eraser.getFinalBitmap();
        assertEquals(255, alphaAt(before, .5f, .5f));
        // The centre is opaque subject and the point 10% down the middle column is transparent
        // background, so the cut-out reached this screen.
        assertEquals(0, alphaAt(before, .5f, .1f));

        eraseAcrossTheMiddle(refine);
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .5f, .5f));
        // The stroke runs along the middle row only, and the point a tenth of the height above it
        // stays opaque, so the brush did not reach it.
        assertEquals(255, alphaAt(eraser.getFinalBitmap(), .5f, .4f));

        View undo = refine.findViewById(R.id.imageViewUndo), redo = refine.findViewById(R.id.imageViewRedo);
        // Undo becomes enabled once a stroke exists; undoing enables redo, and redo erases the
        // centre again.
        assertTrue(undo.isEnabled());
        undo.performClick();
        assertEquals(255, alphaAt(eraser.getFinalBitmap(), .5f, .5f));
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .5f, .5f));

        refine.findViewById(R.id.btnSaveErase).performClick();
        assertTrue(refine.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(refine).getResultCode());
        shadowOf(removal).receiveResult(edges, Activity.RESULT_OK, shadowOf(refine).getResultIntent());
        Bitmap result = preview(removal);
        // After the result comes back, the removal preview shows
        // ActivityRefineEdges.lastResultBitmap itself.
        assertSame(ActivityRefineEdges.lastResultBitmap, result);
        assertEquals(0, alphaAt(result, .5f, .5f));   // the stroke
        assertEquals(255, alphaAt(result, .5f, .4f)); // the rest of the subject
        assertEquals(0, alphaAt(result, .05f, .05f)); // the removed background
        removal.findViewById(R.id.iconBack).performClick();
        assertTrue(removal.isFinishing());
    }

    /** The eraser tool, and a stroke from 40% to 60% across the picture's middle. */
    private static void eraseAcrossTheMiddle(ActivityRefineEdges refine) {
        EraserView eraser = refine.getEditorView();
        refine.findViewById(R.id.imageViewEraser).performClick();
        float w = eraser.getFinalBitmap().getWidth(), h = eraser.getFinalBitmap().getHeight();
        // The x and y are picture pixels; touch adds offsetPx to the finger's y, so the edit point
        // lands on them.
        touch(eraser, MotionEvent.ACTION_DOWN, w * .4f, h * .5f);
        touch(eraser, MotionEvent.ACTION_MOVE, w * .6f, h * .5f);
        touch(eraser, MotionEvent.ACTION_UP, w * .6f, h * .5f);
    }

    @Test
    public void refinedDynamicCutOutIsWhatTheShareScreenSends() throws Exception {
        CreatePosterActivity.croppedBitmap = decode(photo());
        ActivityAutoRemoval removal = start(ActivityAutoRemoval.class,
                new Intent(context, ActivityAutoRemoval.class).putExtra("isDynamicAutoBg", true));
        removeBackground(removal, R.id.btnFirstFree);
        removal.findViewById(R.id.btnEdges).performClick();
        Intent edges = shadowOf(removal).getNextStartedActivityForResult().intent;
        ActivityRefineEdges refine = start(ActivityRefineEdges.class, edges);
        waitUntil("eraser", 5000, () -> refine.getEditorView() != null);
        eraseAcrossTheMiddle(refine);
        refine.findViewById(R.id.btnSaveErase).performClick();
        shadowOf(removal).receiveResult(edges, Activity.RESULT_OK, shadowOf(refine).getResultIntent());

        // With isDynamicAutoBg, saving starts the share screen directly, and that intent is
        // started to read the saved file.
        removal.findViewById(R.id.btnSaveAiRemoval).performClick();
        ActivityAutoBgShareImage share = start(ActivityAutoBgShareImage.class, nextStarted(removal));
        // getImageUri is read here as a plain file path.
        Bitmap shared = decode(new File(share.getImageUri()));
        assertEquals(0, alphaAt(shared, .5f, .5f));   // the stroke
        assertEquals(255, alphaAt(shared, .5f, .4f)); // the rest of the subject
    }

    @Test
    public void dynamicCutOutReachesTheShareScreenAsATransparentPng() throws Exception {
        // as DynamicPosterCallback hands the picked photo over
        CreatePosterActivity.croppedBitmap = decode(photo());
        ActivityAutoRemoval removal = start(ActivityAutoRemoval.class,
                new Intent(context, ActivityAutoRemoval.class).putExtra("isDynamicAutoBg", true));
        // the first-try dialog's purchase button opens the premium screen
        removeBackground(removal, R.id.btnPurchase);
        // The purchase button opens the premium screen, and removeBackground has already checked
        // that a cut-out was still made.
        assertEquals(ActivityPremium.class.getName(), nextStarted(removal).getComponent().getClassName());
        // Unlike the free button's run, llCut stays hidden after this cut-out.
        assertEquals(View.GONE, removal.findViewById(R.id.llCut).getVisibility());
        removal.findViewById(R.id.btnSaveAiRemoval).performClick();
        Intent next = nextStarted(removal);
        assertEquals(ActivityAutoBgShareImage.class.getName(), next.getComponent().getClassName());
        ActivityAutoBgShareImage share = start(ActivityAutoBgShareImage.class, next);

        // the file handed on is a PNG that keeps the transparency
        File file = new File(share.getImageUri());
        byte[] head = new byte[8];
        try (InputStream in = new FileInputStream(file)) {
            assertEquals(8, in.read(head));
        }
        // The first four bytes must be the start of the PNG signature, 0x89 followed by the
        // letters PNG; ISO-8859-1 maps each byte to one char.
        assertEquals("\u0089PNG", new String(head, 0, 4, "ISO-8859-1"));
        Bitmap saved = decode(file);
        // hasAlpha shows the saved format keeps transparency, and assertCutOut then checks the
        // transparent background pixel by pixel.
        assertTrue(saved.hasAlpha());
        assertCutOut(saved);

        // share: a chooser with the file through the app's FileProvider
        share.findViewById(R.id.btnShareMoreImage).performClick();
        Intent chooser = nextStarted(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The file reaches the chooser as a content uri inside the wrapped send intent, and
        // reading it back through the resolver gives the same cut-out.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = context.getContentResolver().openInputStream(stream)) {
            assertCutOut(BitmapFactory.decodeStream(in));
        }
        // Facebook is not installed: a message; Instagram is: the image goes to it
        share.findViewById(R.id.btnShareFacebook).performClick();
        assertEquals("Facebook not installed", ShadowToast.getTextOfLatestToast());
        // Without a launcher entry for the target package, the button only shows a toast and
        // starts nothing.
        assertNull(nextStarted(share));
        install("com.instagram.android");
        share.findViewById(R.id.btnShareInsta).performClick();
        Intent insta = nextStarted(share);
        assertEquals("com.instagram.android", insta.getPackage());
        // After install registers the package, the share intent is aimed at it and carries the
        // same content uri as the chooser.
        assertEquals(stream, insta.getParcelableExtra(Intent.EXTRA_STREAM));
        // WhatsApp: a message until it is installed, then the image goes to it
        share.findViewById(R.id.btnShareWhatsapp).performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        install("com.whatsapp");
        // A second tap on the same button, after install, now sends the image instead of showing a
        // toast.
        share.findViewById(R.id.btnShareWhatsapp).performClick();
        Intent whatsapp = nextStarted(share);
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(stream, whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.iconBack).performClick();
        assertTrue(share.isFinishing());
        share.findViewById(R.id.imgShareHome).performClick();
        // The home icon starts ActivityHome.
        assertEquals(ActivityHome.class.getName(), nextStarted(share).getComponent().getClassName());
    }

    /** Makes a package's launcher entry known, as an installed app has. */
    private void install(String packageName) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = "Main";
        // Registers a ResolveInfo for the package's MAIN/LAUNCHER intent in the shadow package
        // manager, with just a package name and an activity name filled in.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, app);
    }

    /** One finger at (150 - half, 100), or two fingers half a span either side of (150, 100). */
    private static MotionEvent fingers(int action, float half) {
        // ACTION_DOWN carries one pointer at (150 - half, 100); any other action carries two, the
        // second at (150 + half, 100), so the span is 2 * half.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? 150 - half : 150 + half;
            coords[i].y = 100;
        }
        long now = SystemClock.uptimeMillis();
        // Arguments after the coords are meta state, button state, x and y precision of 1, device
        // id, edge flags, source and flags.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Lasso: a square around the left part of the subject, drawn as a finger does it. */
    private static void lasso(EraserView eraser, float w, float h) {
        // Corners at 30% and 45% across and 30% and 70% down, so x 0.40 lies inside the loop and
        // 0.55 outside, with both inside the subject; the finger lifts at the fourth corner.
        touch(eraser, MotionEvent.ACTION_DOWN, w * .3f, h * .3f);
        touch(eraser, MotionEvent.ACTION_MOVE, w * .45f, h * .3f);
        touch(eraser, MotionEvent.ACTION_MOVE, w * .45f, h * .7f);
        touch(eraser, MotionEvent.ACTION_MOVE, w * .3f, h * .7f);
        touch(eraser, MotionEvent.ACTION_UP, w * .3f, h * .7f);
    }

    @Test
    public void refineEdgesWandLassoZoomAndBackgroundSwatches() throws Exception {
        // a cut-out as ActivityAutoRemoval hands it on: a red square on transparent
        Bitmap cutOut = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        for (int y = 15; y < 45; y++) for (int x = 15; x < 45; x++) cutOut.setPixel(x, y, SUBJECT);
        File file = new File(context.getCacheDir(), "cutout.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cutOut.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityRefineEdges refine = start(ActivityRefineEdges.class,
                new Intent(context, ActivityRefineEdges.class).putExtra("uri", Uri.fromFile(file).toString()));
        waitUntil("eraser", 5000, () -> refine.getEditorView() != null);
        EraserView eraser = refine.getEditorView();
        // Sizes come from workBitmap, the bitmap touch draws a frame of, so the fractions match
        // the points touch edits.
        float w = eraser.workBitmap.getWidth(), h = eraser.workBitmap.getHeight();
        // brush offset (bar shows offset + 150; the edit point starts 75 dp above the finger) and size
        assertEquals(225, ((SeekBar) refine.findViewById(R.id.seekBarBrushOffset)).getProgress());
        // 225 - 150 = 75, the offset the view reports.
        assertEquals(75, eraser.getOffset());
        // a tap with the eraser clears a dot under the edit point at once; undo brings it back
        refine.findViewById(R.id.imageViewEraser).performClick();
        touch(eraser, MotionEvent.ACTION_DOWN, w * .5f, h * .5f);
        touch(eraser, MotionEvent.ACTION_UP, w * .5f, h * .5f);
        // A down and an up with no move between them is enough to erase a dot.
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .5f, .5f));
        refine.findViewById(R.id.imageViewUndo).performClick();
        assertEquals(255, alphaAt(eraser.getFinalBitmap(), .5f, .5f));
        ((SeekBar) refine.findViewById(R.id.seekBarSize)).setProgress(30);
        // Bar progress 30 must give a radius of 32 dp, converted to pixels by BitmapUtils.dpToPx.
        assertEquals(BitmapUtils.dpToPx(context, 32), eraser.radius);

        // magic wand: a tap on the subject clears the whole red region; undo brings it back
        refine.findViewById(R.id.imageViewAuto).performClick();
        assertEquals(View.VISIBLE, refine.findViewById(R.id.linearLayoutAuto).getVisibility());
        touch(eraser, MotionEvent.ACTION_DOWN, w * .5f, h * .5f);
        touch(eraser, MotionEvent.ACTION_UP, w * .5f, h * .5f);
        // The wand fill runs in the background, and fillRunning turning false marks it done.
        waitUntil("wand", 5000, () -> !eraser.fillRunning);
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .5f, .5f));
        // (0.35, 0.6) is far from the tap but still inside the red square, so the fill cleared the
        // connected region and not just the tapped point.
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .35f, .6f));
        refine.findViewById(R.id.imageViewUndo).performClick();
        assertEquals(255, alphaAt(eraser.getFinalBitmap(), .5f, .5f));
        // a tap on the square's top row clears the same region
        int top = 0;
        while (Color.alpha(eraser.workBitmap.getPixel((int) (w / 2), top)) == 0) top++;
        // Tapping on that edge row checks that the fill also starts from a border pixel of the
        // region.
        touch(eraser, MotionEvent.ACTION_DOWN, w / 2, top);
        touch(eraser, MotionEvent.ACTION_UP, w / 2, top);
        waitUntil("wand", 5000, () -> !eraser.fillRunning);
        assertEquals(0, Color.alpha(eraser.workBitmap.getPixel((int) (w / 2), top)));
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .5f, .5f));
        refine.findViewById(R.id.imageViewUndo).performClick();
        assertEquals(255, alphaAt(eraser.getFinalBitmap(), .5f, .5f));

        // lasso: inside cut clears inside the loop; outside cut (same loop) keeps only the inside
        refine.findViewById(R.id.imageViewExtract).performClick();
        assertEquals(View.VISIBLE, refine.findViewById(R.id.lay_lasso_cut).getVisibility());
        lasso(eraser, w, h);
        refine.findViewById(R.id.inside_cut_lay).performClick();
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .4f, .5f));
        assertEquals(255, alphaAt(eraser.getFinalBitmap(), .55f, .5f));
        refine.findViewById(R.id.outside_cut_lay).performClick();
        assertEquals(255, alphaAt(eraser.getFinalBitmap(), .4f, .5f));
        // Outside cut on the same loop restores 0.40 and clears 0.55, so it does not build on the
        // inside cut's result.
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .55f, .5f));

        // zoom: the eraser stops taking touches and a pinch scales the picture's container
        refine.findViewById(R.id.imageViewZoom).performClick();
        // In zoom mode the eraser ignores touches, so the pinch below can only move the container.
        assertTrue(!eraser.isTouchEnabled());
        View container = refine.findViewById(R.id.mainRel);
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100));
        // The pointer index 1 is packed into the action's upper bits; the two fingers now sit 100
        // px apart (half 50).
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50));
        container.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 70));
        // Spreading the fingers to 140 px apart (half 70) gives 140 / 100 = 1.4 as the container's
        // scale.
        assertEquals(1.4f, container.getScaleX(), .01f);

        // background swatches: each puts its own tiled cover behind the picture
        refine.findViewById(R.id.imageViewBackground).performClick();
        ImageView cover = refine.findViewById(R.id.imageViewBackgroundCover);
        Bitmap last = null;
        for (int id : new int[]{R.id.bgImageOne, R.id.bgImageTwo, R.id.bgImageThree, R.id.bgImageFour, R.id.bgImageFive, R.id.bgImageSix}) {
            refine.findViewById(id).performClick();
            Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
            // Each swatch must show a new bitmap object as wide as the screen; the reference check
            // shows only that the object changed, not its pixels.
            assertTrue(shown != last);
            assertEquals(refine.getScreenWidth(), shown.getWidth());
            last = shown;
        }
    }
}
