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
import app.eraser.BitmapUtils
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
    var originalBitmap: Bitmap? = null
    var previewView: ImageView? = null
    var isDirty = false
    var editorView: EraserView? = null
    var screenWidth = 0
    var canvasHeight = 0
    var imageUri: Uri? = null
    var binding: EraserBinding? = null

    /**
     * Always enabled, so system back finishes the activity directly.
     */
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    val backPressCallback = BackPressCallback()

    override fun onClick(view: View) {
        ClickCounter.clickCount++

        if (editorView == null && view.id != R.id.iconBack) {
            val first = resources.getString(R.string.import_img_warning)
            ToastUtils.showToast(this, first)
            return
        }

        when (view.id){
            R.id.outside_cut_lay -> {
                // false for the outside cut, true for the inside cut; both buttons' animations are
                // cleared either way.
                editorView?.commitShape(false)
                binding?.insideCutLay?.clearAnimation()
                binding?.outsideCutLay?.clearAnimation()
            }
            R.id.inside_cut_lay -> {
                editorView?.commitShape(true)
                binding?.insideCutLay?.clearAnimation()
                binding?.outsideCutLay?.clearAnimation()
            }
            // Zoom is the only mode where the editor ignores touches and mainRel's
            // TouchEraseListener handles them; every other tool removes that listener and
            // re-enables editor touch.
            R.id.imageViewZoom -> {
                editorView?.setTouchEnabled(false)
                binding?.mainRel?.setOnTouchListener(TouchEraseListener())
                updateToolState(R.id.imageViewZoom)
                // Mode numbers used here: zoom 0, eraser 1, auto 2, extract 3, restore 4.
                editorView?.setMODE(0)
                editorView?.invalidate()
            }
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
            R.id.btnSaveErase -> {
                lastResultBitmap = editorView?.finalBitmap
                if (lastResultBitmap != null) {
                    try {
                        // Resize with a margin on every side, crop the margin off again and scale back to the image size
                        val b = BitmapUtils.dpToPx(this, 42.0f)
                        lastResultBitmap = BitmapUtils.resizeBitmap(lastResultBitmap, imageWidth + b + b, b + imageHeight + b)
                        // The crop width and height are the resized size minus 2b on each axis, so
                        // resizeBitmap must return at least 2b + 1 pixels per side or createBitmap
                        // throws.
                        lastResultBitmap = Bitmap.createBitmap(
                            lastResultBitmap!!,
                            b,
                            b,
                            lastResultBitmap!!.width - (b + b),
                            lastResultBitmap!!.height - (b + b)
                        )
                        // Forces the exact imageWidth x imageHeight size, whatever size
                        // resizeBitmap returned.
                        lastResultBitmap = Bitmap.createScaledBitmap(
                            lastResultBitmap!!,
                            imageWidth,
                            imageHeight,
                            true
                        )
                        lastResultBitmap = BitmapUtils.combineBitmaps(originalBitmap, lastResultBitmap)
                        // If combineBitmaps returns null, the activity stays open with no result
                        // set.
                        if (lastResultBitmap != null) {
                            // -1 is Activity.RESULT_OK; the Intent is empty because the caller
                            // gets the image from the companion lastResultBitmap, not from extras.
                            setResult(-1, Intent())
                            finish()
                        }
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                    }
                } else {
                    // No edited bitmap means finishing without setResult, so the caller sees the
                    // default RESULT_CANCELED.
                    finish()
                }

            }
            R.id.iconBack -> {
                // Back icon and system back share one exit path through this callback.
                backPressCallback.handleOnBackPressed()
            }
            R.id.imageViewRedo -> {
                // The pressed one of undo/redo takes the select color and the other the unselect
                // color.
                binding?.imageViewRedo?.setColorFilter(ContextCompat.getColor(this, R.color.select_ur))
                binding?.imageViewUndo?.setColorFilter(ContextCompat.getColor(this, R.color.unselect_ur))
                this.runOnUiThread(androidx.emoji2.text.m_2(9, this))

            }
            R.id.imageViewUndo -> {
                binding?.imageViewUndo?.setColorFilter(ContextCompat.getColor(this, R.color.select_ur))
                binding?.imageViewRedo?.setColorFilter(ContextCompat.getColor(this, R.color.unselect_ur))
                this.runOnUiThread(androidx.activity.k_2(12, this))

            }
            R.id.imageViewBackground -> {
                updateToolState(R.id.imageViewBackground)
            }

        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_refine_edges, null, false
        )
        setContentView(binding?.root)
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        imageUri = Uri.parse(getIntent().getStringExtra("uri"))

        binding?.iconBack?.setOnClickListener(this)
        binding?.imageViewUndo?.setOnClickListener(this)
        binding?.imageViewRedo?.setOnClickListener(this)
        // Undo and redo start disabled; nothing in this file enables them.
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
        binding?.eraserSeekBar?.setOnSeekBarChangeListener(RefineEdgesSeekListener(this))
        binding?.autoSeekBar?.setOnSeekBarChangeListener(RefineEdgesSeekListener2(this))
        binding?.extractSeekBar?.setOnSeekBarChangeListener(RefineEdgesSecondSeekListener(this))
        binding?.radiusSeekBar?.setOnSeekBarChangeListener(RadiusSeekBarListener(this))
        binding?.thresholdSeekBar?.setOnSeekBarChangeListener(ThresholdSeekBarListener(this))
        binding?.optionButton3?.setOnClickListener(ToolbarActionListener(6, this))
        binding?.optionButton6?.setOnClickListener(com.google.android.material.search.a_2(9, this))
        binding?.optionButton5?.setOnClickListener(ActionClickListener2(4, this))
        binding?.optionButton2?.setOnClickListener(ViewClickListener(7, this))
        binding?.optionButton1?.setOnClickListener(com.google.android.material.textfield.i_2(8, this))
        binding?.optionButton4?.setOnClickListener(com.google.android.material.textfield.w_2(8, this))
        // Cleared once all listeners are attached.
        isInitializing = false


        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Drawing height is the screen height minus 120 dp; e.g. 2400 px at density 3.0 gives 2400
        // - 360 = 2040 px.
        canvasHeight = displayMetrics.heightPixels - BitmapUtils.dpToPx(this, 120.0f)
        screenWidth = displayMetrics.widthPixels


        // Runs 1000 ms after onCreate, on mainRel's message queue.
        binding?.mainRel?.postDelayed(androidx.appcompat.widget.l1_2(6, this), 1000)
    }

    /**
     * Shows the pressed icon for the chosen tool, unpressed icons for the others, and only that
     * tool's panel; an id matching no branch changes nothing.
     */
    fun updateToolState(i: Int) {
        if (i == R.id.imageViewEraser) {
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_pr)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            // Seek bar shows offset + 150, so offset 0 sits at 150; with no editor the bar goes to
            // 0.
            binding?.eraserSeekBar?.progress = editorView?.let { it.getOffset() + 150 } ?: 0
            binding?.eraserPanel?.visibility = View.VISIBLE
            binding?.autoPanel?.visibility = View.GONE
            binding?.extractPanel?.visibility = View.GONE
            binding?.backgroundPanel?.visibility = View.GONE
        }
        if (i == R.id.imageViewAuto) {
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_pr)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            binding?.autoSeekBar?.progress = editorView?.let { it.getOffset() + 150 } ?: 0
            binding?.eraserPanel?.visibility = View.GONE
            binding?.autoPanel?.visibility = View.VISIBLE
            binding?.extractPanel?.visibility = View.GONE
            binding?.backgroundPanel?.visibility = View.GONE
        }
        if (i == R.id.imageViewExtract) {
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_pr)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            binding?.extractSeekBar?.progress = editorView?.let { it.getOffset() + 150 } ?: 0
            binding?.eraserPanel?.visibility = View.GONE
            binding?.autoPanel?.visibility = View.GONE
            binding?.extractPanel?.visibility = View.VISIBLE
            binding?.backgroundPanel?.visibility = View.GONE
        }
        if (i == R.id.imageViewRestore) {
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_pr)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            // Restore shares the eraser panel and seek bar.
            binding?.eraserSeekBar?.progress = editorView?.let { it.getOffset() + 150 } ?: 0
            binding?.eraserPanel?.visibility = View.VISIBLE
            binding?.autoPanel?.visibility = View.GONE
            binding?.extractPanel?.visibility = View.GONE
            binding?.backgroundPanel?.visibility = View.GONE
        }
        if (i == R.id.imageViewZoom) {
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_pr)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_un)
            // Zoom hides every panel.
            binding?.eraserPanel?.visibility = View.GONE
            binding?.autoPanel?.visibility = View.GONE
            binding?.extractPanel?.visibility = View.GONE
            binding?.backgroundPanel?.visibility = View.GONE
        }
        if (i == R.id.imageViewBackground) {
            binding?.imageViewBackground?.setImageResource(R.drawable.ic_bg_pr)
            binding?.imageViewEraser?.setImageResource(R.drawable.ic_eraser_un)
            binding?.imageViewAuto?.setImageResource(R.drawable.ic_auto_un)
            binding?.imageViewExtract?.setImageResource(R.drawable.ic_extract_un)
            binding?.imageViewRestore?.setImageResource(R.drawable.ic_restore_un)
            binding?.imageViewZoom?.setImageResource(R.drawable.ic_zoom_un)
            binding?.eraserPanel?.visibility = View.GONE
            binding?.autoPanel?.visibility = View.GONE
            binding?.extractPanel?.visibility = View.GONE
            binding?.backgroundPanel?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Recycled and nulled so no later code can draw from a recycled bitmap.
        val bitmap = cachedBitmap
        if (bitmap != null) {
            bitmap.recycle()
            cachedBitmap = null
        }
        try {
            // The dialog is dismissed only when the activity is destroyed without finishing, e.g.
            // on a configuration change.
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




    var isInitializing = true

    companion object {
        /**
         * Lives in the companion so it outlasts this activity after finish(); every instance
         * shares it.
         */
        var lastResultBitmap: Bitmap? = null
    }

    var cachedBitmap: Bitmap? = null
    var imageHeight = 0
    var imageWidth = 0

}
