/*
 * Tests saving a poster from the editor, and the two screens that show saved posters. blankPoster
 * opens the editor on a 1080 x 1080 coloured background and waits for its preview. openSaveSheet
 * taps save, answers the watermark question for unpaid users, and returns the format sheet. Saved
 * files go into "Poster Design" under the app's files directory and add a row to PosterDbHelper.
 * ActivitySavePost lists those files, and ActivityShareImage shares them through the app's
 * FileProvider authority. The nested shadow replaces the platform PDF writer, so the PDF save
 * produces a real file that the test can inspect.
 */
package com.vector.logomaker.postermaker;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.vector.logomaker.postermaker.activity.ActivityHome;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivitySavePost;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.vector.logomaker.postermaker.activity.ActivityShareImage;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.DeflaterOutputStream;

import database.PosterDbHelper;
import ui.support.PosterPrefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Save/export, ActivitySavePost, ActivityShareImage. */
@Config(shadows = SaveShareTest.ShadowPdfDocument.class)
public class SaveShareTest extends AppTest {

    /**
     * Robolectric has no native PDF writer: this shadow gives PdfDocument a bitmap-backed page
     * canvas and writes that page as a one-page PDF (the page an image, Flate-compressed RGB).
     */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * Holds only the most recently started page: each startPage replaces it, so writeTo writes
         * that last page, and it needs a startPage call first.
         */
        private Bitmap page;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // The bitmap takes the PageInfo's width and height in pixels, so whatever the code
            // draws on the page's canvas lands in it one to one.
            page = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
            // Builds the Page through reflection, wrapping a Canvas that draws onto the bitmap, so
            // the code under test draws on a normal Page.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, new Canvas(page)),
                    ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page p) {
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Pixels are written row by row from the top, three bytes per pixel with alpha
            // dropped. A 1080 x 1080 page gives 3,499,200 raw bytes before compression.
            int w = page.getWidth(), h = page.getHeight();
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            // Closing the deflater inside try-with-resources finishes the compressed stream, so
            // rgb.size() below is the complete length.
            try (DeflaterOutputStream z = new DeflaterOutputStream(rgb)) {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = page.getPixel(x, y);
                        z.write(Color.red(c));
                        z.write(Color.green(c));
                        z.write(Color.blue(c));
                    }
                }
            }
            // This content stream scales the image's unit square to w by h with the cm operator,
            // then draws Im0 to fill the page.
            String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            // Objects are numbered 1 to 5 by their position here, and the references inside them
            // depend on that order. Object 5's text stops after "stream\n" because its binary data
            // is appended separately.
            String[] objects = {
                    "<</Type/Catalog/Pages 2 0 R>>",
                    "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                    "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Resources<</XObject<</Im0 5 0 R>>>>/Contents 4 0 R>>",
                    "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream",
                    "<</Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                            + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/FlateDecode/Length " + rgb.size() + ">>\nstream\n"};
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
            int[] offsets = new int[objects.length];
            for (int i = 0; i < objects.length; i++) {
                // Each object's byte offset is recorded before its header is written; the
                // cross-reference table needs these offsets.
                offsets[i] = pdf.size();
                pdf.write(((i + 1) + " 0 obj\n" + objects[i]).getBytes(StandardCharsets.ISO_8859_1));
                // Index 4 is object 5, the image, whose compressed bytes and endstream go between
                // its header and endobj.
                if (i == 4) {
                    rgb.writeTo(pdf);
                    pdf.write("\nendstream".getBytes(StandardCharsets.ISO_8859_1));
                }
                pdf.write("\nendobj\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            // The cross-reference table's own offset is written after startxref.
            int xref = pdf.size();
            // The table holds 6 entries: the free entry for object 0, plus one for each of the 5
            // objects.
            StringBuilder tail = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
            // Each entry is a ten-digit zero-padded offset, a generation of 00000 and n, which
            // with the trailing space and newline makes the 20-byte line PDF readers expect.
            for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
            // Size counts all 6 entries, and Root points at object 1, the catalog.
            tail.append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
            pdf.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
            // The whole file is assembled in memory first because the offsets must be known before
            // the table is written; then it is copied out in one go.
            pdf.writeTo(out);
        }
    }

    /**
     * Compared with the first eight bytes of the saved file, to show that the PNG save wrote PNG
     * data.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    /** FileProvider keeps its roots in a static cache; each test has a new files folder. */
    private File designs() {
        return new File(context.getFilesDir(), "Poster Design");
    }

    private void grantStorage() {
        // Grants image-read and camera permissions through the shadow application, so screens that
        // check them see them as granted.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    }

    private void setPremium(boolean premium) {
        // commit writes synchronously, so the next save already reads the user as premium.
        new PosterPrefs(context).editor.putBoolean("poster_premium", premium).commit();
    }

    /** The editor on a blank 1080 x 1080 colour poster, as the size screen's Done opens it. */
    private CreatePosterActivity blankPoster() {
        // The editor reads the poster size from these static fields, as when it is opened from the
        // size screen.
        ActivitySelectSize.dynamicWidth = 1080;
        ActivitySelectSize.dynamicHeight = 1080;
        Intent intent = new Intent(context, CreatePosterActivity.class)
                .putExtra("ratio", "cropImg").putExtra("loadUserFrame", true)
                .putExtra("profile", "bgDynamicColor").putExtra("bgDynamicColor", Color.BLUE);
        CreatePosterActivity editor = start(CreatePosterActivity.class, intent);
        // The preview is built asynchronously; saving before it exists would have nothing to
        // capture.
        waitUntil("editor background", 5000, () -> editor.previewBitmap != null);
        return editor;
    }

    /** Tap save; an unpaid user answers the watermark question "no"; returns the save sheet. */
    private static Dialog openSaveSheet(CreatePosterActivity editor, boolean unpaid) {
        editor.findViewById(R.id.imgSavePoster).performClick();
        if (unpaid) {
            Dialog question = ShadowDialog.getLatestDialog();
            // The buy-pro button identifies the watermark question, so the next tap answers that
            // dialog and not the sheet.
            assertNotNull(question.findViewById(R.id.btnBuyPro));
            question.findViewById(R.id.btnWatchAd).performClick();   // "No": save with the watermark
        }
        // Idling lets the sheet that the answer opens come up before it is fetched as the latest
        // dialog.
        idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The save-template button shows that the latest dialog is the format sheet and not the
        // question.
        assertNotNull(sheet.findViewById(R.id.btnSaveTemplate));
        return sheet;
    }

    /** Taps a saved design's picture and then one option of its sheet. */
    private static void rowOption(ActivitySavePost screen, int position, int optionId) {
        // Tapping the picture opens that row's options dialog, and the option is tapped on
        // whichever dialog is now the latest.
        itemView(screen.getBinding().recyclerView, position).findViewById(R.id.imgPost).performClick();
        ShadowDialog.getLatestDialog().findViewById(optionId).performClick();
    }

    @Test
    public void unpaidPngSaveWritesTheWatermarkedPosterListsItAndDeletes() throws Exception {
        grantStorage();
        // Counting the rows first makes the +1 check below hold whatever rows already exist.
        int designsBefore = PosterDbHelper.getInstance(context).loadSavedItems().size();
        CreatePosterActivity editor = blankPoster();
        Dialog sheet = openSaveSheet(editor, true);
        // The watermark path draws onto a new bitmap, so the captured preview and the editor's
        // background are different objects.
        assertNotSame("the watermark is drawn over the capture", CreatePosterActivity.posterPreview, editor.backgroundBitmap);
        sheet.findViewById(R.id.txtPng).performClick();
        sheet.findViewById(R.id.btnSaveTemplate).performClick();

        // Waits up to 10 seconds for the save to finish and start the share screen.
        Intent share = waitForStart(editor, 10000);
        assertEquals(ActivityShareImage.class.getName(), share.getComponent().getClassName());
        assertEquals("Poster", share.getStringExtra("way"));
        File saved = new File(share.getStringExtra("uri"));
        // The file must be inside the designs folder, and the folder path is rebuilt from the
        // current context each time.
        assertEquals(designs(), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        byte[] bytes = Files.readAllBytes(saved.toPath());
        assertArrayEquals(PNG_SIGNATURE, java.util.Arrays.copyOf(bytes, 8));
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The decoded PNG keeps the editor background's width and height, so saving does not
        // rescale the poster.
        assertEquals(editor.backgroundBitmap.getWidth(), decoded.getWidth());
        assertEquals(editor.backgroundBitmap.getHeight(), decoded.getHeight());
        assertEquals(designsBefore + 1, PosterDbHelper.getInstance(context).loadSavedItems().size());

        // the saved designs list shows it; View opens it on the share screen
        ActivitySavePost designs = start(ActivitySavePost.class, new Intent(context, ActivitySavePost.class));
        // The new screen lists exactly the one file this save wrote.
        assertEquals(1, designs.getBinding().recyclerView.getAdapter().getItemCount());
        rowOption(designs, 0, R.id.llViewPost);
        Intent view = nextStarted(designs);
        assertEquals(ActivityShareImage.class.getName(), view.getComponent().getClassName());
        // View passes the saved file's own path, and way switches to "Gallery" for a file opened
        // from the list.
        assertEquals(saved.getAbsolutePath(), view.getStringExtra("uri"));
        assertEquals("Gallery", view.getStringExtra("way"));

        // Delete asks first, then removes the file and the row
        rowOption(designs, 0, R.id.llDeletePost);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtDelete).performClick();
        // Confirming the delete removes the file from disk, closes the dialog and empties the
        // list.
        assertFalse(saved.exists());
        assertFalse(confirm.isShowing());
        assertEquals(0, designs.getBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void pdfIsPremiumAndAPaidUserGetsARealPdf() throws Exception {
        grantStorage();
        CreatePosterActivity editor = blankPoster();
        Dialog sheet = openSaveSheet(editor, true);
        sheet.findViewById(R.id.txtPdf).performClick();   // the sheet opens on "Original"
        sheet.findViewById(R.id.btnSaveTemplate).performClick();
        // An unpaid user choosing PDF is sent to the premium screen instead of getting a file.
        assertEquals(ActivityPremium.class.getName(), waitForStart(editor, 10000).getComponent().getClassName());
        // Not even the designs folder exists afterwards, so nothing was saved.
        assertFalse(designs().exists());

        setPremium(true);
        // The same editor is reused, and a paid user goes straight to the sheet.
        sheet = openSaveSheet(editor, false);   // no watermark question for a paid user
        sheet.findViewById(R.id.txtPdf).performClick();   // the sheet opens on "Original"
        sheet.findViewById(R.id.btnSaveTemplate).performClick();
        Intent share = waitForStart(editor, 10000);
        assertEquals(ActivityShareImage.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("uri"));
        assertEquals(designs(), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".pdf"));
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        // The checks cover the header, the end marker and the MediaBox, all written by the
        // shadow's writeTo.
        assertTrue(pdf.startsWith("%PDF-"));
        assertTrue(pdf.trim().endsWith("%%EOF"));
        // The MediaBox holds the page bitmap's size, so this passes only if the editor started a
        // page exactly as large as its background.
        assertTrue("one page of the poster's size", pdf.contains("/MediaBox[0 0 "
                + editor.backgroundBitmap.getWidth() + " " + editor.backgroundBitmap.getHeight() + "]"));
    }

    private static void installApp(Application app, String pkg) {
        // Registers a launcher activity for the package, so package-manager lookups treat that app
        // as installed.
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        } catch (Exception e) {
            // addIntentFilterForActivity declares a checked exception; it is rethrown unchecked so
            // the helper can be used without a throws clause.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void shareScreenShowsThePosterAndWiresItsButtons() throws Exception {
        designs().mkdirs();
        File poster = new File(designs(), "Poster_1.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // A 60 x 40 PNG gives the share screen a real image to decode and display.
        try (FileOutputStream out = new FileOutputStream(poster)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, ActivityShareImage.class)
                .putExtra("uri", poster.getAbsolutePath()).putExtra("way", "Poster");
        ActivityShareImage screen = start(ActivityShareImage.class, intent);
        assertNotNull(screen.getBinding().postImage.getDrawable());
        // The drawable reporting 60 shows the screen loaded the file passed in the uri extra.
        assertEquals(60, screen.getBinding().postImage.getDrawable().getIntrinsicWidth());

        // not installed -> the code's toast; installed -> a send of the file to that app
        screen.getBinding().facebookButton.performClick();
        assertEquals("Facebook not installed", ShadowToast.getTextOfLatestToast());
        Application app = (Application) context;
        // Packages and buttons are paired by index, so the two arrays must stay in the same order.
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.whatsapp"};
        View[] buttons = {screen.getBinding().facebookButton, screen.getBinding().instagramButton, screen.getBinding().whatsappButton};
        for (int i = 0; i < packages.length; i++) {
            // Each app is installed just before its button is tapped; until then, tapping the
            // button shows the not-installed toast.
            installApp(app, packages[i]);
            buttons[i].performClick();
            Intent sent = nextStarted(screen);
            assertNotNull(packages[i], sent);
            // The send may come wrapped in a chooser or be started directly; either way the inner
            // ACTION_SEND intent is checked.
            Intent send = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The send is aimed at that one package, and its stream is a content URI from the
            // app's FileProvider authority.
            assertEquals(packages[i], send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.vector.logomaker.postermaker.provider", stream.getAuthority());
        }
        screen.getBinding().moreShareButton.performClick();
        Intent more = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, more.getAction());
        // The generic share is always a chooser, with no target package checked.
        assertEquals(Intent.ACTION_SEND, ((Intent) more.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // remove watermark: buy pro -> premium screen; watch an ad -> the ads stand-in has none
        screen.getBinding().removeWatermarkButton.performClick();
        // Buy pro on the watermark dialog opens the premium screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBuyPro).performClick();
        assertEquals(ActivityPremium.class.getName(), nextStarted(screen).getComponent().getClassName());
        screen.getBinding().removeWatermarkButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAd).performClick();
        // Watching an ad instead ends in the no-ads toast, because no ad is loaded in the test
        // environment.
        assertEquals("No ads available", ShadowToast.getTextOfLatestToast());

        screen.getBinding().shareHomeIcon.performClick();
        assertEquals(ActivityHome.class.getName(), nextStarted(screen).getComponent().getClassName());
        // The home icon starts ActivityHome and finishes the share screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savedDesignsAskForStorageFirstAndShareTheFile() throws Exception {
        designs().mkdirs();
        File poster = new File(designs(), "Poster_2.jpg");
        // The file's content is never decoded; only its name and location matter for listing and
        // sharing it.
        Files.write(poster.toPath(), new byte[]{1, 2, 3});

        ActivitySavePost screen = start(ActivitySavePost.class, new Intent(context, ActivitySavePost.class));
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission.isShowing());
        // Without storage permission the screen first shows its permission dialog and sets no
        // adapter on the list.
        assertEquals(null, screen.getBinding().recyclerView.getAdapter());
        // Not now only dismisses the dialog; the list stays empty.
        permission.findViewById(R.id.txtNotNow).performClick();
        assertFalse(permission.isShowing());

        grantStorage();
        // A fresh screen is started after permissions are granted, because the first screen
        // already skipped loading the list.
        screen = start(ActivitySavePost.class, new Intent(context, ActivitySavePost.class));
        rowOption(screen, 0, R.id.llSharePost);
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.vector.logomaker.postermaker.provider", stream.getAuthority());
        // The shared URI comes from the app's FileProvider and points at the listed file by name.
        assertTrue(stream.getPath().endsWith("Poster_2.jpg"));
    }
}
