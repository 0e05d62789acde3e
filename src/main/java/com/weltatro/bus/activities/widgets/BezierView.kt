/*
 * A GLSurfaceView that sets up an OpenGL ES 2 context with a GlRenderer and passes it touches,
 * control points and bitmaps. A press notifies the ViewHandler and sends the touch position to the
 * renderer. Move events update that position, and release or cancel clears it on the renderer
 * before notifying the handler. drawTextBitmap scales a bitmap and adds a label with the
 * TextView's text before handing the result to the renderer.
 */
package com.weltatro.bus.activities.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import app.ui.EglConfigChooser
import app.ui.GlRenderer
import app.ui.ViewHandler

class BezierView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    GLSurfaceView(context, attributeSet) {

    private val renderer: GlRenderer
    private var handler: ViewHandler? = null

    /**
     * GLSurfaceView throws if the client version or config chooser is set after setRenderer, so
     * setRenderer has to come last.
     */
    init {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(EglConfigChooser())
        val glRenderer = GlRenderer()
        setRenderer(glRenderer)
        renderer = glRenderer
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            handler?.onTouchDown()
        }
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
            // Touch position is passed to the renderer in view-relative coordinates (0..1)
            if (width != 0 && height != 0) {
                // Dividing by the size turns pixels into fractions, for example x 540 in a
                // 1080-wide view gives 0.5; the zero check skips touches that arrive before layout
                // has given the view a size.
                renderer.touchAt(1f / width * e.x, 1f / height * e.y)
            }
        } else if (e.action == MotionEvent.ACTION_CANCEL || e.action == MotionEvent.ACTION_UP) {
            renderer.releaseTouch()
            handler?.onTouchUp()
        }
        // Returning true for every action keeps the move, up and cancel events of the gesture
        // coming to this view.
        return true
    }

    @Suppress("unused")
    fun setControlPointA(x: Float, y: Float , leftFactor: Float, rightFactor: Float) {
        renderer.setControlPointA(x, y, leftFactor, rightFactor)
    }

    @Suppress("unused")
    fun setControlPointB(x: Float, y: Float, leftFactor: Float, rightFactor:  Float) {
        renderer.setControlPointB(x, y, leftFactor, rightFactor)
    }

    fun setViewHandler(newHandler: ViewHandler) {
        handler = newHandler
    }

    /**
     * Scales [bitmap] to the given size, draws the text of [view] on a white
     * label in the bottom-right corner and hands the result to the renderer.
     */
    fun drawTextBitmap(bitmap: Bitmap, view: TextView, editableWidth: Int, editableHeight: Int) {
        val textBitmap = Bitmap.createBitmap(editableWidth, editableHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(textBitmap)
        val textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.color = view.currentTextColor
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = view.textSize
        textPaint.typeface = view.typeface
        textPaint.textAlign = Paint.Align.RIGHT
        val text = view.text.toString()
        // Font metrics put top at or above ascent, so top minus ascent is zero or negative and
        // subtracting it makes the label wider than the measured text.
        val textWidth = textPaint.measureText(text) - (textPaint.fontMetrics.top - textPaint.fontMetrics.ascent)
        val textHeight = view.measuredHeight - textPaint.fontMetrics.descent
        val offset = -1f
        // Moves the TextView down by the font descent minus one pixel, the same offset used for
        // the baseline below.
        view.translationY = textPaint.fontMetrics.descent + offset
        // The source bitmap is stretched to fill the whole editableWidth by editableHeight area.
        canvas.drawBitmap(bitmap, null, Rect(0, 0, editableWidth, editableHeight), textPaint)
        if (text.isNotEmpty()) {
            val rounded = Path()
            // The first radius pair belongs to the top-left corner, so only that corner is
            // rounded, by 20 pixels.
            rounded.addRoundRect(
                RectF(editableWidth - textWidth, editableHeight - textHeight, editableWidth.toFloat(), editableHeight.toFloat()),
                floatArrayOf(20.0f, 20.0f, 0f, 0f, 0f, 0f, 0f, 0f),
                Path.Direction.CW
            )
            // After this clip, the full-size white rectangle and the text only paint inside the
            // label area.
            canvas.clipPath(rounded)
            val backgroundPaint = Paint()
            backgroundPaint.isAntiAlias = true
            backgroundPaint.color = Color.WHITE
            backgroundPaint.style = Paint.Style.FILL_AND_STROKE
            canvas.drawRect(Rect(0, 0, editableWidth, editableHeight), backgroundPaint)
            // Because the paint is right-aligned, x = editableWidth puts the end of the text on
            // the right edge, with the baseline one pixel above the bottom.
            canvas.drawText(text, editableWidth.toFloat(), editableHeight + offset, textPaint)
        }

        // If the text is empty, the renderer gets only the scaled bitmap.
        renderer.setTextBitmap(textBitmap)
    }

    fun setBitmap(bitmap: Bitmap) {
        renderer.setBitmap(bitmap)
    }
}
