package com.vector.logomaker.postermaker.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.adapter.BrushColorAdapter
import app.databinding.PaintEditorBindingBase
import app.listeners.ActionClickListener2
import app.listeners.BrushSizeListener
import app.listeners.ClickHandler
import app.listeners.EraserSizeListener
import app.listeners.ToolbarActionListener
import com.vector.logomaker.postermaker.R
import com.vector.logomaker.postermaker.drawPaint.PhotoEditor
import poster.touch.BrushColorListener

/**
 * The draw screen (activity_draw): free drawing over the poster picture handed in as the intent
 * data; Save returns the drawing to the editor (request 809). Written from its callers: the
 * editor's DrawPosterTask and the draw-tool listeners (line tool, undo, brush and eraser sizes,
 * colours, save).
 */
class ActivityDraw : AppCompatActivity(), BrushColorListener {
    lateinit var binding: PaintEditorBindingBase
    lateinit var photoEditor: PhotoEditor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_draw)
        intent.data?.path?.let { binding.photoEditorView.source.setImageBitmap(BitmapFactory.decodeFile(it)) }
        photoEditor = PhotoEditor(binding.photoEditorView)
        photoEditor.setBrushDrawingMode(true)

        binding.colorRecycler.adapter = BrushColorAdapter(this)
        binding.brushSeekBar.setOnSeekBarChangeListener(BrushSizeListener(this))
        binding.eraserSeekBar.setOnSeekBarChangeListener(EraserSizeListener(this))

        binding.iconBack.setOnClickListener { finish() }
        binding.savePaintButton.setOnClickListener(ActionClickListener2(1, this))
        binding.imageViewPaintUndo.setOnClickListener(ToolbarActionListener(2, this))
        binding.imageViewPaintRedo.setOnClickListener { photoEditor.redo() }
        binding.imageViewNeon.setOnClickListener(ClickHandler(3, this))
        // Brush: free-hand strokes in the picked colour and size.
        binding.imageViewPaint.setOnClickListener {
            binding.colorRecycler.visibility = View.VISIBLE
            binding.sizeLayout.visibility = View.VISIBLE
            binding.eraserLayout.visibility = View.GONE
            binding.imageViewPaintBg.setImageResource(R.drawable.ic_select_line_in_act_bg)
            binding.imageViewNeonBg.setImageResource(R.color.transparent)
            binding.imageViewEraserBg.setImageResource(R.color.transparent)
            photoEditor.brushDrawingView.setDrawMode(1)
            photoEditor.setBrushDrawingMode(true)
        }
        // Eraser: rubs strokes out at the eraser size.
        binding.imageViewEraser.setOnClickListener {
            binding.colorRecycler.visibility = View.GONE
            binding.sizeLayout.visibility = View.GONE
            binding.eraserLayout.visibility = View.VISIBLE
            binding.imageViewPaintBg.setImageResource(R.color.transparent)
            binding.imageViewNeonBg.setImageResource(R.color.transparent)
            binding.imageViewEraserBg.setImageResource(R.drawable.ic_select_line_in_act_bg)
            photoEditor.brushEraser()
        }
    }
}
