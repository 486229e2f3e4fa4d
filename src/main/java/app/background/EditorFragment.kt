/*
 * Runs the background-eraser screen. onCreateView wires the tool buttons, seek bars and background
 * swatches. One second later, loadImage decodes the picture named by the "uri" argument on a
 * worker thread, producing originalBitmap and a margin-padded sourceBitmap sized to the drawing
 * area. onClick drives the EraserView held in eraserView: it switches modes, flips toolbar icons
 * and panels through updateToolSelection, and forwards undo, redo and shape commits. Saving takes
 * the eraser's finalBitmap, strips the same margin, scales it back to imageWidth by imageHeight,
 * combines it with originalBitmap and passes a cached PNG Uri to the host activity.
 */
package app.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.EraserSecondaryBinding
import app.eraser.EraserView
import app.eraser.TouchEraseListener
import app.listeners.ClickHandler
import app.listeners.ClickHandler2
import app.listeners.ToolbarActionListener
import app.listeners.ViewClickListener
import com.vector.logomaker.postermaker.R
import utils.ToastUtils
import poster.touch.ImageListener
import ui.support.BitmapUtils
import ui.support.ClickCounter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class EditorFragment : Fragment(), View.OnClickListener {

    companion object {

        @JvmField
        var sharedShader: BitmapShader? = null

        @JvmStatic
        fun saveBitmapToTempUri(context: Context, bitmap: Bitmap): Uri {

            // The current time in milliseconds prefixes the name, so saves made at different
            // moments get distinct files.
            val fileName = System.currentTimeMillis().toString() + "temp.png"

            val tempOut = File(context.cacheDir, fileName)

            // The whole PNG is encoded in memory first, so the file is opened only once the bytes
            // are ready.
            val bs = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs)
            val tempArray = bs.toByteArray()

            val fos = FileOutputStream(tempOut)
            // use closes the stream even when write or flush throws; the exception still
            // propagates to the caller.
            fos.use {
                fos.write(tempArray)
                fos.flush()
            }

            return Uri.fromFile(tempOut)
        }
    }

    @JvmField
    var originalBitmap: Bitmap? = null

    /**
     * Holds each intermediate of the save pipeline in turn, ending as the combined image that is
     * written out.
     */
    var resultBitmap: Bitmap? = null

    @JvmField
    var eraserView: EraserView? = null


    var imageUri: Uri? = null


    /**
     * The host activity, cast in onCreateView; it receives the saved image's Uri.
     */
    var resultListener: ImageListener? = null


    @JvmField
    var binding: EraserSecondaryBinding? = null


    @JvmField
    var isBusy = false

    @JvmField
    var imageWidth = 0

    @JvmField
    var imageHeight = 0


    /**
     * Highlights the tapped tool (the _pr icon), resets the other five to _un, and shows only that
     * tool's option panel. An id matching no branch changes nothing.
     */
    private fun updateToolSelection(id: Int) {

        if (id == R.id.imageViewEraser) {
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_pr)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            // The seek bar stores offset shifted by 150 so it can hold negative offsets: offset
            // -150 shows as 0, offset 0 as 150. With no eraser it falls back to 0.
            binding?.seekBarBrushOffset?.progress = (eraserView?.offset?.plus(150)) ?: 0

            binding?.linearLayoutEraser?.visibility = View.VISIBLE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.GONE
        }

        if (id == R.id.imageViewAuto) {
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_pr)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            binding?.seekBarOffset?.progress = (eraserView?.offset?.plus(150)) ?: 0

            binding?.linearLayoutEraser?.visibility = View.GONE
            binding?.linearLayoutAuto?.visibility = View.VISIBLE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.GONE
        }

        if (id == R.id.imageViewExtract) {
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_pr)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            binding?.seekBarExtractOffset?.progress = (eraserView?.offset?.plus(150)) ?: 0

            binding?.linearLayoutEraser?.visibility = View.GONE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.VISIBLE
            binding?.bgChangeLayout?.visibility = View.GONE
        }

        if (id == R.id.imageViewRestore) {
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_pr)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            // Restore reuses the eraser's panel and brush-offset seek bar; only the highlighted
            // icon and, in onClick, the mode differ.
            binding?.seekBarBrushOffset?.progress = (eraserView?.offset?.plus(150)) ?: 0

            binding?.linearLayoutEraser?.visibility = View.VISIBLE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.GONE
        }

        if (id == R.id.imageViewZoom) {
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_pr)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)

            // Zoom has no option panel, so all four are hidden.
            binding?.linearLayoutEraser?.visibility = View.GONE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.GONE
        }

        if (id == R.id.imageViewBackground) {
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_pr)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)

            // Unlike the other tools, onClick changes no eraser mode or touch handling for this
            // one.
            binding?.linearLayoutEraser?.visibility = View.GONE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.VISIBLE
        }
    }

    @JvmField
    var previewView: ImageView? = null
    @JvmField
    var sourceBitmap: Bitmap? = null
    /**
     * Cleared once onCreateView has run.
     */
    var firstLoad = true
    @JvmField
    var screenWidth = 0
    /**
     * Display height minus 120 dp, set in onCreateView; loadImage fits the picture into
     * screenWidth by this height.
     */
    @JvmField
    var canvasHeight = 0

    override fun onClick(view: View) {
        // Counted before the null-eraser guard, so rejected clicks are counted too.
        ClickCounter.count++

        if (eraserView == null && view.id != R.id.iconBack) {
            context?.let {
                ToastUtils.showToast(it, getString(R.string.import_img_warning))
            }
            return
        }

        when (view.id) {

            R.id.imageViewAuto -> {
                // Each drawing tool enables touch on the eraser and removes mainRel's touch
                // listener, so only zoom mode pans. The numbers passed to setMODE are eraser 1,
                // auto 2, extract 3, restore 4 and zoom 0.
                updateToolSelection(R.id.imageViewAuto)
                eraserView?.isTouchEnabled = true
                binding?.mainRel?.setOnTouchListener(null)
                eraserView?.setMODE(2)
                eraserView?.invalidate()
            }

            R.id.imageViewExtract -> {
                updateToolSelection(R.id.imageViewExtract)
                eraserView?.isTouchEnabled = true
                binding?.mainRel?.setOnTouchListener(null)
                eraserView?.setMODE(3)
                eraserView?.invalidate()
            }

            R.id.imageViewZoom -> {
                eraserView?.isTouchEnabled = false
                // Zoom turns drawing off and lets mainRel handle gestures instead.
                binding?.mainRel?.setOnTouchListener(TouchEraseListener())
                updateToolSelection(R.id.imageViewZoom)
                eraserView?.setMODE(0)
                eraserView?.invalidate()
            }

            R.id.inside_cut_lay -> {
                // true for the inside button, false for the outside one. Both buttons' animations
                // are then cleared, whichever was tapped.
                eraserView?.commitShape(true)
                binding?.insideCutLay?.clearAnimation()
                binding?.outsideCutLay?.clearAnimation()
            }

            R.id.outside_cut_lay -> {
                eraserView?.commitShape(false)
                binding?.insideCutLay?.clearAnimation()
                binding?.outsideCutLay?.clearAnimation()
            }

            R.id.imageViewBackground -> {
                updateToolSelection(id = R.id.imageViewBackground)
            }

            R.id.imageViewEraser -> {
                updateToolSelection(R.id.imageViewEraser)
                eraserView?.isTouchEnabled = true
                binding?.mainRel?.setOnTouchListener(null)
                eraserView?.setMODE(1)
                eraserView?.invalidate()
            }

            R.id.iconBack -> {
                requireActivity().supportFragmentManager.popBackStack()
            }

            R.id.imageViewUndo -> {

                binding?.imageViewUndo?.let {
                    // Undo and redo both tint the two icons with select_ur before acting.
                    it.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.select_ur
                        )
                    )
                }

                binding?.imageViewRedo?.let {
                    it.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.select_ur
                        )
                    )
                }
                // onClick already runs on the UI thread, so runOnUiThread executes the block at
                // once.
                requireActivity().runOnUiThread {
                    eraserView!!.undo()
                }


            }

            R.id.imageViewRedo -> {
                binding?.imageViewRedo?.let {
                    it.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.select_ur
                        )
                    )
                }

                binding?.imageViewUndo?.let {
                    it.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.select_ur
                        )
                    )
                }
                requireActivity().runOnUiThread {
                    eraserView!!.redo()
                }


            }

            R.id.imageViewRestore -> {
                updateToolSelection(R.id.imageViewRestore)
                eraserView?.isTouchEnabled = true
                binding?.mainRel?.setOnTouchListener(null)
                eraserView?.setMODE(4)
                eraserView?.invalidate()
            }

            R.id.btnSaveErase -> {

                // A null finalBitmap skips saving and finishes the activity instead.
                this.resultBitmap = eraserView?.finalBitmap
                if (this.resultBitmap != null) {
                    try {

                        // The same 42 dp margin that loadImage padded around the picture.
                        val margin = BitmapUtils.dpToPx(context, 42.0f)

                        // Resizes to the padded size so the margin can be cropped exactly. For
                        // example, a 600 by 800 image with an 84 px margin gives 768 by 968; the
                        // crop below then starts at (84, 84) and keeps 600 by 800.
                        this.resultBitmap = BitmapUtils.resizeBitmap(
                            this.resultBitmap,
                            imageWidth + margin + margin,
                            imageHeight + margin + margin
                        )

                        resultBitmap = Bitmap.createBitmap(
                            resultBitmap!!,
                            margin,
                            margin,
                            resultBitmap!!.width - (margin + margin),
                            resultBitmap!!.height - (margin + margin)
                        )

                        // Forces the exact imageWidth by imageHeight so the result lines up pixel
                        // for pixel with originalBitmap.
                        resultBitmap = Bitmap.createScaledBitmap(resultBitmap!!, imageWidth, imageHeight, true)


                        // Erased result combined with originalBitmap; the argument order is kept
                        // as written.
                        resultBitmap = BitmapUtils.combineBitmaps(originalBitmap, resultBitmap)
                        if (resultListener != null) {
                            // A null listener means the result is built but not delivered.
                            resultListener!!.onImagePicked(
                                saveBitmapToTempUri(
                                    requireContext(),
                                    resultBitmap!!
                                )
                            )
                        }
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                } else {
                    requireActivity().finish()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_editor, container, false)
        // The host activity must implement ImageListener, or the cast throws; a null activity
        // yields null.
        resultListener = activity as ImageListener?
        imageUri = Uri.parse(requireArguments().getString("uri"))
        binding?.iconBack?.setOnClickListener(this)
        binding?.imageViewUndo?.setOnClickListener(this)
        binding?.imageViewRedo?.setOnClickListener(this)
        // Undo and redo start disabled.
        binding?.imageViewUndo?.isEnabled = false
        binding?.imageViewRedo?.isEnabled = false
        binding?.btnSaveErase?.setOnClickListener(this)
        binding?.imageViewBackground?.setOnClickListener(this)
        binding?.imageViewEraser?.setOnClickListener(this)
        binding?.imageViewAuto?.setOnClickListener(this)
        binding?.imageViewExtract?.setOnClickListener(this)
        binding?.imageViewZoom?.setOnClickListener(this)
        binding?.imageViewRestore?.setOnClickListener(this)
        binding?.insideCutLay?.setOnClickListener(this)
        binding?.outsideCutLay?.setOnClickListener(this)

        // Each seek bar gets its own listener object holding this fragment, so listeners can reach
        // binding and eraserView.
        binding?.seekBarBrushOffset?.setOnSeekBarChangeListener(OffsetSeekBarListener(this))
        binding?.seekBarOffset?.setOnSeekBarChangeListener(OffsetSeekBarListenerC(this))
        binding?.seekBarExtractOffset?.setOnSeekBarChangeListener(OffsetSeekBarListenerB(this))
        binding?.seekBarSize?.setOnSeekBarChangeListener(ZoomSeekListener(this))
        binding?.seekBarThreshold?.setOnSeekBarChangeListener(OpacitySeekListener(this))

        // The numbers passed to these handlers are used as given. The two tiled swatches are
        // handled inline through setCover.
        binding?.bgImageOne?.setOnClickListener(ViewClickListener(11, this))
        binding?.bgImageFive?.setOnClickListener(ClickHandler2(15, this))
        binding?.bgImageFour?.setOnClickListener(ClickHandler(10, this))
        binding?.bgImageThree?.setOnClickListener { setCover(R.drawable.tbg2) }
        binding?.bgImageTwo?.setOnClickListener { setCover(R.drawable.tbg1) }
        binding?.bgImageSix?.setOnClickListener(ToolbarActionListener(8, this))


        firstLoad = false
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // This local is the full display height and shadows the field assigned below.
        val canvasHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        // Leave room for the toolbars above and below the canvas
        this.canvasHeight = canvasHeight - BitmapUtils.dpToPx(
            getContext(),
            120.0f
        )

        // Loading is deferred one second after the view is created, by posting to mainRel.
        binding?.mainRel?.postDelayed({
            loadImage()
        }, 1000)

        return binding?.root
    }

    /**
     * Decodes imageUri off the UI thread behind the loading dialog: originalBitmap fits the drawing
     * area less a 42 dp margin, sourceBitmap is it on the margin, scaled to the drawing area.
     * isBusy stays set when that fails; LoadingDismissListener then builds the eraser (or leaves).
     */
    private fun loadImage() {
        val loading = android.app.Dialog(requireContext(), R.style.DialogRateTheme)
        loading.setContentView(R.layout.dialog_loading)
        loading.setCancelable(false)
        loading.setOnDismissListener(LoadingDismissListener(this))
        loading.show()
        // Set on the UI thread before the worker starts, so the dismiss listener reads a busy
        // state until decoding succeeds.
        isBusy = true
        Thread {
            try {
                val b = BitmapUtils.dpToPx(context, 42.0f)
                // The fit box is the drawing area less twice the margin; for example, 1080 by 1560
                // with b = 126 gives 828 by 1308.
                originalBitmap = BitmapUtils.resizeBitmap(BitmapUtils.getBitmapFromUri(context, imageUri), screenWidth - (b + b), canvasHeight - (b + b))
                imageWidth = originalBitmap!!.width
                imageHeight = originalBitmap!!.height
                // Transparent ARGB_8888 canvas with b pixels of border on every side, the picture
                // drawn at (b, b).
                val padded = Bitmap.createBitmap(imageWidth + b + b, imageHeight + b + b, Bitmap.Config.ARGB_8888)
                android.graphics.Canvas(padded).drawBitmap(originalBitmap!!, b.toFloat(), b.toFloat(), null)
                sourceBitmap = BitmapUtils.resizeBitmap(padded, screenWidth, canvasHeight)
                isBusy = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Dismissal runs on the UI thread whether or not decoding failed, which triggers
            // LoadingDismissListener. It is skipped if the fragment has lost its activity.
            activity?.runOnUiThread { loading.dismiss() }
        }.start()
    }

    /** The tiled cover behind the image, as the other swatches' handlers set it. */
    private fun setCover(res: Int) {
        // Clearing first detaches the old bitmap before the new scaled one is set.
        binding?.imageViewBackgroundCover?.setImageBitmap(null)
        binding?.imageViewBackgroundCover?.setImageBitmap(
            BitmapUtils.loadScaledBitmap(context, res, screenWidth, canvasHeight)
        )
    }

    override fun onDestroy() {
        // sourceBitmap is recycled and cleared here; the bitmaps held in originalBitmap and
        // resultBitmap are left alone.
        if (this.sourceBitmap != null) {
            this.sourceBitmap!!.recycle()
            this.sourceBitmap = null
        }
        try {
            // The eraser's progress dialog is dismissed only while the activity is still running
            // and the dialog is showing. Any exception is printed rather than stopping
            // super.onDestroy.
            if (!requireActivity().isFinishing && eraserView?.progressDialog != null && eraserView?.progressDialog!!.isShowing) {
                eraserView?.progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    // Java callers use both the field and the getter
    fun getBinding(): EraserSecondaryBinding? = binding
    /**
     * These return the same values as the fields; both are zero until onCreateView runs.
     */
    fun getScreenWidth(): Int = screenWidth
    fun getCanvasHeight(): Int = canvasHeight
}
