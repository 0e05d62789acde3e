package app.ui

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF

/**
 * Draws a frame's outline with pen commands (the pen moves by [moveToX]/[moveToY]); [build] gives the outline
 * scaled to fit a view's bounds, centred, as a [VectorPathBuilder].
 */
class VectorPathDsl {
    private val path = Path()
    private var x = 0f
    private var y = 0f

    fun moveToX(x: Float) {
        this.x = x
        path.moveTo(x, y)
    }

    fun moveToY(y: Float) {
        this.y = y
        path.moveTo(x, y)
    }

    fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
        this.x = x
        this.y = y
    }

    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        path.cubicTo(x1, y1, x2, y2, x3, y3)
        x = x3
        y = y3
    }

    fun build(): VectorPathBuilder {
        val outline = Path(path)
        return VectorPathBuilder { bounds ->
            val source = RectF()
            outline.computeBounds(source, true)
            val scale = minOf(bounds.width() / source.width(), bounds.height() / source.height())
            val matrix = Matrix()
            matrix.setTranslate(-source.centerX(), -source.centerY())
            matrix.postScale(scale, scale)
            matrix.postTranslate(bounds.exactCenterX(), bounds.exactCenterY())
            Path(outline).apply { transform(matrix) }
        }
    }
}
