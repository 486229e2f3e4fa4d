/*
 * Drives the poster creation screens under Robolectric with native graphics, following each
 * started intent from one screen to the next and checking the bitmap the editor ends up with.
 * ActivityDynamicPoster either starts CreatePosterActivity directly for a chosen canvas size, or
 * sends a background choice through the gallery, the camera, cropping, a background fragment or
 * ActivityBgCollection on to ActivitySelectSize, which then starts the editor. Screens pass
 * bitmaps and sizes to each other through static fields, so these fields are reset before each
 * test. editorBackground starts the editor from the last intent and waits for its preview bitmap.
 * start, nextStarted, itemView, idle, waitUntil, context and server are inherited from AppTest.
 */
package com.vector.logomaker.postermaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval;
import com.vector.logomaker.postermaker.activity.ActivityBgCollection;
import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.ActivityPremium;
import com.vector.logomaker.postermaker.activity.ActivitySelectSize;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.adapter.PixabayResultAdapter;
import app.background.ColorFragment;
import app.background.DynamicBackgroundFragment;
import app.background.FontFragment;
import app.background.PatternFragment;
import poster.touch.BackgroundType;
import ui.support.PosterPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ActivityDynamicPoster, ActivitySelectSize, ActivityBgCollection. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DynamicPosterTest extends AppTest {

    /** The screens hand bitmaps over in statics: none is left from an earlier test. */
    @org.junit.Before
    public void clearHandOvers() {
        // Clearing all three statics before each test keeps a bitmap left by an earlier test from
        // satisfying a wait or an assertion here.
        ActivityDynamicPoster.previewBitmap = null;
        CreatePosterActivity.croppedBitmap = null;
        ActivitySelectSize.cachedBitmap = null;
    }


    /** Starts the editor with the intent a screen sent and returns its background bitmap. */
    private static Bitmap editorBackground(Intent intent) {
        // The intent's target is checked before the editor is started, so a wrong screen fails
        // here rather than as a timeout in the wait below.
        assertEquals(CreatePosterActivity.class.getName(), intent.getComponent().getClassName());
        CreatePosterActivity editor = start(CreatePosterActivity.class, intent);
        // The editor fills previewBitmap after it starts, so the helper polls for it for up to
        // 5000 ms.
        waitUntil("editor background", 5000, () -> editor.previewBitmap != null);
        return editor.previewBitmap;
    }

    private static void assertAspect(float expected, Bitmap bitmap) {
        // Compares width divided by height with a tolerance of 0.02, since scaling to the preview
        // rounds to whole pixels; for example, 1080/1920 = 0.5625 accepts any value from 0.5425 to
        // 0.5825.
        assertEquals(expected, bitmap.getWidth() / (float) bitmap.getHeight(), 0.02f);
    }

    private File photo() throws Exception {
        // Writes a 40x30 bitmap of a single colour to the cache directory as a PNG, and returns
        // the file so that its Uri can be handed back as a picked or captured photo.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 30, 30));
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the written pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void sizeTapOpensEditorWithBlankCanvasOfThatSize() {
        ActivityDynamicPoster activity = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        // index 2: "Story", 1080x1920 px
        itemView(activity.findViewById(R.id.rcyCustomize), 2).performClick();
        // A size tap starts the editor with ratio "cropImg". The chosen width and height do not
        // travel in the intent; they travel in the static fields cropRequestCode and
        // selectedRequestCode, which hold 1080 and 1920 for Story.
        Intent intent = nextStarted(activity);
        assertEquals("cropImg", intent.getStringExtra("ratio"));
        assertEquals("Background", intent.getStringExtra("profile"));
        assertEquals(1080, ActivityDynamicPoster.cropRequestCode);
        assertEquals(1920, ActivityDynamicPoster.selectedRequestCode);
        // The blank canvas keeps the 1080:1920 aspect, and its centre pixel is white.
        Bitmap canvas = editorBackground(intent);
        assertAspect(1080f / 1920f, canvas);
        assertEquals(Color.WHITE, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
    }

    @Test
    public void brochureOpensABlankPageOf816By1056() {
        ActivityDynamicPoster activity = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        // index 14: "Brochure", 8.5x11 in at 96 dpi
        itemView(activity.findViewById(R.id.rcyCustomize), 14).performClick();
        Intent intent = nextStarted(activity);
        // The same two statics carry the page size for print formats too; only the aspect of the
        // editor's canvas is checked, because the canvas is scaled to the preview.
        assertEquals(816, ActivityDynamicPoster.cropRequestCode);
        assertEquals(1056, ActivityDynamicPoster.selectedRequestCode);
        assertAspect(816f / 1056f, editorBackground(intent));
    }

    @Test
    public void backgroundTypesOpenTheirFragmentOrTheSizeScreen() {
        ActivityDynamicPoster activity = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        // Positions in the background type list: 0, 2, 3 and 4 replace the fragment container,
        // while 1 has no fragment and starts ActivitySelectSize with the Transparent type.
        RecyclerView types = activity.findViewById(R.id.rcyBackgrounds);
        Class<?>[] fragments = {DynamicBackgroundFragment.class, null, ColorFragment.class,
                FontFragment.class, PatternFragment.class};
        // Each tap is followed by a 400 ms idle, so each fragment has its view and its delayed
        // load in place before it is checked; the fragments stack on the back stack one after
        // another.
        for (int i = 0; i < fragments.length; i++) {
            itemView(types, i).performClick();
            // the fragments post their loads 300 ms after their view is made
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            // A null entry marks the type that starts an activity instead of showing a fragment.
            if (fragments[i] == null) {
                Intent intent = nextStarted(activity);
                assertEquals(ActivitySelectSize.class.getName(), intent.getComponent().getClassName());
                assertEquals(BackgroundType.Transparent, intent.getSerializableExtra("dynamicPoster"));
            } else {
                Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
                assertNotNull("type " + i, shown);
                assertEquals(fragments[i], shown.getClass());
            }
        }
        // back pops the fragments one by one, then leaves
        for (int i = 0; i < 4; i++) activity.getOnBackPressedDispatcher().onBackPressed();
        // Four presses match the four fragments opened above (positions 0, 2, 3 and 4); the idle
        // lets the pops complete before the container is checked to be empty.
        idle(100);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
        // With the back stack empty, the next back press finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void patternScreenLeftBeforeItsLoadStartsClosesCleanly() {
        ActivityDynamicPoster activity = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        // Position 4 opens PatternFragment; idling only 100 ms shows the fragment before its
        // delayed load would run.
        itemView(activity.findViewById(R.id.rcyBackgrounds), 4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(PatternFragment.class, shown.getClass());
        // back before the 300 ms after which the pattern screen starts its load
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Idling past the 300 ms mark lets the time of the delayed load pass after the fragment
        // has been removed. The test passes if nothing throws and the fragment is no longer added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
        assertTrue(!shown.isAdded());
    }

    @Test
    public void galleryPhotoGoesThroughCropAndSizeToTheEditor() throws Exception {
        ActivityDynamicPoster activity = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.imgDynamicGallery).performClick();
        // The gallery button starts an ACTION_GET_CONTENT picker for a result; receiveResult
        // answers it with the written photo's file Uri, as if the user had picked it.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));

        // the uCrop stand-in crops and answers with its output
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The crop activity is built from the very intent the poster screen sent; its result code
        // and result intent are passed back to the poster screen unchanged.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.cropAndSaveImage();
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // Once the crop result arrives, the cropped image is in the static previewBitmap and the
        // size screen is the next activity started.
        assertNotNull(ActivityDynamicPoster.previewBitmap);
        Intent sizeIntent = nextStarted(activity);
        assertEquals(ActivitySelectSize.class.getName(), sizeIntent.getComponent().getClassName());
        ActivitySelectSize size = start(ActivitySelectSize.class, sizeIntent);
        // index 3: "Landscape", 1200x630; the photo is stretched to that size in the editor
        itemView(size.findViewById(R.id.size_list_recyclerView), 3).performClick();
        size.findViewById(R.id.btnNext).performClick();
        Intent editor = nextStarted(size);
        // The profile bgDynamicGallery makes the editor use the photo that was handed over; the
        // photo is stretched to 1200:630, about 1.905.
        assertEquals("bgDynamicGallery", editor.getStringExtra("profile"));
        assertAspect(1200f / 630f, editorBackground(editor));
    }

    @Test
    public void cameraPhotoGoesThroughCropToTheSizeScreen() throws Exception {
        // CAMERA is granted to the application before the screen starts, so the camera button's
        // path does not depend on a permission answer.
        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.CAMERA);
        ActivityDynamicPoster activity = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.imgDynamicCamera).performClick();
        idle(100);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The capture intent carries its output Uri under "output", the value of
        // MediaStore.EXTRA_OUTPUT. This is a content Uri whose path ends with the name of the
        // activity's imageFile, the file the test then fills.
        Uri output = capture.getParcelableExtra("output");
        assertEquals("content", output.getScheme());
        assertTrue(output.getPath(), output.getPath().endsWith(activity.imageFile.getName()));

        // the camera writes its photo to the file the app gave; the uCrop stand-in crops it
        java.nio.file.Files.copy(photo().toPath(), activity.imageFile.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The result has no data intent: the photo is taken from imageFile, which was just
        // overwritten with the test photo.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        // The crop's input is the same content Uri that was given to the camera.
        assertEquals(output, cropIntent.getParcelableExtra(com.yalantis.ucrop.UCrop.EXTRA_INPUT_URI));
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.cropAndSaveImage();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertNotNull(ActivityDynamicPoster.previewBitmap);
        assertEquals(ActivitySelectSize.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void autoRemovalPickOpensAutoRemovalWithDynamicFlag() throws Exception {
        ActivityDynamicPoster activity = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        activity.findViewById(R.id.autoBgRemoval).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Auto removal also starts with a gallery pick; its result goes straight to
        // ActivityAutoRemoval, skipping the crop and size screens.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        Intent next = nextStarted(activity);
        assertEquals(ActivityAutoRemoval.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isDynamicAutoBg", false));
        // (Robolectric's MediaStore answers a blank bitmap, so only its presence is checked)
        assertNotNull(CreatePosterActivity.croppedBitmap);
    }

    @Test
    public void colourChosenOnSelectSizeReachesTheEditor() {
        // Create -> background type Color -> a colour of ColorFragment's grid -> ActivitySelectSize
        ActivityDynamicPoster dynamic = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        // Position 2 opens ColorFragment; the 100 ms idle lets the fragment be added before its
        // view is searched.
        itemView(dynamic.findViewById(R.id.rcyBackgrounds), 2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ColorFragment colours = (ColorFragment) dynamic.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        app.adapter.DynamicColorAdapter grid = (app.adapter.DynamicColorAdapter)
                ((RecyclerView) colours.getView().findViewById(R.id.rcyBackgroundColor)).getAdapter();
        // The colour at grid position 5 is read before it is tapped, so it can be compared later
        // with the centre pixel of the editor's canvas.
        int colour = grid.getColors().get(5);
        itemView(colours.getView().findViewById(R.id.rcyBackgroundColor), 5).performClick();
        Intent intent = nextStarted(dynamic);
        assertEquals(BackgroundType.Color, intent.getSerializableExtra("dynamicPoster"));
        ActivitySelectSize activity = start(ActivitySelectSize.class, intent);
        // index 3: "Landscape", 1200x630
        itemView(activity.findViewById(R.id.size_list_recyclerView), 3).performClick();
        // The label's text ends with a space, so the comparison includes that trailing space.
        assertEquals("1200 x 630 px ", ((android.widget.TextView) activity.findViewById(R.id.txtPostSize)).getText().toString());
        activity.findViewById(R.id.btnNext).performClick();
        Intent editor = nextStarted(activity);
        // With ratio cropImg and profile bgDynamicColor, the editor fills its canvas with the
        // chosen colour; the centre pixel must equal it exactly.
        assertEquals("cropImg", editor.getStringExtra("ratio"));
        assertEquals("bgDynamicColor", editor.getStringExtra("profile"));
        Bitmap canvas = editorBackground(editor);
        assertAspect(1200f / 630f, canvas);
        assertEquals(colour, canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));

        // back (the toolbar icon) leaves the size screen
        activity.findViewById(R.id.iconBack).performClick();
        // The toolbar icon finishes the size screen without starting another activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linearGradientChosenReachesTheEditorAsThatGradient() {
        // Create -> background type Gradient -> the first linear gradient -> ActivitySelectSize
        ActivityDynamicPoster dynamic = start(ActivityDynamicPoster.class,
                new Intent(context, ActivityDynamicPoster.class));
        // Position 3 opens the fragment that holds the gradient lists; its linear list is tapped
        // at position 0.
        itemView(dynamic.findViewById(R.id.rcyBackgrounds), 3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View gradients = dynamic.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        itemView(gradients.findViewById(R.id.rcyLinearGradientColor), 0).performClick();
        Intent intent = nextStarted(dynamic);
        assertEquals(BackgroundType.Gradient, intent.getSerializableExtra("dynamicPoster"));
        // The gradient travels as a serializable GradientLinearRadial under the extra
        // bgDynamicGradient; its colour array gives the expected colours at the edges.
        int[] colours = ((com.vector.logomaker.postermaker.pojoClass.GradientLinearRadial)
                intent.getSerializableExtra("bgDynamicGradient")).getColors();
        ActivitySelectSize size = start(ActivitySelectSize.class, intent);
        // Next is tapped with no size chosen, so only the edge colours are checked below, not the
        // aspect.
        size.findViewById(R.id.btnNext).performClick();
        Intent editor = nextStarted(size);
        assertEquals("bgDynamicGradient", editor.getStringExtra("profile"));
        Bitmap canvas = editorBackground(editor);
        // left to right: the first colour at the left edge, the last at the right
        int y = canvas.getHeight() / 2;
        // Samples the first and last column of the middle row, where a left-to-right gradient
        // should show its first and last colours.
        assertColourNear(colours[0], canvas.getPixel(0, y));
        assertColourNear(colours[colours.length - 1], canvas.getPixel(canvas.getWidth() - 1, y));
    }

    private static void assertColourNear(int expected, int actual) {
        // Compares red, green and blue separately, each within 12, and ignores alpha; for example,
        // an expected red of 255 accepts anything from 243 up.
        String msg = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        assertEquals(msg, Color.red(expected), Color.red(actual), 12);
        assertEquals(msg, Color.green(expected), Color.green(actual), 12);
        assertEquals(msg, Color.blue(expected), Color.blue(actual), 12);
    }

    @Test
    public void collectionListsTheImagesOfItsTag_unpaidGetsTheDialog_premiumGoesOn() {
        ActivityBgCollection activity = start(ActivityBgCollection.class,
                new Intent(context, ActivityBgCollection.class).putExtra("collectionTag", "forest"));
        RecyclerView grid = activity.findViewById(R.id.recyCollectionList);
        // The collection loads its images from the server, and the adapter is only set once the
        // answer arrives, so the test waits up to 10 s.
        waitUntil("images", 10000, () -> grid.getAdapter() != null);
        List<String> urls = new ArrayList<>();
        for (com.vector.logomaker.postermaker.pojoClass.Pixabay hit : ((PixabayResultAdapter) grid.getAdapter()).getImageList()) {
            urls.add(hit.getWebformatURL());
        }
        // The tag forest yields exactly one hit, whose web URL ends with the forest image's path.
        assertEquals(1, urls.size());
        assertTrue(urls.get(0), urls.get(0).endsWith("/images/photo_forest.png"));
        assertEquals("forest", ((android.widget.TextView) activity.findViewById(R.id.txtAppTitle)).getText().toString());

        // unpaid: the purchase dialog; subscribe opens ActivityPremium
        itemView(grid, 0).performClick();
        // Without premium, a tap on an image shows a dialog offering to purchase or to watch an
        // ad.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnPurchase).performClick();
        assertEquals(ActivityPremium.class.getName(), nextStarted(activity).getComponent().getClassName());
        // watch an ad: the ads stand-in has no ad, so nothing opens
        itemView(grid, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchVideo).performClick();
        // nextStarted returns null when no activity was started.
        assertNull(nextStarted(activity));

        // premium: on to ActivitySelectSize with the image as a pattern
        new PosterPrefs(context).editor.putBoolean("poster_premium", true).commit();
        // With poster_premium set to true in PosterPrefs, the same tap skips the dialog and starts
        // ActivitySelectSize with the Pattern type and the image URL.
        itemView(grid, 0).performClick();
        Intent next = nextStarted(activity);
        assertEquals(ActivitySelectSize.class.getName(), next.getComponent().getClassName());
        assertEquals(BackgroundType.Pattern, next.getSerializableExtra("dynamicPoster"));
        assertEquals(urls.get(0), next.getStringExtra("bgDynamicPattern"));
    }

    @Test
    public void patternImageOnSelectSizeReachesTheEditor() throws Exception {
        // as ActivityBgCollection starts it for a premium user
        String url = server.pixabayUrl().replace("/pixabay/", "/images/photo_forest.png");
        // The URL is built from the server's base URL so that it points at the same image the
        // collection lists.
        ActivitySelectSize size = start(ActivitySelectSize.class, new Intent(context, ActivitySelectSize.class)
                .putExtra("dynamicPoster", BackgroundType.Pattern).putExtra("bgDynamicPattern", url));
        // the size screen fetches the image (Volley) and hands it to the editor as the pattern
        waitUntil("pattern image", 10000, () -> ActivitySelectSize.cachedBitmap != null);
        size.findViewById(R.id.btnNext).performClick();
        Intent editor = nextStarted(size);
        assertEquals("bgDynamicPattern", editor.getStringExtra("profile"));
        Bitmap canvas = editorBackground(editor);
        // The same image is decoded from the stub folder on disk, and its centre pixel must match
        // the canvas centre exactly; the path is relative to the working directory.
        Bitmap forest;
        try (java.io.InputStream in = new java.io.FileInputStream("stubs/server/images/photo_forest.png")) {
            forest = android.graphics.BitmapFactory.decodeStream(in);
        }
        assertEquals(forest.getPixel(forest.getWidth() / 2, forest.getHeight() / 2),
                canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
    }
}
