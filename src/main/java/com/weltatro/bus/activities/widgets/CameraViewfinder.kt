/*
 * Custom layout that, when a path builder is set, erases part of its own drawing and outlines that
 * part with a stroke. On each draw, onDraw passes the canvas clip bounds to the builder, erases
 * the region enclosed by the returned outline with a clearing paint, then strokes the same
 * outline. Setting color or strokeWidth forces a redraw. Assigning pathBuilder does not, so a new
 * builder shows only at the next draw.
 */
package com.weltatro.bus.activities.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.annotation.Keep as Marker4
import app.ui.ResourceIds16
import app.ui.VectorPathBuilder

@Marker4
class CameraViewfinder : ConstraintLayout {

    val path = Path()
    var strokeWidth = 0f
        set(value) {
            field = value
            invalidate()
        }
    var pathBuilder: VectorPathBuilder? = null
    var color = 0
        set(value) {
            field = value
            invalidate()
        }
    private lateinit var clearPaint: Paint
    private lateinit var strokePaint: Paint
    private val clipBounds = Rect()

    constructor(context: Context) : super(context) {
        initialize(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(attrs)
    }

    /**
     * Attribute values fall back to the current field values, 0 and 0f, when absent. Both
     * constructors call this, so the lateinit paints exist before onDraw uses them.
     */
    private fun initialize(attrs: AttributeSet?) {
        if (attrs != null) {
            val styledAttributes = context.theme.obtainStyledAttributes(
                attrs,
                ResourceIds16.attrsList,
                0,
                0
            )
            color = styledAttributes.getColor(ResourceIds16.colorAttr, color)
            strokeWidth = styledAttributes.getFloat(ResourceIds16.strokeWidthAttr, strokeWidth)
        }
        clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        strokePaint = Paint().apply {
            style = Paint.Style.STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pathBuilder?.let {
            // The path field is reused across draws, so without the reset each frame would add
            // another copy of the outline.
            path.reset()
            strokePaint.color = color
            strokePaint.strokeWidth = strokeWidth
            // The clip bounds go into the reused clipBounds rect, so no new Rect is allocated per
            // frame.
            canvas.getClipBounds(clipBounds)
            val built = it.buildPath(clipBounds)
            path.addPath(built)
            // Even-odd fill clears the frame area inside the built outline.
            path.fillType = Path.FillType.EVEN_ODD
            // The clearing paint erases whatever super.onDraw drew inside the outline, rather than
            // painting over it.
            canvas.drawPath(path, clearPaint)
            canvas.drawPath(built, strokePaint)
        }
    }
}
