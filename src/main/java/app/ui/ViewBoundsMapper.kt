package app.ui

import android.graphics.Matrix
import android.view.View

private class ViewBoundsMapper(private val matrixBuffer: FloatArray) : MatrixToWindowMapper {
    private val locationBuffer = IntArray(size = 2)

    /**
     * Resets the matrix to identity, then applies the offsets and transforms of the view and
     * each of its ancestors up to the root.
     */
    override fun map(view: View, coordinate: FloatArray) {
        identity(coordinate)
        mapPoints(view, coordinate)
    }

    private fun applyMatrix(coordinate: FloatArray, matrix: Matrix) {
        getMatrix(matrixBuffer, matrix = matrix)
        multiplyMatrix4x4(coordinate, matrixBuffer)
    }

    /**
     * Maps coordinates by walking up to the root.
     */
    private fun mapPoints(view: View, coordinate: FloatArray) {
        val parent = view.parent

        if (parent is View) {
            mapPoints(parent, coordinate)

            translate(coordinate, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translate(coordinate, view.left.toFloat(), view.top.toFloat())
        } else {
            val rootMetrics = locationBuffer
            view.getLocationInWindow(rootMetrics)
            translate(coordinate, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            translate(coordinate, rootMetrics[0].toFloat(), rootMetrics[1].toFloat())
        }

        val matrix = view.matrix
        if (!matrix.isIdentity) {
            applyMatrix(coordinate, matrix)
        }
    }

    private fun translate(coordinate: FloatArray, xOffset: Float, yOffset: Float) {
        // Translates the matrix in place, using the buffer as scratch space.
        multiplyMatrix4x4Offset(coordinate, xOffset, yOffset, matrixBuffer)
    }
}
