/*
 * Runs ML Kit segmentation on the shared cropped bitmap and removes its background. The per-pixel
 * confidence mask is turned into an alpha-only mask, which DST_OUT then cuts out of a copy of the
 * image. The result is stored in ActivityAutoRemoval.previewBitmap and written as a PNG to the
 * activity's cache directory, and the activity's fileUri is set to that file. AutoRemovalUiUpdate
 * is then launched on the main dispatcher. Nothing happens unless the activity's segmenter is
 * non-null.
 */
package app.listeners

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.segmentation.SegmentationMask
import com.vector.logomaker.postermaker.activity.ActivityAutoRemoval
import com.vector.logomaker.postermaker.activity.CreatePosterActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer

class AutoBgRemoveTask(
    private val removal: ActivityAutoRemoval
) {
    /**
     * Nothing happens when segmenter is null; otherwise croppedBitmap is segmented with rotation
     * 0.
     */
    fun run() {
        // croppedBitmap is read once here and reused inside the callback, both for the mask's size
        // and as the drawing source.
        val autoBlurInput = CreatePosterActivity.croppedBitmap
        removal.segmenter?.let {
            // Rotation 0 tells ML Kit to treat the bitmap as already upright.
            val inputImage = InputImage.fromBitmap(autoBlurInput, 0)
            val mlKitAnalysis = it.process(inputImage)
            if (mlKitAnalysis != null) {
                val maskFunction = { result: SegmentationMask? ->
                    val segmentationMask = result!!
                    val mask: ByteBuffer = segmentationMask.buffer

                    val maskBitmap = Bitmap.createBitmap(
                        autoBlurInput.width,
                        autoBlurInput.height,
                        autoBlurInput.config ?: Bitmap.Config.ARGB_8888
                    )

                    for (y in 0 until segmentationMask.height) {
                        // Each mask.float call moves the buffer position forward by one float, so
                        // the loops must visit y before x to match the buffer's row-by-row order.
                        for (x in 0 until segmentationMask.width) {
                            // ML Kit gives foreground confidence, so this flips it. For example, a
                            // foreground of 0.8 gives 0.2, and 0.2 * 255 = 51 truncates to alpha
                            // 51.
                            val backgroundConfidence: Double = 1.0 - mask.float
                            val pixel: Double = backgroundConfidence * 255

                            // Only alpha matters here, because DST_OUT uses just the source alpha.
                            // Alpha 255 (sure background) fully erases that pixel, and alpha 0
                            // keeps it.
                            maskBitmap?.setPixel(x, y, Color.argb(pixel.toInt(), 0, 0, 0))
                        }
                    }
                    mask.rewind()

                    // punch the mask out of the source image
                    val resultBitmap = Bitmap.createBitmap(
                        maskBitmap.width,
                        maskBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(resultBitmap)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    canvas.drawBitmap(autoBlurInput, 0.0f, 0.0f, null)
                    canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint)
                    paint.xfermode = null
                    ActivityAutoRemoval.previewBitmap = resultBitmap

                    val imageBitmap = resultBitmap
                    val file = File(
                        removal.cacheDir,
                        "bitmapUri_" + System.currentTimeMillis() + ".png"
                    )

                    val stream = ByteArrayOutputStream()
                    imageBitmap.compress(Bitmap.CompressFormat.PNG, 60, stream)
                    val imageByteArray = stream.toByteArray()

                    val fo = FileOutputStream(file)
                    fo.use {
                        // The PNG is encoded in memory first and then written in one call; use
                        // closes the stream even if the write throws.
                        fo.write(imageByteArray)
                        fo.flush()
                    }
                    removal.fileUri = Uri.fromFile(file)
                    removal.lifecycleScope.launch(Dispatchers.Main) {
                        // update touches views, so it runs on Main; launching in lifecycleScope
                        // drops it if the activity is destroyed first.
                        AutoRemovalUiUpdate(removal).update()
                    }
                }
                // Delivering on the main thread means the pixel loop, the PNG encoding and the
                // file write all run on the UI thread.
                mlKitAnalysis.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    OnSuccessListener<SegmentationMask> { maskFunction(it) }
                )
                // On failure the stack trace is only printed, and nothing on the activity is
                // changed.
                mlKitAnalysis.addOnFailureListener(OnFailureListener { e -> e.printStackTrace() })
            }
        }
    }
}
