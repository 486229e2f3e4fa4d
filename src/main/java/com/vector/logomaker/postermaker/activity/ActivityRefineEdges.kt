/*
 * Lets the user erase, restore and cut out parts of a picture passed as a "uri" string extra, then
 * returns the edited picture to the caller. onCreate wires every button and seek bar to this
 * activity or to small listener objects, then posts loadImage, which decodes the picture on a
 * worker thread into originalBitmap and a padded copy, cachedBitmap. The loading dialog's dismiss
 * listener runs next; until editorView is set, onClick refuses every button except back. Tool
 * buttons pass a mode number to the editor and switch the visible option panel through
 * updateToolState. Saving undoes the padding and scaling, merges the result with originalBitmap
 * and publishes it through the companion field lastResultBitmap rather than through the result
 * Intent.
 */
package com.vector.logomaker.postermaker.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.vector.logomaker.postermaker.R
import app.databinding.EraserBinding
import app.eraser.EraserView
import ui.support.BitmapUtils
import android.app.Dialog
import android.graphics.Canvas
import app.listeners.RefineEdgesDismissListener
import app.eraser.TouchEraseListener
import app.listeners.ActionClickListener2
import app.listeners.RadiusSeekBarListener
import app.listeners.RefineEdgesSeekListener
import app.listeners.RefineEdgesSeekListener2
import app.listeners.RefineEdgesSecondSeekListener
import app.listeners.ThresholdSeekBarListener
import app.listeners.ToolbarActionListener
import app.listeners.ViewClickListener
import ui.support.ClickCounter
import utils.ToastUtils

class ActivityRefineEdges : AppCompatActivity(), View.OnClickListener {
    /**
     * Decoded picture scaled to fit the drawing area less a 42 dp margin on each side; save
     * combines the edited result with it.
     */
    var originalBitmap: Bitmap? = null
    var previewView: ImageView? = null
    /**
     * Set when decoding or scaling in loadImage throws.
     */
    var isDirty = false
    /**
     * Stays null until an editor is attached; while null, onClick shows a warning toast for every
     * button except back.
     */
    var editorView: EraserView? = null
    var screenWidth = 0
    /**
     * Display height minus 120 dp, the vertical space left for the picture.
     */
    var canvasHeight = 0
    var imageUri: Uri? = null
    var binding: EraserBinding? = null

    /**
     * Enabled from the start, so back always finishes without calling setResult and the caller
     * gets the default canceled result.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * The on-screen back icon calls this same callback, so both ways of leaving behave the same.
     */
    val backPressCallback = BackPressCallback()

    /**
     * The counter goes up for every click, including clicks refused by the guard below.
     */
    override fun onClick(view: View) {
        ClickCounter.count++

        if (editorView == null && view.id != R.id.iconBack) {
            val first = resources.getString(R.string.import_img_warning)
            ToastUtils.showToast(this, first)
            return
        }

        when (view.id){
            // Outside and inside cut differ only in the flag passed to commitShape; both stop any
            // animation on the two cut buttons once a choice is made.
            R.id.outside_cut_lay -> {
                editorView?.commitShape(false)
                binding?.insideCutLay?.clearAnimation()
                binding?.outsideCutLay?.clearAnimation()
            }
            R.id.inside_cut_lay -> {
                editorView?.commitShape(true)
                binding?.insideCutLay?.clearAnimation()
                binding?.outsideCutLay?.clearAnimation()
            }
            // Zoom is the only tool that disables editor touch and lets a TouchEraseListener on
            // the container take the gestures; it sets mode 0.
            R.id.imageViewZoom -> {
                editorView?.setTouchEnabled(false)
                binding?.mainRel?.setOnTouchListener(TouchEraseListener())
                updateToolState(R.id.imageViewZoom)
                editorView?.setMODE(0)
                editorView?.invalidate()
            }
            // Each drawing tool undoes the zoom setup (editor touch back on, container listener
            // removed) before setting its mode: restore 4, auto 2, eraser 1, extract 3.
            R.id.imageViewRestore -> {
                updateToolState(R.id.imageViewRestore)
                editorView?.setTouchEnabled(true)
                binding?.mainRel?.setOnTouchListener(null)
                editorView?.setMODE(4)
                editorView?.invalidate()

            }
            R.id.imageViewAuto -> {
                updateToolState(R.id.imageViewAuto)
                editorView?.setTouchEnabled(true)
                binding?.mainRel?.setOnTouchListener(null)
                editorView?.setMODE(2)
                editorView?.invalidate()

            }
            R.id.imageViewEraser -> {
                updateToolState(R.id.imageViewEraser)
                editorView?.setTouchEnabled(true)
                binding?.mainRel?.setOnTouchListener(null)
                editorView?.setMODE(1)
                editorView?.invalidate()

            }
            R.id.imageViewExtract -> {
                updateToolState(R.id.imageViewExtract)
                editorView?.setTouchEnabled(true)
                binding?.mainRel?.setOnTouchListener(null)
                editorView?.setMODE(3)
                editorView?.invalidate()

            }
            // A null finalBitmap means nothing to save, so the activity just finishes without a
            // result.
            R.id.btnSaveErase -> {
                lastResultBitmap = editorView?.finalBitmap
                if (lastResultBitmap != null) {
                    try {
                        // Resize with a margin on every side, crop the margin off again and scale back to the image size
                        val b = BitmapUtils.dpToPx(this, 42.0f)
                        // Example: if dpToPx gives 84 and the image is 600x800, the target is
                        // 768x968, and cropping 84 px from each side leaves 600x800; if
                        // resizeBitmap returns another size, createScaledBitmap below still forces
                        // imageWidth x imageHeight.
                        lastResultBitmap = BitmapUtils.resizeBitmap(lastResultBitmap, imageWidth + b + b, b + imageHeight + b)
                        lastResultBitmap = Bitmap.createBitmap(
                            lastResultBitmap!!,
                            b,
                            b,
                            lastResultBitmap!!.width - (b + b),
                            lastResultBitmap!!.height - (b + b)
                        )
                        lastResultBitmap = Bitmap.createScaledBitmap(
                            lastResultBitmap!!,
                            imageWidth,
                            imageHeight,
                            true
                        )
                        // If combineBitmaps returns null, the activity stays open and no result is
                        // set.
                        lastResultBitmap = BitmapUtils.combineBitmaps(originalBitmap, lastResultBitmap)
                        if (lastResultBitmap != null) {
                            // The Intent is empty because the caller
                            // gets the image from the companion lastResultBitmap, not from extras.
                            setResult(RESULT_OK, Intent())
                            finish()
                        }
                    } catch (e: OutOfMemoryError) {
                        // Only OutOfMemoryError is caught; the activity then stays open with no
                        // result set.
                        e.printStackTrace()
                    }
                } else {
                    finish()
                }

            }
            R.id.iconBack -> {
                backPressCallback.handleOnBackPressed()
            }
            // Redo and undo highlight the pressed button and dim the other; runOnUiThread called
            // from the UI thread runs the action at once.
            R.id.imageViewRedo -> {
                binding?.imageViewRedo?.setColorFilter(ContextCompat.getColor(this, R.color.select_ur))
                binding?.imageViewUndo?.setColorFilter(ContextCompat.getColor(this, R.color.unselect_ur))
                this.runOnUiThread { editorView?.redo() }

            }
            R.id.imageViewUndo -> {
                binding?.imageViewUndo?.setColorFilter(ContextCompat.getColor(this, R.color.select_ur))
                binding?.imageViewRedo?.setColorFilter(ContextCompat.getColor(this, R.color.unselect_ur))
                this.runOnUiThread { editorView?.undo() }

            }
            // Only switches the panel; the background swatches themselves call setCover or their
            // listeners.
            R.id.imageViewBackground -> {
                updateToolState(R.id.imageViewBackground)
            }

        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The binding is inflated without a parent and then used as the content view, so every
        // view access below goes through binding.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_refine_edges, null, false
        )
        setContentView(binding?.root)
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // The caller must put the picture into the "uri" extra as a string.
        imageUri = Uri.parse(getIntent().getStringExtra("uri"))

        binding?.iconBack?.setOnClickListener(this)
        binding?.imageViewUndo?.setOnClickListener(this)
        binding?.imageViewRedo?.setOnClickListener(this)
        // Undo and redo keep their click listeners while disabled, so enabling them is all that is
        // needed to make them work.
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
        // Each seek bar listener and swatch listener gets this activity, so it can reach
        // editorView and binding.
        binding?.seekBarBrushOffset?.setOnSeekBarChangeListener(RefineEdgesSeekListener(this))
        binding?.seekBarOffset?.setOnSeekBarChangeListener(RefineEdgesSeekListener2(this))
        binding?.seekBarExtractOffset?.setOnSeekBarChangeListener(RefineEdgesSecondSeekListener(this))
        binding?.seekBarSize?.setOnSeekBarChangeListener(RadiusSeekBarListener(this))
        binding?.seekBarThreshold?.setOnSeekBarChangeListener(ThresholdSeekBarListener(this))
        // Three swatches use listener classes built with a number and this activity; the other
        // three call setCover directly with a drawable.
        binding?.bgImageThree?.setOnClickListener(ToolbarActionListener(6, this))
        binding?.bgImageSix?.setOnClickListener { setCover(R.drawable.tbg5) }
        binding?.bgImageFive?.setOnClickListener(ActionClickListener2(4, this))
        binding?.bgImageTwo?.setOnClickListener(ViewClickListener(7, this))
        binding?.bgImageOne?.setOnClickListener { setCover(R.drawable.tbg1) }
        binding?.bgImageFour?.setOnClickListener { setCover(R.drawable.tbg4) }
        // Cleared only after every listener is attached.
        isInitializing = false


        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Example: on a 1080x2000 display where 120 dp is 240 px, screenWidth is 1080 and
        // canvasHeight 1760.
        canvasHeight = displayMetrics.heightPixels - BitmapUtils.dpToPx(this, 120.0f)
        screenWidth = displayMetrics.widthPixels


        // Runs loadImage on the UI thread one second after the content view is set; this matters
        // because loadImage creates and shows a Dialog before starting its thread.
        binding?.mainRel?.postDelayed({ loadImage() }, 1000)
    }

    /**
     * Decodes imageUri off the UI thread behind the loading dialog: originalBitmap fits the drawing
     * area less a 42 dp margin, cachedBitmap is it on the margin, scaled to the drawing area.
     * A failure sets isDirty; RefineEdgesDismissListener then builds the editor (or leaves).
     */
    fun loadImage() {
        val loading = Dialog(this, R.style.DialogRateTheme)
        loading.setContentView(R.layout.dialog_loading)
        loading.setCancelable(false)
        loading.setOnDismissListener(RefineEdgesDismissListener(this))
        // The dialog is not shown if the activity is already finishing, but the worker thread
        // still starts.
        if (!isFinishing) loading.show()
        Thread {
            try {
                val b = BitmapUtils.dpToPx(this, 42.0f)
                // A null imageUri throws here inside the try, so it ends in isDirty like any
                // decoding error.
                val picked = BitmapUtils.getBitmapFromUri(this, imageUri!!)
                // Example: with screenWidth 1080, canvasHeight 1760 and a 84 px margin, the
                // picture is resized toward 912x1592.
                originalBitmap = BitmapUtils.resizeBitmap(picked, screenWidth - (b + b), canvasHeight - (b + b))
                imageWidth = originalBitmap!!.width
                imageHeight = originalBitmap!!.height
                // Transparent ARGB_8888 canvas with a margin of b on every side; the picture is
                // drawn at (b, b) so the margin stays empty.
                val padded = Bitmap.createBitmap(imageWidth + b + b, imageHeight + b + b, Bitmap.Config.ARGB_8888)
                Canvas(padded).drawBitmap(originalBitmap!!, b.toFloat(), b.toFloat(), null)
                // Scaling the padded canvas scales the margin too, which is why save resizes to
                // imageWidth + 2b by imageHeight + 2b before cropping b.
                cachedBitmap = BitmapUtils.resizeBitmap(padded, screenWidth, canvasHeight)
            } catch (e: Exception) {
                e.printStackTrace()
                isDirty = true
            }
            // Dismissal is posted on success and failure alike, so the dismiss listener always
            // runs and can check isDirty.
            runOnUiThread { loading.dismiss() }
        }.start()
    }

    /** Background swatch: the cover behind the cut-out shows the tiled picture [resId]. */
    fun setCover(resId: Int) {
        binding?.imageViewBackgroundCover?.setImageBitmap(null)
        // The swatch is loaded scaled to the drawing area, screenWidth by canvasHeight.
        binding?.imageViewBackgroundCover?.setImageBitmap(BitmapUtils.loadScaledBitmap(this, resId, screenWidth, canvasHeight))
    }

    /**
     * Each branch marks one tool icon as selected, resets the other five, and shows at most one
     * option panel; zoom shows none, and an id that matches no branch changes nothing.
     */
    fun updateToolState(i: Int) {
        if (i == R.id.imageViewEraser) {
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_pr)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            // Seek progress is the editor offset plus 150, so an offset of -20 shows as 130;
            // without an editor the bar goes to 0.
            binding?.seekBarBrushOffset?.progress = editorView?.let { it.getOffset() + 150 } ?: 0
            binding?.linearLayoutEraser?.visibility = View.VISIBLE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.GONE
        }
        // Auto shows its own panel and uses seekBarOffset, kept in step with the same editor
        // offset as the eraser bar.
        if (i == R.id.imageViewAuto) {
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_pr)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            binding?.seekBarOffset?.progress = editorView?.let { it.getOffset() + 150 } ?: 0
            binding?.linearLayoutEraser?.visibility = View.GONE
            binding?.linearLayoutAuto?.visibility = View.VISIBLE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.GONE
        }
        // Extract shows the lasso cut panel and uses seekBarExtractOffset, filled with the same
        // offset plus 150.
        if (i == R.id.imageViewExtract) {
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_pr)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            binding?.seekBarExtractOffset?.progress = editorView?.let { it.getOffset() + 150 } ?: 0
            binding?.linearLayoutEraser?.visibility = View.GONE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.VISIBLE
            binding?.bgChangeLayout?.visibility = View.GONE
        }
        // Restore reuses the eraser panel and brush offset bar.
        if (i == R.id.imageViewRestore) {
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_pr)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            binding?.seekBarBrushOffset?.progress = editorView?.let { it.getOffset() + 150 } ?: 0
            binding?.linearLayoutEraser?.visibility = View.VISIBLE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.GONE
        }
        // Zoom leaves no option panel visible and does not touch any seek bar.
        if (i == R.id.imageViewZoom) {
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_pr)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            binding?.linearLayoutEraser?.visibility = View.GONE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.GONE
        }
        // Background only reveals the swatch panel; the chosen swatch is applied by the swatch
        // click handlers.
        if (i == R.id.imageViewBackground) {
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_pr)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.linearLayoutEraser?.visibility = View.GONE
            binding?.linearLayoutAuto?.visibility = View.GONE
            binding?.lassoCutLay?.visibility = View.GONE
            binding?.bgChangeLayout?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Only cachedBitmap is recycled here; lastResultBitmap lives in the companion so the
        // caller can still read it after this activity is gone.
        val bitmap = cachedBitmap
        if (bitmap != null) {
            bitmap.recycle()
            cachedBitmap = null
        }
        // The try keeps a failure while dismissing the editor's dialog from skipping
        // super.onDestroy.
        try {
            if (!isFinishing) {
                val progressDialog = editorView?.progressDialog
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }




    /**
     * True from construction until onCreate has attached all listeners.
     */
    var isInitializing = true

    /**
     * Shared static slot for the saved picture; each successful save overwrites it, and the caller
     * reads it after RESULT_OK.
     */
    companion object {
        @JvmField
        var lastResultBitmap: Bitmap? = null
    }

    /**
     * Padded picture scaled to the drawing area, built by loadImage and recycled in onDestroy.
     */
    @JvmField
    var cachedBitmap: Bitmap? = null
    @JvmField
    var imageHeight = 0
    @JvmField
    var imageWidth = 0

}
