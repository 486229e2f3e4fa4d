/*
 * Runs the photo-sticker path from start to end under native graphics mode, so bitmaps hold real
 * pixels. The editor's pick request is answered with a red 200 x 200 PNG file. The crop intent the
 * editor then starts is run through a real UCropActivity, and that activity's result is handed
 * back to the editor. The eraser fragment opens, a horizontal stroke is drawn across its centre,
 * and saving puts one StickerView into the editor's static element container. The final checks
 * compare that sticker's bitmap with the stroke and the source colour.
 */
package com.vector.logomaker.postermaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;

import com.vector.logomaker.postermaker.activity.ActivityDynamicPoster;
import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.background.EditorFragment;
import app.eraser.EraserView;
import poster.sticker.StickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The photo sticker: gallery pick -> uCrop -> the eraser fragment -> a sticker on the canvas. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoStickerTest extends AppTest {

    @Test
    public void photoPickedCroppedAndErasedIsAddedAsASticker() throws Exception {
        // These static request codes are set before the editor starts, so its result handling sees
        // these values throughout the test.
        ActivityDynamicPoster.cropRequestCode = 1080;
        ActivityDynamicPoster.selectedRequestCode = 1920;
        CreatePosterActivity editor = start(CreatePosterActivity.class, new Intent(context, CreatePosterActivity.class)
                .putExtra("loadUserFrame", true).putExtra("ratio", "cropImg").putExtra("profile", "Background"));
        // an opaque square photo in the gallery
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 30, 30));
        // The photo is written to the cache directory, so Uri.fromFile gives the editor a file it
        // can actually read.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ShadowActivity shadow = shadowOf(editor);
        editor.findViewById(R.id.llBottomSelectImage).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The editor must request the pick with code 807; receiveResult then delivers the file Uri
        // as the picked image.
        assertEquals(807, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        // The crop screen is built from the exact intent the editor started, so it crops the
        // picked file to the output the editor expects.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.cropAndSaveImage();
        // The crop activity's own result code and intent are passed back unchanged, as the system
        // would deliver them.
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // the eraser opens on the cropped photo
        idle(100);
        EditorFragment eraserScreen = (EditorFragment) editor.getSupportFragmentManager().findFragmentByTag("editing_frgm");
        // The eraser view is created asynchronously after the fragment is added, so the test polls
        // for it for up to 5 seconds.
        waitUntil("eraser", 5000, () -> eraserScreen.eraserView != null);
        EraserView eraser = eraserScreen.eraserView;
        eraserScreen.binding.imageViewEraser.performClick();
        // The stroke is computed from the work bitmap's size; for a 200-pixel-wide, 200-pixel-high
        // bitmap it runs from x 80 to x 120 at y 100.
        float w = eraser.workBitmap.getWidth(), h = eraser.workBitmap.getHeight();
        touch(eraser, MotionEvent.ACTION_DOWN, w * .4f, h * .5f);
        touch(eraser, MotionEvent.ACTION_MOVE, w * .6f, h * .5f);
        touch(eraser, MotionEvent.ACTION_UP, w * .6f, h * .5f);
        // The stroke's midpoint (the centre) is fully transparent after erasing.
        assertEquals(0, alphaAt(eraser.getFinalBitmap(), .5f, .5f));

        eraserScreen.binding.btnSaveErase.performClick();
        // elementContainer is static, so the wait is for exactly one child, the new sticker.
        waitUntil("photo sticker", 5000, () -> CreatePosterActivity.elementContainer.getChildCount() == 1);
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("editing_frgm"));
        StickerView sticker = (StickerView) CreatePosterActivity.elementContainer.getChildAt(0);
        Bitmap added = sticker.getComponentInfo().getBITMAP();
        assertEquals(added.getWidth(), added.getHeight());
        assertEquals(0, alphaAt(added, .5f, .5f));
        // The point at one fifth of the height lies above the stroke, so it must keep both full
        // opacity and the photo's exact colour (checked on the next line).
        assertEquals(255, alphaAt(added, .5f, .2f));
        assertEquals(Color.rgb(200, 30, 30), added.getPixel(added.getWidth() / 2, added.getHeight() / 5));
    }
}
